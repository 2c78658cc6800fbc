/*
 * Builds a month calendar inside a vertical LinearLayout. The constructor inflates a layout with
 * back and forward arrows and a month label, creates painter, filler and selection helpers that
 * each receive this view, then moves currentCalendar to the first day of the current month and
 * fills the grid. setCalendarDays and setPreviousCalendarDays store the day TextView arrays, which
 * the day getters index by day minus one. Selection is kept as millisecond timestamps in
 * selectedDays, with repeat rules in repeatedDays and range limits in
 * selectionManager.rangeSelector. setSelectedDays replaces all of these and repaints through
 * refreshDayStates, while the arrow listeners move currentCalendar by one month and refill the
 * grid.
 */
package com.drabedex.preference.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import app.lib.theme.calendar.CalendarColorScheme;
import app.ui.preference.R;
import ui.calendar.CalendarColors;
import ui.calendar.CalendarDay;
import ui.calendar.CalendarFiller;
import ui.calendar.CalendarMode;
import ui.calendar.NoCurrentDayException;
import app.calendar.paint.CurrentMonthPainter;
import app.calendar.paint.DayColorizer;
import app.calendar.paint.OtherMonthPainter;
import app.calendar.paint.RepeatedDayPainter;
import app.calendar.selection.SelectionController;
import app.calendar.selection.rule.DailyRule;
import app.calendar.selection.rule.MonthlyRule;
import app.calendar.selection.rule.RepeatRule;
import app.calendar.selection.state.SelectionState;
import app.security.CommonUtils;
import app.util.TextBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * A LinearLayout that holds calendar components.
 */
public class CalendarView extends LinearLayout
{
    public static final String TAG = TextBuilder.join("cxPref", "_Calendar");

    public LinearLayout   headerLayout;
    public TableLayout    calendarTable;
    public TextView       monthLabel;
    /**
     * Slot day-1 holds the cell for day number day of the displayed month, as read by
     * getCurrentMonthDay.
     */
    public TextView[]     calendarDays;
    /**
     * Second grid of cells, read by getPreviousMonthDay with the same day-1 indexing.
     */
    public TextView[]     previousCalendarDays;

    public CalendarColors    calendarColors;
    public CurrentMonthPainter currentMonthDayPainter;
    public OtherMonthPainter   otherMonthDayPainter;
    public DayColorizer      selectionPainter;
    public RepeatedDayPainter      dayStyler;
    public CalendarFiller              dayAdapter;
    public SelectionController selectionManager;
    public SelectionState       selectableDayChecker;

    public Calendar currentCalendar;

    /**
     * Day timestamps in milliseconds. setSelectedDays stores them after CommonUtils.setNoon, while
     * addSelectedDay stores them exactly as given.
     */
    public List<Long> selectedDays;
    /**
     * Grows by one rule per added day and is emptied by setSelectedDays, not by clearSelection.
     */
    public List<RepeatRule> repeatedDays;
    /**
     * In addRepeatedDays, CYCLIC makes DailyRule and MONTHLY makes MonthlyRule. Any other mode
     * adds no rules, and repeatValue goes unchanged into each rule.
     */
    public CalendarMode repeatMode  = CalendarMode.CYCLIC;
    public int          repeatValue = 0;

    public int currentMonth;
    public int currentYear;
    /**
     * The initial fields are fixed at construction, while currentMonth and currentYear follow the
     * arrow buttons.
     */
    public int initialYear;
    public int initialMonth;

