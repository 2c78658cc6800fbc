/*
 * Drives runtime permission requests for one activity. A PendingPermissionRequest either asks the
 * system directly or, once its group has been requested more than once, shows an explanation
 * dialog; a positive answer there retries the request or opens the app's settings screen. Results
 * from the system prompt, the dialog and the settings screen all end in the request's listener as
 * a group and a granted flag. System and settings results pass through runWhenReady, which posts
 * them to the activity's handler while resumed and otherwise queues them until onStateChanged sees
 * a resumed state.
 */
package app.permissions;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.dialog.DialogCallback;
import app.dialog.ResultListener;
import app.fragment.BaseActivity;
import app.fragment.BaseHelper;
import app.fragment.LifecycleDispatcher;
import app.fragment.LifecycleObserver;
import app.power.ui.ComponentFragment;
import app.security.CommonUtils;
import app.ui.navigation.ChangerDelegate;

import com.drabedex.utils.system.android.fragment.dialog.DialogManagerImpl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public abstract class PermissionRequestManager
        implements ActivityCompat.OnRequestPermissionsResultCallback,
                   LifecycleObserver,
                   PermissionHost
{
    public DialogCallback<PermissionRequest, Boolean> dialogManager;
    public BaseHelper activity;
    public final LifecycleDispatcher lifecycle;
    /**
     * Keyed by request code; any result whose code has no entry here is ignored.
     */
    public SparseArray<PendingPermissionRequest> pendingRequests = new SparseArray<>();

    /**
     * Each callback creates a new Runnable, so separate results all queue even though this is a
     * set.
     */
    public HashSet<Runnable> pendingRunnables = new HashSet<>();

    public PermissionRequestManager(BaseHelper activity)
    {
        this.activity = activity;
        this.lifecycle = activity.lifecycle;

        // This registration is what lets onStateChanged flush queued runnables on resume.
        lifecycle.addObserver(this);

        dialogManager = ((DialogManagerImpl) activity.dialogManager).getDialog(ComponentFragment.class);
        ((DialogManagerImpl.DialogHandle) dialogManager).setResultListener(new ResultListener<PermissionRequest, Boolean>()
        {
            @Override
            public void onResult(PermissionRequest request, Boolean data)
            {

                // The dialog's request carries only plain data, so the live pending request is
                // looked up again by code.
                PendingPermissionRequest pendingPermissionRequest = pendingRequests.get(request.requestCode);
                if (pendingPermissionRequest != null)
                {
                    if (data)
                    {
                        // dialogShown is set by request() when the system prompt was skipped. In
                        // that case a positive answer opens the settings screen, started under the
                        // same request code that onActivityResult looks up; otherwise the positive
                        // answer makes the normal request.
                        if (pendingPermissionRequest.dialogShown)
                        {
                            // let the user grant the permission in the app's settings screen
                            BaseActivity baseActivity = ((ChangerDelegate) PermissionRequestManager.this.activity).activity;
                            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                            intent.setData(Uri.parse("package:" + baseActivity.getPackageName()));
                            baseActivity.startActivityForResult(intent, pendingPermissionRequest.requestCode);
                        }
                        else
                        {
                            pendingPermissionRequest.request();
                        }
                    }
                    else
                    {
                        // A negative answer reports the group as not granted without asking the
                        // system.
                        if (pendingPermissionRequest.listener != null)
                        {
                            ((PermissionResultHandler) pendingPermissionRequest.listener).onPermissionResult(
                                    pendingPermissionRequest.group,
                                    false);
                        }
                    }
                }
            }
        });
    }

    /**
     * Stores one more than CommonUtils.getRequestedGroupCount under "requestedGroupCount:" plus
     * the group name; commit writes synchronously.
     */
    public void recordRequest(PermissionGroup group)
    {
        String groupName = group.groupName;
        BaseActivity baseActivity = ((ChangerDelegate) activity).activity;
        PreferenceManager
                .getDefaultSharedPreferences(baseActivity)
                .edit()
                .putInt("requestedGroupCount:" + groupName,
                        CommonUtils.getRequestedGroupCount(groupName, baseActivity) + 1)
                .commit();
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode,
                                           @NonNull final String[] permissions,
                                           @NonNull final int[] grantResults)
    {
        // Deferred so the listener only runs while the activity is resumed.
        runWhenReady(new Runnable()
        {
            @Override
            public void run()
            {
                PendingPermissionRequest permRequest = pendingRequests.get(requestCode);
                if (permRequest != null)
                {
                    // Every entry must be PERMISSION_GRANTED for true; an empty array gives
                    // false.
                    boolean grantedAll = grantResults != null && grantResults.length > 0;

                    // With null grantResults the listener is not called at all. For example,
                    // {GRANTED, DENIED} reports false.
                    if (grantResults != null)
                    {
                        for (int result : grantResults)
                        {
                            boolean granted = result == PackageManager.PERMISSION_GRANTED;
                            if (!granted)
                            {
                                grantedAll = false;
                            }
                        }

                        if (permRequest.listener != null)
                        {
                            ((PermissionResultHandler) permRequest.listener).onPermissionResult(
                                    permRequest.group,
                                    grantedAll);
                        }
                    }

                }
            }
        });
    }

    public int getRequestCount(PermissionGroup group)
    {
        String groupName = group.groupName;
        BaseActivity baseActivity = ((ChangerDelegate) activity).activity;
        return CommonUtils.getRequestedGroupCount(groupName, baseActivity);
    }

    public class PendingPermissionRequest implements PermissionRequestHolder
    {
        public int requestCode;
        public PermissionGroup group;
        public String rationale;

        /**
         * Set once request() has shown the dialog instead of the system prompt, and never reset
         * here.
         */
        public boolean dialogShown;

        /**
         * May be null, in which case every result for this request is dropped.
         */
        public transient PermissionRequestHolder.PermissionRequestCallback listener;

        /**
         * Filled by onActivityResult with each permission's state at that moment.
         */
        public transient HashMap<String, Boolean> grantedMap = new HashMap<>();

        public PendingPermissionRequest(int requestCode, PermissionGroup group, String rationale)
        {
            this.requestCode = requestCode;
            this.group = group;
            this.rationale = rationale;
        }

        /**
         * Worked example: the first call sees count 0, prompts and records 1; the second sees 1,
         * prompts and records 2; the third sees 2 and shows the dialog.
         */
        public final void request()
        {
            String[] permissions = this.group.permissions;
            BaseActivity baseActivity = ((ChangerDelegate) activity).activity;

            // after more than one request the dialog is shown instead of the system prompt
            if (PermissionRequestManager.this.getRequestCount(group) > 1)
            {
                dialogShown = true;
                ((DialogManagerImpl.DialogHandle) dialogManager).show(new PermissionRequest(requestCode, group, rationale));
            }
            else
            {
                ActivityCompat.requestPermissions(baseActivity, permissions, requestCode);
                recordRequest(group);
            }
        }
    }

    /**
     * Serializable payload handed to the dialog, the type PermissionDialogFragment reads as its
     * parameters.
     */
    public static class PermissionRequest implements Serializable
    {
        public int requestCode;
        public PermissionGroup group;
        public String rationale;

        public PermissionRequest(int requestCode, PermissionGroup group, String rationale)
        {
            this.requestCode = requestCode;
            this.group = group;
            this.rationale = rationale;
        }
    }

    /**
     * Ignores responseCode and data and re-checks each permission of the group instead. Unlike
     * onRequestPermissionsResult, one granted permission is enough: coarse granted with fine
     * denied for LOCATION reports true.
     */
    public void onActivityResult(final int requestCode, int responseCode, Intent data)
    {
        runWhenReady(new Runnable()
        {
            @Override
            public void run()
            {
                PendingPermissionRequest permRequest = pendingRequests.get(requestCode);
                if (permRequest != null)
                {
                    boolean hasAnyGranted = false;

                    for (String permission : permRequest.group.permissions)
                    {
                        boolean granted = checkPermission(PermissionRequestManager.this, permission);
                        permRequest.grantedMap.put(permission, granted);
                        if (granted)
                            hasAnyGranted = true;
                    }

                    if (permRequest.listener != null)
                    {
                        ((PermissionResultHandler) permRequest.listener).onPermissionResult(
                                permRequest.group, hasAnyGranted);
                    }
                }

            }
        });

    }

    public static boolean checkPermission(PermissionRequestManager manager, String permission)
    {
        return manager.isPermissionGranted(permission);
    }

    @Override
    public void onStateChanged(LifecycleDispatcher.LifecycleState state)
    {
        if (state.isResumed())
        {
            if (!pendingRunnables.isEmpty())
            {
                // Iterates a copy so entries can be removed from the set inside the loop; HashSet
                // order makes the posting order unspecified.
                for (Runnable pendingRunnable : new ArrayList<>(pendingRunnables))
                {
                    activity.handler.post(pendingRunnable);

                    pendingRunnables.remove(pendingRunnable);
                }
            }
        }
    }

    public final boolean isPermissionGranted(String permission)
    {
        boolean granted = true;

        // Below KitKat every permission is reported as granted without checking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            granted = ContextCompat.checkSelfPermission(((ChangerDelegate) activity).activity, permission) == PackageManager.PERMISSION_GRANTED;
        }

        return granted;
    }

    public void runWhenReady(Runnable runnable)
    {
        // Posted rather than run inline, so the runnable executes on a later handler turn.
        if (lifecycle.isResumed())
        {
            activity.handler.post(runnable);
        }
        else
        {
            pendingRunnables.remove(runnable);
            pendingRunnables.add(runnable);
        }
    }

}
