/*
 * Drawer selection listener that shows WorkoutHelper's rating dialog for the drawer activity when
 * activated. It never matches a fragment, so no fragment is treated as its selection.
 */
package app.main;

import androidx.fragment.app.Fragment;

import app.navigation.DrawerNavigationToggle;
import app.ads.WorkoutHelper;

public class DrawerOpenHandler implements DrawerNavigationToggle.FragmentSelectionListener {

    public final DrawerActivity activity;

    public DrawerOpenHandler(DrawerActivity activity) {

        this.activity = activity;
    }


    @Override
    public void onActivated() {
        WorkoutHelper.buildRatingDialog(activity).show();
    }

    @Override
    public boolean matches(Fragment fragment) {
        return false;
    }
}
