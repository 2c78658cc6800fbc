/*
 * Dialog fragment showing the "EULA" asset as HTML with a single accept or close button. Whether
 * the agreement is already accepted is read from a FirstRunPrefs store created in onCreate. If
 * not, a positive result writes the flag EulaStore.isAccepted reads, a negative one finishes the
 * activity, and either is then reported to the hosting OnDialogResultListener. If so, the button
 * reads close, the negative button is hidden and results are ignored.
 */
package app.eula.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.dialog.OnDialogResultListener;
import app.dialog2.BooleanResultListener;
import app.dialog2.DialogController;
import app.prefs.FirstRunPrefs;
import app.res.ids.StringIds;
import app.security.CommonUtils;

@SuppressWarnings("all")
public abstract class EulaDialog  extends DialogFragment
{
    public DialogController builder;
    public OnDialogResultListener listener;
    public EulaStore store;

    public static boolean isDialogUsable(EulaDialog fragment){
        return fragment.isUsable();
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        try
        {
            listener = (OnDialogResultListener) activity;
        }
        catch (ClassCastException e)
        {
            throw new ClassCastException(activity.toString() + " must implement OnDialogPositiveResultListener for dialog tag: " + getTag());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        store = new FirstRunPrefs();
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        builder = new DialogController(getActivity());
        builder.title = "EULA";
        // The title view may not exist yet before createDialog, so its text is set only when
        // present.
        TextView titleView = builder.titleView;
        if(titleView != null) {
            titleView.setText(builder.title);
        }
        builder.message = Html.fromHtml(CommonUtils.readAssetAsString("EULA", getActivity()).toString());
        builder.useButtonPanelBackground = true;

        final String acceptStr = getString(StringIds.btnEulaAccept);
        String negStr = acceptStr;
        // Once accepted, the button reads as close instead of accept.
        if(store.isAccepted(getActivity())) {
            negStr = getString(StringIds.btnEulaClose);
        }

        builder.setPositiveText(negStr);
        builder.booleanResultListener = new BooleanResultListener() {
            @Override
            public void onResult(boolean b) {
                // A result arriving after the activity is gone, finishing or destroyed is dropped.
                if(!isDialogUsable(EulaDialog.this)) return;
                // Results count only before acceptance; afterwards this listener does nothing.
                if(!store.isAccepted(getActivity())) {
                    if(b) {
                        getActivity().getSharedPreferences(store.prefsName, Context.MODE_PRIVATE).edit()
                                .putBoolean(((FirstRunPrefs) store).acceptedKey + "_20600", true).commit();
                    } else {
                        // The listener is still told after finish, so the host sees the refusal
                        // too.
                        getActivity().finish();
                    }
                    listener.onDialogResult(b, EulaDialog.this);
                }
            }
        };

        if(store.isAccepted(getActivity()))
        {
            builder.showNegative = false;
        }
        return builder.createDialog(null);
    }

    public final boolean isUsable(){
        return !(getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed());
    }
}
