// Stand-in for the datetimepicker library's RadialPickerLayout (not served in a form that fits):
// the platform time picker.
package com.sleepbot.datetimepicker.time;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TimePicker;

public class RadialPickerLayout extends TimePicker {
    public RadialPickerLayout(Context context) {
        super(context);
    }

    public RadialPickerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getHours() {
        return getHour();
    }

    public int getMinutes() {
        return getMinute();
    }

    /**
     * Only toggles haptic feedback; the library's view vibrates itself on selection.
     */
    public void setVibrate(boolean vibrate) {
        setHapticFeedbackEnabled(vibrate);
    }
}
