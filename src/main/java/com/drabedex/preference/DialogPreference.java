/*
 * Base for preferences that open a dialog when clicked. The constructor builds a DialogController
 * titled with the preference title and registers itself for the controller's boolean results, so
 * each dialog result reaches onDialogClosed in a subclass. Setters pass the layout, message,
 * custom view and bind listener to the controller. Saving records whether the dialog is open,
 * together with its Bundle. Restoring here only unwraps the parent state, and reopening the dialog
 * is left to subclasses.
 */
package com.drabedex.preference;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.customview.view.AbsSavedState;

import app.dialog2.BooleanResultListener;
import app.dialog2.CustomViewListener;
import app.dialog2.DialogController;

public abstract class DialogPreference extends Preference implements BooleanResultListener {

     public DialogController dialogController;
     /**
      * Subclasses set this before showing a saved dialog again, so their view setup can tell a
      * restore from a fresh open.
      */
     public boolean restoringDialogState = false;

    public DialogPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        dialogController = new DialogController(getContext());
        dialogController.setTitle(getTitle());
        dialogController.booleanResultListener = this;
    }

    @Override
    public void onResult(boolean result) {
        onDialogClosed(result);
    }

    public abstract void onDialogClosed(boolean positiveResult);

    public void setDialogCancelable(boolean cancel) {
        dialogController.dialog.setCancelable(cancel);
    }

    @Override
    public void onPreferenceClicked() {
        // The guard stops repeated clicks from showing the dialog again, and show(null) opens it
        // with no saved dialog state.
        if(!dialogController.isShowing()) {
            dialogController.show(null);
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
    }

    @Override
    public Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();
        // A SavedState is produced only while the dialog is showing; otherwise the parent state is
        // returned as is, so subclasses can receive either type.
        if (dialogController != null && dialogController.isShowing()) {
            final SavedState myState = new SavedState(superState);
            myState.dialogShowing = true;
            Dialog dialog = dialogController.dialog;
            if (dialog != null) {
                myState.dialogState = dialog.onSaveInstanceState();
            }
            return myState;
        }
        return superState;
    }

    public static final class SavedState extends AbsSavedState {
        public boolean dialogShowing;
        public Bundle dialogState;

        @TargetApi(24)
        public SavedState(Parcel source, ClassLoader loader) {
            super(source, loader);
            // Fields are read in the order they are written: the showing flag as 1 or 0, then the
            // dialog Bundle.
            dialogShowing = source.readInt()==1;
            dialogState = source.readBundle(SavedState.class.getClassLoader());
        }

        public SavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(dialogShowing?1:0);
            dest.writeBundle(dialogState);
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

    public void setAdditionalView(View additionalView) {
        dialogController.customView = additionalView;
    }

    public void setDialogLayoutResource(int resId) {
        dialogController.customLayoutRes = resId;
    }

    public void setDialogMessage(CharSequence message){
        dialogController.message = message;
    }

    public void setOnBindDialogViewListener(CustomViewListener onBindDialogViewListener) {
        dialogController.customViewListener = onBindDialogViewListener;
    }

    @Override
    public void setTitle(int titleId) {
        super.setTitle(titleId);
        // The check reads the title view after super has set it, so an empty resource title leaves
        // the dialog title unchanged.
        if(!TextUtils.isEmpty(titleView.getText())) {
            dialogController.setTitle(dialogController.context.getString(titleId));
        }
    }

    @Override
    public void setTitle(String title) {
        super.setTitle(title);
        // A null or empty title updates only the preference; otherwise the controller's title is
        // changed and any title view it already has is updated in place.
        if (!TextUtils.isEmpty(title)) {
            dialogController.title = title;
            TextView dialogTitleView = dialogController.titleView;
            if (dialogTitleView != null) {
                dialogTitleView.setText(dialogController.title);
            }
        }
    }

    public void setOnDialogClosedListener(BooleanResultListener onDialogClosedListener) {
        // No-op: results are delivered through onDialogClosed.
    }
}
