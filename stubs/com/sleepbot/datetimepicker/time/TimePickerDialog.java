// Stand-in for the datetimepicker library's TimePickerDialog under its full name (not served in a
// form that fits): the same dialog as b.h.a.a.e_2, returning hour and minute.
package com.sleepbot.datetimepicker.time;

import b.h.a.a.e_2;

public class TimePickerDialog extends e_2 {
    /** Close on a single tap of a minute (the platform picker has no such mode). */
    public boolean a_4;

    public interface OnTimeSetListener {
        void a(int hour, int minute);
    }

    public static TimePickerDialog newInstance(final OnTimeSetListener listener, int hour, int minute, boolean is24HourView) {
        TimePickerDialog dialog = new TimePickerDialog();
        dialog.q = hour;
        dialog.r = minute;
        dialog.s = is24HourView;
        dialog.a = new e_2.j() {
            @Override
            public void a(RadialPickerLayout view, int hour, int minute) {
                listener.a(hour, minute);
            }

            // This second callback is dropped, so the returned dialog's listener never hears of
            // it.
            @Override
            public void a(RadialPickerLayout view) {
            }
        };
        return dialog;
    }

    /** Turns vibration off. */
    public void a() {
        F = false;
    }
}
