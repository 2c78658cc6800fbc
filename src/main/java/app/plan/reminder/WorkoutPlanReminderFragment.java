/*
 * Shared base for the plan reminder screens. It inflates a days picker, a reminder toggle, a
 * default-time picker and a per-weekday list, and keeps them in step with workoutPlan. Subclasses
 * load a plan and call bindWorkoutPlan, which fills the controls and builds the weekday rows
 * through updateReminderViews. Each control registers this fragment as its listener, and
 * onSharedPreferenceChanged dispatches on the control's key to write edits into the plan and its
 * reminders. saveAndExit stores the plan with a background task, reschedules reminder alarms on
 * success and then hands the plan to the subclass's savePlan.
 */
package app.plan.reminder;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import app.about.BaseFragment;
import app.about.ExitConfirmFragment;
import app.ads.WorkoutHelper;
import app.events.callback.Callbacks;
import app.events.callback.Placeholder;
import app.reminder.alarm.ReminderAlarm;
import app.res.ids2.LayoutIds;
import app.res.ids2.ResourceIds;
import app.res.ids2.ViewIds;
import app.resources2.ResourceProvider;
import app.task.TaskFuture;
import app.task.TaskManager;
import app.ui.theme.Theme;
import app.workout.data.WorkoutPlanSource;

import com.drabedex.home.workouts.database.model.plan.WorkoutPlanDb;
import com.drabedex.home.workouts.database.model.plan.WorkoutReminderDb;
import com.drabedex.preference.ConditionalTimePreference;
import com.drabedex.preference.NumberPickerPreference;
import com.drabedex.preference.TimePreferenceV2;
import com.drabedex.preference.TogglePreference;
import com.drabedex.view.progressable.ProgressableLayout;

import java.text.DateFormatSymbols;
import java.util.HashMap;

