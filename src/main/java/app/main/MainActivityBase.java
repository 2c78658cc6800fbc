/*
 * Abstract base for the main screen activity that ties together update checks, billing,
 * text-to-speech, news, notification deep links and fragment navigation. onCreate restores the
 * static NavigationState index and builds each helper in a fixed order. It then starts a silent
 * update check and an optional news download. onStart, onStop and onDestroy connect, disconnect
 * and release what onCreate built. Update, TTS and news results arrive through the implemented
 * callback interfaces; the update callbacks do nothing once the activity is no longer active and
 * pass display work to AppUpdateChecker or dialog fragments. Back presses and notification extras
 * are routed by NavigationState.currentIndex, which is saved and restored across recreation.
 */
package app.main;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.fragment.BaseActivity;
import app.fragment.TypedMarker;
import app.fragment.ResultListener;
import app.billing.iap.BillingManager;
import app.billing.iap.BillingProvider;
import app.callback.StringCallback;
import app.resources.strings.WorkoutStageCallback;
import app.resources.strings.WorkoutStageFragment;
import app.tts.api.TtsProvider;
import app.tts.generation.TtsSetupHelper;
import app.tts.generation.callback.TtsSetupCallback;
import app.tts.generation.task.TtsProgressTask;
import app.tts2.TtsEngine;
import app.download.UrlTextTask;
import app.lifecycle.Controllable;
import app.news.News;
import app.news.NewsCallback;
import app.news.NewsType;
import app.news.reporting.NewsReporter;
import app.security.CommonUtils;
import app.security.SecurityChecker;
import app.security.SecurityProvider;
import app.security.SignatureChecker;
import app.locale.LocaleContextWrapper;
import app.dialog.DialogDispatcher;
import app.dialog.DialogManagerProvider;
import app.dialog.OnDialogResultListener;
import app.activity.MediaPlayerProvider;
import app.referrer.ReferrerParams;
import app.version.SubmitListener;
import app.version.VersionCallback;
import app.version.VersionInfo;
import app.ads.WorkoutHelper;
import app.workout.data.DataRegistry;
import app.data.tasks.DataServiceQueue;
import app.helper.AppHelper;
import app.power.ui.ProxyScreen;
import app.purchase.PurchaseStateHandler;
import app.reminder.receiver.ReminderService;
import app.res.ids2.ResourceIds;
import app.prefs.EndpointBuilder;
import app.ui.dialog.AppStartup;
import app.ui.dialog.AppUpdateChecker;
import app.ui.dialog.AppUpdateHelper;
import app.ui.dialog.DialogResultHandler;
import app.tts.TtsStatusNotifier;
import app.workout.dialog.AltStubDialogFragment;
import app.workout.dialog.MessageDialogFragment;
import app.workout.dialog.TitledDialogFragment;
import app.invite.AppInviteHelper;
import app.ui.navigation.ChangerDelegate;
import app.ui.navigation.NavigationState;
import app.workout.screens.WorkoutFragment;
import app.workout.plan.list.WorkoutPlanFragment;

import com.drabedex.android.app.BaseFragmentChanger;
import com.crashlytics.android.Crashlytics;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Locale;

public abstract class MainActivityBase extends BaseActivity<ChangerDelegate> implements OnDialogResultListener, MediaPlayerProvider, TtsSetupCallback, TtsProvider, DialogManagerProvider, ResultListener, StringCallback, NewsCallback, SecurityProvider, SubmitListener, VersionCallback, BillingProvider {

    public AppInviteHelper sessionManager;
    public BillingManager adManager;
    /**
     * Built in onCreate, or earlier by getStages if that is called first. Its setVoiceList
     * TextToSpeech is stopped, shut down and nulled in onDestroy.
     */
    public TtsStatusNotifier presenter;
    public AppUpdateChecker ratingHelper;
    public AppUpdateHelper fragmentNavigator;
    public DialogResultHandler dialogHelper;
    /**
     * Created in onCreate on the music stream and released and nulled in onDestroy, so
     * getMediaPlayer returns null after destruction.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Non-null only while an update check started with loading info is on screen. The failure and
     * no-update callbacks pass its non-null state to ratingHelper before clearing it.
     */
    public ProgressDialog progressDialog;
    public AppStartup appUpdater;
    /**
     * Static, so it is shared by every instance: true from onResume until the next onPause.
     */
    public static boolean resumed;

    public ProxyScreen optionsMenu;
    /**
     * Created in onCreate before super.onCreate. It is connected in onStart and disconnected in
     * onStop.
     */
    public DataServiceQueue menuController;

