/*
 * Shows a week of scheduled workouts that the user can edit, and saves the changes. Stored
 * schedule plans load in the background, and each non-empty scheduled workout becomes a Task in a
 * TaskModel drawn by a WeekView. Task actions move, retime, remove, edit or start a workout. Model
 * callbacks set a modified flag, which shows a Save menu item and sends back, edit and start
 * through a confirm dialog first. Saving hands the loaded plans and the schedules of removed tasks
 * to a background task, then clears the flag, updates schedule sync and runs an optional
 * follow-up.
 */
package com.drabedex.home.workouts.fragment.schedule;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.Snackbar;
import android.support.v4.view.MenuItemCompat;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.drabedex.android.app.ResultLauncher;
import app.dialog.ResultListener;
import com.drabedex.android.weekview.WeekView;
import com.drabedex.android.weekview.model.Task;
import com.drabedex.android.weekview.model.TaskGroup;
import com.drabedex.android.weekview.model.TaskModel;
import com.drabedex.android.weekview.util.DateUtils;
import com.drabedex.home.workouts.application.helper.WorkoutAlertHelper;
import com.drabedex.home.workouts.database.task.schedule.ScheduleSaveTask;
import com.drabedex.home.workouts.database.schedule.ScheduleWorkoutDb;
import com.drabedex.home.workouts.database.schedule.ScheduleWorkoutPlanDb;
import com.drabedex.home.workouts.database.workout.WorkoutDb;
import com.drabedex.home.workouts.database.workout.plan.WorkoutPlanDb;
import com.drabedex.home.workouts.fragment.BaseWorkoutFragment;
import com.drabedex.home.workouts.fragment.dialog.ExitConfirmDialog;
import com.drabedex.home.workouts.fragment.dialog.HintDialog;
import com.drabedex.home.workouts.fragment.workout.WorkoutLauncher;
import com.drabedex.home.workouts.fragment.workout.edit.WorkoutEditFragment;
import com.drabedex.home.workouts.fragment.plan.WorkoutPlanTitleFormatter;
import com.drabedex.home.workouts.res.R;
import com.drabedex.home.workouts.sync.WorkoutScheduleSync;
import com.drabedex.home.workouts.text.ResourceStrings;
import com.drabedex.utils.async.VoidParam;
import com.drabedex.utils.async.callback.ProgressCallback;
import com.drabedex.utils.system.android.fragment.dialog.DialogController;
import com.drabedex.utils.system.android.fragment.dialog.DialogResultListener;
import com.drabedex.utils.system.android.fragment.dialog.DialogSource;
import com.drabedex.utils.system.android.fragment.dialog.MessageDialog;
import com.drabedex.view.progressable.ProgressableLayout;
import com.sleepbot.datetimepicker.time.TimePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Acts as the TaskModel listener, so every change made in the week view reaches markModified
 * through the callbacks below.
 */
public abstract class BaseScheduleFragment<Param, Result> extends BaseWorkoutFragment<Param, Result> implements TaskModel.Listener {

    protected WeekView weekView;
    /**
     * Root view of the layout; the load and save callbacks also use it to show progress.
     */
    ProgressableLayout progressLayout;
    TaskModel taskModel;
    /**
     * Null until the background load finishes; the Save item and the exit dialog pass whatever is
     * held here to saveSchedule.
     */
    private List<ScheduleWorkoutPlanDb> schedulePlans;
    ResultLauncher<Long, VoidParam> workoutExecutor;

    /**
     * Set by markModified on the first edit and cleared only when a save finishes; it drives the
     * Save item's visibility and whether leaving asks for confirmation.
     */
    boolean modified = false;

    DialogController<MessageDialog.Params, Boolean> exitDialog;
    DialogController<Task, ScheduleMoveDialog.Result> moveDialog;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        getActivity().setTitle(getLocalizedString(R.string.prpavumzsfTat_Syjvxmay));
        setSubtitle((String) null);

