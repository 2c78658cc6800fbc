/*
 * Makes sure storage permission is held before capturing, then starts the capture that matches the
 * chosen ShareTarget. It reuses the manager's pending request stored under key 0, or creates one
 * for the STORAGE group, and replaces its listener with a callback that dispatches on target. When
 * any permission in the group is missing, it either shows a rationale dialog or requests them.
 * When none is missing, the callback runs at once with granted true.
 */
package share;

import androidx.core.app.ActivityCompat;

import com.drabedex.utils.system.android.fragment.dialog.DialogManagerImpl;

import app.dialog.DialogCallback;
import app.fragment.BaseActivity;
import app.main.MainActivityBase;
import app.permissions.PermissionGroup;
import app.permissions.PermissionRequestHolder;
import app.permissions.PermissionRequestManager;
import app.res2.StringIds;
import app.ui.navigation.ChangerDelegate;

public class PermissionCheckTask implements Runnable {
    public final BaseShareFragment fragment;
    public final ShareTarget target;

    public PermissionCheckTask(BaseShareFragment fragment, ShareTarget target) {
        this.fragment = fragment;
        this.target = target;
    }

    @Override
    public void run() {
        PermissionRequestManager manager = ((MainActivityBase) ((ChangerDelegate) fragment.getHelper()).activity).getOptionsMenu();
        PermissionGroup storageGroup = PermissionGroup.STORAGE;
        // Key 0 is also the request code given to a new request, so each run uses the same pending
        // request, and the listener set below overwrites the one from any earlier run.
        PermissionRequestManager.PendingPermissionRequest storageRequest = manager.pendingRequests.get(0);
        if (storageRequest == null) {
            storageRequest = manager.new PendingPermissionRequest(0, storageGroup, null);
            manager.pendingRequests.put(0, storageRequest);
        }
        fragment.permissionRequest = storageRequest;
        PermissionRequestHolder.PermissionRequestCallback callback = new PermissionRequestHolder.PermissionRequestCallback() {
            @Override
            public void onPermissionResult(PermissionGroup group, boolean granted) {
                if (granted) {
                    // Three targets go to fixed app packages, FILE saves to storage, and any
                    // remaining target, including OTHER, opens the system chooser.
                    if (target == ShareTarget.INSTAGRAM) {
                        BaseShareFragment.shareToPackage(fragment, "com.instagram.android");
                    } else if (target == ShareTarget.TWITTER) {
                        BaseShareFragment.shareToPackage(fragment, "com.twitter.android");
                    } else if (target == ShareTarget.VK) {
                        BaseShareFragment.shareToPackage(fragment, "com.vkontakte.android");
                    } else if (target == ShareTarget.FILE) {
                        BaseShareFragment.saveImage(fragment);
                    } else {
                        BaseShareFragment.shareGeneric(fragment);
                    }
                } else {
                    // A refusal ends the share screen with an error result.
                    fragment.postResult(false, fragment.getString(StringIds.cx_share_error), null);
                }
            }
        };
        ((PermissionRequestManager.PendingPermissionRequest) fragment.permissionRequest).listener = callback;

        PermissionRequestManager.PendingPermissionRequest request = (PermissionRequestManager.PendingPermissionRequest) fragment.permissionRequest;
        String[] permissions = request.group.permissions;
        BaseActivity activity = ((ChangerDelegate) manager.activity).activity;
        boolean missing = false;
        boolean showRationale = false;
        // Each permission's state is recorded in grantedMap; a single missing permission is enough
        // to need a request, and a single one warranting a rationale is enough to consider the
        // dialog.
        for (String permission : permissions) {
            boolean permissionGranted = manager.isPermissionGranted(permission);
            request.grantedMap.put(permission, permissionGranted);
            if (!permissionGranted) {
                missing = true;
            }
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                showRationale = true;
            }
        }
        if (missing) {
            // Explain the request first while the user has been asked at most once
            if (showRationale && manager.getRequestCount(request.group) <= 1) {
                DialogCallback<PermissionRequestManager.PermissionRequest, Boolean> rationaleDialog = manager.dialogManager;
                PermissionRequestManager.PermissionRequest params = new PermissionRequestManager.PermissionRequest(request.requestCode, request.group, request.rationale);
                ((DialogManagerImpl.DialogLauncher) rationaleDialog).show(params);
            } else {
                request.request();
            }
        } else {
            // With everything granted, no dialog or request is made and the capture starts within
            // this run.
            PermissionRequestHolder.PermissionRequestCallback requestCallback = request.listener;
            if (requestCallback != null) {
                requestCallback.onPermissionResult(request.group, true);
            }
        }
    }
}
