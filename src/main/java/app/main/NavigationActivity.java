/*
 * Drawer activity base that provides the fixed content layout for its screens.
 */
package app.main;

import app.res.ids2.LayoutIds;

public abstract class NavigationActivity extends DrawerActivity {

    @Override
    public int getContentLayout() {
        return LayoutIds.yaw_ykrnushl_okyp_tmztcy;
    }
}
