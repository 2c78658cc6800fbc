/*
 * Checked exception whose message joins a fixed prefix and the given day number.
 */
package ui.calendar;

import app.util.TextBuilder;

public class NoCurrentDayException extends Exception {
    public NoCurrentDayException(int day) {
        super(TextBuilder.concat("There is no current calendar day: ", day));
    }
}
