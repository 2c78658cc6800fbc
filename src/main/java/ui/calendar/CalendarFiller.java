/*
 * Lays out one month in a CalendarView's table. Row 0 gets short weekday names, and rows 1 to 8
 * get day cells drawn by the view's current-month or other-month painter. fillCalendar walks a
 * cloned Calendar forward one cell at a time. It counts day numbers by hand and resets them to 1
 * once the month's last day is passed. Each fill reads the view's month and year fields, selection
 * manager and colors.
 */
package ui.calendar;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.drabedex.preference.calendar.CalendarView;

import app.calendar.paint.CurrentMonthPainter;
import app.calendar.paint.OtherMonthPainter;
import app.security.CommonUtils;

import java.text.DateFormatSymbols;
import java.util.Calendar;

public class CalendarFiller {
    public Context context;
    /**
     * When false, both the weekday header and the compact-mode column mapping put Monday in column
     * 0 and Sunday in column 6; when true, Sunday comes first.
     */
    public boolean mondayFirst = false;
    /**
     * Day of month the grid starts from, 1 by default. Any other value keeps rows 3 to 7 filling
     * past the month end instead of hiding them, and row 8 is never shown.
     */
    public int firstDay = 1;
    /**
     * Set once CalendarView.setStartDay has chosen firstDay.
     */
    public boolean customStartDay = false;
    /**
     * Compact mode skips the leading extra row and leaves first-week cells before the start day
     * blank instead of showing previous-month days.
     */
    public boolean compactMode = false;
    public LinearLayout rowsLayout;
    public CalendarView calendarView;
    public CurrentMonthPainter currentPainter;
    public OtherMonthPainter otherPainter;

    /**
     * Takes the context, table layout and both painters from the view once; painters the view
     * returns later are not used by this filler.
     */
    public CalendarFiller(boolean mondayFirst, CalendarView calendarView) {
        this.mondayFirst = mondayFirst;
        this.calendarView = calendarView;
        this.context = this.calendarView.getContext();
        this.rowsLayout = this.calendarView.calendarTable;
        this.currentPainter = calendarView.getCurrentMonthDayPainter();
        this.otherPainter = calendarView.getOtherMonthDayPainter();
    }

    /**
     * getShortWeekdays is indexed by Calendar.SUNDAY (1) to SATURDAY (7) with an empty slot 0. The
     * false branch builds Monday..Sunday and the true branch builds Sunday..Saturday. Row 0 must
     * hold seven TextView children.
     */
    public void fillWeekdayNames() {
        boolean mondayFirst = this.mondayFirst;
        DateFormatSymbols symbols = new DateFormatSymbols();
        String[] weekdayNames = symbols.getShortWeekdays();
        String[] names = !mondayFirst ? new String[]{weekdayNames[2], weekdayNames[3], weekdayNames[4], weekdayNames[5], weekdayNames[6], weekdayNames[7], weekdayNames[1]} : new String[]{weekdayNames[1], weekdayNames[2], weekdayNames[3], weekdayNames[4], weekdayNames[5], weekdayNames[6], weekdayNames[7]};
        TableRow row = (TableRow) this.rowsLayout.getChildAt(0);
        for (int i = 0; i < 7; i++) {
            TextView day = (TextView) row.getChildAt(i);
            day.setText(names[i]);
            ((TextView) row.getChildAt(i)).setTextColor(this.calendarView.getCalendarColors().weekNameColor);
        }
    }

    public void update(Calendar calendarDate) {
        fillWeekdayNames();
        fillCalendar(calendarDate);
    }

