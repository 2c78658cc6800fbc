/*
 * Pops up the share menu and opens the share screen for the picked target. Items for the three
 * app-specific targets are shown only when the matching package is installed and enabled. A click
 * maps the item to a ShareTarget and launches ShareFragment with that target and the summary
 * fragment's params, which it reaches by casting the listener.
 */
package share;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.drabedex.android.app.BaseFragmentChanger;
import com.drabedex.home.workouts.fragment.workout.WorkoutSummaryFragment;
import com.drabedex.home.workouts.fragment.workout.share.ShareFragment;

import app.fragment.TypedMarker;
import app.res2.MenuIds;
import app.res2.ViewIds;
import app.workout.screens.FragmentCallbackListener;

public class SharePopupMenu extends PopupMenu
{

    public OnShareTargetListener listener;

    public SharePopupMenu(@androidx.annotation.NonNull Context context, @androidx.annotation.NonNull View anchor, OnShareTargetListener listener)
    {
        super(context, anchor);
        this.listener = listener;
        getMenuInflater().inflate(MenuIds.cx_share_popup_menu, getMenu());
        // Visibility is fixed when the menu is built, so an app installed later appears only in a
        // new menu.
        getMenu().findItem(ViewIds.menu_share_instagram).setVisible(isAppInstalled(context, "com.instagram.android"));
        getMenu().findItem(ViewIds.menu_share_twitter).setVisible(isAppInstalled(context, "com.twitter.android"));
        getMenu().findItem(ViewIds.menu_share_vk).setVisible(isAppInstalled(context, "com.vkontakte.android"));
        setOnMenuItemClickListener(new OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                ShareTarget target;
                if (item.getItemId() == ViewIds.menu_share_instagram) {
                    target = ShareTarget.INSTAGRAM;
                } else if (item.getItemId() == ViewIds.menu_share_twitter) {
                    target = ShareTarget.TWITTER;
                } else if (item.getItemId() == ViewIds.menu_share_vk) {
                    target = ShareTarget.VK;
                } else if (item.getItemId() == ViewIds.menu_share_file) {
                    target = ShareTarget.FILE;
                } else {
                    // Any other item id maps to OTHER, which PermissionCheckTask routes to the
                    // system chooser.
                    target = ShareTarget.OTHER;
                }
                // The listener must be a FragmentCallbackListener; any other implementation fails
                // here with a ClassCastException.
                WorkoutSummaryFragment summaryFragment = ((FragmentCallbackListener) SharePopupMenu.this.listener).fragment;
                TypedMarker<ShareFragment.Params, BaseShareFragment.ShareParams> shareMarker = summaryFragment.shareFragment;
                ShareFragment.Params params = new ShareFragment.Params(target, summaryFragment.getParams());
                ((BaseFragmentChanger.Launcher) shareMarker).show(params);
                // Returning true marks the click as handled.
                return true;
            }
        });
    }

    public final boolean isAppInstalled(Context context, String packageName)
    {
        try
        {
            PackageManager pm = context.getPackageManager();
            // getPackageInfo throws when the package is missing, and the catch turns that into
            // false; an app that is present but disabled also yields false.
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            ApplicationInfo ai = pm.getApplicationInfo(packageName, 0);
            return ai.enabled;
        }
        catch (Exception e)
        {
            return false;
        }
    }

    /**
     * Declares no methods; the click handler casts it to FragmentCallbackListener to reach the
     * summary fragment.
     */
    public interface OnShareTargetListener
    {

    }
}
