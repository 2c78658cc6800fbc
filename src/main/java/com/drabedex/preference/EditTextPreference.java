/*
 * Edits a string preference in a dialog that contains an EditText. The field is bound when the
 * dialog's custom layout is created. A positive close stores the typed text in SharedPreferences
 * under the key, updates the summary and notifies the change listener. text holds the committed
 * value and pendingText refills a dialog that is being restored. Saving adds the text to the
 * parent's dialog state, and restoring reopens the dialog when that parent state shows it was
 * open.
 */
package com.drabedex.preference;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import androidx.customview.view.AbsSavedState;

import app.dialog2.CustomViewListener;
import app.res.R;

public class EditTextPreference extends DialogPreference implements CustomViewListener {
    public String text;
    public EditText editText;
    public String pendingText;

    public EditTextPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setDialogLayoutResource(R.layout.preference_dialog_edittext);
        this.setOnBindDialogViewListener(this);
    }

    public EditTextPreference(Context context) {
        this(context, null);
    }

    @Override
    public void onDialogClosed(boolean positiveResult) {
        if (positiveResult) {
            // setText stores the value before the listener is called, so the listener reads the
            // new value.
            this.setText(editText.getText().toString());
            SharedPreferences.OnSharedPreferenceChangeListener listener = preferenceChangedListener;
            if(listener!=null) {
                listener.onSharedPreferenceChanged(sharedPreferences, key);
            }
        }
    }

    public EditText getEditText() {
        return editText;
    }

    @Override
    public String getSummary() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        this.pendingText = text;
        if(this.editText!=null) {
            this.editText.setText(this.text);
        }
        // The value is stored and shown as the summary only when checkKey() returns true;
        // otherwise the change stays in memory.
        if(this.checkKey()) {
            this.sharedPreferences.edit().putString(key, this.text).apply();
            this.setSummary(this.text);
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state == null || !state.getClass().equals(SavedState.class)) {
            super.onRestoreInstanceState(state);
            return;
        }

        SavedState myState = (SavedState) state;
        super.onRestoreInstanceState(myState.getSuperState());

        // This restores the committed text, and setText then stores it again and refreshes the
        // summary.
        this.pendingText = this.text = myState.text;
        this.setText(text);
        // The parent state is a DialogPreference.SavedState only if the dialog was open at save
        // time; it is then reshown with its Bundle, and the flag makes onCustomViewCreated use
        // pendingText.
        if(myState.getSuperState() != null && myState.getSuperState().getClass().equals(DialogPreference.SavedState.class)){
            DialogPreference.SavedState dialogState = (DialogPreference.SavedState)myState.getSuperState();
            if(dialogState!=null && dialogState.dialogShowing){
                restoringDialogState = true;
                dialogController.show(dialogState.dialogState);
            }
        }

    }

    @Override
    public Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();
        final SavedState myState = new SavedState(superState);
        myState.text = text;
        // The typed text is captured only while the dialog is showing.
        if(dialogController.isShowing() && this.editText.getText()!=null) {
            myState.dialogText = this.editText.getText().toString();
        }
        return myState;
    }

    public String getText() {
        return text;
    }

    public void setInputType(int inputType) {
        this.editText.setInputType(inputType);
        if(!TextUtils.isEmpty(editText.getText())) {
            // Places the cursor after the last character, e.g. at 5 for "hello".
            this.editText.setSelection(this.editText.getText().length());
        }
    }

    @Override
    public void onCustomViewCreated(View view) {
        editText = (EditText) view.findViewById(R.id.prfEditText_txt);
        // On restore the field is refilled from pendingText; otherwise the committed text is shown
        // and the dialog is made cancelable. The flag is then cleared so later opens start from
        // text.
        if(restoringDialogState){
            editText.setText(pendingText);
        } else {
            editText.setText(text);
            this.setDialogCancelable(true);
        }
        editText.requestFocus();
        restoringDialogState = false;
    }

    public static class SavedState extends AbsSavedState {
        public String text;
        public String dialogText;

        @TargetApi(24)
        public SavedState(Parcel source, ClassLoader loader) {
            super(source, loader);
            // Strings are read in the order they are written, and a null string comes back as
            // null.
            text = source.readString();
            dialogText = source.readString();
        }

        public SavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(text);
            dest.writeString(dialogText);
        }

        public static final ClassLoaderCreator<SavedState> CREATOR = new ClassLoaderCreator<SavedState>() {
            @TargetApi(24)
            @Override
            public SavedState createFromParcel(Parcel source, ClassLoader loader) {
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