public abstract class WorkoutPlanReminderFragment<Param>
        extends ExitConfirmFragment<Param, Placeholder>
        implements SharedPreferences.OnSharedPreferenceChangeListener, ConditionalTimePreference.OnConditionChangedListener
{
    public ReminderViews views;
    public Theme           theme;
    public WorkoutPlanDb   workoutPlan;
    /**
     * Maps each row key, "KEY_WEEK_DAY_" plus the weekday, to its preference; updateReminderViews
     * rebuilds it and time changes read it.
     */
    public HashMap<String, ConditionalTimePreference> weekDayPreferences = new HashMap<>();

    @Override
    @Nullable
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = LayoutInflater.from(getActivity()).inflate(LayoutIds.yaw_dzyllobg_cnt_elml_ljv, container, false);
        views = new ReminderViews(view);

        theme = ResourceProvider.getInstance(getActivity());

        // onSharedPreferenceChanged matches on these keys; the day count is limited to 1 to 90.
        views.daysPicker.setKey("KEY_DAYS");
        views.daysPicker.setTheme(theme);
        views.daysPicker.setTitle(getPresenter().getString(ResourceIds.ydrwmcrPkkb_dcii));
        views.daysPicker.setMinValue(1);
        views.daysPicker.setMaxValue(90);

        views.reminderToggle.setKey("KEY_REMINDER");
        views.reminderToggle.setTheme(theme);
        views.reminderToggle.setTitle(getPresenter().getString(ResourceIds.em_ecbrnmqg_Rgwypsed));

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setVisibleTypes(new BaseFragment.ScreenType[]{BaseFragment.ScreenType.PHONE});
        setHasOptionsMenu(true);
        setPendingVisible(true);
    }

    @Override
    public void onResume() {
        updateLayout();
        super.onResume();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key)
    {
        if ("KEY_DAYS".equals(key))
        {
            onWorkoutDaysChanged(views.daysPicker.getValue());
            markDataChanged();
        }
        else if ("KEY_REMINDER".equals(key))
        {
            workoutPlan.setReminderEnabled(views.reminderToggle.isChecked());
            updateReminderViews();
            markDataChanged();
        }
        else if ("KEY_DEF_TIME".equals(key))
        {
            // A new default time is copied into every weekday row and its reminder, which relies
            // on updateReminderViews having built a row for each weekday while the reminder is on.
            for (int weekDay : WorkoutReminderDb.getWeekDays())
            {
                ConditionalTimePreference weekDayPref = weekDayPreferences.get("KEY_WEEK_DAY_" + weekDay);
                int hour = views.timePicker.getHour();
                int minute = views.timePicker.getMinutes();
                weekDayPref.setHour(hour);
                weekDayPref.setMinutes(minute);
                // The row's tag is the plan's own WorkoutReminderDb, set in updateReminderViews,
                // so the plan changes along with the row; for 7:30 the stored value is 7 ×
                // 3,600,000 + 30 × 60,000 = 27,000,000 ms.
                WorkoutReminderDb workoutReminderDb = (WorkoutReminderDb) weekDayPref.getTag();
                // time of day in milliseconds
                workoutReminderDb.setTime((hour * 3600000L) + (minute * 60000L));
            }
            markDataChanged();
        }
        else if (key.startsWith("KEY_WEEK_DAY_"))
        {
            // A single weekday edit updates only that row's reminder, using the same millisecond
            // conversion as the default time.
            ConditionalTimePreference pref = weekDayPreferences.get(key);
            WorkoutReminderDb workoutReminderDb = (WorkoutReminderDb) pref.getTag();
            workoutReminderDb.setTime((pref.getHour() * 3600000L) + (pref.getMinutes() * 60000L));
            markDataChanged();
        }
    }

    /**
     * This hook does nothing here; PlanLookup overrides it to rebuild the workouts.
     */
    public void onWorkoutDaysChanged(int days) { }

    /**
     * Called only after SavePlanTask reports success, with the plan object the task returned.
     */
    public abstract void savePlan(WorkoutPlanDb plan);

    @Override
    public void saveAndExit() {
        TaskFuture savePlanFuture = ((WorkoutPlanSource) getPresenter().navigator.workoutPlanSource).getTask(WorkoutPlanSource.SavePlanTask.class);
        Callbacks.BiAction onSaved = new Callbacks.BiAction()
        {
            @Override
            public void perform(Object savedPlan,
                             Object success)
            {
                WorkoutPlanDb plan = (WorkoutPlanDb) savedPlan;
                // On failure neither step runs; on success the alarms are rescheduled before
                // savePlan moves on.
                if ((Boolean) success)
                {
                    ReminderAlarm.scheduleAsync(getActivity());
                    savePlan(plan);
                }
            }
        };
        TaskManager.Task savePlanTask = (TaskManager.Task) savePlanFuture;
        savePlanTask.attach(onSaved);
        savePlanTask.start(new WorkoutPlanDb[]{workoutPlan});
    }

    public final void updateReminderViews()
    {
        // When the reminder is off, the rows are only hidden and not removed, so turning it back
        // on rebuilds them from the plan.
        if (workoutPlan.isReminderEnabled())
        {
            views.weekDaysContainer.setVisibility(View.VISIBLE);
            views.divider.setVisibility(View.VISIBLE);

            LayoutInflater inflater = LayoutInflater.from(getContext());

            views.timePicker.setVisibility(View.VISIBLE);
            views.timePicker.setKey("KEY_DEF_TIME");
            views.timePicker.setTheme(theme);
            views.timePicker.setTitle(getStringById(ResourceIds.jl_dcugscof_dgpqwatTguc));
            views.timePicker.setOnPreferenceChangedListener(this);

            // getWeekdays is indexed from 1 by Calendar day constants, and weekDay is used
            // directly as the index for each row's title.
            String[] weekDays = DateFormatSymbols.getInstance().getWeekdays();

            // Clearing first keeps repeated calls, such as one per toggle change, from duplicating
            // rows or leaving stale map entries.
            weekDayPreferences.clear();
            views.weekDaysContainer.removeAllViews();
            for (int weekDay : WorkoutReminderDb.getWeekDays())
            {
                WorkoutReminderDb workoutReminderDb = workoutPlan.getReminder(weekDay);
                View row = inflater.inflate(LayoutIds.yaw_dzyllobg_cnt_elml_bfx, null);

                ConditionalTimePreference weekDayTimePreference = (ConditionalTimePreference) row.findViewById(ViewIds.ednpgbgtmkzTiooPttfqpmlhd);

                weekDayTimePreference.setTitle(weekDays[weekDay]);
                weekDayTimePreference.setTag(workoutReminderDb);
                weekDayTimePreference.setKey("KEY_WEEK_DAY_" + weekDay);
                weekDayTimePreference.setTheme(theme);
                // Stored milliseconds become seconds and then hour and minute: 27,000,000 ms gives
                // 27,000 s, so hour = 27,000 / 3600 % 24 = 7 and minute = 27,000 / 60 % 60 = 30.
                // This reverses the conversion in onSharedPreferenceChanged.
                long timeLong = workoutReminderDb.getTimeLong() / 1000;
                weekDayTimePreference.setTime((int) (timeLong / 3600) % 24, (int) ((timeLong / 60) % 60));
                weekDayTimePreference.setTimeChecked(workoutReminderDb.isEnabled());
                weekDayTimePreference.setOnPreferenceChangedListener(this);
                weekDayTimePreference.setOnConditionChangedListener(this);

                weekDayPreferences.put(weekDayTimePreference.getKey(), weekDayTimePreference);

                views.weekDaysContainer.addView(row);
            }
        }
        else
        {
            views.weekDaysContainer.setVisibility(View.GONE);
            views.divider.setVisibility(View.GONE);
            views.timePicker.setVisibility(View.GONE);
        }
    }

    public void bindWorkoutPlan(WorkoutPlanDb plan)
    {
        // Load results that arrive after the fragment is detached are dropped.
        if (!isAttached()) return;

        this.workoutPlan = plan;

        setTitle2(getStringById(ResourceIds.em_ecbrnmqg_Rgwypsed));
        setSubtitle2(WorkoutHelper.getPlanDisplayName(getPresenter(), plan.getWorkoutPlan()));
        views.daysPicker.setValue(plan.getWorkoutDays());
        views.daysPicker.setOnPreferenceChangedListener(this);

        views.reminderToggle.setChecked(plan.isReminderEnabled());
        views.reminderToggle.setOnPreferenceChangedListener(this);

        updateReminderViews();
    }

    /**
     * Holds the inflated layout's controls, looked up once by id so the base and its subclasses
     * share them.
     */
    public class ReminderViews
    {
        public ProgressableLayout  progressLayout;
        public NumberPickerPreference daysPicker;
        public TogglePreference reminderToggle;
        public TimePreferenceV2 timePicker;

        public LinearLayout weekDaysContainer;
        public View         divider;

        public ReminderViews(View v)
        {
            this.progressLayout = (ProgressableLayout) v.findViewById(ViewIds.rgospmqxzlzrLciewi);
            this.daysPicker = (NumberPickerPreference) v.findViewById(ViewIds.csdMwWmwjyigPnkd_sakq);
            this.reminderToggle = (TogglePreference) v.findViewById(ViewIds.csdMwWmwjyigPnkd_geygvbjqTctgno);
            this.weekDaysContainer = (LinearLayout) v.findViewById(ViewIds.csdMwWmwjyigPnkd_leqiDydr);
            this.timePicker = (TimePreferenceV2) v.findViewById(ViewIds.csdMwWmwjyigPnkd_errDmdftvhTioo);
            this.divider = v.findViewById(ViewIds.csdMwWmwjyigPnkd_sihglcwDotnundTkbe);
        }
    }
}
