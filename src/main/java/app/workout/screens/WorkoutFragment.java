/*
 * Runs the screen for a timed workout: it inflates a layout suited to the device, builds a
 * WorkoutItemsBuilder from the loaded Workout, prepares the spoken sounds through a TTS setup
 * chain, and updates the progress and time views as the timer advances. loadWorkout connects the
 * host activity's shared TtsSetupHelper to this fragment, creates the SpeechCallback and
 * SpeechRunner, and starts sound generation with getSoundNames. The TTS callbacks (onFilesMissing,
 * onVoicesReady, onGenerated, onSpeechEnd, onAllValid) then restart generation, speak only the
 * failed keys, or rebuild the workout state. Most callbacks return early unless isFragmentActive,
 * which also requires navigation index 10 or 11. The completion and stop handlers release the wake
 * lock, stop ReminderService and log analytics.
 */
package app.workout.screens;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import app.activity.MediaPlayerProvider;
import app.lifecycle.Playable;
import app.events.callback.Placeholder;
import app.security.CommonUtils;
import app.security.SecurityProvider;
import app.ads.WorkoutHelper;
import app.main.MainActivityBase;
import app.main.WorkoutDataFields;
import app.workout.plan.build.ExerciseItemBase;
import app.workout.plan.build.WorkoutItemsBuilder;
import app.workout.exercise.BreakExercise;
import app.workout.wlwdata.WlwDataExercise;
import app.workouts.googlefit.SessionData;
import app.power.WakeLockHolder;
import app.reminder.receiver.ReminderService;
import app.res.ids2.LayoutIds;
import app.res.ids2.ResourceIds;
import app.res.ids2.ViewIds;
import app.workout.filter.ExerciseNameCollector;
import app.speech.MediaSoundPlayer;
import app.speech.SettingsStore;
import app.speech.SpeechCallback;
import app.speech.SpeechEngine;
import app.speech.SpeechRunner;
import app.core.home.workouts.stats.summary.WorkoutStats;
import app.helper.AppHelper;
import app.tts.TtsBillingHelper;
import app.tts.TtsSettings;
import app.about.ToolbarHelper;
import app.workout.dialog.MessageDialogFragment;
import app.ui.navigation.ChangerDelegate;
import app.ui.navigation.NavigationState;
import app.imageloader.DefaultImageLoader;
import app.imageloader.ImageLoader;
import app.resources.strings.AppException;
import app.resources.strings.StageSequence;
import app.core.tasks.base.TaskViewIds;
import app.resources.strings.WorkoutStageFragment;
import app.callstate.CallStateListener;
import app.tts.api.TtsProvider;
import app.workout.model.workout.Workout;
import app.drawer.workout.WorkoutFragmentFactory;
import app.module.Module;
import app.tts.generation.KeyFlags;
import app.tts.generation.StageSpec;
import app.tts.generation.TtsKeyList;
import app.tts.generation.task.TtsProgressTask;
import app.tts.generation.TtsSetupHelper;
import app.tts.generation.TtsVoiceOptions;
import app.tts.generation.callback.TtsCallbackMarker;
import app.tts.generation.callback.TtsCheckCallback;
import app.tts.generation.callback.TtsGenerationCallback;
import app.tts.generation.callback.TtsSetupCallback;
import app.tts.generation.callback.TtsVoiceDataCallback;
import app.tts2.TtsHelper;
import app.tts2.TtsDataDownloader;
import app.tts2.TtsEngine;
import app.tts2.TtsListener;
import app.tts2.VoiceEntry;
import app.callback.VisibilityListener;
import app.fragment.BackHandler;
import app.fragment.FragmentId;
import app.fragment.FragmentParams;
import app.fragment.LifecycleDispatcher;
import app.fragment.ParamsHolder;
import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;
import com.drabedex.view.progressable.ProgressableLayout;
import com.drabedex.view.text.TimeTextView;
import com.crashlytics.android.Crashlytics;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

/**
 * The type parameter is the parameter type delivered through FragmentParams. The TTS interfaces
 * let the shared TtsSetupHelper report back once loadWorkout sets this fragment as its
 * overrideCallback.
 */
