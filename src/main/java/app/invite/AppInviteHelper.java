/*
 * Wires an invite flow into a host screen. It registers two activity-result listeners with the
 * host's intent manager under request codes 42 and 43, builds apiClient on first use with this
 * helper as both of its listeners, and does the real work in onConnected. On connect it always
 * asks for an incoming invitation and hands a matching result to handleInvitation. If sendPending
 * is set, it also builds the app-invite intent for the com.google.android.gms package and launches
 * it under the invitation request. A code-42 result hides the progress dialog and shows an error
 * toast unless it is RESULT_OK. A failed connection can be resolved through the sender request,
 * whose RESULT_OK reconnects; sendPending, apiClient and progressDialog are shared by all these
 * callbacks.
 */
package app.invite;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.ui.fragment.intents.ActivityResultRequest;
import app.intents.ActivityResultListener;
import app.res.ids2.ResourceIds;
import app.security.CommonUtils;
import app.ui.navigation.ChangerDelegate;
import b.e.b.b.b.c_2;
import b.e.b.b.e.k.e_2;
import b.e.b.b.e.k.j;
import b.e.b.b.e.k.k;

import com.drabedex.android.app.intent.IntentManager;
import com.google.android.gms.common.ConnectionResult;

public class AppInviteHelper implements e_2.c_2, e_2.b_2 {
    /**
     * Null until connectClient first builds it; after that the same client is reused by every
     * connect, invitation lookup and conversion call.
     */
    public e_2 apiClient;
    public final ActivityResultRequest invitationRequest;
    public ChangerDelegate host;
    public final ActivityResultRequest senderRequest;
    public boolean autoLaunchDeepLink = false;
    /**
     * When true, the next onConnected launches the invite screen and onConnectionFailed tries to
     * resolve a failure; the code-42 listener and onConnected clear it.
     */
    public boolean sendPending;
    /**
     * Non-null only between showProgress(true) and showProgress(false).
     */
    public ProgressDialog progressDialog;

    public AppInviteHelper(ChangerDelegate changerDelegate) {
        this.host = changerDelegate;
        // The handler for code 42 receives the result of the invite screen launched in
        // onConnected; its delegate is set right after the listener is built.
        this.invitationRequest = ((IntentManager) this.host.intentManager).getRequestHandler(42);
        IntentManager.RequestResultHandler requestResultHandler = (IntentManager.RequestResultHandler) this.invitationRequest;
        ActivityResultListener invitationListener = new ActivityResultListener() {

            @Override
            public boolean onActivityResult(int requestCode, int resultCode, Intent intent) {
                // Cleared before the request code is checked, so after any result a later
                // connection will not relaunch the invite screen.
                AppInviteHelper.this.sendPending = false;
                // Other codes are reported as unhandled by returning false; only code 42 hides the
                // progress dialog.
                if (requestCode != 42) {
                    return false;
                }
                AppInviteHelper.this.showProgress(false);
                int index = 0;
                String[] invitationIds;
                int length;
                // A cancel or any other code shows the invite error toast
                if (resultCode == Activity.RESULT_OK) {
                    invitationIds = b.e.b.b.b.b_2.a(resultCode, intent);
                    length = invitationIds.length;
                    while (index < length) {
                        String invitationId = invitationIds[index];
                        new StringBuilder("onActivityResult: sent invitation ").append(invitationId);
                        index++;
                    }
                } else {
                    AppInviteHelper.showInviteError(AppInviteHelper.this);
                }
                // Code 42 counts as handled whether the invite succeeded or not.
                return true;
            }
        };
        requestResultHandler.delegate = invitationListener;
        // The handler for code 43 receives the result of resolving a failed connection, started
        // from onConnectionFailed.
        this.senderRequest = ((IntentManager) this.host.intentManager).getRequestHandler(43);
        requestResultHandler = (IntentManager.RequestResultHandler) this.senderRequest;
        ActivityResultListener senderListener = new ActivityResultListener() {

            @Override
            public boolean onActivityResult(int requestCode, int resultCode, Intent intent) {
                switch (requestCode) {
                    case 43:
                        // A successful resolution with an existing client starts a new connect
                        // attempt; an exception there is printed and reported with the error
                        // toast.
                        if (resultCode == Activity.RESULT_OK && AppInviteHelper.this.apiClient != null) {
                            try {
                                AppInviteHelper.this.connectClient();
                                return true;
                            } catch (Exception e) {
                                e.printStackTrace();
                                AppInviteHelper.showInviteError(AppInviteHelper.this);
                                return true;
                            }
                        }
                        // Result code 0 is Activity.RESULT_CANCELED, so a cancelled resolution
                        // shows the error toast; other non-OK codes, or OK with no client, are
                        // consumed silently.
                        if (resultCode == 0) {
                            AppInviteHelper.showInviteError(AppInviteHelper.this);
                        }
                        return true;
                    // Every request code returns true here, unlike the code-42 listener.
                    default:
                        return true;
                }
            }
        };
        requestResultHandler.delegate = senderListener;
    }

