/*
 * Base for dialogs that report to their hosting activity. onAttach casts the activity to
 * OnDialogResultListener, onCreate and onCreateDialog read title, message and button flags from
 * the arguments, and onCreateDialog builds a DialogController from these fields. With
 * showNeutralButton set, clicks arrive as a button number through onDialogNeutral, otherwise as a
 * boolean through onDialogResult; both pass this fragment so the host can tell dialogs apart by
 * tag. Subclasses adjust the controller in onConfigureDialog before the dialog is created.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.DialogFragment;

import app.dialog2.BooleanResultListener;
import app.dialog2.ButtonResultListener;
import app.dialog2.DialogController;

public abstract class BaseDialogFragment extends DialogFragment
{
    public OnDialogResultListener dialogResultListener;
    public String positiveText, negativeText, neutralText;
    public String message;
    public String title;

    /**
     * Defaults that the arguments override only when their keys are present.
     */
    public boolean showNegativeButton = true;
    public boolean showNeutralButton = false;
    public boolean cancelable;

    public void setNegativeText(String str) {
        negativeText = str;
    }

    public DialogController dialogBuilder;

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        try
        {
            // The host must implement OnDialogResultListener; any other activity fails here with a
            // message naming this dialog's tag.
            dialogResultListener = (OnDialogResultListener) activity;
        }
        catch (ClassCastException e)
        {
            throw new ClassCastException(activity.toString() + " must implement OnDialogResultListener for dialog tag: " + getTag());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Missing button keys leave the defaults (negative shown, neutral hidden), while a missing
        // title or message key leaves that field null.
        if(getArguments() != null) {
            Bundle args = getArguments();

            title = args.getString("KEY_Title");
            message = args.getString("KEY_Message");
            if(args.containsKey("KEY_ShowNegativeButton")) {
                showNegativeButton = args.getBoolean("KEY_ShowNegativeButton");
            }
            if(args.containsKey("KEY_ShowNeutralButton")) {
                showNeutralButton = args.getBoolean("KEY_ShowNeutralButton");
            }
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        // With arguments present, title and message are read again and replace any value assigned
        // to the fields directly, with null when a key is missing.
        if(getArguments() != null) {
            title = getArguments().getString("KEY_Title");
            message = getArguments().getString("KEY_Message");
        }
        dialogBuilder = new DialogController(getActivity());

        dialogBuilder.showNegative = showNegativeButton;
        dialogBuilder.useResultCallback = showNeutralButton;
        dialogBuilder.useButtonPanelBackground = cancelable;

        if(!TextUtils.isEmpty(positiveText)) {
            dialogBuilder.negativeText = positiveText;
        }
        if(!TextUtils.isEmpty(neutralText)) {
            dialogBuilder.setPositiveText(neutralText);
        }
        if(!TextUtils.isEmpty(negativeText)) {
            dialogBuilder.neutralText = negativeText;
        }


        if(!TextUtils.isEmpty(title)) {
            dialogBuilder.setTitle(title);
        }
        if(!TextUtils.isEmpty(message)) {
            dialogBuilder.message = message;
        }
        // Only one listener is installed: the button-number one when the neutral button is shown,
        // the boolean one otherwise.
        if(showNeutralButton){
            dialogBuilder.resultListener = new ButtonResultListener() {
                @Override
                public void onButtonResult(int button) {
                    dialogResultListener.onDialogNeutral(button, BaseDialogFragment.this);
                }
            };
        } else {
            dialogBuilder.booleanResultListener = new BooleanResultListener() {
                @Override
                public void onResult(boolean b) {
                    dialogResultListener.onDialogResult(b, BaseDialogFragment.this);
                }
            };
        }

        // Runs after every default above is applied, so a subclass's changes take precedence.
        onConfigureDialog(dialogBuilder);
        return dialogBuilder.createDialog(null);
    }

    /**
     * Hook with no default behaviour; overriding it is the place to change the controller before
     * createDialog.
     */
    public void onConfigureDialog(DialogController builder){

    }

    public void setShowNeutralButton(boolean showNeutralButton) {
        this.showNeutralButton = showNeutralButton;

        // Expects arguments to be set already; storing the flag there lets onCreate restore it
        // when the fragment is recreated.
        Bundle bundle = getArguments();
        bundle.putBoolean("KEY_ShowNeutralButton", showNeutralButton);
        setArguments(bundle);
    }
}