@FragmentId(10)
public abstract class WorkoutFragment<Param> extends WorkoutStageFragment
        implements TtsVoiceDataCallback, TtsGenerationCallback, TtsCallbackMarker,
        TtsSetupCallback, TtsCheckCallback, ParamsHolder<Param, Placeholder>, BackHandler, TtsListener {

    /**
     * Set in onCreate. When true, updateProgressUi shows milliseconds on the elapsed time.
     */
    public boolean isTablet;

    /**
     * Multi-window mode exists only from API 24, so older devices always report false. The
     * fragment must be attached, because getActivity is dereferenced.
     */
    public final boolean isMultiWindow() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return getActivity().isInMultiWindowMode();
        } else {
            return false;
        }
    }

    /**
     * onViewsReady is an empty hook here for subclasses. If onAllValid has already set
     * finishRequested, the start button is hidden again once the activity exists.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onViewsReady();
        if (finishRequested) {
            setStartButtonVisible(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (isFragmentActive()) {
            if (speech != null) {
                speech.handleActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        lifecycleHelper.create();
        // The host is cast to MainActivityBase, so any other host activity makes this throw
        // ClassCastException.
        navigator = new ChangerDelegate(this, lifecycleHelper, (MainActivityBase) getActivity(), savedInstanceState);
        super.onCreate(savedInstanceState);
        // The image loader kept here is torn down in onDestroy, and its memory cache is cleared in
        // onLowMemory.
        analyticsManager = ImageLoader.getProvider(getActivity());
        analyticsManager.loadingEnabled = true;
        fragmentParams = new FragmentParams<>(this);
        navigator.getAppConfig().logFragment(this);
        analytics = FirebaseAnalytics.getInstance(getActivity());
        // The preference defaults to true, so the screen stays on unless the key is stored as
        // false.
        if (PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("ag", true)) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        isTablet = WorkoutHelper.isTvOrLargeScreen(getActivity());
        // Registers the listener for call-state changes with the TelephonyManager of the
        // application context.
        phoneListener = new CallStateListener(this);
        telephonyManager = (TelephonyManager) getActivity().getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewBinder = new ToolbarHelper(this, inflater, container);
        viewBinder.setElevated(false);
        ViewGroup v;
        // Layouts are checked in order: large screen or TV first, then multi-window, then phone. A
        // large device in multi-window mode therefore still gets the tablet layout.
        if (WorkoutHelper.isTvOrLargeScreen(getActivity())) {
            v = (ViewGroup) inflater
                    .inflate(LayoutIds.workout_tablet, container, false);
        } else if (isMultiWindow()) {
            v = (ViewGroup) inflater
                    .inflate(LayoutIds.workout_multi_window, container, false);
        } else {
            v = (ViewGroup) inflater
                    .inflate(LayoutIds.workout_phone, container, false);
        }
        // The view fields are bound, and the toolbar wrapper returned, only in this branch.
        // Otherwise the raw layout comes back and the fields stay unassigned, although
        // updateProgressUi and applyPlanColor use them.
        if (isFragmentActive() && NavigationState.isSpecialIndex()) {
            viewBinder.addView(v);

            // Each required control is checked, so a layout without it fails immediately with
            // RuntimeException instead of failing later with a null dereference.
            controlsView = v.findViewById(TaskViewIds.task_container);
            if (controlsView == null) {
                throw new RuntimeException("Layout must contain \"@id/task_container\"");
            }
            prevButton = v.findViewById(TaskViewIds.task_btnPrevious);
            if (prevButton == null) {
                throw new RuntimeException("Layout must contain ViewPager with \"@id/task_btnPrevious\"");
            }
            startButton = v.findViewById(TaskViewIds.task_btnStart);
            if (startButton == null) {
                throw new RuntimeException("Layout must contain ViewPager with \"@id/task_btnStart\"");
            }
            pauseButton = v.findViewById(TaskViewIds.task_btnPause);
            if (pauseButton == null) {
                throw new RuntimeException("Layout must contain ViewPager with \"@id/task_btnPause\"");
            }
            stopButton = v.findViewById(TaskViewIds.task_btnStop);
            if (stopButton == null) {
                throw new RuntimeException("Layout must contain ViewPager with \"@id/task_btnStop\"");
            }
            nextButton = v.findViewById(TaskViewIds.task_btnNext);
            if (nextButton == null) {
                throw new RuntimeException("Layout must contain ViewPager with \"@id/task_btnNext\"");
            }

            // Stages are numbered from 1, as updateProgressUi indexes stageStarts with
            // currentStage - 1. On the first stage there is nothing before it, so the previous
            // button is disabled.
            if (currentStage == 1) {
                prevButton.setEnabled(false);
            }

            backgroundView = (ViewGroup) v.findViewById(ViewIds.coverdocument);
            progressLayout = (ProgressableLayout) v.findViewById(ViewIds.imvCover);

            // Both time captions are upper-cased and drawn with the light typeface. In
            // multi-window mode they are hidden to save space.
            TextView ElapsedTimeLabel = (TextView) v.findViewById(ViewIds.tvElapsedTimeLabel);
            ElapsedTimeLabel.setText(AppHelper.getString2(ResourceIds.label_elapsed_time, getActivity()).toUpperCase());
            CommonUtils.applyTypefaceStyle(ElapsedTimeLabel, CommonUtils.getLightTypeface(getActivity()), Typeface.NORMAL);
            if (isMultiWindow()) {
                ElapsedTimeLabel.setVisibility(View.GONE);
            }

            TextView RemainingTimeLabel = (TextView) v.findViewById(ViewIds.tvRemainingTimeLabel);
            RemainingTimeLabel.setText(AppHelper.getString2(ResourceIds.label_remaining_time, getActivity()).toUpperCase());
            CommonUtils.applyTypefaceStyle(RemainingTimeLabel, CommonUtils.getLightTypeface(getActivity()), Typeface.NORMAL);
            if (isMultiWindow()) {
                RemainingTimeLabel.setVisibility(View.GONE);
            }
            repsView = (TextView) v.findViewById(ViewIds.soundtitle);
            CommonUtils.applyTypeface(repsView, CommonUtils.getLightTypeface(getActivity()));

            elapsedTimeView = (TimeTextView) v.findViewById(ViewIds.tvElapsedTime);
            remainingTimeView = (TimeTextView) v.findViewById(ViewIds.tvRemainingTime);
            progressBar = (ProgressBar) v.findViewById(ViewIds.progressx);
            // The wrapper's root is returned because v was added inside it.
            return viewBinder.getRootView();
        }
        return v;
    }

    /**
     * Shows the "done/total" counter built in updateProgressUi.
     */
    public TextView repsView;
    public TimeTextView remainingTimeView;
    public TimeTextView elapsedTimeView;
    /**
     * Start timestamp in epoch milliseconds. onWorkoutFinished compares it with the current time,
     * and buildHistoryRecord copies it.
     */
    public long startTime;
    public ViewGroup backgroundView;
    public ToolbarHelper viewBinder;
    /**
     * Built in loadWorkout and rebuilt by initWorkoutState. Supplies totalDuration, stageStarts,
     * currentIndex and the stage list.
     */
    public WorkoutItemsBuilder workoutState;
    public ProgressableLayout progressLayout;
    public ProgressBar progressBar;
    /**
     * The last counter text. It is updated even while repsView is hidden.
     */
    public String repsLabel;
    public Workout workout;
    public WorkoutStats workoutStats;
    public WorkoutFragmentFactory settings;
    /**
     * Callbacks waiting for the workout state. loadWorkout hands each one the state once and then
     * removes it.
     */
    public HashSet<WorkoutItemCallback> workoutStateListeners = new HashSet<>();

    /**
     * Updates only when elapsed is an exact multiple of 1000. For example, 3250 does nothing,
     * while 4000 sets the progress to 4000 and the remaining time to totalTime - 4000. The
     * progress bar's max is totalDuration, so both are in milliseconds, and the int cast limits
     * them to about 24 days.
     */
    @Override
    public void updateProgressUi() {
        long elapsed = elapsedTime;
        // the views are refreshed once per full second
        if (elapsed % 1000L == 0L) {
            progressBar.setProgress((int) elapsed);
            if (isTablet) {
                elapsedTimeView.setTimeWithMillis(elapsedTime);
                remainingTimeView.setTimeHideMillis(totalTime - elapsedTime);
            } else {
                elapsedTimeView.setTimeHideMillis(elapsedTime);
                remainingTimeView.setTimeHideMillis(totalTime - elapsedTime);
            }
            // A stageStarts value of 0 for the current stage hides the counter, but repsLabel
            // still becomes "0/total".
            if (workoutState.stageStarts.get(currentStage - 1).intValue() != 0) {
                if (repsView.getVisibility() != View.VISIBLE) {
                    repsView.setVisibility(View.VISIBLE);
                }
                // For example, a stored value of 3 with currentIndex 10 gives "3/10".
                repsLabel = Integer.toString(workoutState.stageStarts.get(currentStage - 1).intValue()) + "/" + workoutState.currentIndex;
                // Skips setText when the text is unchanged, which happens on most once-per-second
                // refreshes.
                setTextIfChanged(repsView, repsLabel);
            } else {
                repsLabel = "0/" + workoutState.currentIndex;
                if (repsView.getVisibility() != View.INVISIBLE) {
                    repsView.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * There are three outcomes. A run shorter than 75 % of totalTime logs nothing.
     * WorkoutExerciseFragment and WorkoutResultFragment log "demo_completed". Every other subclass
     * logs a completed workout. For example, with totalTime 600000 at least 450000 ms must have
     * passed since startTime.
     */
    public void onWorkoutFinished(WorkoutResult workoutResult) {
        workoutResult.toString();
        // the workout counts as completed after 75 % of its total time
        if ((System.currentTimeMillis() - startTime) < totalTime * 0.75) {
        } else if (this instanceof WorkoutExerciseFragment || this instanceof WorkoutResultFragment) {
            // The event value joins the first exercise's type code and type text. If that lookup
            // throws, for example NoSuchElementException on an empty exercise set, the workout
            // name is used instead.
            try {
                navigator.getAppConfig().logEvent("demo_completed", workout.getWorkoutExercises().iterator().next().getExerciseType().getCode() + workout.getWorkoutExercises().iterator().next().getExerciseType().toString());
            } catch (Exception e) {
                navigator.getAppConfig().logEvent("demo_completed", workout.getName());
            }

        } else {
            navigator.getAppConfig().logWorkoutComplete(getContext(), workout);
        }

    }

    /**
     * For a single-workout plan, the title is the translated workout name and the subtitle is
     * cleared. Otherwise the title is the plan's display name and the subtitle is the workout
     * name. The same text is written to the Crashlytics log.
     */
    public void updateTitles() {
        if (workout.getWorkoutPlan().isSingleWorkoutPlan()) {
            setTitle2(WorkoutHelper.translatePlanName(navigator, workout.getName()));
            setSubtitle(null);
            Crashlytics.log(WorkoutHelper.translatePlanName(navigator, workout.getName()));
        } else {
            setTitle2(WorkoutHelper.getPlanDisplayName(navigator, workout.getWorkoutPlan()));
            setSubtitle(workout.getName());
            Crashlytics.log(WorkoutHelper.getPlanDisplayName(navigator,
                    workout.getWorkoutPlan()) + " - " + workout.getName());
        }
    }

    /**
     * Picks the identifier with the same single-plan rule as updateTitles. The description is
     * filled only for multi-workout plans, and endTime is the current time. In the single-plan
     * case it also clears the action bar subtitle.
     */
    public SessionData buildHistoryRecord() {
        SessionData he = new SessionData();
        he.name = workout.getName();
        if (workout.getWorkoutPlan().isSingleWorkoutPlan()) {
            he.identifier = WorkoutHelper.translatePlanName(navigator, workout.getName());
            setSubtitle(null);
        } else {
            he.identifier = WorkoutHelper.getPlanDisplayName(navigator, workout.getWorkoutPlan());
            he.description = workout.getName();
        }
        he.startTime = startTime;
        he.endTime = Calendar.getInstance().getTimeInMillis();
        return he;
    }

    /**
     * Applies the stored TTS locale to a TtsHelper around the current voice list. Callers check
     * that speech.setVoiceList is non-null first, and speech must already be set by loadWorkout.
     */
    public final void applyLocale() {
        Locale l = new TtsSettings().getLocale(getActivity());
        TtsHelper engine = new TtsHelper(speech.setVoiceList);
        engine.setLocale(l);
    }

    public void setTitle2(String title) {
        getActivity().setTitle(title);
    }

    /**
     * Creates FragmentParams lazily, like getPresenterLazy, so it works even before onCreate.
     */
    public Param getItem() {
        if (fragmentParams == null) {
            fragmentParams = new FragmentParams<>(this);
        }
        return fragmentParams.getParams();
    }

    // cached list of all sound names needed by this workout
    public String[] getSoundNames() {
        // Computed once. Later calls return the cached array even if initWorkoutState rebuilds
        // workoutState, because no method here clears repsText.
        if (repsText == null) {
            ExerciseNameCollector collector = new ExerciseNameCollector(workoutState);
            collector.knownNames = new ArrayList<>();
            List<Module> stages = collector.workout.stages;
            int count = 0;
            int maxCount = 0;
            // Stages that are not start, end, information or next-exercise information are real
            // exercises or breaks. Next-exercise information adds one fixed key. Start, end and
            // information stages add their own dataKey.
            for (int i = 0; i < stages.size(); i++) {
                Module stage = stages.get(i);
                if (WlwExerciseType.START_OF_WORKOUT.getCode() != stage.getVersion()
                        && WlwExerciseType.END_OF_WORKOUT.getCode() != stage.getVersion()
                        && WlwExerciseType.INFORMATION.getCode() != stage.getVersion()
                        && WlwExerciseType.NEXT_EXERCISE_INFORMATION.getCode() != stage.getVersion()) {
                    // A break contributes a single fixed key, and its result from getSize is not
                    // used.
                    if (WlwExerciseType.BREAK.getCode() == stage.getVersion()) {
                        ((BreakExercise) stage).getSize(getActivity());
                        collector.addIfKnown("wlwdata_y");
                    } else {
                        if (stage instanceof ExerciseItemBase) {
                            ExerciseItemBase item = (ExerciseItemBase) stage;
                            // Untimed exercises count up to their repetitions, and timed ones up
                            // to their length in whole seconds. For example, 30500 ms truncates to
                            // 30. maxCount keeps the largest value over all stages.
                            if (!item.exercise.getExerciseType().isTimed()) {
                                int repetitions = item.exercise.getRepetitions();
                                if (repetitions > maxCount) {
                                    maxCount = repetitions;
                                }
                            } else {
                                int seconds = (int) (item.exercise.getRepetitionTimeInMillis() / 1000L);
                                if (seconds > maxCount) {
                                    maxCount = seconds;
                                }
                            }
                        }
                        // Adds every data column that WorkoutHelper lists for the exercise's type,
                        // each through addIfKnown.
                        String[] sounds = WorkoutHelper.getExerciseDataColumns(WlwExerciseType.fromCode(stage.getVersion()));
                        for (int j = 0; j < sounds.length; j++) {
                            collector.addIfKnown(sounds[j]);
                        }
                    }
                } else if (WlwExerciseType.NEXT_EXERCISE_INFORMATION.getCode() == stage.getVersion()) {
                    collector.addIfKnown("wlwdata_x");
                } else {
                    // The cast throws ClassCastException if a start, end or information stage is
                    // not a WlwDataExercise.
                    collector.addIfKnown(((WlwDataExercise) stage).dataKey);
                }
            }
            // counting sounds are needed up to the highest repetition count, at most 60
            if (maxCount > 60) {
                maxCount = 60;
            }
            // Adds WorkoutDataFields.dataFieldNames[0] up to [maxCount - 1], so the array needs at least
            // 60 entries; with maxCount 45 that is 45 names.
            for (; count < maxCount; count++) {
                collector.knownNames.add(WorkoutDataFields.dataFieldNames[count]);
            }
            // The collected names become the cached array, in the order the stages produced them.
            String[] names = new String[collector.knownNames.size()];
            collector.knownNames.toArray(names);
            repsText = names;
        }
        return repsText;
    }

    /**
     * Set by onAllValid when the permission checker returns true. After that, onActivityCreated
     * and onWorkoutStopped keep the start button hidden.
     */
    public boolean finishRequested;
    public boolean isResumed = false;
    public LifecycleDispatcher lifecycleHelper = new LifecycleDispatcher();
    /**
     * Set by onSpeechStart. The next onResume then re-checks TTS once and clears it.
     */
    public boolean wasStopped;
    public ChangerDelegate navigator;

    @Override
    public void onSetupEnd() {
    }

    @Override
    public void onGenerationFailed() {
    }

    /**
     * If an engine exists and has no English voice, the no-TTS dialog is shown and generation
     * stops. Otherwise English is stored as the TTS locale when an engine exists. In both
     * remaining cases the settings and strings are reset and generation restarts for every sound
     * name.
     */
    @Override
    public void onSpeechEnd() {
        TtsSettings ttsSettings = new TtsSettings();
        TtsEngine engine = speech.engine;
        if (engine != null) {
            if (engine.findEnglishLanguage(speech.setVoiceList) == null) {
                WorkoutHelper.showNoTtsDialog(getActivity());
                return;
            }
            ttsSettings.setLocaleTag(speech.engine.findEnglishLanguage(speech.setVoiceList).locale, getActivity());
        }
        SettingsStore.getInstance(getActivity()).resetAll();
        WorkoutHelper.initTtsStrings(getActivity());
        String[] soundlist = getSoundNames();
        setupSpeech(soundlist);
    }

    /**
     * Voice data is installed only while the fragment is active.
     */
    @Override
    public void onNoVoices() {
        if (!isFragmentActive())
            return;
        speech.installVoiceData();
    }

    @Override
    public void onInitFailed() {
        WorkoutHelper.showNoTtsDialog(getActivity());
    }

    /**
     * Marks that TTS must be re-checked on the next resume, then starts downloading data for the
     * stored TTS value.
     */
    @Override
    public void onSpeechStart() {
        wasStopped = true;
        new TtsDataDownloader().download(new TtsSettings().getStoredValue(getActivity()), getActivity());
    }

    /**
     * Builds a MediaSoundPlayer from the host's media player, so the host must implement
     * MediaPlayerProvider. It reports progress to progressLayout and generates the given sound
     * names. Nothing happens when the fragment is inactive.
     */
    public void setupSpeech(String[] Args) {
        if (!isFragmentActive())
            return;
        MediaSoundPlayer mediaSoundPlayer2 = new MediaSoundPlayer(((MediaPlayerProvider) getActivity()).getMediaPlayer(), this, getActivity());
        mediaSoundPlayer2.spec = new StageSpec(Args, SpeechEngine.getInstance(getActivity()), SettingsStore.getInstance(getActivity()));
        mediaSoundPlayer2.setDialogCallback(progressLayout);
        mediaSoundPlayer2.execute();
    }

    /**
     * Unless the stored flag is true (it defaults to false), the host Playable is started again.
     * The static TtsProgressTask stop flag is then raised, the fragment is released and
     * Placeholder is delivered through FragmentParams. Returning true marks the back press as
     * handled.
     */
    @Override
    public boolean handleBackPressed() {
        if (!PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("wlwdata_di", false)) {
            if (getActivity() instanceof Playable) {
                Playable act = (Playable) getActivity();
                act.start();
            }
        }
        TtsProgressTask.globallyStopped = true;
        TtsProgressTask.globallyStopped = true;

        release();
        getPresenterLazy().deliver(Placeholder.INSTANCE);
        return true;

    }

    /**
     * The generated keys are not used. The engine's language is checked again through
     * setTextIfChangedEngine.
     */
    @Override
    public void onGenerated(TtsKeyList keys) {
        onEngineSelected(speech.engine);
    }

    /**
     * Unlike onEngineSelected, this path is skipped when the fragment is inactive.
     */
    @Override
    public void onVoicesReady(TtsEngine engine) {
        if (!isFragmentActive()) {
            return;
        }
        setTextIfChangedEngine(engine);
    }

    @Override
    public void onEngineSelected(TtsEngine ttsEngine) {
        setTextIfChangedEngine(ttsEngine);
    }

    /**
     * Steps run in this order: apply the locale, raise the settings dialog if the checker says so,
     * notify audioController, rebuild the workout state, close the progress overlay.
     * audioController is notified whether or not the dialog appears.
     */
    @Override
    public void onAllValid() {
        if (!isFragmentActive())
            return;
        if (audioController.speaking && speech.setVoiceList != null) applyLocale();

        if (((SecurityProvider) getActivity()).getChecker().checkPermissions(getActivity())) {
            finishRequested = true;
            setStartButtonVisible(false);
            FragmentActivity activity = getActivity();
            try {
                // show throws IllegalStateException if the activity has already saved its state.
                // The exception is caught so the remaining steps still run.
                MessageDialogFragment.newInstance(
                        AppHelper.getString2(ResourceIds.dialog_settings_title, activity),
                        AppHelper.getString2(ResourceIds.dialog_settings_message, activity)).show(activity.getSupportFragmentManager(), "aa");
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
        audioController.onAllValid();
        initWorkoutState();
        progressLayout.onClose(this);
    }

    /**
     * totalTime has to be set before updateProgressUi, because the remaining time is totalTime -
     * elapsedTime.
     */
    public void initWorkoutState() {
        workoutState = new WorkoutItemsBuilder(workout, ((SecurityProvider) getActivity()).getChecker(), getActivity());
        progressBar.setMax((int) workoutState.totalDuration);
        totalTime = workoutState.totalDuration;
        updateProgressUi();
        workout.setTime(totalTime);
    }

    /**
     * Taken from the host's TtsProvider in loadWorkout, so it belongs to the activity. onDestroy
     * detaches this fragment from it.
     */
    public TtsSetupHelper speech;
    public SpeechCallback audioController;
    public SpeechRunner soundPlayer;

    /**
     * TTS counts as usable only if it is valid, an engine exists and that engine has languages.
     * Otherwise the overlay opens and the keys are stored in pendingSounds, so
     * setTextIfChangedEngine can later speak just those keys. If TTS is usable, the keys go to
     * audioController and the state is rebuilt.
     */
    @Override
    public void onFilesMissing(KeyFlags keys) {
        if (!isFragmentActive())
            return;
        TtsSetupHelper helper = speech;
        boolean initialized = helper.isTtsValid();
        TtsEngine engine;
        boolean valid;
        if (initialized && (engine = helper.engine) != null && engine.hasLanguages()) {
            valid = true;
        } else {
            valid = false;
        }
        new StringBuilder("Is TTS valid with languages support: ").append(helper.setVoiceList != null).toString();
        if (!valid) {
            progressLayout.onOpen(this);
            pendingSounds = keys;
            speech.showConnecting();
        } else {
            SpeechCallback callback = audioController;
            // The locale is applied only while audioController is speaking, its stepCount is 4 and
            // a voice list exists.
            if (callback.speaking && callback.stepCount == 4 && speech.setVoiceList != null) {
                applyLocale();
            }
            audioController.onFilesMissing(keys);
            initWorkoutState();
        }
    }

    /**
     * Both speak overloads forward to soundPlayer only while the fragment is active.
     */
    @Override
    public void speak(TtsVoiceOptions ttsVoiceOptions) {
        if (!isFragmentActive())
            return;
        soundPlayer.speak(ttsVoiceOptions);
    }

    @Override
    public void speak(TtsVoiceOptions ttsVoiceOptions, Locale locale) {
        if (isFragmentActive())
            soundPlayer.speak(ttsVoiceOptions, locale);
    }

    @Override
    public void onResume() {
        // isResumed is set before super.onResume, so code running inside the super call already
        // sees true.
        isResumed = true;
        super.onResume();
        // speech is assigned only in loadWorkout. This path depends on onSpeechStart having run
        // after that.
        if (wasStopped) {
            speech.checkTts();
        }
        wasStopped = false;
        lifecycleHelper.resume();
        if (getActivity() instanceof VisibilityListener) {
            VisibilityListener vals = (VisibilityListener) getActivity();
            vals.show2();
        }
    }

    @Override
    public void onPause() {
        isResumed = false;
        super.onPause();
        lifecycleHelper.pause();
    }

    /**
     * Detaching overrideCallback stops the activity-owned TtsSetupHelper from calling back into
     * this destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        lifecycleHelper.destroy();
        getActivity();
        WakeLockHolder.releaseWakeLock();
        if (speech != null) {
            speech.overrideCallback = null;
        }
        if (analyticsManager != null) analyticsManager.destroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (analyticsManager != null) analyticsManager.memoryCache.clear();
    }

    /**
     * Holds the keys that onFilesMissing could not produce. setTextIfChangedEngine consumes them
     * and resets the field to null.
     */
    public KeyFlags pendingSounds;

    public FirebaseAnalytics analytics;

    /**
     * Looks up the stored locale among the voices. If it is missing, falls back to English: stores
     * it, resets the settings and speaks every sound name, then warns; with no English voice,
     * shows the no-TTS dialog. An installed locale speaks the pending keys, or restarts full
     * generation when there are none. A locale that is not installed prompts a download. An
     * IllegalStateException is logged to Crashlytics.
     */
    public final void setTextIfChangedEngine(TtsEngine ttsEngine) {
        TtsSettings ttsSettings = new TtsSettings();
        VoiceEntry lang = ttsEngine.findLanguage(
                ttsSettings.getLocaleTag(getActivity()), true, speech.setVoiceList);
        try {
            if (lang == null) {
                if (ttsEngine.findEnglishLanguage(speech.setVoiceList) != null) {
                    ttsSettings.setLocaleTag(ttsEngine.findEnglishLanguage(speech.setVoiceList).locale, getActivity());
                    SettingsStore.getInstance(getActivity()).resetAll();
                    WorkoutHelper.initTtsStrings(getActivity());
                    String[] soundlist = getSoundNames();
                    // sound names and their display names
                    TtsVoiceOptions vOpt = new TtsVoiceOptions(soundlist, new TtsBillingHelper(getActivity()).getValues(soundlist, getActivity()), SpeechEngine.getInstance(getActivity()), SettingsStore.getInstance(getActivity()));
                    if (isFragmentActive())
                        soundPlayer.speak(vOpt);
                    WorkoutHelper.showTtsLanguageWarning(ttsSettings, getActivity());
                } else {
                    WorkoutHelper.showNoTtsDialog(getActivity());
                }
            } else if (lang.info.isInstalled(speech.setVoiceList)) {
                if (pendingSounds != null) {
                    String[] soundlist = pendingSounds.getFailedKeys();
                    TtsVoiceOptions vOpt = new TtsVoiceOptions(soundlist, new TtsBillingHelper(getActivity()).getValues(soundlist, getActivity()), SpeechEngine.getInstance(getActivity()), SettingsStore.getInstance(getActivity()));
                    // Cleared before speaking, so a repeated call falls back to full generation
                    // instead of replaying the same keys.
                    pendingSounds = null;
                    if (isFragmentActive())
                        soundPlayer.speak(vOpt);
                } else {
                    setupSpeech(getSoundNames());
                }
            } else {
                WorkoutHelper.showTtsDownloadDialog(lang.info.locale, getActivity());
            }
        } catch (IllegalStateException e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * arg must be non-null. The comparison uses arg.equals against the view's current text.
     */
    public static void setTextIfChanged(TextView tx, CharSequence arg) {
        if (!arg.equals(tx.getText()))
            tx.setText(arg);
    }

    /**
     * workoutState must already exist. loadWorkout builds it before calling bindView.
     */
    @Override
    public void bindView(View view) {
        super.bindView(view);
        updateProgressUi();
        progressBar.setMax((int) workoutState.totalDuration);
    }

    /**
     * Sends one Firebase "workout" event with the action, the plan's display name and the workout
     * name. onWorkoutCompleted passes "end" and onWorkoutStopped passes "stop".
     */
    public final void logAnalyticsEvent(String action) {
        Bundle bundle = new Bundle();
        bundle.putString("action", action);
        bundle.putString("workoutPlan_name", WorkoutHelper.getPlanDisplayName(navigator, workout.getWorkoutPlan()));
        bundle.putString("workout_name", workout.getName());
        analytics.logEvent("workout", bundle);
    }

    /**
     * The image loader obtained in onCreate.
     */
    public DefaultImageLoader analyticsManager;

    /**
     * Does nothing unless the workout, its plan and the plan color are all present. The primary
     * color goes to the action bar and the background, and the secondary color to the status bar.
     */
    public void applyPlanColor() {
        if (workout != null
                && workout.getWorkoutPlan() != null && workout.getWorkoutPlan().getColor() != null)
        {
            ColorDrawable cd = new ColorDrawable(
                    workout.getWorkoutPlan().getColor().getPrimaryColor());

            {
                ActionBar bar = ((AppCompatActivity) getActivity()).getSupportActionBar();
                bar.setBackgroundDrawable(cd);
            }

            backgroundView.setBackgroundDrawable(cd);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getActivity().getWindow();

                // setStatusBarColor only takes effect when the window draws system bar backgrounds
                // and the status bar is not translucent.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

                window.setStatusBarColor(workout.getWorkoutPlan().getColor().getSecondaryColor());
            }
        }
    }

    @Override
    public boolean isFragmentActive() {
        // Besides the base check, the navigation index must be 10, which matches @FragmentId(10),
        // or 11.
        if (super.isFragmentActive() && (NavigationState.currentIndex == 10 || NavigationState.currentIndex == 11)) {
            return true;
        } else
            return false;
    }

    public FragmentParams<Param, Placeholder> fragmentParams;

    /**
     * Created lazily, so handleBackPressed can deliver a result even when onCreate never assigned
     * it.
     */
    public final FragmentParams<Param, Placeholder> getPresenterLazy() {
        if (fragmentParams == null)
            fragmentParams = new FragmentParams<>(this);
        return fragmentParams;
    }

    /**
     * Does nothing if the host is not an AppCompatActivity or has no action bar. Passing null
     * removes the subtitle.
     */
    public void setSubtitle(String subtitle) {
        if (getActivity() instanceof AppCompatActivity) {
            AppCompatActivity appcompat = (AppCompatActivity) getActivity();
            ActionBar bar = appcompat.getSupportActionBar();
            if (bar != null) {
                bar.setSubtitle(subtitle);
            }
        }
    }

    /**
     * Logs "end" and starts the host Playable again unless the disable-player preference is set.
     * It stops reminders and the wake lock, then passes a WorkoutResult stamped with the current
     * time to onWorkoutFinished.
     */
    @Override
    public void onWorkoutCompleted() {
        logAnalyticsEvent("end");
        if (!PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean(AppHelper.getString2(ResourceIds.pref_key_disable_player, getActivity()), false)) {
            if (getActivity() instanceof Playable) {
                Playable act = (Playable) getActivity();
                act.start();
            }
        }
        ReminderService.stopSafely(getActivity());
        getActivity();
        WakeLockHolder.releaseWakeLock();
        WorkoutResult workoutResult2 = new WorkoutResult();
        workoutResult2.endDate = System.currentTimeMillis();
        workoutResult2.totalTime = timer.startMillis;
        workoutResult2.exercisesTime = timer.endMillis;
        workoutResult2.restTime = workoutState.totalDuration;
        onWorkoutFinished(workoutResult2);

    }

    /**
     * Clears the paused flag and both counters that onTick adds to, so the next run starts from
     * zero, then does the same cleanup as completion.
     */
    @Override
    public void onWorkoutStopped() {
        TimerState s = timer;
        s.paused = false;
        s.endMillis = 0L;
        s.startMillis = 0L;
        ReminderService.stopSafely(getActivity());
        getActivity();
        WakeLockHolder.releaseWakeLock();
        logAnalyticsEvent("stop");
        if (finishRequested) {
            setStartButtonVisible(false);
        }
    }

    /**
     * Order matters. The helper's callbacks point at this fragment and progressLayout before
     * setupSpeech starts, and bindView runs only after workoutState exists. Outside the special
     * index, a warning is logged and navigation goes to fragment 17.
     */
    public void loadWorkout(Workout workout) {
        this.workout = workout;
        workoutState = new WorkoutItemsBuilder(this.workout, ((SecurityProvider) getActivity()).getChecker(), getActivity());
        updateTitles();
        if (!NavigationState.isSpecialIndex()) {
            Log.w("cx_hw_WorkoutFrg", "Wrong fragment index. Navigate to workout plans list");
            ((MainActivityBase) getActivity()).getHelper().fragmentChanger.loadFragment(17);
        } else {
            totalTime = workoutState.totalDuration;
            // The host must implement TtsProvider, otherwise the cast throws ClassCastException.
            speech = ((TtsProvider) getActivity()).getStages();
            TtsSetupHelper helper = speech;
            helper.dialogCallback = progressLayout;
            helper.overrideCallback = this;
            audioController = new SpeechCallback(this, getActivity());
            soundPlayer = new SpeechRunner(speech, this, getActivity());
            soundPlayer.callback = progressLayout;
            if (NavigationState.isSpecialIndex()) {
                progressLayout.onOpen(this);
                setupSpeech(getSoundNames());
            }
            applyPlanColor();
            bindView(getView());
            if (!workoutStateListeners.isEmpty()) {
                // Iterating over a copy lets each listener be removed from the set without a
                // ConcurrentModificationException.
                for (WorkoutItemCallback listener : new ArrayList<>(workoutStateListeners)) {
                    listener.accept(workoutState);
                    workoutStateListeners.remove(listener);
                }
            }
        }
    }

    /**
     * While the paused flag is set, each tick adds timer.count to startMillis. It also adds count
     * to endMillis unless the current stage is start, end or a break. For example, with count 250
     * an exercise stage raises both by 250, while a break raises only startMillis.
     */
    @Override
    public void onTick() {
        super.onTick();
        TimerState s = timer;
        StageSequence w = workoutState;
        int i = currentStage;
        if (s.paused) {
            s.startMillis += s.count;
            Module current;
            i = i - 1;
            try {
                // getStage is indexed from zero, hence currentStage - 1. An AppException is
                // printed and the tick still completes.
                current = w.getStage(i);
                WlwExerciseType t = WlwExerciseType.fromCode(current.getVersion());
                if (WlwExerciseType.START_OF_WORKOUT != t && WlwExerciseType.END_OF_WORKOUT != t && WlwExerciseType.BREAK != t) {
                    s.endMillis += s.count;
                }

            } catch (AppException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * The index goes directly to getStage, and null is returned when that throws AppException.
     */
    public Module getRepetitionAt(int index) {
        try {
            return workoutState.getStage(index);
        } catch (AppException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Cache for getSoundNames. No method shown here clears it.
     */
    public String[] repsText;

    /**
     * The timer state read and reset by onTick, onWorkoutCompleted and onWorkoutStopped.
     */
    public TimerState timer = new TimerState(250);

    /**
     * Called from onActivityCreated after the super call. It is empty here and can be overridden
     * by subclasses.
     */
    public void onViewsReady() {
    }
}
