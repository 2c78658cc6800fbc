/*
 * Ties a NavigationView drawer to fragment navigation. Each menu item id can be registered with a
 * FragmentSelectionListener; selecting that item closes the drawer, and the listener runs only
 * after the close finishes. In the other direction, when the fragment changer reports a new
 * fragment, the first listener whose matches accepts it decides which item is checked, and every
 * other collected item is unchecked. Menu items are flattened once at construction, so items added
 * to the menu later are not tracked.
 */
package app.navigation;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import app.fragment.BaseHelper;
import app.fragment.ResourceIds;
import app.ui.navigation.ChangerDelegate;

import com.drabedex.android.app.BaseFragmentChanger;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DrawerNavigationToggle extends ActionBarDrawerToggle implements NavigationView.OnNavigationItemSelectedListener
{
    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    public FragmentSelectionListener pendingListener;
    public final List<MenuItem> menuItems;

    public DrawerNavigationToggle(BaseHelper activity, DrawerLayout drawerLayout, NavigationView navigationView)
    {
        // activity must be a ChangerDelegate, or this cast throws ClassCastException.
        super(((ChangerDelegate)activity).activity, drawerLayout, ResourceIds.drawer_open, ResourceIds.drawer_close);

        this.drawerLayout = drawerLayout;
        this.navigationView = navigationView;

        Menu menu = navigationView.getMenu();
        menuItems = new ArrayList<>();
        collectMenuItems(menu, menuItems);

        ((ChangerDelegate)activity).fragmentChanger.listeners.add(fragmentChangeListener);
        // Registering this toggle as the drawer listener is what makes onDrawerClosed fire and run
        // the pending listener.
        drawerLayout.setDrawerListener(this);
    }

    /**
     * Keyed by menu item id; registering again for the same id replaces the earlier listener.
     */
    public HashMap<Integer, FragmentSelectionListener> listeners = new HashMap<>();

    /**
     * Recurses into submenus and adds only leaf items, so an item that owns a submenu is never
     * checked or unchecked here.
     */
    public final void collectMenuItems(Menu menu, List<MenuItem> items)
    {
        int size = menu.size();
        for (int i = 0; i < size; i++)
        {
            MenuItem menuItem = menu.getItem(i);
            if (menuItem.hasSubMenu())
            {
                collectMenuItems(menuItem.getSubMenu(), items);
            }
            else
            {
                items.add(menuItem);
            }
        }
    }

    public BaseFragmentChanger.OnChangeFragmentListener fragmentChangeListener = new BaseFragmentChanger.OnChangeFragmentListener()
    {
        @Override
        public void onChangeFragment(Fragment fragmentOld, Fragment fragmentNew)
        {
            // Stays -1 when no listener matches, which unchecks every item unless one has that id.
            // HashMap order is unspecified, so if several listeners match, which one wins is not
            // defined.
            int checkId = -1;

            for (Map.Entry<Integer, FragmentSelectionListener> entry : listeners.entrySet())
            {
                if (entry.getValue().matches(fragmentNew))
                {
                    checkId = entry.getKey();
                    break;
                }
            }

            for (MenuItem mi : menuItems)
            {
                if (mi.getItemId() == checkId)
                {
                    mi.setChecked(true);
                }
                else
                    mi.setChecked(false);
            }
        }
    };

    @Override
    public void onDrawerOpened(View drawerView)
    {

    }

    @Override
    public void onDrawerClosed(View drawerView)
    {
        if (pendingListener != null)
        {
            pendingListener.onActivated();
            // Cleared so each selection triggers its listener once, even if the drawer closes
            // again later.
            pendingListener = null;
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem)
    {
        int id = menuItem.getItemId();
        FragmentSelectionListener listener = listeners.get(id);
        if (listener != null)
        {
            // the listener runs once the drawer has closed
            pendingListener = listener;
            drawerLayout.closeDrawer(navigationView);
            return true;
        }
        // For an unregistered id nothing is queued and the drawer stays open.
        return false;
    }

    public void registerListener(int menuItemId, FragmentSelectionListener listener)
    {
        listeners.put(menuItemId, listener);
    }

    public interface FragmentSelectionListener
    {
        boolean matches(Fragment fragment);
        void onActivated();
    }
}
