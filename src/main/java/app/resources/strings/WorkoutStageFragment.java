/*
 * Drives a stage-by-stage workout timer inside a fragment that is always cast to WorkoutFragment,
 * from which it reads workoutState, timer, workout, analytics and settings. A Handler-posted
 * timerRunnable ticks every stepDelay milliseconds and adds to elapsedTime and stageTime. It
 * switches the shown child stage fragment when elapsed time crosses a cumulative stage duration,
 * and finishes when elapsedTime equals totalTime. Start, pause, stop, previous and next buttons
 * are wired in onResume and unwired in onPause; long presses on previous or next repeat stage
 * steps with a shrinking delay until the finger lifts. The paused and stopped flags are mirrored
 * into the task_state preferences, and subclasses supply the progress display and the stop and
 * completion hooks.
 */
package app.resources.strings;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.callstate.CallStateListener;
import app.drawer.workout.WorkoutFragmentFactory;
import app.lifecycle.Playable;
import app.power.WakeLockHolder;
import app.reminder.receiver.ReminderService;
import app.resources4.StringIds;
import app.security.CommonUtils;
import app.time.TimeFormatter;
import app.ui.soundselector.TimerCallbacks;
import app.workout.dialog.MessageDialogFragment;
import app.workout.dialog.TitledDialogFragment;
import app.workout.screens.ExerciseWorkoutFragment;
import app.workout.screens.WorkoutExerciseFragment;
import app.workout.screens.WorkoutFragment;

import com.drabedex.home.workouts.application.WlwApplication;
import com.crashlytics.android.Crashlytics;

public abstract class WorkoutStageFragment extends Fragment implements WorkoutStageCallback {

    /**
     * Delay in ms between repeated stage steps during a long press on next; each step above 30
     * takes 2 off, so from 100 it goes 98, 96 and settles at 30. Reset to 100 when the finger
     * lifts.
     */
    public int incrementDelay = 100;
    public int decrementDelay = 100;
    /**
     * Child fragment last placed in the stage container by showStage; it gets tick, reset and
     * finish calls when it implements TimerCallbacks.
     */
    public Fragment currentStageFragment;
    public View prevButton;
    public View startButton;
    public View pauseButton;
    public View stopButton;
    public View nextButton;
    /**
     * Milliseconds since the workout start; moved to a stage's start time whenever the stage is
     * changed by hand, and compared with totalTime to detect the end.
     */
    public long elapsedTime;
    /**
     * Milliseconds into the current stage; zeroed on stage changes and forwarded to the stage
     * fragment's onTick.
     */
    public long stageTime;
    /**
     * Tick interval in ms, 250 from onCreate; both counters grow by this much per tick.
     */
    public long stepDelay;
    public long totalTime;
    /**
     * 1-based stage number, while showStage takes the 0-based index and stores index + 1.
     */
    public int currentStage = 1;

    /**
     * Together with stopped decides isRunnable; within this class both are written only through
     * setPaused and setStopped, so the persisted copies stay in step.
     */
    public boolean paused;
    public boolean stopped;
    public Handler handler;
    public TelephonyManager telephonyManager;
    public CallStateListener phoneListener;

    /**
     * Set by the long-click listeners so that the matching finger-up can cancel the repeating step
     * runnable.
     */
    public boolean increasing;
    public boolean decreasing;
    public View controlsView;

    public View.OnClickListener pauseClickListener = new View.OnClickListener() {

        public void onClick(View v)  {
            // Pausing needs an attached, active fragment and a loaded stage sequence; otherwise
            // the press is ignored.
            if (isFragmentActive() && ((WorkoutFragment) WorkoutStageFragment.this).workoutState != null) {
                pauseWorkout();
            }
        }
    };

