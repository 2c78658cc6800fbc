/*
 * Lets the user pick a whole number and, when hasDecimal is set, a fractional part with one, two
 * or three digits. It stores both in shared preferences and shows them as the summary. value and
 * decimalValue hold the committed number. pickerValue and savedDecimalValue hold what the open
 * dialog showed, so a dialog rebuilt after recreation shows those values again.
 * onCustomViewCreated must run before onDialogClosed, because the close handler reads the picker
 * widgets that it looks up.
 */
package com.drabedex.preference;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.customview.view.AbsSavedState;

import app.dialog2.CustomViewListener;
import app.res.Layouts;
import app.res.ViewIds;

/**
 * Number picker preference
 */
public class NumberPickerPreference extends DialogPreference implements CustomViewListener
{
    /**
     * Sets the number of fractional digits: the decimal picker's upper bound is 9, 99 or 999, and
     * decimalValue is scaled by 0.1, 0.01 or 0.001.
     */
    public enum DecimalPrecision
    {
        OneDigit,
        TwoDigits,
        ThreeDigits
    }

    public TextView decimalView;
    public NumberPicker picker;
    public NumberPicker decimalPicker;


    /**
     * The committed whole part. decimalValue holds the fractional digits as an integer, so 3 and
     * 25 with TwoDigits mean 3.25.
     */
    public int value;
    public int decimalValue;

    /**
     * The values the open dialog showed, used instead of the committed ones when
     * restoringDialogState is set.
     */
    public int savedDecimalValue;
    public int pickerValue;

    public TextView selectionNameView;
    public String selectionTitle;
    /**
     * The default range is 10 to 20. Both bounds are pushed to the picker if it already exists.
     */
    public int maxValue= 20;
    public int minValue = 10;
    public String additionalSummary;
    public DecimalPrecision decimalPrecision = DecimalPrecision.OneDigit;
    public boolean hasDecimal;

    public NumberPickerPreference(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // Builds the summary at once from the default value of 0, before any stored value is set.
        updateSummary();
        setDialogLayoutResource(Layouts.preference_dialog_numberpicker);
        setOnBindDialogViewListener(this);
    }

    @Override
    public void onCustomViewCreated(View view)
    {
        picker= (NumberPicker) view.findViewById(ViewIds.prfNumberPicker_pckNumber);
        picker.setMinValue(minValue);
        picker.setMaxValue(maxValue);

        // After recreation the pickers show what the user had scrolled to. Otherwise they show the
        // committed values.
        if (restoringDialogState)
            picker.setValue(pickerValue);
        else
            picker.setValue(value);

        decimalView = (TextView)view.findViewById(ViewIds.prfNumberPicker_txtDecimal);
        decimalPicker = (NumberPicker)view.findViewById(ViewIds.prfNumberPicker_pckNumberDecimal);
        decimalPicker.setMinValue(0);

        if (decimalPrecision==DecimalPrecision.ThreeDigits)
            decimalPicker.setMaxValue(999);
        else if (decimalPrecision==DecimalPrecision.TwoDigits)
            decimalPicker.setMaxValue(99);
        else
            decimalPicker.setMaxValue(9);

        if (restoringDialogState)
            decimalPicker.setValue(savedDecimalValue);
        else
            decimalPicker.setValue(decimalValue);

        // The decimal views are made visible only when hasDecimal is set. Otherwise they keep
        // whatever visibility the layout gives them.
        if (hasDecimal)
        {
            decimalView.setVisibility(View.VISIBLE);
            decimalPicker.setVisibility(View.VISIBLE);
        }

        selectionNameView = (TextView)view.findViewById(ViewIds.prfNumberPicker_txtSelectionName);
        if(!TextUtils.isEmpty(selectionTitle))
        {
            selectionNameView.setText(selectionTitle);
            selectionNameView.setVisibility(View.VISIBLE);
        }
        else
            selectionNameView.setVisibility(View.GONE);

        // Clears the flag so that a later, fresh opening of the dialog shows the committed values
        // again.
        restoringDialogState = false;
    }

    @Override
    public void onDialogClosed(boolean positiveResult)
    {
        if(positiveResult)
        {
            // Reads both pickers, which onCustomViewCreated must already have assigned.
            int newValue = picker.getValue();
            int newDecimalValue = decimalPicker.getValue();

            if(value != newValue || decimalValue != newDecimalValue)
            {
                value = newValue;
                decimalValue = newDecimalValue;
                if (hasDecimal && decimalPrecision!=DecimalPrecision.ThreeDigits)
                {
                    DecimalPrecision precision = DecimalPrecision.TwoDigits;
                }
                // The whole part is stored under key and the fractional digits under key plus
                // "_p", and both are written only when checkKey passes.
                if (checkKey())
                {
                    sharedPreferences.edit()
                            .putInt(key, value)
                            .putInt(key+"_p", decimalValue)
                            .apply();
                }
                updateSummary();
            }

            // The listener is called on every positive close, even when neither number changed.
            if (preferenceChangedListener !=null)
                preferenceChangedListener.onSharedPreferenceChanged(sharedPreferences, key);
        }
        else
            picker.setValue(value);
    }

    public interface OnValueChangeListener
    {

    }

    /**
     * Gives only the whole part, widened to float.
     */
    public float getCurrentValue()
    {
        return value;
    }

