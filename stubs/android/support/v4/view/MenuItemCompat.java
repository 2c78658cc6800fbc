// Stand-in for the old support library's MenuItemCompat (support-28 does not mix with androidx):
// passes on to the platform MenuItem.
package android.support.v4.view;

import android.view.MenuItem;

public class MenuItemCompat {
    public static final int SHOW_AS_ACTION_IF_ROOM = MenuItem.SHOW_AS_ACTION_IF_ROOM;

    public static void setShowAsAction(MenuItem item, int actionEnum) {
        item.setShowAsAction(actionEnum);
    }
}
