/*
 * Holds a Dialog and reports one fixed layout resource id, taken from ResourceIds, for it.
 */
package ui.dialog;

import android.app.Dialog;
import android.content.res.Resources;

import app.res.ids.ResourceIds;

public class DialogWrapper
{
    public Dialog dialog;

    public DialogWrapper(Dialog dialog)
    {
        this.dialog = dialog;
        Resources resources = this.dialog.getContext().getResources();
    }

    public int getLayoutId()
    {
        return ResourceIds.drabedex_custom_dialog_material;
    }
}
