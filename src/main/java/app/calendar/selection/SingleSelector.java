/*
 * Applies one click without range rules. The selected flag, set by the caller, decides whether the
 * day's time is added to or removed from the calendar view's selected-day list. The marked flag
 * follows before the view refreshes. No today cut-off is applied here.
 */
package app.calendar.selection;

import app.util.TextBuilder;

import com.drabedex.preference.calendar.CalendarView;

import ui.calendar.CalendarDay;

public class SingleSelector
{
    public SelectionController controller;
    public CalendarView calendarView;

    public SingleSelector(SelectionController selectionController)
    {
        this.controller = selectionController;
        calendarView = selectionController.calendarView;
    }

    public void handleSelection(CalendarDay calendarDay)
    {
        if(calendarDay.selected)
        {
            TextBuilder.appendDay(controller.calendarView, calendarDay, TextBuilder.create("selectItem: "));
            calendarView.addSelectedDay(calendarDay.timeMillis);
            calendarDay.marked = true;
            calendarView.refreshDayStates();
        }
        else
        {
            TextBuilder.appendDay(controller.calendarView, calendarDay, TextBuilder.create("unselectItem: "));
            calendarView.removeSelectedDay(calendarDay.timeMillis);
            calendarDay.marked = false;
            calendarView.refreshDayStates();
        }
    }

    public static final String singleKey = SelectionController.calDaySelectionKey + "_Single";
}
