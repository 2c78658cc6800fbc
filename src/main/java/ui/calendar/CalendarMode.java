/*
 * Two calendar modes, CYCLIC and MONTHLY, each given an int argument.
 */
package ui.calendar;

public enum CalendarMode {
    CYCLIC(0),
    MONTHLY(1);

    CalendarMode(int value) {
    }
}