    public Runnable incrementRunnable = new Runnable() {

        public void run() {
            // Advances one stage per run and reposts itself; once the last stage is reached the
            // next run stops reposting, ending the repetition even if the finger is still down.
            if (currentStage < ((WorkoutFragment) WorkoutStageFragment.this).workoutState.getStageCount()) {
                currentStage += 1;
                stageTime = 0;
                // Elapsed time jumps to the new stage's start so a later timer tick continues from
                // there.
                syncElapsedToStage();
                updateProgressUi();
                handler.postDelayed(incrementRunnable, incrementDelay);
                if (incrementDelay > 30) {
                    incrementDelay -= 2;
                }
            }
        }
    };
    public View.OnTouchListener nextTouchListener = new View.OnTouchListener() {

        public boolean onTouch(View view, MotionEvent motionEvent) {
            // Action 1 is MotionEvent.ACTION_UP: lifting the finger ends the repeating steps and
            // restores the starting delay. Returning false leaves the event to the view's normal
            // handling.
            if ((null != motionEvent) && (1 == motionEvent.getAction()) && increasing) {
                handler.removeCallbacks(incrementRunnable);
                incrementDelay = 100;
            }
            return false;
        }
    };

    public View.OnLongClickListener nextLongClickListener = new View.OnLongClickListener() {

        public boolean onLongClick(View v) {
            increasing = true;
            // The countdown is cancelled while stages are being stepped; this listener does not
            // repost it.
            handler.removeCallbacks(timerRunnable);
            handler.post(incrementRunnable);
            return false;
        }
    };

    public Runnable decrementRunnable = new Runnable() {

        public void run() {
            // Mirror of incrementRunnable, stepping back until stage 1 and using decrementDelay.
            if (currentStage > 1) {
                currentStage -= 1;
                stageTime = 0;
                syncElapsedToStage();
                updateProgressUi();
                handler.postDelayed(decrementRunnable, decrementDelay);
                if (decrementDelay > 30) {
                    decrementDelay -= 2;
                }
            }
        }
    };

    public View.OnLongClickListener prevLongClickListener = new View.OnLongClickListener() {

        public boolean onLongClick(View v) {
            decreasing = true;
            handler.removeCallbacks(timerRunnable);
            handler.post(decrementRunnable);
            return false;
        }
    };

    public Runnable timerRunnable = new Runnable() {

        private void runTick() {
            String before = "[1] Count before: " + TimeFormatter.formatMillis(stageTime) + ", " + TimeFormatter.formatMillis(elapsedTime) + "/"
                    + TimeFormatter.formatMillis(totalTime);
            // Reposts only when another whole step still fits before totalTime, so the final tick
            // schedules no further one: with totalTime 1000 and stepDelay 250, the tick at elapsed
            // 750 does not repost and moves elapsed to 1000.
            if (elapsedTime < totalTime) {
                if (elapsedTime + stepDelay < totalTime) {
                    handler.postDelayed(timerRunnable, stepDelay);
                }
                // The hook runs before either counter grows, so overrides see the values left by
                // the previous tick.
                onBeforeTick();
                elapsedTime += stepDelay;
                stageTime += stepDelay;

                // On a stage change showStage, when it runs, has already pushed the zeroed stage
                // time to the new fragment, so the progress push is only needed otherwise.
                if (!advanceStageIfNeeded()) {
                    updateStageFragmentProgress();
                }
                updateProgressUi();
                String after = "[2] Count: " + TimeFormatter.formatMillis(stageTime) + ", " + TimeFormatter.formatMillis(elapsedTime) + "/"
                        + TimeFormatter.formatMillis(totalTime);
                onTick();
            }
        }

        @Override
        public void run() {
            runTick();
            // After the tick, reaching totalTime shows the start button, marks the workout
            // stopped, drops any pending tick and calls the completion hook.
            if (elapsedTime == totalTime) {
                setStartButtonVisible(true);
                setStopped(true);
                handler.removeCallbacks(timerRunnable);
                onWorkoutCompleted();
            }
        }
    };

