/*
 * Maps navigation-drawer menu items to fragment ids. addItem stores one DrawerItemListener per
 * menu item in the inherited listeners map. Each listener opens its fragment through the
 * delegate's fragment changer and recognizes that fragment by its FragmentId annotation. A drawer
 * jump also cuts the changer's stack back to a single entry.
 */
package app.drawer;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import app.fragment.FragmentId;
import app.navigation.DrawerNavigationToggle;
import app.ui.navigation.ChangerDelegate;

import com.drabedex.android.app.BaseFragmentChanger;
import com.google.android.material.navigation.NavigationView;

public class DrawerNavigator extends DrawerNavigationToggle {
    public ChangerDelegate navigator;

    public DrawerNavigator(ChangerDelegate navigatable, DrawerLayout drawerLayout, NavigationView navigationView) {
        super(navigatable, drawerLayout, navigationView);
        navigator = navigatable;
    }

    public void addItem(int navItemId, int fragmentId) {
        DrawerItemListener listener = new DrawerItemListener(fragmentId);
        listeners.put(navItemId, listener);
    }

    @Override
    public void onDrawerClosed(View view) {
        super.onDrawerClosed(view);
    }

    public class DrawerItemListener implements FragmentSelectionListener {

        public final int notificationFragmentId;

        public DrawerItemListener(int fragmentId) {
            this.notificationFragmentId = fragmentId;
        }

        @Override
        public void onActivated() {

            // Loads first, then pops the changer's stack until only one entry is left, whatever
            // depth it had before.
            navigator.fragmentChanger.loadFragment(notificationFragmentId);

            BaseFragmentChanger changer = navigator.fragmentChanger;

            while (changer.stack.size() > 1) {
                changer.stack.pop();
            }
        }

        @Override
        public boolean matches(Fragment f) {
            // Fragments without the id annotation get -1
            FragmentId annotation = f.getClass().getAnnotation(FragmentId.class);
            // True when the fragment class carries a FragmentId equal to this listener's id, e.g.
            // id 3 matches @FragmentId(3).
            return notificationFragmentId == (annotation != null ? annotation.value() : -1);
        }
    }
}
