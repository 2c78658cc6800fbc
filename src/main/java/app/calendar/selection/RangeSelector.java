/*
 * Keeps a contiguous selection of days bounded by minSelected and maxSelected, where both being 0
 * means nothing is selected. The calendar view's selected-day list is updated as days are clicked.
 * DayPainter's listeners set the day's selected flag to the wanted state before calling
 * handleSelection. That flag decides whether to extend a boundary, add or drop an inner day, or
 * remove a boundary. Each change that is applied ends with refreshDayStates so the cells repaint.
 */
package app.calendar.selection;

import app.util.TextBuilder;

import com.drabedex.preference.calendar.CalendarView;

import ui.calendar.CalendarDay;

public class RangeSelector
{
    public SelectionController controller;
    public CalendarView calendarView2;
    /**
     * Earliest and latest selected times; both 0 together mean an empty range.
     */
    public long minSelected;
    public long maxSelected;
    /**
     * Maximum span of the range; DayPainter routes clicks here only when it is non-zero.
     */
    public long rangeLengthMillis;
    /**
     * Extra days subtracted from today by SelectionController.getTodayMillis while active is true.
     */
    public int offsetDays;
    public boolean active = false;

    public RangeSelector(SelectionController selectionController)
    {
        this.controller = selectionController;
        calendarView2 = selectionController.calendarView;
    }

    public void handleSelection(CalendarDay calendarDay)
    {
        // Days earlier than the controller's cut-off are ignored completely.
        if(calendarDay.timeMillis < controller.getTodayMillis())
            return;

        // The first click starts the range at that one day, whatever its selected flag says.
        if(minSelected == 0 && maxSelected == 0)
        {
            TextBuilder.appendDay(calendarView2, calendarDay, TextBuilder.create("setNewSelectedItem: "));
            minSelected = calendarDay.timeMillis;
            maxSelected = calendarDay.timeMillis;
            calendarView2.addSelectedDay(calendarDay.timeMillis);
            calendarDay.marked = true;
            calendarView2.refreshDayStates();
        }
        else
        {
            // Clicks at or before the minimum either extend the range downwards or, when
            // deselecting, remove the minimum.
            if(calendarDay.timeMillis <= this.minSelected)
            {
                TextBuilder.appendDay(calendarView2, calendarDay, TextBuilder.create("handleMinimumSelection: "));
                if(calendarDay.selected)
                {
                    // The new minimum must stay within rangeLengthMillis of maxSelected. With max
                    // at day 10 and a 7-day length, day 4 passes (10 - 7 = 3 < 4) but day 3 does
                    // not.
                    if((maxSelected - rangeLengthMillis) < calendarDay.timeMillis)
                    {
                        TextBuilder.appendDay(calendarView2, calendarDay, TextBuilder.create("setNewMinSelectedItem: "));
                        calendarView2.addSelectedDay(calendarDay.timeMillis);
                        this.minSelected = calendarDay.timeMillis;
                        calendarDay.marked = true;
                        calendarView2.refreshDayStates();
                    }
                }
                else
                {
                    // Equal to the minimum, allowing one hour either way
                    if(calendarDay.timeMillis == minSelected || (calendarDay.timeMillis + 60 * 60 * 1000) == minSelected || (calendarDay.timeMillis - 60 * 60 * 1000) == minSelected)
                    {
                        TextBuilder.appendDay(calendarView2, calendarDay, TextBuilder.create("unsetMinSelectedItem: "));
                        clearSelectedBoundary(calendarDay, true);
                    }
                }
            }
            else
            {
                // Clicks at or after the maximum mirror the minimum case.
                if(calendarDay.timeMillis >= this.maxSelected)
                {
                    TextBuilder.appendDay(calendarView2, calendarDay, TextBuilder.create("handleMaximumSelection: "));
                    if(calendarDay.selected)
                    {
                        // With min at day 1 and a 7-day length, day 7 extends the range but day 8
                        // does not, since 1 + 7 is not greater than 8.
                        if((minSelected + rangeLengthMillis) > calendarDay.timeMillis)
                        {
                            TextBuilder.appendDay(calendarView2, calendarDay, TextBuilder.create("setNewMaxSelectedItem: "));
                            this.maxSelected = calendarDay.timeMillis;
                            calendarView2.addSelectedDay(calendarDay.timeMillis);
                            calendarDay.marked = true;
                            calendarView2.refreshDayStates();
                        }
                    }
                    else
                    {
                        // Equal to the maximum, allowing one hour either way
                        if(calendarDay.timeMillis == maxSelected || (calendarDay.timeMillis + 60 * 60 * 1000) == maxSelected || (calendarDay.timeMillis - 60 * 60 * 1000) == maxSelected)
                        {
                            TextBuilder.appendDay(calendarView2, calendarDay, TextBuilder.create("unsetMaxSelectedItem: "));
                            clearSelectedBoundary(calendarDay, false);
                        }
                    }
                }
                else
                {
                    // Days strictly between the boundaries are added or removed without moving
                    // minSelected or maxSelected.
                    if(calendarDay.selected)
                    {
                        TextBuilder.appendDay(calendarView2, calendarDay, TextBuilder.create("selectItemInRange: "));
                        calendarView2.addSelectedDay(calendarDay.timeMillis);
                        calendarDay.marked = true;
                        calendarView2.refreshDayStates();
                    }
                    else
                    {
                        TextBuilder.appendDay(calendarView2, calendarDay, TextBuilder.create("unselectItemInRange: "));
                        if(calendarView2.getSelectedDays().length > 0)
                        {
                            // When the list holds one day, the boundaries are reset to 0 before
                            // the removal.
                            if(calendarView2.getSelectedDays().length == 1)
                            {
                                minSelected = 0;
                                maxSelected = 0;
                            }
                            calendarView2.removeSelectedDay(calendarDay.timeMillis);
                        }
                        calendarDay.marked = false;
                        calendarView2.refreshDayStates();
                    }
                }
            }
        }
    }

    /**
     * Treats the selected-day list as ascending: index 0 is the minimum and the last index is the
     * maximum. The boundary entry is removed and its neighbour becomes the new boundary.
     */
    public final void clearSelectedBoundary(CalendarDay calendarDay, boolean min)
    {
        TextBuilder.appendDay(calendarView2, calendarDay, TextBuilder.create("unsetMinMaxSelectedItem: "));
        // A single entry means the range becomes empty and both boundaries return to 0.
        if(calendarView2.getSelectedDaysList().size() == 1)
        {
            calendarView2.removeSelectedDay(calendarView2.getSelectedDaysList().get(0));
            minSelected = 0;
            maxSelected = 0;
        }
        else
        {
            // With an empty list nothing is removed, but the day is still unmarked and the view
            // refreshed.
            if(calendarView2.getSelectedDaysList().size() > 0)
            {
                if(min)
                {
                    calendarView2.removeSelectedDay(calendarView2.getSelectedDaysList().get(0));
                    minSelected = calendarView2.getSelectedDaysList().get(0);
                }
                else
                {
                    calendarView2.removeSelectedDay(calendarView2.getSelectedDaysList().get(calendarView2.getSelectedDaysList().size() - 1));
                    maxSelected = calendarView2.getSelectedDaysList().get(calendarView2.getSelectedDaysList().size() - 1);
                }
            }
        }
        calendarDay.marked = false;
        calendarView2.refreshDayStates();
    }

    public static final String rangeKey = SelectionController.calDaySelectionKey + "_Range";
}