    /**
     * Works on a clone, so the caller's Calendar is not moved. The bare constants are Calendar
     * fields (2 MONTH, 4 WEEK_OF_MONTH, 5 DAY_OF_MONTH, 7 DAY_OF_WEEK) and View visibilities (0
     * VISIBLE, 4 INVISIBLE, 8 GONE).
     */
    public void fillCalendar(Calendar calendarDate) {
        Calendar calendarDate2 = (Calendar) calendarDate.clone();
        calendarDate2.set(5, this.firstDay);
        CommonUtils.setNoon(calendarDate2);
        // New arrays on every fill, sized by the greatest possible day of month, 31 for a
        // Gregorian calendar.
        this.calendarView.setCalendarDays(new TextView[this.calendarView.getCurrentCalendar().getMaximum(5)]);
        this.calendarView.setPreviousCalendarDays(new TextView[this.calendarView.getCurrentCalendar().getMaximum(5)]);
        int actualCurrentWeek = Calendar.getInstance().get(4);
        boolean currentMonthFilled = false;
        // The leading row shows only when all of these hold: today is in week 1 of its month, the
        // view still shows its initial month and year, the grid's start time is later than the
        // selection manager's today value, and compact mode is off.
        boolean showLastDaysPreviousMonth = actualCurrentWeek == 1 && this.calendarView.initialMonth == this.calendarView.currentMonth && this.calendarView.initialYear == this.calendarView.currentYear && calendarDate2.getTimeInMillis() > this.calendarView.selectionManager.getTodayMillis() && !this.compactMode;
        if (showLastDaysPreviousMonth) {
            // Extra row with the week before the one that holds the first day of the month
            TableRow weekRow = (TableRow) this.rowsLayout.getChildAt(1);
            weekRow.setVisibility(0);
            int prevMonthDayEndDay = CommonUtils.getDayOfWeekIndex(this.mondayFirst, calendarDate2);
            Calendar previousMonth = (Calendar) calendarDate2.clone();
            previousMonth.add(2, -1);
            // Starts one full week before the first-week cells. With a 30-day previous month and
            // the start day in column 3, this gives 30 - 3 + 1 - 7 = 21, so the row shows 21 to
            // 27.
            int prevMonthDayNumber = previousMonth.getActualMaximum(5) - prevMonthDayEndDay + 1 - 7;
            long todayMillis = this.calendarView.selectionManager.getTodayMillis();
            CommonUtils.setNoon(previousMonth);
            previousMonth.set(5, prevMonthDayNumber);
            long prevMonthDayTime = previousMonth.getTimeInMillis();
            for (int dayIterator = 0; dayIterator < 7; dayIterator++) {
                TextView day = (TextView) weekRow.getChildAt(dayIterator);
                day.setBackgroundResource(0);
                this.otherPainter.paintOtherMonthDay(day, prevMonthDayTime, todayMillis, prevMonthDayNumber);
                // Each cell advances the timestamp by 86400000 ms, one 24-hour day; the printed
                // day number is counted separately.
                prevMonthDayTime += 86400000L;
                prevMonthDayNumber++;
            }
        } else {
            this.rowsLayout.getChildAt(1).setVisibility(8);
        }
        if (!this.compactMode) {
            int currentMonthDayNumber = calendarDate2.get(5);
            long currentMonthDayTime = calendarDate2.getTimeInMillis();
            int prevMonthDayEndDay = CommonUtils.getDayOfWeekIndex(this.mondayFirst, calendarDate2);
            Calendar previousMonth = (Calendar) calendarDate2.clone();
            previousMonth.add(2, -1);
            // Number of the previous-month day in column 0. A 31-day previous month with the start
            // day in column 2 gives 31 - 2 + 1 = 30, so the row reads 30, 31, 1, 2, 3, 4, 5.
            int prevMonthDayNumber = previousMonth.getActualMaximum(5) - prevMonthDayEndDay + 1;
            TableRow weekRow = (TableRow) this.rowsLayout.getChildAt(2);
            weekRow.setVisibility(0);
            long todayMillis = this.calendarView.selectionManager.getTodayMillis();
            CommonUtils.setNoon(previousMonth);
            previousMonth.set(5, prevMonthDayNumber);
            long prevMonthDayTime = previousMonth.getTimeInMillis();
            for (int dayIterator = 0; dayIterator < 7; dayIterator++) {
                TextView day = (TextView) weekRow.getChildAt(dayIterator);
                if (dayIterator >= prevMonthDayEndDay) {
                    this.currentPainter.paintCurrentMonthDay(day, currentMonthDayTime, todayMillis, currentMonthDayNumber);
                    currentMonthDayTime += 86400000L;
                    currentMonthDayNumber++;
                } else {
                    this.otherPainter.paintOtherMonthDay(day, prevMonthDayTime, todayMillis, prevMonthDayNumber);
                    prevMonthDayTime += 86400000L;
                    prevMonthDayNumber++;
                }
            }
            // Leaves calendarDate2 on the first day not yet drawn, which the trailing rows
            // continue from.
            calendarDate2.setTimeInMillis(currentMonthDayTime);
        } else {
            int currentMonthDayNumber = calendarDate2.get(5);
            long currentMonthDayTime = calendarDate2.getTimeInMillis();
            TableRow weekRow = (TableRow) this.rowsLayout.getChildAt(2);
            long todayMillis = this.calendarView.selectionManager.getTodayMillis();
            int dayOfWeek = calendarDate2.get(7);
            // Column of the first day of the month in the row
            int month;
            // Sunday is DAY_OF_WEEK 1 and falls to default: column 6 when mondayFirst is false,
            // column 0 when it is true. A Wednesday (4) gives column 2 or 3.
            if (!this.mondayFirst) {
                switch (dayOfWeek) {
                    case 2:
                        month = 0;
                        break;
                    case 3:
                        month = 1;
                        break;
                    case 4:
                        month = 2;
                        break;
                    case 5:
                        month = 3;
                        break;
                    case 6:
                        month = 4;
                        break;
                    case 7:
                        month = 5;
                        break;
                    default:
                        month = 6;
                        break;
                }
            } else {
                switch (dayOfWeek) {
                    case 2:
                        month = 1;
                        break;
                    case 3:
                        month = 2;
                        break;
                    case 4:
                        month = 3;
                        break;
                    case 5:
                        month = 4;
                        break;
                    case 6:
                        month = 5;
                        break;
                    case 7:
                        month = 6;
                        break;
                    default:
                        month = 0;
                        break;
                }
            }
            int currentMonthDayEndDay = calendarDate2.getActualMaximum(5);
            boolean isCurrent = true;
            for (int dayIterator = 0; dayIterator < 7; dayIterator++) {
                TextView day = (TextView) weekRow.getChildAt(dayIterator);
                // Reached only when the month ends inside this row; the remaining cells become
                // other-month days numbered from 1.
                if (currentMonthDayNumber > currentMonthDayEndDay) {
                    currentMonthDayNumber = 1;
                    isCurrent = false;
                }
                if (dayIterator >= month && isCurrent) {
                    this.currentPainter.paintCurrentMonthDay(day, currentMonthDayTime, todayMillis, currentMonthDayNumber);
                } else {
                    if (isCurrent) {
                        // Cells before the first day stay empty and do not advance the date
                        day.setVisibility(4);
                        continue;
                    }
                    this.otherPainter.paintOtherMonthDay(day, currentMonthDayTime, todayMillis, currentMonthDayNumber);
                }
                currentMonthDayTime += 86400000L;
                currentMonthDayNumber++;
            }
            // True when the month ran out inside the first row, so the trailing loop paints its
            // days as other-month days.
            currentMonthFilled = currentMonthDayNumber > currentMonthDayEndDay || !isCurrent;
            calendarDate2.setTimeInMillis(currentMonthDayTime);
        }
        // Day number and time for the first cell of row 3, taken from calendarDate2 as either
        // branch left it.
        int currentMonthDayNumber = calendarDate2.get(5);
        long currentMonthDayTime = calendarDate2.getTimeInMillis();
        boolean hideNextMonthDays;
        // Checked only while the month is unfinished: true when the start day lies in the month's
        // last WEEK_OF_MONTH. Then every cell after the month's last day is left blank.
        if (!currentMonthFilled) {
            Calendar currentMonthFirstDay = (Calendar) calendarDate2.clone();
            currentMonthFirstDay.set(5, this.firstDay);
            if (currentMonthFirstDay.get(4) == currentMonthFirstDay.getActualMaximum(4)) {
                hideNextMonthDays = true;
            } else {
                hideNextMonthDays = false;
            }
        } else {
            hideNextMonthDays = false;
        }
        int currentMonthDayEndDay = calendarDate2.getActualMaximum(5);
        long todayMillis = this.calendarView.selectionManager.getTodayMillis();
        boolean filledNextWeek = false;
        // Rows 3 to 7 hold current-month days until the month ends, then next-month days numbered
        // from 1, then blank cells once filledNextWeek is set.
        for (int weekIndex = 3; weekIndex < 8; weekIndex++) {
            String s = "Fill calendar row: " + weekIndex;
            TableRow weekRow = (TableRow) this.rowsLayout.getChildAt(weekIndex);
            weekRow.setVisibility(0);
            // With start day 1, the first row that would hold only next-month days is hidden and
            // the loop stops, leaving later rows as they are.
            if (currentMonthFilled && !filledNextWeek && this.firstDay == 1) {
                weekRow.setVisibility(8);
                break;
            }
            for (int dayIterator = 0; dayIterator < 7; dayIterator++) {
                TextView day = (TextView) weekRow.getChildAt(dayIterator);
                if (filledNextWeek) {
                    day.setVisibility(4);
                } else {
                    if (!currentMonthFilled) {
                        this.currentPainter.paintCurrentMonthDay(day, currentMonthDayTime, todayMillis, currentMonthDayNumber);
                    } else {
                        this.otherPainter.paintOtherMonthDay(day, currentMonthDayTime, todayMillis, currentMonthDayNumber);
                    }
                    currentMonthDayTime += 86400000L;
                    currentMonthDayNumber++;
                    // Passing the month length a second time, or passing it once with
                    // hideNextMonthDays set, stops drawing. Example: a 30-day month ending in
                    // column 2 puts next-month days 1 to 4 in columns 3 to 6.
                    if (currentMonthDayNumber > currentMonthDayEndDay) {
                        if (currentMonthFilled) {
                            filledNextWeek = true;
                        }
                        if (hideNextMonthDays) {
                            filledNextWeek = true;
                        }
                        currentMonthFilled = true;
                        currentMonthDayNumber = 1;
                    }
                }
            }
        }
        // Row 8 adds a full week of next-month days 1 to 7. It shows only when the actual current
        // date is in the last week of its month, the start day is 1, and the counter is back at 1,
        // as when the month ended on a row's last cell.
        Calendar nextMonth = Calendar.getInstance();
        TableRow weekRow = (TableRow) this.rowsLayout.getChildAt(8);
        if (nextMonth.get(4) == nextMonth.getActualMaximum(4) && this.firstDay == 1 && currentMonthDayNumber == 1) {
            weekRow.setVisibility(0);
            for (int dayIterator = 0; dayIterator < 7; dayIterator++) {
                TextView day = (TextView) weekRow.getChildAt(dayIterator);
                nextMonth.setTimeInMillis(currentMonthDayTime);
                this.otherPainter.paintOtherMonthDay(day, currentMonthDayTime, todayMillis, currentMonthDayNumber);
                currentMonthDayTime += 86400000L;
                currentMonthDayNumber++;
            }
        } else {
            weekRow.setVisibility(8);
        }
    }
}