    public DataServiceQueue getMenuController() {
        return menuController;
    }

    public ProxyScreen getOptionsMenu() {
        return optionsMenu;
    }

    /**
     * Reads the navigator from the ChangerDelegate returned by getHelper().
     */
    public DataRegistry getNavigationState() {
        return getHelper().navigator;
    }

    /**
     * Applies the once-only workout plan handling to the intent that launched the activity.
     * onCreate does not call this itself.
     */
    public void handleCurrentIntent() {
        handleWorkoutPlanIntent(getIntent());
    }

    /**
     * Any exception from dismiss is swallowed, and the field is always cleared, so later
     * progressDialog != null checks report no dialog.
     */
    public final void dismissProgress() {
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception ignore) {
        }

        progressDialog = null;
    }

    @Override
    public void attachBaseContext(final Context newBase) {
        // Wraps the base context with the locale from AppHelper, so resources resolve in that
        // locale rather than the device default.
        super.attachBaseContext(LocaleContextWrapper.applyLocale(newBase, AppHelper.getLocale(newBase)));
    }

    /**
     * Per instance: once a plan has been opened, later intents with a plan id are ignored,
     * including those delivered through onNewIntent.
     */
    public boolean workoutIntentHandled;

    /**
     * A missing extra or the default -1 leaves the flag false, so a later intent can still open a
     * plan. For example, extra 42 shows plan 42 and sets the flag, and a following intent carrying
     * 7 is then ignored.
     */
    public void handleWorkoutPlanIntent(final Intent intent) {
        if (!workoutIntentHandled && intent != null && intent.hasExtra("MY_WORKOUT_PLAN_ID")) {
            final long workoutPlanId = intent.getLongExtra("MY_WORKOUT_PLAN_ID", -1);
            if (workoutPlanId != -1) {
                TypedMarker fw = getHelper().fragmentChanger.createLauncher(WorkoutPlanFragment.class);
                ((BaseFragmentChanger.Launcher) fw).show(workoutPlanId);
                workoutIntentHandled = true;
            }
        }
    }

    /**
     * The update check failed. The message receives whether a progress dialog was showing, so that
     * flag is read before dismissProgress nulls the field.
     */
    @Override
    public void onFailure() {
        if (!isActive())
            return;

        ratingHelper.showInfoFailed(progressDialog != null);
        dismissProgress();
    }

    @Override
    public void onSetupEnd() {
        if (!isActive())
            return;

        // TTS setup has finished, so the presenter re-checks the TTS state.
        presenter.checkTts();
    }

    @Override
    public void onDismissed() {
        if (!isActive())
            return;

        // Same order as onFailure: the dialog flag is passed before dismissProgress clears it.
        ratingHelper.showNoInternet(progressDialog != null);
        dismissProgress();
    }


    @Override
    public BillingManager getBillingManager() {
        return adManager;
    }

    @Override
    public TtsSetupHelper getStages() {
        // Lazily creates a presenter if none exists yet. onCreate still assigns a new one
        // unconditionally, replacing any presenter made here.
        if (presenter == null)
            presenter = new TtsStatusNotifier(this, this);
        return presenter;
    }

    @Override
    public DialogDispatcher getDialogDispatcher() {
        return getHelper().dialogManager;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result goes first to the fragment currently shown, then to optionsMenu if onCreate
        // has built it, and last to the superclass.
        Fragment currentFragment = getHelper().getFragmentFactory().findCurrentFragment(this);
        if (currentFragment != null) {
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
        if (optionsMenu != null)
            optionsMenu.onActivityResult(requestCode, resultCode, data);

        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onBackPressed() {
        // true means back was handled here. Only branches that set it to false let the default
        // back behaviour run.
        boolean entryPopped = true;
        // A cancel prompt is considered only when NavigationState reports the special index, the
        // current fragment is a WorkoutFragment and a workout is running.
        boolean showCancelDialog = NavigationState.isSpecialIndex()
                && getHelper().getFragmentFactory().findCurrentFragment(fragmentNavigator.lifecycle) instanceof WorkoutFragment
                && WorkoutHelper.isWorkoutRunning(fragmentNavigator.lifecycle);
        if (showCancelDialog) {
            Fragment currentFragment = getHelper().getFragmentFactory().findCurrentFragment(fragmentNavigator.lifecycle);
            // The check uses WorkoutStageCallback but the cast uses WorkoutStageFragment, so any
            // current fragment passing the check must be that class for the pause to run.
            if (currentFragment instanceof WorkoutStageCallback) {
                final WorkoutStageFragment currentWorkoutFragment = (WorkoutStageFragment) currentFragment;
                currentWorkoutFragment.pauseWorkout();
            }
        }

        // Only at index 10 does the prompt replace navigation; the titled dialog is shown and back
        // stays consumed. With the prompt condition true at another index, the index chain below
        // still runs.
        if (showCancelDialog && NavigationState.currentIndex == 10) {
            TitledDialogFragment.newInstance("",
                    AppHelper.getString2(ResourceIds.jl_imzittd_qicvei_QggbWtqucht, fragmentNavigator.lifecycle)).show(fragmentNavigator.lifecycle.getSupportFragmentManager(), "o");
        } else if (NavigationState.currentIndex == 13) {
            // At index 13 TTS progress tasks are stopped globally, and isSessionActive on the
            // current fragment decides whether default back runs.
            TtsProgressTask.globallyStopped = true;
            TtsProgressTask.globallyStopped = true;
            entryPopped = fragmentNavigator.isSessionActive(getHelper().getFragmentFactory().findCurrentFragment(fragmentNavigator.lifecycle));
        } else if (NavigationState.currentIndex == 11) {
            // Indexes 11 and 6 first reset the shared index to 5, then behave like index 13.
            NavigationState.setIndex(5);
            TtsProgressTask.globallyStopped = true;
            TtsProgressTask.globallyStopped = true;
            entryPopped = fragmentNavigator.isSessionActive(getHelper().getFragmentFactory().findCurrentFragment(fragmentNavigator.lifecycle));
        } else if (NavigationState.currentIndex == 6) {
            NavigationState.setIndex(5);
            TtsProgressTask.globallyStopped = true;
            TtsProgressTask.globallyStopped = true;
            entryPopped = fragmentNavigator.isSessionActive(getHelper().getFragmentFactory().findCurrentFragment(fragmentNavigator.lifecycle));
        } else if (NavigationState.currentIndex == 9) {
            // Indexes 9 and 16 go back by selecting item 8 or 15, and the default back behaviour
            // is skipped.
            fragmentNavigator.dispatchItemSelected(8);
        } else if (NavigationState.currentIndex == 16) {
            fragmentNavigator.dispatchItemSelected(15);
        } else {
            entryPopped = fragmentNavigator.isSessionActive(getHelper().getFragmentFactory().findCurrentFragment(fragmentNavigator.lifecycle));
            // When the current fragment does not handle back, the reminder service is stopped
            // before the activity's default back behaviour runs.
            if (!entryPopped) {
                ReminderService.stopSafely(fragmentNavigator.lifecycle);
            }
        }

        if (!entryPopped) {
            try {
                // IllegalStateException from the framework back handling, for example after state
                // has been saved, is printed and ignored.
                super.onBackPressed();
            } catch (IllegalStateException ignore) {
                ignore.printStackTrace();
            }
        }

    }

    @Override
    public void onCreate(Bundle bundle) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // A saved bundle marks a recreation rather than a fresh start, and a different Crashlytics
        // message is logged for each case.
        if (bundle != null)
            Crashlytics.log(AppHelper.getString2(ResourceIds.Srrqcv_MzsbAcvslkiy_OvRjCbsntg, this));
        else
            Crashlytics.log(AppHelper.getString2(ResourceIds.Srrqcv_MzsbAcvslkiy_OvCwdkhr, this));

        Crashlytics.log(AppHelper.getString2(ResourceIds.Srrqcv_GPS, this));
        Crashlytics.log(AppHelper.getString2(ResourceIds.Srrqcv_Stzdbrv, this));
        Crashlytics.log(AppHelper.getString2(ResourceIds.Srrqcv_MnPio, this));
        Crashlytics.log(AppHelper.getString2(ResourceIds.Srrqcv_MnPio, this));
        try {
            Crashlytics.log(Locale.getDefault().getLanguage());
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        if (WorkoutHelper.isTvOrLargeScreen(this)) {
            Crashlytics.log(AppHelper.getString2(ResourceIds.Srrqcv_IrToolgd, this));
        } else {
            Crashlytics.log(AppHelper.getString2(ResourceIds.Srrqcv_IrPvbng, this));
        }

        // The index saved in onSaveInstanceState is restored on recreation. A fresh start sets -1.
        if (bundle != null && bundle.containsKey("ARG_CURRENT_FRAGMENT_INDEX"))
            NavigationState.setIndex(bundle.getInt("ARG_CURRENT_FRAGMENT_INDEX"));
        else
            NavigationState.setIndex(-1);
        new StringBuilder("Current index: ").append(NavigationState.currentIndex).toString();

        // Built before super.onCreate, whereas optionsMenu and every other getHelper() use come
        // after it.
        menuController = new DataServiceQueue(this, getLifecycleDispatcher());

        super.onCreate(bundle);

        optionsMenu = new ProxyScreen(getHelper());

        // Signature and key checks are logged to analytics only on a fresh start, so recreation
        // does not repeat the events.
        if (bundle == null) {
            SignatureChecker securityHelper = new SignatureChecker();
            AnalyticsTracker appConfig = getHelper().getAppConfig();
            int state = securityHelper.checkSignature(this);
            if (state == 7) {
                appConfig.logEvent(getHelper().getString(ResourceIds.c6w_ei_Phbopy), getHelper().getString(ResourceIds.c6w_ei_Phbopy_DyhuedcvrShqbntwbu));
            }

            // getChecker builds a new SecurityChecker(false) on each call, so these two calls use
            // separate checker objects.
            if(getChecker().getHasTestKeys()) {
                appConfig.logEvent(AppHelper.getString2(ResourceIds.c6w_ei_Phbopy, this),
                        AppHelper.getString2(ResourceIds.c6w_ei_Phbopy_AtuBlaasci, this));
            } else if(getChecker().getDebugEnabled()) {
                appConfig.logEvent(AppHelper.getString2(ResourceIds.c6w_ei_Phbopy, this),
                        AppHelper.getString2(ResourceIds.c6w_ei_Phbopy_AtuPidybci, this));
            }
        }

        setContentView(getContentLayout());

        // Runs on every create, including recreation, and its result is discarded.
        SignatureChecker securityHelper = new SignatureChecker();
        securityHelper.checkSignature(this);

        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        presenter = new TtsStatusNotifier(this, this);
        ratingHelper = new AppUpdateChecker(this);

        fragmentNavigator = new AppUpdateHelper(getHelper(), this);

        dialogHelper = new DialogResultHandler(this);

        // The updater is initialised and told the activity started, then runs a check with false.
        // onComplete later repeats the check with true.
        appUpdater = new AppStartup();
        appUpdater.init(this);
        appUpdater.onActivityStart(this);
        appUpdater.checkForUpdate(false, this, this);

        EndpointBuilder endpointBuilder = new EndpointBuilder();
        // The billing manager is given an endpoint from EndpointBuilder and a PurchaseStateHandler
        // for this activity, and onDestroy destroys it.
        adManager = new BillingManager(this, endpointBuilder.buildEndpoint(this), new PurchaseStateHandler(this));

        // News is considered only when the stored int "f" in preferences "cxappver" is above 0.
        if (getSharedPreferences("cxappver", 0).getInt("f", 0) > 0) {
            NewsReporter newsReporter = new NewsReporter(AppHelper.getString2(ResourceIds.newsServerUrl, this), this, this);
            // When offline, the reporter's listener is told the news was shown and no download
            // starts.
            if (!CommonUtils.isOnline(newsReporter.contextRef.get())) {
                newsReporter.listener.onShown();
            } else if (System.currentTimeMillis()
                    > newsReporter.contextRef.get().getSharedPreferences("cxnews", 0).getLong("d", 0L) + 259200000L) {
                // News are downloaded at most once every three days
                new UrlTextTask(newsReporter.baseUrl + "news_v2.txt", newsReporter, newsReporter.contextRef.get())
                        .execute(new Void[0]);
            }
        }

        // When this boolean preference is unset or false and the activity implements Controllable,
        // it is paused at creation.
        if (!PreferenceManager.getDefaultSharedPreferences(this).getBoolean(AppHelper.getString2(ResourceIds.jl_wcg_IrPfbVgbikdn, this), false) &&
                this instanceof Controllable) {
            ((Controllable) this).pause();
        }

        sessionManager = new AppInviteHelper(getHelper());



        // Notification extras are handled here only on a fresh start. Later intents are handled in
        // onNewIntent.
        if (bundle == null) {
            Intent notificationIntent = getIntent();
            handleNotificationIntent(notificationIntent);
        }

        // Registers a WorkoutScreenListener for this activity with the menu controller.
        getMenuController().addListener(new WorkoutScreenListener(this));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        Crashlytics.log(AppHelper.getString2(ResourceIds.Srrqcv_MzsbAcvslkiy_OvDjrdfby, this));

        // presenter is assumed non-null here because onCreate always assigns it.
        TextToSpeech textToSpeech = presenter.setVoiceList;
        if (textToSpeech != null) {
            textToSpeech.stop();
            presenter.setVoiceList.shutdown();
        }
        presenter.setVoiceList = null;

        if (adManager != null) {
            adManager.destroy();
        }

        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }

        // Tells the updater the activity is being destroyed, pairing with the onActivityStart call
        // in onCreate.
        appUpdater.onActivityDestroy(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Plan handling is subject to the once-only flag, but notification extras are processed on
        // every new intent.
        handleWorkoutPlanIntent(intent);

        handleNotificationIntent(intent);
    }

    @Override
    public void onPause() {
        Crashlytics.log(AppHelper.getString2(ResourceIds.Srrqcv_MzsbAcvslkiy_OvPftcs, this));

        resumed = false;
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (optionsMenu != null)
            optionsMenu.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        Crashlytics.log(AppHelper.getString2(ResourceIds.Srrqcv_MzsbAcvslkiy_OvRjrear, this));

        resumed = true;
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the static index so onCreate can restore it after recreation.
        outState.putInt("ARG_CURRENT_FRAGMENT_INDEX", NavigationState.currentIndex);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The null checks cover callbacks that arrive before onCreate has assigned these fields.
        if (menuController != null)
            menuController.connect();

        if (sessionManager != null)
            sessionManager.connectClient();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (menuController != null)
            menuController.disconnect();

        if (sessionManager != null) {
            // Pending sends are cleared, and the client is closed only if it is connected.
            sessionManager.sendPending = false;
            if (sessionManager.isClientConnected()) {
                sessionManager.apiClient.b();
            }
        }
    }

    @Override
    public SecurityChecker getChecker() {
        return new SecurityChecker(false);
    }

    @Override
    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    @Override
    public ChangerDelegate createHelper(Bundle savedInstanceState) {
        return new ChangerDelegate(this, getLifecycleDispatcher(), savedInstanceState);
    }

    /**
     * Layout id that onCreate passes to setContentView. Each concrete subclass supplies it.
     */
    public abstract int getContentLayout();

    /**
     * Acts on at most one extra, checked in this order: go_to_market, go_to_dev_page, show_message
     * and open_iap_view.
     */
    public final void handleNotificationIntent(Intent notificationIntent) {
        if (notificationIntent != null && notificationIntent.getExtras() != null) {
            ChangerDelegate fragmentFactory = getHelper();

            String _app_name = "hwapp";
            String _medium = "firebase_messaging";

            // Referrer parameters built from fixed app name and medium values, appended to store
            // ids below.
            ReferrerParams referrerParams = new ReferrerParams(_app_name, _medium);

            Bundle bundle = notificationIntent.getExtras();
            if (bundle != null) {
                for (String key : bundle.keySet()) {
                    String key2 = "Key: " + key + " Value: " + bundle.get(key);
                }
                if (bundle.containsKey("go_to_market")) {

                    String market_id = bundle.getString("go_to_market");

                    String referrer = referrerParams.buildReferrer();

                    // The referrer string is concatenated straight onto the id from the extra,
                    // with no separator added here.
                    String fullId = market_id + referrer;

                    try {
                        // Tries the store app's market URI first. If startActivity throws, for
                        // example when no app handles it, the Play Store web page is opened
                        // instead, and that fallback call is not guarded.
                        this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + fullId)));
                    } catch (Exception anfe) {
                        this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + fullId)));
                    }

                } else if (bundle.containsKey("go_to_dev_page")) {
                    String dev_page_id = bundle.getString("go_to_dev_page");
                    String referrer = referrerParams.buildReferrer();
                    String fullId = dev_page_id + referrer;

                    try {
                        this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://dev?id=" + fullId)));
                    } catch (Exception anfe) {
                        this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=" + fullId)));
                    }

                } else if (bundle.containsKey("show_message")) {
                    final String message = bundle.getString("show_message");
                    MessageDialogFragment fr = MessageDialogFragment.newInstance("", message);
                    fr.show(getSupportFragmentManager(), "ah");
                } else if (bundle.containsKey("open_iap_view")) {

                    // The shared index is set to 24 before the load is attempted, and a failed
                    // fragment load is ignored.
                    NavigationState.setIndex(24);
                    try {
                        fragmentFactory.fragmentChanger.loadFragment(24);
                    } catch (Exception ignore) {
                    }

                }
            }
        }
    }

    @Override
    public void onDialogResult(boolean b, DialogFragment f) {
        // Both dialog callbacks are delegated unchanged to the DialogResultHandler created in
        // onCreate.
        dialogHelper.onDialogResult(b, f);
    }

    @Override
    public void onDialogNeutral(int b, DialogFragment f) {
        dialogHelper.onDialogNeutral(b, f);
    }

    @Override
    public void deliver(final String title, String message, String tag) {
        // Shows a message dialog under the caller's tag, so each caller can find its own dialog
        // again by that tag.
        MessageDialogFragment fr = MessageDialogFragment.newInstance(title, message);
        fr.show(getSupportFragmentManager(), tag);
    }

    @Override
    public void onNews(News news) {
        try {
            // YesNoLink news becomes a dialog carrying its link, and any other type becomes a
            // plain message dialog; both use tag "z".
            if (news.type == NewsType.YesNoLink) {

                AltStubDialogFragment yesNoDialog;
                // The image argument is added only when the news image is non-empty.
                if (!TextUtils.isEmpty(news.image)) {
                    yesNoDialog = new AltStubDialogFragment();
                    Bundle arguments = new Bundle(3);
                    arguments.putString("KEY_Title", news.title);
                    arguments.putString("KEY_Message", news.message);
                    arguments.putString("KEY_Image", news.image);
                    yesNoDialog.setArguments(arguments);
                } else {
                    yesNoDialog = new AltStubDialogFragment();
                    Bundle arguments = new Bundle(2);
                    arguments.putString("KEY_Title", news.title);
                    arguments.putString("KEY_Message", news.message);
                    yesNoDialog.setArguments(arguments);
                }
                // The link type's text and the link are joined into one "intentLink" argument, for
                // example a type text T and link L give TL.
                yesNoDialog.getArguments().putString("intentLink", news.linkType.toString() + news.link);

                // The dialog's default positive label is kept unless the news supplies a non-empty
                // one.
                if (!TextUtils.isEmpty(news.yesButtonText)) {
                    yesNoDialog.positiveText = news.yesButtonText;
                }

                yesNoDialog.show(getSupportFragmentManager(), "z");

            } else {
                MessageDialogFragment messageDialog = MessageDialogFragment.newInstance(news.title, news.message);
                messageDialog.show(getSupportFragmentManager(), "z");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // AppUpdater callbacks

    @Override
    public void onComplete(boolean showLoadingInfo) {
        // A progress dialog is shown only when loading info is requested, and the check is then
        // rerun with true.
        if (showLoadingInfo) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(AppHelper.getString2(ResourceIds.cx_appVersionUtils_CheckingForLatestAppVersion, this));
            progressDialog.show();
        }
        appUpdater.checkForUpdate(true, this, this);
    }

    @Override
    public void onVersionFound(VersionInfo update) {
        if (!isActive())
            return;

        // Unlike the failure paths, the dialog is dismissed first because onVersionFound takes no
        // dialog flag.
        dismissProgress();
        ratingHelper.onVersionFound(update);
    }

    @Override
    public void onNoVersion() {
        if (!isActive())
            return;

        // The flag is passed before dismissProgress clears the field.
        ratingHelper.showUpToDate(progressDialog != null);
        dismissProgress();
    }

    public void setupToolbar(Toolbar toolbar) {
        // Title and subtitle are read from the previous action bar so they carry over to the new
        // toolbar. They stay null if there was none.
        CharSequence title = null;
        CharSequence subtitle = null;
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            title = supportActionBar.getTitle();
            subtitle = supportActionBar.getSubtitle();
        }
        setSupportActionBar(toolbar);
        supportActionBar = getSupportActionBar();
        // Assumes setSupportActionBar has made the toolbar's action bar available, because the
        // result is used without a null check.
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        supportActionBar.setHomeButtonEnabled(true);
        supportActionBar.setTitle(title);
        supportActionBar.setSubtitle(subtitle);

    }

    /**
     * This and the following callbacks do nothing here; a subclass can override them. The offline
     * news path calls onShown, which is one of these empty methods.
     */
    @Override
    public void onNoVoices() {

    }

    @Override
    public void onInitFailed() {

    }

    @Override
    public void onVoicesReady(TtsEngine ttsEngine) {

    }

    @Override
    public void onEngineSelected(TtsEngine ttsEngine) {

    }

    @Override
    public void onNothingNew() {

    }

    @Override
    public void onShown() {

    }

    @Override
    public void onFetchError() {

    }
}
