/*
 * Builds the permission explanation dialog from the PermissionRequest given as the fragment's
 * parameters, and reports the user's button choice back as a Boolean result. The message is the
 * request's rationale when that is non-empty, a generic storage text for the STORAGE group
 * otherwise, and no message in every other case. Subclasses must also be ComponentFragments, since
 * all strings are loaded through the component.
 */
package app.permissions;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.dialog.ResultDialogFragment;
import app.dialog2.BooleanResultListener;
import app.dialog2.CustomViewListener;
import app.dialog2.DialogController;
import app.power.ui.ComponentFragment;
import app.res.ids2.ResourceIds;

public abstract class PermissionDialogFragment
        extends ResultDialogFragment<PermissionRequestManager.PermissionRequest, Boolean>
        implements CustomViewListener
{
    public DialogController dialog;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        dialog = new DialogController(getActivity());

        dialog.customViewListener = this;
        dialog.booleanResultListener = new BooleanResultListener()
        {
            @Override
            public void onResult(boolean result)
            {
                // The dialog's boolean is forwarded unchanged as this fragment's result.
                deliverResultSupport(result);
            }
        };

        // Throws ClassCastException if the concrete subclass is not a ComponentFragment.
        ComponentFragment component = (ComponentFragment) this;
        dialog.setPositiveText(component.getComponent().getString(ResourceIds.jl_bczknrcwbnIxvq_CtyvejAmqrsu));
        dialog.negativeText = component.getComponent().getString(ResourceIds.btnClose);

        String message = null;

        PermissionRequestManager.PermissionRequest request = fragmentParams;

        if (!TextUtils.isEmpty(request.rationale))
        {
            message = request.rationale;
        }
        else if (request.group == PermissionGroup.STORAGE)
        {
            message = component.getComponent().getString(ResourceIds.rtrygaqnnxIafq_WtxtqEfrjqxoySvyhcve);
        }

        dialog.message = message;

        // This local shadows the field; this.dialog is still the controller that built it.
        Dialog dialog = this.dialog.createDialog(null);

        return dialog;
    }

    @Override
    public void onCustomViewCreated(View customViewCreated)
    {
    }
}