    /**
     * Constructor that is called when inflating a view from XML.
     */
    public CalendarView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);

        selectedDays = new ArrayList<Long>();
        repeatedDays = new ArrayList<RepeatRule>();

        LayoutInflater inflater   = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, inflate returns the root, so headerLayout is this view itself
        // and the lookups below search its whole tree.
        headerLayout = (LinearLayout) inflater.inflate(R.layout.preference_control_calendar, this, true);
        calendarTable = (TableLayout) headerLayout.findViewById(R.id.calendar_layCalendar);

        ((ImageView) headerLayout.findViewById(R.id.calendar_imgBack)).setOnClickListener(previousMonthClickListener);
        ((ImageView) headerLayout.findViewById(R.id.calendar_imgForward)).setOnClickListener(nextMonthClickListener);
        // Must be assigned before setMonthName below, which writes the label text.
        monthLabel = (TextView) headerLayout.findViewById(R.id.calendar_txtMonth);

        currentCalendar = Calendar.getInstance();
        calendarColors = new CalendarColors(getContext());
        // The helpers are built before fillCalendar runs, and selectionManager is built before any
        // selection call reads its rangeSelector.
        currentMonthDayPainter = new CurrentMonthPainter(false, this);
        otherMonthDayPainter = new OtherMonthPainter(false, this);
        selectionPainter = new DayColorizer(this);
        dayStyler = new RepeatedDayPainter(this);
        dayAdapter = new CalendarFiller(false, this);
        selectionManager = new SelectionController(this);
        setMonthName(currentCalendar);

        currentCalendar.get(Calendar.DAY_OF_MONTH);
        currentYear = initialYear = currentCalendar.get(Calendar.YEAR);
        currentMonth = initialMonth = currentCalendar.get(Calendar.MONTH);
        // Anchoring on day 1 means later month steps never clamp. For example, day 31 plus one
        // month would land on the last day of a shorter month, but day 1 stays day 1.
        currentCalendar.set(Calendar.DAY_OF_MONTH, 1);
        CommonUtils.setNoon(currentCalendar);

        dayAdapter.fillWeekdayNames();
        dayAdapter.fillCalendar(currentCalendar);
    }

    public void setSelectableDay(SelectionState newSelectableDayChecker) {
    }

    /**
     * A null array leaves the current selection untouched. The loop writes the normalized values
     * back into the caller's array, and addRepeatedDays then reads that array.
     */
    public void setSelectedDays(final long[] selectedDaysMillis) {
        if (selectedDaysMillis == null) {
            return;
        }
        clearSelection();
        // clearSelection does not touch the rules, so they are emptied here.
        repeatedDays.clear();

        final Calendar day = Calendar.getInstance();
        for (int i = 0; i < selectedDaysMillis.length; i++) {
            day.setTimeInMillis(selectedDaysMillis[i]);
            CommonUtils.setNoon(day);
            selectedDaysMillis[i] = day.getTimeInMillis();
            selectedDays.add(selectedDaysMillis[i]);

            String message = "Select day: " + CommonUtils.formatDate(day.getTimeInMillis(), getContext());
            // Index i lines up with the day just added only because clearSelection emptied the
            // list first.
            if (selectedDays.get(i) >= selectionManager.rangeSelector.maxSelected) {
                selectionManager.rangeSelector.maxSelected = selectedDays.get(i);
            }
            // A minSelected of 0 means no minimum yet, so the first day always sets it. Example:
            // for days 200 then 100, the first day gives min 200 and max 200, and the second
            // lowers min to 100.
            if ((selectedDays.get(i) <= selectionManager.rangeSelector.minSelected) || (selectionManager.rangeSelector.minSelected == 0)) {
                selectionManager.rangeSelector.minSelected = selectedDays.get(i);
            }
        }
        addRepeatedDays(selectedDaysMillis);

        refreshDayStates();
    }

    /**
     * Appends one rule per timestamp without clearing, so passing the same day twice yields two
     * rules.
     */
    public final void addRepeatedDays(final long[] selectedDays) {
        if (repeatMode == CalendarMode.CYCLIC) {
            for (int i = 0; i < selectedDays.length; i++) {
                repeatedDays.add(new DailyRule(selectedDays[i], repeatValue));
            }
        } else if (repeatMode == CalendarMode.MONTHLY) {
            for (int i = 0; i < selectedDays.length; i++) {
                repeatedDays.add(new MonthlyRule(selectedDays[i], repeatValue));
            }
        }
    }

    /**
     * A day flagged enabled throws with day 0. Otherwise hasEvent chooses the current-month array
     * over the other one, and eventId is the day number looked up.
     */
    public TextView getDayView(final CalendarDay dayInfo) throws NoCurrentDayException {
        if (dayInfo.enabled) {
            throw new NoCurrentDayException(0);
        }
        return dayInfo.hasEvent ? getCurrentMonthDay(dayInfo.eventId) : getPreviousMonthDay(dayInfo.eventId);
    }

    /**
     * Marks the first weekday as custom, rebuilds the grid from the filler's view calendar, then
     * repaints the selected days onto the rebuilt cells.
     */
    public void setStartDay(int startDay) {
        dayAdapter.customStartDay = true;
        dayAdapter.firstDay = startDay;
        dayAdapter.fillCalendar(dayAdapter.calendarView.getCurrentCalendar());
        paintSelectedDays();
    }

    /**
     * Only days the painter reports as selected get selectedDayColor; other entries are left as
     * they are.
     */
    public final void paintSelectedDays() {
        for (int i = 0; i < selectedDays.size(); i++) {
            if (selectionPainter.isDaySelected(selectedDays.get(i))) {
                selectionPainter.refreshDay(selectedDays.get(i), true, getCalendarColors().selectedDayColor);
            }
        }
    }

    public void refreshDayStates()
    {
        // getMaximum is the largest day any month can have, so both grids are walked up to 31 on a
        // Gregorian calendar. Days a grid lacks come back from getDayInfo as placeholders instead
        // of throwing.
        int mMaxDayCurrent = currentCalendar.getMaximum(Calendar.DAY_OF_MONTH);
        long currentDay = selectionManager.getTodayMillis();
        for (int dayInCalendar = 1; dayInCalendar <= mMaxDayCurrent; dayInCalendar++) {
            dayStyler.paintRepeatedDay(getCurrentMonthDayInfo(dayInCalendar), currentDay);
            dayStyler.paintRepeatedDay(getPreviousMonthDayInfo(dayInCalendar), currentDay);
        }
        // Runs last so the selected color is applied after the repeat styling.
        paintSelectedDays();
    }

    public void setPreviousCalendarDays(TextView[] calendarDays) {
        previousCalendarDays = calendarDays;
    }

    public void setCalendarDays(final TextView[] calendarDays) {
        this.calendarDays = calendarDays;
    }

    public OtherMonthPainter getOtherMonthDayPainter() {
        return otherMonthDayPainter;
    }

    public TextView[] getPreviousCalendarDays() {
        return previousCalendarDays;
    }

    public Calendar getCurrentCalendar() {
        return currentCalendar;
    }

    public TextView[] getCalendarDays() {
        return calendarDays;
    }

    public TextView getCurrentMonthDay(int day) throws NoCurrentDayException {
        // The upper bound is the displayed month's real length, so in a 28-day February day 29
        // throws instead of reading a cell.
        if ((day <= 0) || (day > currentCalendar.getActualMaximum(Calendar.DAY_OF_MONTH))) {
            throw new NoCurrentDayException(day);
        }
        final TextView dayView = calendarDays[day - 1];
        if (dayView == null) {
            throw new NoCurrentDayException(day);
        }
        return dayView;
    }

    public TextView getPreviousMonthDay(int day) throws NoCurrentDayException {
        // Unlike getCurrentMonthDay, the bound here is the greatest possible day-of-month, not the
        // displayed month's length.
        if ((day <= 0) || (day > currentCalendar.getMaximum(Calendar.DAY_OF_MONTH))) {
            throw new NoCurrentDayException(day);
        }
        final TextView dayView = previousCalendarDays[day - 1];
        if (dayView == null) {
            throw new NoCurrentDayException(day);
        }
        return dayView;
    }

    public CalendarDay getCurrentMonthDayInfo(int day) {
        return getDayInfo(day, true);
    }

    public CalendarDay getPreviousMonthDayInfo(int day) {
        return getDayInfo(day, false);
    }

    public CurrentMonthPainter getCurrentMonthDayPainter() {
        return currentMonthDayPainter;
    }

    /**
     * Sorts the shared list in place before copying, so the order inside the view changes too. A
     * null list gives an empty array.
     */
    public long[] getSelectedDays()
    {
        if (selectedDays == null) {
            return new long[0];
        }
        Collections.sort(selectedDays);
        long[] days = new long[selectedDays.size()];
        for (int i = 0; i < days.length; i++) {
            days[i] = selectedDays.get(i);
        }
        return days;
    }

    /**
     * Returns the live sorted list, not a copy, so changes made by the caller change the
     * selection.
     */
    public List<Long> getSelectedDaysList() {
        if (selectedDays == null) {
            return new ArrayList<>();
        }
        Collections.sort(selectedDays);
        return selectedDays;
    }

    public CalendarColors getCalendarColors() {
        return calendarColors;
    }

    /**
     * Replaces the color set, recolors the month label and redraws the weekday names; day cells
     * are not repainted here.
     */
    public void setColors(CalendarColorScheme colorScheme) {
        calendarColors = new CalendarColors(colorScheme, getContext());
        monthLabel.setTextColor(calendarColors.normalDayColor);
        dayAdapter.fillWeekdayNames();
    }

    public View.OnClickListener nextMonthClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            // Only the displayed month moves; initialMonth and initialYear stay as constructed.
            currentCalendar.add(Calendar.MONTH, 1);
            currentMonth = currentCalendar.get(Calendar.MONTH);
            currentYear = currentCalendar.get(Calendar.YEAR);
            dayAdapter.fillCalendar(currentCalendar);
            updateMonthName(CalendarView.this, currentCalendar);
        }
    };

    public View.OnClickListener previousMonthClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            currentCalendar.add(Calendar.MONTH, -1);
            currentMonth = currentCalendar.get(Calendar.MONTH);
            currentYear = currentCalendar.get(Calendar.YEAR);
            dayAdapter.fillCalendar(currentCalendar);
            updateMonthName(CalendarView.this, currentCalendar);
        }
    };

    /**
     * A long argument is boxed to Long, so these calls use List.remove(Object) and drop the first
     * equal value instead of treating the argument as an index.
     */
    public void removeSelectedDay(long selectedDay){
        // also remove the same day shifted by one hour in either direction
        selectedDays.remove(selectedDay);
        selectedDays.remove(selectedDay + 3600000L);
        selectedDays.remove(selectedDay - 3600000L);
        long [] daysHours = { selectedDay , selectedDay + 3600000L, selectedDay - 3600000L};

        // Walking backwards keeps the indices of unvisited rules valid after a removal, and the
        // break stops the same index from being removed twice.
        for (int i = repeatedDays.size()-1; i >= 0; i--) {
            for (int j = 0; j < daysHours.length; j++) {
                if (repeatedDays.get(i).evaluate(daysHours[j]).matches) {
                    repeatedDays.remove(i);
                    break;
                }
            }
        }
    }

    /**
     * Ignores a value already present. It does not normalize to noon, update the min/max range or
     * repaint.
     */
    public void addSelectedDay(long newSelectedDay) {
        if (!selectedDays.contains(newSelectedDay)) {
            selectedDays.add(newSelectedDay);
            addRepeatedDays(new long[]{ newSelectedDay });
        }
    }

    public void clearSelection() {
        selectedDays.clear();
        // Zero puts the range back in the unset state that setSelectedDays tests for.
        selectionManager.rangeSelector.minSelected = 0;
        selectionManager.rangeSelector.maxSelected = 0;
    }

    public List<RepeatRule> getRepeatedDays() {
        return repeatedDays == null ? new ArrayList<>() : repeatedDays;
    }

    public static void updateMonthName(final CalendarView calendarView, final Calendar calendar) {
        calendarView.setMonthName(calendar);
    }

    /**
     * Never returns null: an out-of-range day, an empty cell or a cell without a CalendarDay tag
     * all yield new CalendarDay(true).
     */
    public CalendarDay getDayInfo(final int day, final boolean currentMonth) {
        final TextView dayView;
        try {
            dayView = currentMonth ? getCurrentMonthDay(day) : getPreviousMonthDay(day);
        } catch (NoCurrentDayException e) {
            return new CalendarDay(true);
        }
        final CalendarDay item = (CalendarDay) dayView.getTag();
        return item == null ? new CalendarDay(true) : item;
    }

    private void setMonthName(Calendar calendar) {
        // LLLL is the full stand-alone month name and yyyy the year, formatted in the default
        // locale.
        SimpleDateFormat format = new SimpleDateFormat("LLLL yyyy");
        Date            date   = new Date(calendar.getTimeInMillis());

        String month =  format.format(date);

        monthLabel.setText(month);
    }
}
