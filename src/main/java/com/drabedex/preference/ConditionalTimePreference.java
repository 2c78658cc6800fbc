/*
 * Adds an on/off check box to the time preference. The box is inflated into a widget frame.
 * Clicking it enables or disables the inner layout, and when a listener is set it also writes the
 * checked state to the reminder record tagged on the matching preference. Saving state stores the
 * box, the time and any open picker's values, then dismisses the picker. Restoring reapplies these
 * values and reopens the picker at the saved time.
 */
package com.drabedex.preference;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.customview.view.AbsSavedState;

import app.plan.reminder.WorkoutPlanReminderFragment;
import app.res.R;
import app.resources5.StyleableResolver;

import com.drabedex.home.workouts.database.model.plan.WorkoutReminderDb;

public class ConditionalTimePreference extends TimePreferenceV2 implements View.OnClickListener {

    public CheckBox                   toggle;
    public ViewGroup                  widgetFrame;
    /**
     * Only null or a WorkoutPlanReminderFragment works here, because onClick casts the listener to
     * that type.
     */
    public OnConditionChangedListener conditionListener;

    public interface OnConditionChangedListener{}

    public ConditionalTimePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The view is inflated without a parent, so it takes its layout params only when it is
        // added to the frame below.
        toggle = (CheckBox)LayoutInflater.from(getContext()).inflate(R.layout.preference_control_toggle, null);
        toggle.setOnClickListener(this);
        widgetFrame = (ViewGroup)this.findViewById(R.id.preference_widget_frame2);
        widgetFrame.addView(toggle);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        );
        // 6 dp is converted to pixels and truncated, e.g. 12 px at a density of 2.0 and 9 px at
        // 1.5.
        final int pixel = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getContext().getResources().getDisplayMetrics());
        params.setMargins(pixel,0, pixel, 0);
        // These params go on the frame itself, not on the check box inside it.
        widgetFrame.setLayoutParams(params);
        setInnerLayoutListeners();
    }

    public boolean isConditionChecked(){
        return toggle.isChecked();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The box is disabled along with the row so it can't be toggled while the preference is
        // off.
        toggle.setEnabled(enabled);
        super.setEnabled(enabled);
    }

    public void setTime(int hour, int minutes) {
        this.setHour(hour);
        this.setMinutes(minutes);
    }

    public void setOnConditionChangedListener(OnConditionChangedListener conditionListener) {
        this.conditionListener = conditionListener;
    }

    @Override
    public void onClick(View v) {
        // The CheckBox has already flipped when onClick runs, so this reads the new state.
        setEnabledToInnerLayout(toggle.isChecked());
        if(conditionListener != null){
            // The listener is the reminder screen: store the new state on the reminder bound to this preference.
            WorkoutPlanReminderFragment reminderFragment = (WorkoutPlanReminderFragment) conditionListener;
            // The lookup by key must find a preference whose tag is a WorkoutReminderDb; otherwise
            // the get or the cast fails.
            ConditionalTimePreference preference = (ConditionalTimePreference) reminderFragment.weekDayPreferences.get(key);
            ((WorkoutReminderDb) preference.getTag()).setEnabled(preference.isConditionChecked());
            reminderFragment.markDataChanged();
        }
    }

    public void setTimeChecked(boolean checked){
        toggle.setChecked(checked);
        // This sets the box and the inner layout without calling the listener or updating the
        // reminder record.
        setEnabledToInnerLayout(checked);
    }

    @Override
    public void applyTheme() {
        // A result of 0 means the theme doesn't define the attribute, so the external background
        // is left unchanged.
        int resId = StyleableResolver.getResourceId(getContext(), R.attr.selectableItemBackground, 0);
        if(resId != 0)
            setExternalBackgroundResId(resId);
        super.applyTheme();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();
        final SavedState myState = new SavedState(superState);
        myState.checked = toggle.isChecked();
        myState.hour = this.hour;
        myState.minute = this.minutes;
        // The picker's values are captured, then the dialog is dismissed and dropped, because
        // restore builds a new one through showPicker; dismissAllowingStateLoss avoids an
        // exception when state is already being saved.
        if (timePickerDialog != null) {
            myState.dialogHour = this.timePickerDialog.timePicker.getHours();
            myState.dialogMinute = this.timePickerDialog.timePicker.getMinutes();
            myState.dialogShown = timePickerDialog.getShowsDialog();
            timePickerDialog.dismissAllowingStateLoss();
            this.timePickerDialog = null;
        }
        return myState;
    }

    /**
     * Restore instance state for the Time Picker.
     *
     * @param state the saved state.
     */
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The match is on the exact class, so any other state, including a subclass, goes to the
        // superclass unchanged.
        if (state == null || !state.getClass().equals(SavedState.class)) {
            super.onRestoreInstanceState(state);
            return;
        }

        SavedState myState = (SavedState) state;
        super.onRestoreInstanceState(myState.getSuperState());
        toggle.setChecked(myState.checked);
        this.hour = myState.hour;
        this.minutes = myState.minute;
        // The summary is refreshed because hour and minutes were assigned directly rather than
        // through the setters.
        this.updateSummary();
        if (myState.dialogShown) {
            showPicker(myState.dialogHour,myState.dialogMinute);
        }
    }

    public static class SavedState extends AbsSavedState {
        public boolean checked;
        public int hour;
        public int minute;
        public boolean dialogShown;
        public int dialogHour;
        public int dialogMinute;

        @TargetApi(24)
        public SavedState(Parcel source, ClassLoader loader) {
            super(source, loader);
            // The read order must match writeToParcel: checked, dialogShown, hour, minute,
            // dialogHour, dialogMinute. Booleans are stored as 1 or 0.
            checked = source.readInt()==1;
            dialogShown = source.readInt() == 1;
            hour = source.readInt();
            minute = source.readInt();
            dialogHour = source.readInt();
            dialogMinute = source.readInt();
        }

        public SavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(checked?1:0);
            dest.writeInt(dialogShown?1:0);
            dest.writeInt(hour);
            dest.writeInt(minute);
            dest.writeInt(dialogHour);
            dest.writeInt(dialogMinute);
        }

        public static final ClassLoaderCreator<SavedState> CREATOR = new ClassLoaderCreator<SavedState>() {
            @TargetApi(24)
            @Override
            public SavedState createFromParcel(Parcel source, ClassLoader loader) {
                 // The supplied loader is ignored in favour of this class's own loader.
                 return new SavedState(source, SavedState.class.getClassLoader());
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }

            public SavedState createFromParcel(Parcel in) {
                return createFromParcel(in, null);
            }
        };
    }


}
