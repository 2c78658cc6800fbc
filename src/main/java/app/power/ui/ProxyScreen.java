/*
 * Permission request manager built from a navigation delegate, adding nothing beyond its parent's
 * constructor.
 */
package app.power.ui;

import app.permissions.PermissionRequestManager;
import app.ui.navigation.ChangerDelegate;

public class ProxyScreen extends PermissionRequestManager {
    public ProxyScreen(ChangerDelegate changerDelegate) {
        super(changerDelegate);
    }
}