    /**
     * Adds the scaled fractional digits to the whole part. For example, value 3 and decimalValue 7
     * give 3.7 with OneDigit, and 3.07 with TwoDigits.
     */
    public float getFloatValue()
    {
        if (hasDecimal)
        {
            if (decimalPrecision == DecimalPrecision.ThreeDigits)
                return (float) (decimalValue * 0.001 + value);
            else if (decimalPrecision == DecimalPrecision.TwoDigits)
                return (float) (decimalValue * 0.01 + value);
            return (float) (decimalValue * 0.1 + value);
        }

        return value;
    }

    public int getMax()
    {
        return maxValue;
    }

    public int getMin()
    {
        return minValue;
    }

    public int getValue()
    {
        return value;
    }

    public final void updateSummary()
    {
        // Without decimals the summary is the plain integer. With decimals it is the float sum:
        // value 3, decimalValue 5 and OneDigit give "3.5".
        String summaryNumber = Integer.toString(value);
        if (hasDecimal)
        {
            double decimalPart;
            if (decimalPrecision == DecimalPrecision.ThreeDigits)
                decimalPart = decimalValue * 0.001;
            else if (decimalPrecision == DecimalPrecision.TwoDigits)
                decimalPart = decimalValue * 0.01;
            else
                decimalPart = decimalValue * 0.1;
            summaryNumber = Float.toString((float) (decimalPart + value));
        }

        // Any additionalSummary is appended after a single space.
        if(TextUtils.isEmpty(additionalSummary))
            setSummary(summaryNumber);
        else
            setSummary(summaryNumber + " " + additionalSummary);
    }


    @Override
    public void onRestoreInstanceState(Parcelable state)
    {
        if (state != null && state.getClass().equals(SavedState.class)) {
            // Restore the instance state
            SavedState s = (SavedState) state;
            // Restores value, pickerValue and savedDecimalValue, then rebuilds the summary.
            // decimalValue is not taken from the state.
            super.onRestoreInstanceState(s.getSuperState());
            value= s.value;
            pickerValue= s.pickerValue;
            savedDecimalValue= s.savedDecimalValue;
            updateSummary();

            // If the superclass state shows the dialog was open, restoringDialogState is set
            // before the dialog is shown again, so onCustomViewCreated uses the saved picker
            // values.
            if(s.getSuperState()!=null && s.getSuperState().getClass().equals(DialogPreference.SavedState.class))
            {
                DialogPreference.SavedState dialogState = (DialogPreference.SavedState)s.getSuperState();
                if (dialogState!=null && dialogState.dialogShowing)
                {
                    restoringDialogState = true;
                    dialogController.show(dialogState.dialogState);
                }
            }
        }
        else
            super.onRestoreInstanceState(state);
    }

    @Override
    public Parcelable onSaveInstanceState()
    {
        final Parcelable superState = super.onSaveInstanceState();
        final SavedState myState = new SavedState(superState);
        myState.value = value;
        myState.pickerValue= pickerValue;
        // While the dialog is open, the live picker positions are saved instead of the committed
        // values, so an interrupted edit can be shown again.
        myState.savedDecimalValue= dialogController.isShowing() ? decimalPicker.getValue() : decimalValue;
        if (dialogController.isShowing())
            myState.pickerValue= picker.getValue();
        return myState;
    }

    public void setAdditionalSummary(String additionalSummary)
    {
        this.additionalSummary = additionalSummary;
        updateSummary();
    }

    public void setMaxValue(int maxValue)
    {
        this.maxValue = maxValue;
        if(picker!=null)
            picker.setMaxValue(maxValue);
    }

    public void setMinValue(int minValue)
    {
        this.minValue = minValue;
        if(picker!=null)
            picker.setMinValue(minValue);
    }

    public void setOnValueChangeListener(OnValueChangeListener onValueChangeListener)
    {

    }

    public void setSelectionTitle(String selectionTitle)
    {
        this.selectionTitle = selectionTitle;
    }

    /**
     * Ignores values below minValue. There is no check against maxValue. pickerValue and the
     * picker change only when the value differs, but the summary is rebuilt on every accepted
     * call.
     */
    public void setValue(int value)
    {
        if((value - minValue)>= 0)
        {
            if(this.value!= value)
            {
                pickerValue= value;
                this.value= value;
                if(picker!=null)
                    picker.setValue(value);
            }
            updateSummary();
        }
    }


    /**
     * Carries the committed whole part and the in-dialog picker values through a parcel, in the
     * order value, pickerValue, savedDecimalValue.
     */
    public static class SavedState extends AbsSavedState
    {
        public int value;
        public int pickerValue;
        public int savedDecimalValue;

        /**
         * Reads value, then pickerValue, then savedDecimalValue, matching the order used in writeToParcel.
         */
        @TargetApi(24)
        public SavedState(Parcel source, ClassLoader loader) {
            super(source, loader);
            value = source.readInt();
            pickerValue = source.readInt();
            savedDecimalValue = source.readInt();
        }

        public SavedState(Parcelable superState)
        {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            super.writeToParcel(dest, flags);
            dest.writeInt(value);
            dest.writeInt(pickerValue);
            dest.writeInt(savedDecimalValue);

        }


        /**
         * Both factory methods use the class loader of SavedState and ignore the one passed in.
         */
        public static final ClassLoaderCreator<SavedState> CREATOR =

                new ClassLoaderCreator<SavedState>() {
                    @Override
                    public SavedState createFromParcel(Parcel source, ClassLoader loader)
                    {
                        return new SavedState(source, SavedState.class.getClassLoader());
                    }

                    @Override
                    public SavedState createFromParcel(Parcel in)
                    {
                        return new SavedState(in, SavedState.class.getClassLoader());
                    }

                    @Override
                    public SavedState[] newArray(int size)
                    {
                        return new SavedState[size];
                    }
                };
    }
}
