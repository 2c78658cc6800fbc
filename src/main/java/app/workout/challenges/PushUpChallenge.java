/*
 * Builds a locked 30-day push-up plan that repeats daily, stored as one day builder per day in the
 * inherited workoutBuilders list. The constructor configures the plan and then maps a 30-entry
 * table of push-up counts onto PushUpDayInfo and PushUpDay objects in day order. Each day's info
 * controls its name, its pro flag in prepare, and whether defineWorkouts adds the push-up
 * exercise. A 0 count is a rest day.
 */
package app.workout.challenges;

import android.content.Context;

import app.database2.AppDatabaseHelper;
import app.exercise.countdown.settings.exercises.CountdownExercise;
import app.resources3.StringIds;
import app.workout.plan.preset.WorkoutBuilder;
import app.workout.plan.preset.WorkoutPlanSaver;

import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;
import com.drabedex.home.workouts.database.model.plan.WorkoutPlanColor;
import com.drabedex.home.workouts.database.model.plan.WorkoutPlanDefinitionDb;
import com.drabedex.home.workouts.database.model.plan.WorkoutRepeat;

public class PushUpChallenge extends WorkoutPlanSaver
{
    public PushUpChallenge(Context context, AppDatabaseHelper dataRepository)
    {
        super(context, dataRepository, new WorkoutPlanDefinitionDb("30 Day Push-Up Challenge"));
        plan.setColor(WorkoutPlanColor.COLOR_15);
        WorkoutRepeat repeat = plan.getWorkoutRepeat();
        repeat.repeatType = WorkoutRepeat.Type.EVERY_X_DAYS;
        // The first update() saves the type. The repeat is fetched again, set to repeatEvery = 1
        // and saved, so the plan repeats daily.
        repeat.update();
        repeat = plan.getWorkoutRepeat();
        repeat.repeatEvery = 1;
        repeat.update();
        plan.addTag("challenge");
        plan.addTag("chest");
        plan.addTag("arms");
        plan.addTag("shoulders");
        plan.addTag("abs");
        // 30 suggested days, matching the builders added in the loop.
        plan.getWorkoutRepeat().plan.setSuggestedWorkoutDays(30);
        plan.getWorkoutRepeat().setLockEndDate(true);
        plan.setIsEditionBlocked(true);

        // Entry i is day i+1, and every fourth day (4, 8, … 28) is a rest with 0. Counts rise from
        // 4 to 40, and the loop reads exactly 30 entries.
        int[] dayInfo = {4,6,8,0,8,10,12,0,12,14,16,0,16,18,20,0,
                20,22,24,0,26,28,30,0,32,34,36,0,38,40};
        for(int i = 0; i < 30; i++)
        {
            // i > 15 sets laterHalf for days 17–30. i = 15 gives day 16, a rest day, unflagged.
            PushUpDay a = new PushUpDay(new PushUpDayInfo(i + 1, dayInfo[i], i > 15), context, dataRepository);
            workoutBuilders.add(a);
        }
    }

    public class PushUpDayInfo
    {
        public int dayNumber;
        public int amount;
        public boolean laterHalf;

        public PushUpDayInfo(int dayNumber, int amount, boolean laterHalf)
        {
            this.dayNumber = dayNumber;
            this.amount = amount;
            this.laterHalf = laterHalf;
        }
    }

    /**
     * As an inner class, each PushUpDay keeps a reference to the PushUpChallenge that created it.
     */
    public class PushUpDay extends WorkoutBuilder
    {
        public PushUpDayInfo info;
        public PushUpDay(PushUpDayInfo info, Context context, AppDatabaseHelper dataRepository)
        {
            super(context, dataRepository, "");
            this.info = info;
            // The rest label, after " - ", is added only for a 0 count.
            if (this.info.amount == 0)
                name = context.getString(StringIds.hw_Day) + " " + this.info.dayNumber + " - " + context.getString(StringIds.hw_Rest);
            else
                name = context.getString(StringIds.hw_Day) + " " + this.info.dayNumber;
        }
        @Override
        public void prepare()
        {
            // Makes only days 17–30 pro workouts.
            workoutDefinition.setProWorkout(info.laterHalf);
        }
        @Override
        public void defineWorkouts()
        {
            // Rest days get no exercise. Other days get one push-up exercise for the day's count
            // with a beeping countdown and no spoken 1-2-3.
            if(info.amount != 0)
            {
                CountdownExercise countdownExercise = new CountdownExercise();
                countdownExercise.speak123Countdown = false;
                countdownExercise.useBeepsCountdown = true;
                addExercise(WlwExerciseType.EXERCISE_PUSH_UPS, info.amount, countdownExercise);
            }
        }
    }
}
