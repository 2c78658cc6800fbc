/*
 * Shows a time as hour and minute pickers, with an AM/PM button and a button that jumps to the
 * current time. The hour field holds a 24-hour value written only by the constructor and setHour.
 * The hour picker shows that value either as 0..23 or as 1..12, with isAm giving the half of the
 * day. set24TimeMode switches between the two ranges by converting from hour and isAm. The AM/PM
 * listener flips isAm, relabels the button and then calls the optional outer listener.
 */
package com.drabedex.preference.time;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import app.ui.preference.R;
import app.ui.theme.Theme;
import app.security.CommonUtils;
import app.time.TwelveHour;

import com.drabedex.ui.picker.keyboard.KeyboardView;
import com.drabedex.ui.picker.number.NumberPicker;

import java.util.Calendar;

public class TimePicker extends LinearLayout {
    public int hour;

    public NumberPicker hourPicker;
    public NumberPicker minutePicker;
    public Button amPmButton;
    public Button setNowButton;

    public boolean is24HourMode;

    public boolean isAm;
    public String  amText;
    public String  pmText;

    public View.OnClickListener onAmPmChangedListener;
    public View.OnClickListener setNowClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Goes through setHour, so 12-hour mode also updates isAm and the button label;
            // invalidate asks both pickers to redraw.
            Calendar cal = Calendar.getInstance();
            setHour(cal.get(Calendar.HOUR_OF_DAY));
            setMinutes(cal.get(Calendar.MINUTE));
            hourPicker.invalidate();
            minutePicker.invalidate();
        }
    };
    public View.OnClickListener amPmClickListener   = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The text is chosen from the old value of isAm before the flag flips. The outer
            // listener runs after the flip, so it sees the new state.
            if (isAm) amPmButton.setText(pmText);
            else amPmButton.setText(amText);
            isAm = !isAm;

            if (onAmPmChangedListener != null) {
                onAmPmChangedListener.onClick(v);
            }
        }
    };

    public TimePicker(Context context, AttributeSet attributeSet) {
        // Starts at the current time with the system 24-hour setting; the attribute set is not
        // passed on.
        this(context, Calendar.getInstance().get(Calendar.HOUR_OF_DAY), Calendar
                .getInstance()
                .get(Calendar.MINUTE), DateFormat.is24HourFormat(context));
    }


    public TimePicker(Context context, int hourOfDay,
                      int minute, boolean is24Hours) {
        super(context, null);

        hour = hourOfDay;

        ViewGroup view  = (ViewGroup) ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate((R.layout.preference_control_timepicker_material), this, true);

        is24HourMode = is24Hours;

        // Both labels are fetched once here and reused by updateAmPmText and the click listener.
        this.amText = TwelveHour.getAmLabel();
        this.pmText = TwelveHour.getPmLabel();

        KeyboardView kView = (KeyboardView) view.findViewById(R.id.timepicker_keyboard);
        hourPicker = (NumberPicker) view.findViewById(R.id.timepicker_npHour);
        minutePicker = (NumberPicker) view.findViewById(R.id.timepicker_npMinutes);

        amPmButton = (Button) view.findViewById(R.id.timepicker_btnAmPm);
        setNowButton = (Button) view.findViewById(R.id.timepicker_btnSetNow);
        setNowButton.setOnClickListener(setNowClickListener);

        // 24-hour mode uses the range 0..23. 12-hour mode uses 1..12, with the half of the day
        // kept in isAm.
        if (is24HourMode) {
            hourPicker.setMin(0);
            hourPicker.setMax(23);
            hourPicker.setSelectedValue(hourOfDay);

            amPmButton.setVisibility(GONE);
        } else {
            TwelveHour twelveHour = TwelveHour.fromHour(hourOfDay);
            isAm = twelveHour.am;

            hourPicker.setMin(1);
            hourPicker.setMax(12);
            hourPicker.setSelectedValue(twelveHour.hour);

            // The button text is set only in 12-hour mode; in 24-hour mode the button is hidden.
            updateAmPmText();
        }

        minutePicker.setMin(0);
        minutePicker.setMax(59);
        minutePicker.setSelectedValue(minute);

        amPmButton.setOnClickListener(amPmClickListener);
    }

    public final void updateAmPmText() {
        if (isAm) amPmButton.setText(amText);
        else amPmButton.setText(pmText);
    }

    public int getMinutes() {
        return minutePicker.getSelectedIndex();
    }

    /**
     * The pickers change only when the mode actually switches. The flag is stored at the end
     * either way, so repeating a call changes nothing.
     */
    public void set24TimeMode(boolean is24TimeMode) {
        if (is24TimeMode) {
            if (!is24HourMode) {
                amPmButton.setVisibility(GONE);

                hourPicker.setMin(0);
                hourPicker.setMax(23);

                // Examples: hour 12 with isAm true gives 0; hour 12 with isAm false gives 12; hour
                // 3 with isAm true gives 3; hour 3 with isAm false gives 15.
                int h12 = TwelveHour.fromHour(hour).hour;
                int h = h12 == 12 && isAm
                        ? 0
                        : (h12 == 12 && !isAm)
                        ? 12
                        : ((h12 > 0 && h12 < 12 && isAm))
                        ? h12
                        : h12 + 12;

                hourPicker.setSelectedValue(h);
            }
        } else {
            if (is24HourMode) {
                amPmButton.setVisibility(VISIBLE);

                // isAm is recomputed from the stored hour, replacing whatever half the button
                // showed.
                TwelveHour twelveHour = TwelveHour.fromHour(hour);

                hourPicker.setMin(1);
                hourPicker.setMax(12);
                hourPicker.setSelectedValue(twelveHour.hour);

                isAm = twelveHour.am;
                updateAmPmText();
            }
        }
        is24HourMode = is24TimeMode;
    }

    /**
     * Stores the 24-hour value first, which set24TimeMode later converts from. Switching the half
     * here does not call onAmPmChangedListener.
     */
    public void setHour(int hostOfDay) {
        hour = hostOfDay;
        if (is24HourMode) {
            hourPicker.setSelectedValue(hostOfDay);
        } else {
            TwelveHour twelveHour = TwelveHour.fromHour(hostOfDay);
            hourPicker.setSelectedValue(twelveHour.hour);
            isAm = twelveHour.am;
            updateAmPmText();
        }
    }

    public void setMinutes(int minutes) {
        minutePicker.setSelectedValue(minutes);
    }

    public void setOnAmPmChangedListener(View.OnClickListener onAmPmChangedListener) {
        this.onAmPmChangedListener = onAmPmChangedListener;
    }

    public void setStyle(Theme themeColors) {
        // themeColors is not read; both buttons get the regular typeface.
        CommonUtils.applyTypefaceStyle(amPmButton, CommonUtils.getRegularTypeface(getContext()), 0);
        CommonUtils.applyTypefaceStyle(setNowButton, CommonUtils.getRegularTypeface(getContext()), 0);
    }
}
