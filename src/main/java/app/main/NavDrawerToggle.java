/*
 * Drawer navigator for a DrawerActivity that keeps the behaviour inherited from DrawerNavigator
 * and also pauses the current workout stage when the drawer opens.
 */
package app.main;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import app.resources.strings.WorkoutStageCallback;
import app.resources.strings.WorkoutStageFragment;
import app.drawer.DrawerNavigator;
import app.ui.navigation.ChangerDelegate;

import com.google.android.material.navigation.NavigationView;

public class NavDrawerToggle extends DrawerNavigator {
    public final DrawerActivity activity;

    public NavDrawerToggle(DrawerActivity activity,
                            ChangerDelegate stateHolder,
                            DrawerLayout drawerLayout,
                            NavigationView navigationView) {
        super(stateHolder, drawerLayout, navigationView);
        this.activity = activity;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
        Fragment currentFragment = activity.getHelper().fragmentChanger.getCurrentFragment();
        // The check uses WorkoutStageCallback but the cast uses WorkoutStageFragment, so a passing
        // fragment must be that class for the pause to run.
        if(currentFragment instanceof WorkoutStageCallback) {
            final WorkoutStageFragment currentWorkoutFragment = (WorkoutStageFragment) currentFragment;
            currentWorkoutFragment.pauseWorkout();
        }
    }
}