        // The hint appears only while the "ai" key is absent, whatever its value; commit() writes
        // the key synchronously before the dialog shows, so it will not appear again even if the
        // dialog is dismissed at once.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        boolean ai = prefs.contains("ai");
        if(!ai) {
            prefs.edit().putBoolean("ai", true).commit();
            String message = ResourceStrings.get(R.string.jn_vxuefk_tnsxfaRvgacxxi_acfg, getActivity());
            HintDialog hintDialog = HintDialog.newInstance("", message);
            hintDialog.detailsText = ResourceStrings.get(R.string.jn_vxuefk_tnsxfaRvgacxxi_tinOlyjAgjkSymkmfvs, getActivity());
            hintDialog.show(getFragmentManager(), "u");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the cast requires the subclass layout's
        // root to be a ProgressableLayout.
        progressLayout = (ProgressableLayout) inflater.inflate(getLayoutResId(), container, false);

        weekView = (WeekView) progressLayout.findViewById(R.id.yvycVcxn);
        weekView.currentDate = DateUtils.normalize(new Date());
        // The listener is set before the model is attached to the view, so events raised from then
        // on reach this fragment.
        taskModel = new TaskModel();
        taskModel.listener = this;
        weekView.setModel(taskModel);

        // The load runs asynchronously and its untyped result is cast to the list of plans before
        // showPlans fills the model.
        getController().data.scheduleTasks.load().setCallback(new ProgressCallback(progressLayout) {
            @Override
            protected final void onResult(Object result) {
                List<ScheduleWorkoutPlanDb> plans = (List<ScheduleWorkoutPlanDb>) result;
                showPlans(plans);
            }
        }).execute();

        // moveDialog is only registered in onActivityCreated, so this action relies on that having
        // run before the user taps it.
        weekView.getTaskInfoView().addAction(R.drawable.ycq_xw_iiedvw, new WeekView.OnTaskSelectListener() {
            @Override
            public void onTaskSelected(Task task) {
                moveDialog.show(task);
            }
        });

        weekView.getTaskInfoView().addAction(R.drawable.ycq_xw_kmet, new WeekView.OnTaskSelectListener() {
            @Override
            public void onTaskSelected(final Task task) {
                // The picker opens at the task's current hour and minute, in 12- or 24-hour style
                // to match the device setting.
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(task.getDate());
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                int minute = calendar.get(Calendar.MINUTE);
                TimePickerDialog timePicker = TimePickerDialog.newInstance(new TimeSetListener(task), hour, minute,
                        DateFormat.is24HourFormat(getActivity()));
                timePicker.a();
                timePicker.a_4 = false;
                timePicker.show(getActivity().getSupportFragmentManager(), "TIMEPICKER_TAG");
            }
        });

        weekView.getTaskInfoView().addAction(R.drawable.ycq_xw_vhai, new WeekView.OnTaskSelectListener() {
            @Override
            public void onTaskSelected(Task task) {
                final ScheduleWorkoutDb workout = (ScheduleWorkoutDb) task.data;
                // With unsaved changes the edit goes through the exit dialog, so the user can save
                // before leaving; otherwise the editor opens at once for the workout's id.
                if (modified) {
                    exitDialog.show(new ExitDialogParams(DialogAction.EDIT_WORKOUT, workout));
                } else {
                    long id = workout.getWorkout().getId();
                    WorkoutEditFragment.WorkoutEditRequest request = new WorkoutEditFragment.WorkoutEditRequest(id);
                    getController().navigator.getLauncher(WorkoutEditFragment.class).launch(request);
                }
            }
        });

        weekView.getTaskInfoView().addAction(R.drawable.hiit_workout_btn_play_normal, new WeekView.OnTaskSelectListener() {
            @Override
            public void onTaskSelected(Task task) {
                final ScheduleWorkoutDb workout = (ScheduleWorkoutDb) task.data;
                // The workout is read again from the database by id so that its pro flag decides
                // whether it may be started.
                final WorkoutDb workoutDb = (WorkoutDb) getController().getDatabase().getWorkoutsDao().queryForId(workout.getWorkout().getId());

                // Starting is allowed when the workout is not pro, or when the "wlwdata_cj"
                // preference is true; that preference defaults to false.
                if (!workoutDb.isProWorkout() || PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("wlwdata_cj", false)) {
                    if (modified) {
                        exitDialog.show(new ExitDialogParams(DialogAction.EXECUTE_WORKOUT, workout));
                    } else {
                        new WorkoutAlertHelper();
                        WorkoutAlertHelper.record(ResourceStrings.get(R.string.Stlwth_GsTdWgnekwk, getContext()),
                                ResourceStrings.get(R.string.Stlwth_GsTdWgnekwk_Srbxuydt, getContext()));
                        // The launcher receives the id of the schedule entry, not the id of the
                        // workout it refers to.
                        workoutExecutor.launch(workout.getId());
                    }
                } else {

                    // When starting is refused, a long snackbar explains why, and its action
                    // button opens another navigator destination.
                    Snackbar snackbar = Snackbar
                            .make(getActivity().findViewById(R.id.ycq_likbsmis_huuCfijscgrxgg), getLocalizedString(R.string.cmuaauuciIcPjk), Snackbar.LENGTH_LONG);
                    snackbar.setAction(getLocalizedString(R.string.prpavumzsfTat_aavPlg), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getController().navigator.open(24);
                        }
                    });
                    snackbar.show();
                }
            }
        });

        return progressLayout;
    }

    /**
     * Subclasses supply a layout whose ProgressableLayout root holds the week view under the id
     * looked up in onCreateView.
     */
    public abstract int getLayoutResId();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Both dialogs and the workout launcher are registered here, after the view exists; the
        // task actions wired in onCreateView depend on them.
        exitDialog = getController().getDialogs().register(ExitConfirmDialog.class);
        exitDialog.setListener(new ExitDialogListener());

        moveDialog = getController().getDialogs().register(ScheduleMoveDialog.class);
        moveDialog.setListener(new DialogResultListener() {
            @Override
            public final void onDialogResult(Object params, Object result) {
                Task task = (Task) params;
                ScheduleMoveDialog.Result action = (ScheduleMoveDialog.Result) result;
                // A null result means the dialog was dismissed without a choice, so the schedule
                // is left unchanged.
                if (action != null) {
                    // Apply-to-all removes every schedule in the same plan that uses the same
                    // workout id, the tapped one included; otherwise only the tapped task goes.
                    if (action.applyToAll) {
                        ScheduleWorkoutDb workout = (ScheduleWorkoutDb) task.data;
                        long workoutId = workout.getWorkout().getId();
                        ScheduleWorkoutPlanDb scheduleWorkoutPlan = workout.getScheduleWorkoutPlan();
                        // The loop walks a copy of the child list, because removeTask calls
                        // removeFromParent on each matched schedule while the loop is still
                        // running.
                        List<ScheduleWorkoutDb> childSchedules =
                                new ArrayList<ScheduleWorkoutDb>(scheduleWorkoutPlan.getChildSchedules());
                        for (ScheduleWorkoutDb childSchedule : childSchedules) {
                            if (workoutId == childSchedule.getWorkout().getId()) {
                                // findTask may return null, and removeTask ignores a null task.
                                Task task1 = taskModel.findTask(childSchedule);
                                removeTask(task1);
                            }
                        }
                    } else {
                        removeTask(task);
                    }
                    // Selection is cleared because the selected task may just have been removed.
                    weekView.setSelectedTaskView(null);
                }
            }
        });

        workoutExecutor = getController().navigator.getLauncher(WorkoutLauncher.class);
        workoutExecutor.setListener(new ResultListener() {
            @Override
            public final void onResult(DialogSource source, Object result) {
                // The launched workout's result is not used here.
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The menu is rebuilt each time it is invalidated, so the Save item's visibility always
        // follows the current modified flag.
        final MenuItem item = menu.add("Save");
        item.setIcon(R.drawable.kt_vdhx_azxtw_24fg);
        item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // A save from the menu has no follow-up action.
                saveSchedule(schedulePlans, null);
                return true;
            }
        });
        item.setVisible(modified);
        MenuItemCompat.setShowAsAction(item, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM);
    }

    /**
     * Keeps the plans for later saves and adds one task per non-empty schedule to the model; empty
     * schedules get no task.
     */
    public void showPlans(List<ScheduleWorkoutPlanDb> plans) {
        this.schedulePlans = plans;

        for (ScheduleWorkoutPlanDb plan: plans) {
            for (ScheduleWorkoutDb schedule : plan.getScheduleWorkouts()) {
                if (!schedule.isEmpty()) {
                    Date date = schedule.getDate();
                    WorkoutDb workout = schedule.getWorkout();
                    String title = "";
                    WorkoutPlanDb workoutPlan = workout.getWorkoutPlan();
                    // A single-workout plan shows just the schedule name; any other plan shows the
                    // formatted plan title and the name on separate lines, such as a plan titled
                    // Beginner with schedule Day 1 giving "Beginner", a line separator, then "Day
                    // 1".
                    if(workoutPlan.isSingleWorkoutPlan()){
                        title = schedule.getName();
                    }
                    else {
                        title = WorkoutPlanTitleFormatter.format(getController(), workoutPlan) + System.getProperty("line.separator") + schedule.getName();
                    }
                    // The task length is the workout's time cast to int, and its color comes from
                    // the workout's plan.
                    Task task = new Task(title,
                            (int) workout.getTime(),
                            workout.getWorkoutPlan().getColor().value);
                    task.data = schedule;
                    taskModel.addTask(date, task);
                }
            }
        }
        WeekView weekView = this.weekView;
        weekView.refresh2();
        weekView.postInvalidate();
    }

    /**
     * Copies the task's new date back onto its schedule entity, so the next save stores the move.
     */
    @Override
    public final void onTaskMoved(Task task) {
        ((ScheduleWorkoutDb) task.data).setDate(task.getDate());
        markModified();
    }

    @Override
    public final void onTasksChanged() {
        markModified();
    }

    @Override
    public final void onTaskRemoved() {
        markModified();
    }

    /**
     * Only the first change rebuilds the menu; later calls find the flag already set and do
     * nothing. If the fragment is inactive, the menu picks up the flag when it is next created.
     */
    public final void markModified() {
        if (!this.modified) {
            this.modified = true;
            if (isFragmentActive()) {
                getActivity().invalidateOptionsMenu();
            }
        }
    }

    /**
     * With unsaved changes the back press is consumed and the exit dialog decides what happens;
     * otherwise closeSchedule navigates back.
     */
    @Override
    public final boolean onBackPressed() {
        if (this.modified) {
            this.exitDialog.show(new ExitDialogParams(DialogAction.EXIT, null));
            return true;
        } else {
            return closeSchedule();
        }
    }

    /**
     * Mirrors a removal in the model: the task leaves its group and the task list and is recorded
     * in removedTasks, so the next save can delete its schedule. The listener is told, which marks
     * the schedule modified, and finally the schedule entity is detached from its plan.
     */
    private void removeTask(Task task) {
        if(task != null) {
            // The model is read before the task leaves its group.
            TaskModel model = task.group.model;
            task.group.removeTask(task);
            model.removedTasks.add(task);
            model.tasks.remove(task);

            if (model.listener != null) {
                model.listener.onTaskRemoved();
            }
            model.updateTask(task);
            ((ScheduleWorkoutDb)task.data).removeFromParent();
        }
    }

    /**
     * Maps each task to its schedule entity in the same order; an empty list gives an empty list.
     */
    private static List<ScheduleWorkoutDb> toScheduleWorkouts(List<Task> tasks) {
        List<ScheduleWorkoutDb> scheduleWorkouts = new ArrayList<ScheduleWorkoutDb>();
        for (Task task: tasks) {
            ScheduleWorkoutDb scheduleWorkoutDb = (ScheduleWorkoutDb) task.data;
            scheduleWorkouts.add(scheduleWorkoutDb);
        }
        return scheduleWorkouts;
    }

    public void saveSchedule(final List<ScheduleWorkoutPlanDb> plans, final Runnable onSaved) {
        TaskModel taskModel = this.taskModel;
        // The removed tasks are copied into a new list when the save is requested, before the
        // background save runs.
        ArrayList<Task> removedTasks = new ArrayList<Task>();
        for (Iterator iterator = taskModel.removedTasks.iterator(); iterator.hasNext();) {
            Task task = (Task) iterator.next();
            removedTasks.add(task);
        }
        List<ScheduleWorkoutDb> scheduleWorkouts = toScheduleWorkouts(removedTasks);
        getController().data.scheduleTasks.save().setCallback(new ProgressCallback(progressLayout) {
            @Override
            protected final void onResult(Object result) {
                // The modified flag is cleared whether the save succeeded or failed, so the Save
                // item hides after either message.
                boolean success = (Boolean)result;
                if (success) {
                    showMessage(R.string.StbwsoevWshUhzupgu, 0);
                } else {
                    showMessage(R.string.StbwsoevWshnlUjzckyv, 0);
                }
                modified = false;
                if(isFragmentActive()) {
                    getActivity().invalidateOptionsMenu();
                }
                // Schedule sync is updated after every save, whatever its outcome.
                WorkoutScheduleSync.update(getActivity());
                // The follow-up runs last, after the flag is cleared; the exit dialog uses it to
                // continue the action it interrupted.
                if (onSaved != null) {
                    onSaved.run();
                }
            }
        }).execute(new ScheduleSaveTask(plans, scheduleWorkouts));
    }

    /**
     * Bound to one task when the picker opens, and applies the chosen time to that task.
     */
    private final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {

        private Task task;

        public TimeSetListener(Task task) {
            this.task = task;
        }

        /**
         * Stores the time built by DateUtils.fromTime (for example hour 19 and minute 30 for 7:30
         * pm), updates the task through its group's model when it has one, repositions it in this
         * fragment's model, redraws the week view and marks the schedule modified.
         */
        @Override
        public final void a(int hour, int minute) {
            Task task = this.task;
            task.time = DateUtils.fromTime(hour, minute);
            if (task.group != null) {
                TaskGroup group = task.group;
                if (group.model != null) {
                    group.model.updateTask(task);
                }
            }
            taskModel.reposition(this.task);
            WeekView weekView = BaseScheduleFragment.this.weekView;
            weekView.firstLayout = true;
            weekView.refresh2();
            weekView.postInvalidate();
            markModified();
        }

    }

    /**
     * What to do once the exit dialog is answered.
     */
    private enum DialogAction {
        EXIT,
        EDIT_WORKOUT,
        EXECUTE_WORKOUT
    }

    /**
     * Carries the pending action and, for edit or start, the schedule entry it applies to; EXIT
     * passes a null workout.
     */
    public class ExitDialogParams extends MessageDialog.Params {

        DialogAction action;
        ScheduleWorkoutDb workout;

        public ExitDialogParams(DialogAction action, ScheduleWorkoutDb workout) {
            // Title and message come from the controller's strings and are the same for every
            // action.
            super(BaseScheduleFragment.this.getController().getString(R.string.jn_vxuefk_ptlahpkfh), BaseScheduleFragment.this.getController().getString(R.string.yflcdom_haplgc_ocmy_byljeyt));
            this.action = action;
            this.workout = workout;
        }
    }

    /**
     * True saves first and runs the pending action only once the save completes; false runs it at
     * once, leaving the changes unsaved.
     */
    private final class ExitDialogListener implements DialogResultListener {

        @Override
        public final void onDialogResult(Object dialogParams, Object result) {
            final ExitDialogParams params = (ExitDialogParams) dialogParams;
            Boolean confirmed = (Boolean) result;
            if (confirmed) {
                saveSchedule(schedulePlans, new Runnable() {
                    @Override
                    public void run() {
                        handleAction(params);
                    }
                });
            } else {
                handleAction(params);
            }
        }

        /**
         * EXIT closes the schedule, EDIT_WORKOUT opens the editor for the workout's id, and
         * EXECUTE_WORKOUT launches with the schedule entry's id, as the direct tap paths do.
         */
        final void handleAction(ExitDialogParams params) {
            if (params.action == DialogAction.EXIT) {
                closeSchedule();
            } else if (params.action == DialogAction.EDIT_WORKOUT) {
                long workoutId = params.workout.getWorkout().getId();
                WorkoutEditFragment.WorkoutEditRequest request = new WorkoutEditFragment.WorkoutEditRequest(workoutId);
                getController().navigator.getLauncher(WorkoutEditFragment.class).launch(request);
            } else if (params.action == DialogAction.EXECUTE_WORKOUT) {
                new WorkoutAlertHelper();
                WorkoutAlertHelper.record(ResourceStrings.get(R.string.Stlwth_GsTdWgnekwk, getContext()),
                        ResourceStrings.get(R.string.Stlwth_GsTdWgnekwk_Srbxuydt, getContext()));
                workoutExecutor.launch(params.workout.getId());
            }
        }
    }

    /**
     * Always returns true, so the back press counts as handled after navigating back.
     */
    public boolean closeSchedule() {
        getController().navigator.back();
        return true;
    }
}