    public final boolean isClientConnected() {
        // A null client is never treated as connected; otherwise the answer comes from the
        // client's d().
        return this.apiClient != null && this.apiClient.d();
    }

    /**
     * Does nothing while connected; otherwise it builds the client only once, registering this
     * helper through both listener interfaces, then calls a() on it.
     */
    public final void connectClient() {
        if (!isClientConnected()) {
            if (this.apiClient == null) {
                e_2.a_2 builder = new e_2.a_2(this.host.activity);
                builder.a(b.e.b.b.b.a_2.c);
                builder.a((e_2.c_2) this);
                builder.a((e_2.b_2) this);
                this.apiClient = builder.a();
            }
            this.apiClient.a();
        }
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // The invitation lookup runs on every connection regardless of sendPending; its callback
        // passes the result on only when the status's c() returns true.
        b.e.b.b.b.a_2.d.getInvitation(this.apiClient, this.host.activity, this.autoLaunchDeepLink).setResultCallback(new k() {
            @Override
            public void a(j result) {
                c_2 invitationResult = (c_2) result;
                new StringBuilder("getInvitation.onResult:").append(invitationResult.getStatus()).toString();
                if (invitationResult.getStatus().c()) {
                    AppInviteHelper.this.handleInvitation(invitationResult);
                }
            }
        });
        // Launching needs both a pending request and a live connection; if the client dropped in
        // between, the flag is set again and a reconnect is started so the next onConnected
        // retries.
        if (this.sendPending) {
            this.sendPending = false;
            if (isClientConnected()) {
                // The spinner stays up until the code-42 listener calls showProgress(false).
                showProgress(true);
                String title = this.host.getString(ResourceIds.kcvurirnnx_givvu);
                CommonUtils.checkNotNull((Object) title);
                Intent intent = new Intent("com.google.android.gms.appinvite.ACTION_APP_INVITE");
                intent.putExtra("com.google.android.gms.appinvite.TITLE", (CharSequence) title);
                intent.setPackage("com.google.android.gms");
                CharSequence message = this.host.getString(ResourceIds.kcvurirnnx_zeucqit);
                // The message may be at most 100 characters: 100 passes, while 101 throws
                // IllegalArgumentException before anything is launched.
                if (message != null && message.length() > 100) {
                    throw new IllegalArgumentException(String.format("Message must be %d chars or less.",
                            Integer.valueOf(100)));
                }
                intent.putExtra("com.google.android.gms.appinvite.MESSAGE", message);
                Uri deepLink = Uri.parse(this.host.getString(ResourceIds.kcvurirnnx_qegz_nxnw));
                if (deepLink != null) {
                    intent.putExtra("com.google.android.gms.appinvite.DEEP_LINK_URL", deepLink);
                } else {
                    intent.removeExtra("com.google.android.gms.appinvite.DEEP_LINK_URL");
                }
                CharSequence callToActionText = this.host.getString(ResourceIds.kcvurirnnx_ptc);
                // The button text must be 2 to 20 characters and null also throws: a 2-character
                // text passes, while 1 or 21 characters throw.
                if (callToActionText == null || callToActionText.length() < 2 || callToActionText.length() > 20) {
                    throw new IllegalArgumentException(String.format("Text must be between %d and %d chars in length.",
                            Integer.valueOf(2), Integer.valueOf(20)));
                }
                intent.putExtra("com.google.android.gms.appinvite.BUTTON_TEXT", callToActionText);
                if (!TextUtils.isEmpty(null)) {
                    CommonUtils.checkNotNull((String) null, (Object) "Email html content must be set when email subject is set.");
                    CommonUtils.checkArgument(intent.getData() == null,
                            "Custom image must not be set when email html content is set.");
                    CommonUtils.checkArgument(TextUtils.isEmpty(intent.getCharSequenceExtra("com.google.android.gms.appinvite.BUTTON_TEXT")),
                            "Call to action text must not be set when email html content is set.");
                    intent.putExtra("com.google.android.gms.appinvite.EMAIL_SUBJECT", (String) null);
                    intent.putExtra("com.google.android.gms.appinvite.EMAIL_CONTENT", (String) null);
                } else if (!TextUtils.isEmpty(null)) {
                    throw new IllegalArgumentException("Email subject must be set when email html content is set.");
                }
                // The intent is started with the code held by invitationRequest, the handler whose
                // delegate is the code-42 listener set up in the constructor.
                IntentManager.RequestResultHandler handler = (IntentManager.RequestResultHandler) this.invitationRequest;
                // the request handler belongs to the host's intent manager
                IntentManager manager = (IntentManager) this.host.intentManager;
                manager.activity.startActivityForResult(intent, handler.requestCode);
            } else {
                this.sendPending = true;
                connectClient();
            }
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // Failures are acted on only while an invite is pending; otherwise they are ignored.
        if (this.sendPending && connectionResult != null) {
            // When d() is true, the PendingIntent from c() is started under the sender request's
            // code so its outcome reaches the code-43 listener; a SendIntentException ends the
            // attempt with no feedback.
            if (connectionResult.d()) {
                try {
                    PendingIntent resolution = connectionResult.c();
                    IntentManager.RequestResultHandler handler = (IntentManager.RequestResultHandler) this.senderRequest;
                    IntentSender intentSender = resolution.getIntentSender();
                    // the request handler belongs to the host's intent manager
                    IntentManager manager = (IntentManager) this.host.intentManager;
                    manager.activity.startIntentSenderForResult(intentSender, handler.requestCode, null, 0, 0, 0);
                    return;
                } catch (IntentSender.SendIntentException e) {
                    return;
                }
            }
            // Otherwise a dialog built from the result's a() value is shown on the host activity.
            b.e.b.b.e.c_2.e.a(this.host.activity, connectionResult.a(), 0, null).show();
        }
    }

    /**
     * true builds and shows a new indeterminate dialog with a loading message; false dismisses the
     * current dialog, if any, and drops the reference so repeated false calls do nothing.
     */
    public final void showProgress(boolean show) {
        if (show) {
            this.progressDialog = new ProgressDialog(this.host.activity);
            this.progressDialog.setMessage(this.host.getString(ResourceIds.ppvueirnnxTnb_Idxxtq_npndxrf));
            this.progressDialog.setIndeterminate(true);
            this.progressDialog.setProgressStyle(0);
            this.progressDialog.show();
            return;
        }
        if (!show && this.progressDialog != null) {
            this.progressDialog.dismiss();
            this.progressDialog = null;
        }
    }

    /**
     * The deep link only feeds the message built below; the install update and the conversion
     * depend only on a referral bundle being present.
     */
    public final void handleInvitation(c_2 invitationResult) {
        String deepLink = null;
        Intent invitationIntent = invitationResult.getInvitationIntent();
        if (invitationIntent != null) {
            Bundle bundleExtra = invitationIntent.getBundleExtra("com.google.android.gms.appinvite.REFERRAL_BUNDLE");
            if (bundleExtra != null) {
                deepLink = bundleExtra.getString("com.google.android.gms.appinvite.DEEP_LINK");
            }
        }
        new StringBuilder("onInvitation:invitationId = ").append(CommonUtils.getInvitationId(invitationIntent)).append(" | deepLink = ").append(deepLink);
        if (CommonUtils.hasReferralBundle(invitationIntent)) {
            String invitationId = CommonUtils.getInvitationId(invitationIntent);
            boolean openedFromPlayStore;
            if (CommonUtils.hasReferralBundle(invitationIntent)) {
                openedFromPlayStore = invitationIntent.getBundleExtra("com.google.android.gms.appinvite.REFERRAL_BUNDLE").getBoolean("com.google.android.gms.appinvite.OPENED_FROM_PLAY_STORE", false);
            } else {
                openedFromPlayStore = false;
            }
            // updateInvitationOnInstall is sent only when the bundle's OPENED_FROM_PLAY_STORE flag
            // is true (default false), while convertInvitation is sent for every invitation that
            // has a referral bundle.
            if (openedFromPlayStore) {
                b.e.b.b.b.a_2.d.updateInvitationOnInstall(this.apiClient, invitationId);
            }
            b.e.b.b.b.a_2.d.convertInvitation(this.apiClient, invitationId);
        }
    }

    /**
     * Called by both listeners on a cancel or a failure, and shows the invite error text as a
     * toast through the host.
     */
    public static void showInviteError(AppInviteHelper appInviteHelper) {
        appInviteHelper.host.showToast(appInviteHelper.host.getString(ResourceIds.kcvurirnnx_fepn_hpixcl), 0);
    }
}
