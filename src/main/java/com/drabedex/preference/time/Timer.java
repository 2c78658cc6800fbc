/*
 * Lets the user pick a duration with hour, minute, second and millisecond columns built from
 * android.widget.NumberPicker, plus unit labels and optional limit texts. The millisecond column
 * works on positions 1..4, which getMillis and setMillis translate through millisValues into 0,
 * 250, 500 or 750. Each visibility setter hides a column's layout and its picker together.
 * setSeconds depends on that state: when hours and minutes are hidden, it raises the seconds
 * minimum to 1.
 */
package com.drabedex.preference.time;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import app.ui.preference.R;

public class Timer extends LinearLayout {
    public NumberPicker hourPicker;
    public NumberPicker minutePicker;
    public NumberPicker secondPicker;
    public NumberPicker millisPicker;

    public Timer(Context context, AttributeSet attributeSet) {
        // Defaults to 0 hours, 5 minutes, 0 seconds and 0 ms; the attribute set is not passed on.
        this(context, 0, 5, 0, 0);
    }

    public int getHour() {
        return hourPicker.getValue();
    }

    public void setUnitLabels() {
        ((TextView) findViewById(R.id.timer_txtHours)).setText(getContext().getString(R.string.cx_utils_calendar_short_hours));
        ((TextView) findViewById(R.id.timer_txtMinutes)).setText(getContext()
                .getString(R.string.cx_utils_calendar_short_minutes));
        ((TextView) findViewById(R.id.timer_txtSeconds)).setText(getContext()
                .getString(R.string.cx_utils_calendar_short_seconds));
        ((TextView) findViewById(R.id.timer_txtMillis)).setText(getContext()
                .getString(R.string.cx_preferences_timer_millis).toLowerCase());
        ((TextView) findViewById(R.id.timer_txtMaxAllowedValue)).setText(getContext()
                .getString(R.string.cx_preferences_timer_maxAllowedValue));
        ((TextView) findViewById(R.id.timer_txtMinAllowedValue)).setText(getContext()
                .getString(R.string.cx_preferences_timer_minAllowedValue));
    }

    public void setMinutesVisible(boolean visible) {
        findViewById(R.id.timer_layMinutes).setVisibility(visible ? VISIBLE : GONE);
        minutePicker.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setSecondsVisible(boolean visible) {
        findViewById(R.id.timer_laySeconds).setVisibility(visible ? VISIBLE : GONE);
        secondPicker.setVisibility(visible ? VISIBLE : GONE);
    }

    public Timer(Context context, int hourOfDay,
                 int minute, int seconds, int millis) {
        super(context, null);
        LinearLayout view = (LinearLayout) ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.preference_control_timer, this, true);

        hourPicker = (NumberPicker) view.findViewById(R.id.timer_npHour);
        minutePicker = (NumberPicker) view.findViewById(R.id.timer_npMinutes);
        secondPicker = (NumberPicker) view.findViewById(R.id.timer_npSeconds);
        millisPicker = (NumberPicker) view.findViewById(R.id.timer_npMillis);

        // Runs after inflation because it looks up the label views in the inflated tree.
        setUnitLabels();

        hourPicker.setMinValue(0);
        hourPicker.setMaxValue(23);
        hourPicker.setValue(hourOfDay);

        minutePicker.setMinValue(0);
        minutePicker.setMaxValue(59);
        minutePicker.setValue(minute);

        secondPicker.setMinValue(0);
        secondPicker.setMaxValue(59);
        secondPicker.setValue(seconds);

        // The four labels line up with positions 1..4, so position 3 shows 500.
        millisPicker.setDisplayedValues(new String[]{ "0", "250", "500", "750" });
        millisPicker.setMinValue(1);
        millisPicker.setMaxValue(4);
        // A value that is not one of the four leaves the picker at its current position.
        setMillis(millis);
    }

    /**
     * Field initializers run before the constructor body, so the setMillis call there already sees
     * this array.
     */
    public int [] millisValues = { 0, 250, 500, 750 };

    public int getMillis() {
        // Position minus one indexes the table, so position 2 gives 250.
        return millisValues[millisPicker.getValue() - 1];
    }

    public int getMinutes() {
        return minutePicker.getValue();
    }

    public int getSeconds() {
        return secondPicker.getValue();
    }

    public void setHour(int hostOfDay) {
        hourPicker.setValue(hostOfDay);
    }

    public void setHoursVisible(boolean visible) {
        findViewById(R.id.timer_layHours).setVisibility(visible ? VISIBLE : GONE);
        hourPicker.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setMaxMinutes(int maxMinutes) {
        // Zero hides the minute column instead of giving it a 0..0 range.
        if (maxMinutes == 0) setMinutesVisible(false);
        else minutePicker.setMaxValue(maxMinutes);
    }

    public void setMaxSeconds(int maxSeconds) {
        secondPicker.setMaxValue(maxSeconds);
    }

    public void setMaxAllowedValueText(String value) {
        Display display = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        int width = point.x;
        int height = point.y;
        // small screens do not show the limit text
        if (width <= 320 && height <= 480) {
            return;
        }
        TextView tvMaxAllowedValue = (TextView) findViewById(R.id.timer_txtMaxAllowedValue);
        tvMaxAllowedValue.setVisibility(VISIBLE);
        // Appends to the current text, so each call adds another space and value after the label
        // from setUnitLabels.
        tvMaxAllowedValue.setText(tvMaxAllowedValue.getText() + " " + value);
    }

    public void setMillis(long value) {
        // Every entry is checked; 750 matches index 3 and selects position 4.
        for (int i = 0; i < millisValues.length; i++) {
            if (value == millisValues[i])
                millisPicker.setValue(i + 1);
        }
    }

    public void setMillisVisible(boolean visible) {
        findViewById(R.id.timer_layMillis).setVisibility(visible ? VISIBLE : GONE);
        millisPicker.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setMinAllowedValueText(String value) {
        Display display = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        int width = point.x;
        int height = point.y;
        // small screens do not show the limit text
        if (width <= 320 && height <= 480) {
            return;
        }
        TextView tvMinAllowedValue = (TextView) findViewById(R.id.timer_txtMinAllowedValue);
        tvMinAllowedValue.setVisibility(VISIBLE);
        tvMinAllowedValue.setText(tvMinAllowedValue.getText() + " " + value);
    }

    public void setMinutes(int minutes) {
        minutePicker.setValue(minutes);
    }

    public void setSeconds(int seconds) {
        // Visibility is read from the pickers themselves, so it reflects setHoursVisible,
        // setMinutesVisible or a zero passed to setMaxMinutes.
        if (hourPicker.getVisibility() == GONE && minutePicker.getVisibility() == GONE)
            secondPicker.setMinValue(1);

        // Only the upper end is clamped. With a max of 30, 45 becomes 30, while smaller values
        // pass through unchanged.
        seconds = seconds > secondPicker.getMaxValue()
                ? secondPicker.getMaxValue()
                : seconds;
        secondPicker.setValue(seconds);
    }
}