    public View.OnTouchListener prevTouchListener = new View.OnTouchListener() {

        public boolean onTouch(View view, MotionEvent motionEvent) {
            if ((null != motionEvent) && (1 == motionEvent.getAction()) && decreasing) {
                handler.removeCallbacks(decrementRunnable);
                decrementDelay = 100;
            }
            return false;
        }
    };

    public View.OnClickListener startClickListener = new View.OnClickListener() {

        public void onClick(View v) {
            final StageSequence sequence = ((WorkoutFragment) WorkoutStageFragment.this).workoutState;
            if (isFragmentActive() && sequence != null) {
                sequence.markFinished();
                // Reset the stage timer once the whole workout has elapsed
                if (elapsedTime == totalTime) {
                    resetStage();
                }
                // Runs on every start, whether or not the stage was rewound above.
                onStageReset();
                startWorkout();
            }
        }
    };

    public View.OnClickListener stopClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            final StageSequence sequence = ((WorkoutFragment) WorkoutStageFragment.this).workoutState;
            if (isFragmentActive() && sequence != null) {
                sequence.markFinished();
                // The earlier stopped state picks the behaviour: a first press on a running or
                // paused workout rewinds only the current stage, while a press when already
                // stopped rewinds to stage 1 with zero elapsed time.
                boolean prevStopped = stopped;
                setPaused(false);
                setStopped(true);
                handler.removeCallbacks(timerRunnable);
                showStartButton();
                if (null != startButton) {
                    startButton.setEnabled(true);
                }
                try {
                    if (currentStageFragment != null) {
                        // Lets the stage fragment clear its own timer display before the counters
                        // are rewound.
                        if (currentStageFragment instanceof TimerCallbacks) {
                            ((TimerCallbacks) currentStageFragment).onReset();
                        }
                    }
                    if (!prevStopped) {
                        resetStage();
                    } else {
                        stageTime = 0;
                        currentStage = 1;
                        elapsedTime = 0;
                        if (isFragmentActive()) {
                            showStage(currentStage - 1);
                        }
                        if (null != nextButton) {
                            nextButton.setEnabled(true);
                        }
                        try {
                            updateProgressUi();
                        } catch (NullPointerException exc) {
                            exc.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Called even when the rewind above threw, since that exception is caught and
                // printed.
                onWorkoutStopped();
            }
        }
    };

    public View.OnClickListener nextClickListener = new View.OnClickListener() {

        public void onClick(View v) {
            final StageSequence sequence = ((WorkoutFragment) WorkoutStageFragment.this).workoutState;
            if (isFragmentActive() && sequence != null) {
                sequence.markFinished();
                // Cancelling the timer, switching the stage and reposting the tick all happen in
                // nextStage.
                nextStage();
            }
        }
    };

    public View.OnClickListener prevClickListener = new View.OnClickListener() {

        public void onClick(View v) {
            final StageSequence sequence = ((WorkoutFragment) WorkoutStageFragment.this).workoutState;
            if (isFragmentActive() && sequence != null) {
                sequence.markFinished();
                // At stage 1 the stage number stays put, but the stage time is still zeroed and
                // the first stage shown again, restarting it.
                if (currentStage > 1) {
                    handler.removeCallbacks(timerRunnable);
                    currentStage -= 1;
                }
                stageTime = 0;
                syncElapsedToStage();
                updateProgressUi();
                try {
                    showStage(currentStage - 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Only a running workout gets its timer reposted; a paused or stopped one stays
                // idle after the jump.
                if (isRunnable()) {
                    handler.postDelayed(timerRunnable, stepDelay);
                }
            }
        }
    };

    /**
     * Redraws progress from elapsedTime, stageTime and currentStage; called after ticks and stage
     * changes.
     */
    public abstract void updateProgressUi();

    public void onStageReset() {
    }

    /**
     * Called at the end of the stop button's handling, and from release when a workout was still
     * running or paused.
     */
    public abstract void onWorkoutStopped();

    /**
     * This method is called before {@link #timerRunnable} advances the time of each cycle.
     */
    public void onBeforeTick() {
    }

    /**
     * Hook run at the end of each tick that advanced the counters, after the progress display is
     * updated.
     */
    public void onTick() {
    }

    /**
     * This method is called when {@link #timerRunnable} reaches the total workout time.
     */
    public abstract void onWorkoutCompleted();

    public final void pauseWorkout() {
        // The buttons are swapped only when the workout was running, so pausing an already paused
        // or stopped workout does not flip them back.
        if (isRunnable()) {
            toggleButtons();
        }
        // The stopped flag is cleared so that a later stop press rewinds only the current stage.
        setPaused(true);
        setStopped(false);
        handler.removeCallbacks(timerRunnable);
        ((WorkoutFragment) WorkoutStageFragment.this).timer.paused = false;
        ReminderService.pauseSong(getActivity());
        ((WorkoutFragment) WorkoutStageFragment.this).logAnalyticsEvent("pause");
    }

    public final void resetStage() {
        // Rewinds the current stage: elapsed time returns to the stage's start, e.g. 75000 for
        // stage 3 of durations {30000, 45000, 20000}.
        stageTime = 0;
        syncElapsedToStage();
        try {
            updateProgressUi();
        } catch (NullPointerException exc) {
            exc.printStackTrace();
        }
    }

    public void syncElapsedToStage() {
        // Needs workoutState set; stage numbers 0 and 1 both map to a start of 0.
        elapsedTime = ((WorkoutFragment) WorkoutStageFragment.this).workoutState.getStageStart(currentStage);
    }

    public void showStartButton() {
        setStartButtonVisible(true);
    }

    public final void startWorkout() {
        ((WorkoutFragment) WorkoutStageFragment.this).timer.paused = true;

        // The forced message blocks starting when the fixed cutoff timestamp has passed and the
        // int stored under ah in the default preferences is below 10.
        boolean showExpirationMessage = false;
        boolean forcedExpirationMessage = false;
        FragmentManager fm = getFragmentManager();
        Context context = getActivity();
        if (context != null) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
            int prefV = prefs.getInt("ah", 0);
            if (System.currentTimeMillis() > 1611298800000L) {
                if (prefV < 10) {
                    showExpirationMessage = true;
                    forcedExpirationMessage = true;
                }
            }
            // Otherwise a softer reminder is limited to once every three days through the
            // timestamp stored under a in the cap preferences.
            if (!showExpirationMessage) {
                long now = System.currentTimeMillis();
                long PERIOD_AFTER_EXP_DAYS = 3;
                long MILLIS_ONE_DAY = 86400000;
                SharedPreferences preferences = context.getSharedPreferences("cap", Context.MODE_PRIVATE);
                // The first run seeds the timestamp three days and one minute in the past, so the
                // check below passes at once and stores the current time.
                if (!preferences.contains("a")) {
                    long lastDate = System.currentTimeMillis();
                    lastDate = lastDate - MILLIS_ONE_DAY * PERIOD_AFTER_EXP_DAYS;
                    lastDate = lastDate - 60000;
                    preferences.edit().putLong("a", lastDate).commit();
                }
                long x = preferences.getLong("a", System.currentTimeMillis());
                if (now > x + MILLIS_ONE_DAY * PERIOD_AFTER_EXP_DAYS) {
                    long newDate = System.currentTimeMillis();
                    preferences = context.getSharedPreferences("cap", Context.MODE_PRIVATE);
                    preferences.edit().putLong("a", newDate).commit();
                    // The reminder only appears once the clock is within 30 days of the cutoff or
                    // past it; the stored time is refreshed either way.
                    if (System.currentTimeMillis() > 1611298800000L - MILLIS_ONE_DAY * 30) {
                        showExpirationMessage = true;
                    }
                }
            }
        }

        // Either message ends the call without starting the timer; an IllegalStateException from
        // showing the dialog, as after the state is saved, is printed and ignored.
        if (showExpirationMessage) {
            if (forcedExpirationMessage) {
                try {
                    TitledDialogFragment.newInstance("", context.getString(StringIds.cx_appExpiration_ThisAppVersionHasExpired) + "\n"
                            + context.getString(StringIds.cx_appExpiration_PleaseDownloadLatestAppVersion)).show(fm, "p");
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    MessageDialogFragment.newInstance(CommonUtils.buildExpirationMessage(1611298800000L, context)).show(fm, "r");
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
            return;
        }

        // Stops the activity's own playback before the workout starts, except for the two exercise
        // fragment types.
        if (getActivity() instanceof Playable && !(this instanceof WorkoutExerciseFragment)
                && !(this instanceof ExerciseWorkoutFragment)) {
            ((Playable) getActivity()).stop();
        }
        // Starts the application's service class with KEY_StartForeground set.
        Intent intent = new Intent(getActivity(), WlwApplication.instance.localizer.serviceClass);
        intent.putExtra("KEY_StartForeground", true);
        getActivity().startService(intent);
        // The wake lock lives in a static holder, so a lock is created and acquired only while the
        // holder is empty; later starts leave it as it is.
        if (WakeLockHolder.wakeLock == null) {
            Context con = getActivity();
            PowerManager powerManager = (PowerManager) con.getSystemService(Context.POWER_SERVICE);
            WakeLockHolder.wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK
                    | PowerManager.ACQUIRE_CAUSES_WAKEUP
                    | PowerManager.ON_AFTER_RELEASE, "WlwWakeLock");
            WakeLockHolder.wakeLock.acquire();
        }

        final WorkoutFragment _workoutFragment = ((WorkoutFragment) WorkoutStageFragment.this);
        // User plans are logged as custom and others by plan name, to both Crashlytics and
        // analytics.
        if (_workoutFragment.workout.getWorkoutPlan().isUserPlan()) {
            Crashlytics.log("Workout: custom");
            _workoutFragment.analytics.logEvent("workout", "custom");
        } else {
            Crashlytics.log(new StringBuilder("Workout: ").append(_workoutFragment.workout.getWorkoutPlan().getName()).toString());
            _workoutFragment.analytics.logEvent("workout", _workoutFragment.workout.getWorkoutPlan().getName());
        }

        _workoutFragment.logAnalyticsEvent("play");
        _workoutFragment.startTime = System.currentTimeMillis();

        // Flips start and pause; with start showing, pause becomes visible.
        toggleButtons();
        setPaused(false);
        setStopped(false);
        // The current stage fragment gets the starting stage time before the first tick, which
        // follows after stepDelay.
        updateStageFragmentProgress();
        handler.postDelayed(timerRunnable, stepDelay);
    }

    public void toggleButtons() {
        // Decides from the start button alone; both buttons must be non-null here, unlike in
        // setStartButtonVisible.
        if (startButton.getVisibility() == View.VISIBLE) {
            startButton.setVisibility(View.GONE);
            pauseButton.setVisibility(View.VISIBLE);
        } else {
            startButton.setVisibility(View.VISIBLE);
            pauseButton.setVisibility(View.GONE);
        }
    }

    /**
     * Persists the flag with commit(), a synchronous write, under isPaused in task_state;
     * getActivity() is dereferenced, so the fragment must be attached.
     */
    public final void setPaused(boolean paused) {
        this.paused = paused;
        String stateKey = "isPaused";
        boolean stateValue = this.paused;
        SharedPreferences preferences = getActivity().getSharedPreferences("task_state", Context.MODE_PRIVATE);
        preferences.edit().putBoolean(stateKey, stateValue).commit();
    }

    public void bindView(View view) {
        // With a single stage there is nothing to step through, so previous and next are hidden;
        // the first stage is then shown.
        if (((WorkoutFragment) WorkoutStageFragment.this).workoutState.getStageCount() == 1) {
            prevButton.setVisibility(View.GONE);
            nextButton.setVisibility(View.GONE);
        }
        showStage(0);
    }

    public void setStartButtonVisible(boolean visible) {
        if (null != startButton && null != pauseButton) {
            if (visible) {
                startButton.setVisibility(View.VISIBLE);
                pauseButton.setVisibility(View.GONE);
            } else {
                startButton.setVisibility(View.GONE);
                pauseButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The Handler binds to the looper of the thread running onCreate, so all the runnables run
        // on that thread.
        handler = new Handler();
        stepDelay = 250;
        setPaused(false);
        // A fresh fragment starts stopped, not paused, so isRunnable stays false until
        // startWorkout.
        setStopped(true);

    }

    @Override
    public void onDestroy() {
        // release runs before super.onDestroy so the timer is cancelled, and an unfinished run is
        // stopped, while the activity is still reachable.
        release();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Listeners are removed while the fragment is not resumed, so no button acts in the
        // background; onResume puts the same instances back.
        if (!isFragmentActive()) {
            return;
        }
        prevButton.setOnClickListener(null);
        prevButton.setOnLongClickListener(null);
        prevButton.setOnTouchListener(null);
        startButton.setOnClickListener(null);
        pauseButton.setOnClickListener(null);
        stopButton.setOnClickListener(null);
        nextButton.setOnClickListener(null);
        nextButton.setOnLongClickListener(null);
        nextButton.setOnTouchListener(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isFragmentActive()) {
            return;
        }
        prevButton.setOnClickListener(prevClickListener);
        prevButton.setOnLongClickListener(prevLongClickListener);
        prevButton.setOnTouchListener(prevTouchListener);
        startButton.setOnClickListener(startClickListener);
        pauseButton.setOnClickListener(pauseClickListener);
        stopButton.setOnClickListener(stopClickListener);
        nextButton.setOnClickListener(nextClickListener);
        nextButton.setOnLongClickListener(nextLongClickListener);
        nextButton.setOnTouchListener(nextTouchListener);
    }

    /**
     * Finds the stage whose cumulative end time first exceeds elapsedTime. With durations {30000,
     * 45000, 20000} and elapsed 31000, 30000 is not above it but 75000 is, giving stage 2. At or
     * past the sum of all durations no stage matches and stage 1 is chosen. Returns true only when
     * the stage changed, after showing it.
     */
    public final boolean advanceStageIfNeeded() {
        final StageSequence sequence = ((WorkoutFragment) WorkoutStageFragment.this).workoutState;

        // Looking for current stage
        int newStage = -1;
        long totalDur = 0;
        for (int i = 0; i < sequence.durations.length; i++) {
            totalDur += sequence.durations[i];
            if (totalDur > elapsedTime) {
                newStage = i + 1;
                break;
            }
        }
        if (newStage == -1) {
            newStage = 1;
        }

        if (currentStage != newStage) {
            String msg = new StringBuilder("Change of stage. From: ").append(currentStage).append(" to: ").append(newStage).toString();
            stageTime = 0;
            currentStage = newStage;
            showStage(currentStage - 1);
            return true;
        }
        return false;
    }

    /**
     * Cancels pending ticks and stops phone-state updates. When a run was still active or paused,
     * it also marks the run stopped at stage 1 with zero times and calls onWorkoutStopped.
     */
    public void release() {
        if (handler != null) {
            handler.removeCallbacks(timerRunnable);
        }
        if (telephonyManager != null) {
            telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
        }
        if (!stopped) {
            setPaused(false);
            setStopped(true);
            currentStage = 1;
            stageTime = 0;
            elapsedTime = 0;
            onWorkoutStopped();
        }
    }

    public void nextStage() {
        final StageSequence sequence = ((WorkoutFragment) WorkoutStageFragment.this).workoutState;
        // At the last stage the number stays, but stage time is zeroed and elapsed time set back
        // to that stage's start, restarting it.
        if (currentStage < sequence.getStageCount()) {
            handler.removeCallbacks(timerRunnable);
            currentStage += 1;
        }
        stageTime = 0;
        syncElapsedToStage();
        updateProgressUi();
        try {
            showStage(currentStage - 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reposts the tick only while running, as the previous-button handler does.
        if (isRunnable()) {
            handler.postDelayed(timerRunnable, stepDelay);
        }
    }

    public void updateStageFragmentProgress() {
        // Only stage fragments implementing TimerCallbacks receive the stage time; others are
        // skipped.
        if (currentStageFragment instanceof TimerCallbacks) {
            TimerCallbacks timer = (TimerCallbacks) currentStageFragment;
            if (null != timer) {
                timer.onTick(stageTime);
            }
        }
    }

    public boolean isFragmentActive() {
        boolean active = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
        // Active means an attached activity that is neither finishing nor destroyed, and a
        // fragment not being removed.
        return (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) && !isRemoving();
    }

    public boolean isRunnable() {
        // True only when neither paused nor stopped.
        return !paused && !stopped;
    }

    public void showStage(int index) {

        // Returns early once the child fragment manager is destroyed or the fragment is inactive,
        // so no transaction starts on a dead fragment.
        if (getChildFragmentManager().isDestroyed()) {
            return;
        }
        if (!isFragmentActive()) {
            return;
        }

        final WorkoutFragment _workoutFragment = (WorkoutFragment) this;
        // The stage fragment factory is built lazily from the workout id and stage sequence and
        // then reused.
        if (_workoutFragment.settings == null) {
            long workoutId = _workoutFragment.workout.getId();
            _workoutFragment.getChildFragmentManager();
            _workoutFragment.settings = new WorkoutFragmentFactory(workoutId, _workoutFragment.workoutState);
        }

        currentStageFragment = _workoutFragment.settings.createFragment(index);
        Fragment fragment = currentStageFragment;

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.setCustomAnimations(AnimationIds.stage_animator_open, AnimationIds.stage_animator_exit);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transaction.replace(ExerciseHolder.task_container, fragment);
        // commitAllowingStateLoss lets the swap go ahead even after the state has been saved,
        // without it being restorable.
        transaction.commitAllowingStateLoss();
        // The 1-based stage number is set here, so callers such as advanceStageIfNeeded rely on
        // this assignment.
        currentStage = (index + 1);
        updateProgressUi();
        // For stages after the first, the new fragment's onFinished runs before it gets its
        // progress.
        if (currentStage >= 2) {
            if (currentStageFragment instanceof TimerCallbacks) {
                TimerCallbacks timer = (TimerCallbacks) currentStageFragment;
                if (null != timer) {
                    timer.onFinished();
                }
            }
        }
        updateStageFragmentProgress();

        // Enables buttons by position: the last stage disables next, the first disables previous,
        // and any other stage enables both plus start. With a single stage the first branch
        // applies.
        if (currentStage == _workoutFragment.workoutState.getStageCount()) {
            nextButton.setEnabled(false);
            prevButton.setEnabled(true);
        } else if (currentStage == 1) {
            nextButton.setEnabled(true);
            prevButton.setEnabled(false);
        } else {
            nextButton.setEnabled(true);
            startButton.setEnabled(true);
            prevButton.setEnabled(true);
        }
    }

    /**
     * Same persistence as setPaused, under isStopped in task_state.
     */
    public final void setStopped(boolean stopped) {
        this.stopped = stopped;
        String stateKey = "isStopped";
        boolean stateValue = this.stopped;
        SharedPreferences preferences = getActivity().getSharedPreferences("task_state", Context.MODE_PRIVATE);
        preferences.edit().putBoolean(stateKey, stateValue).commit();
    }

}
