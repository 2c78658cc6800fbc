/*
 * Dialog fragment base that fetches the navigation helper from its host activity, which must be a
 * MainActivityBase.
 */
package app.power.ui;

import app.main.MainActivityBase;
import app.permissions.PermissionDialogFragment;
import app.ui.navigation.ChangerDelegate;

public class ComponentFragment extends PermissionDialogFragment {

    public ChangerDelegate getComponent() {
        return ((MainActivityBase)getActivity()).getHelper();
    }
}
