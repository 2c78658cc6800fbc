/*
 * Builds a locked 30-day wall sit plan that repeats daily, where each day's amount is a hold time
 * in seconds. Unlike the table-driven challenges, the times are generated in the constructor's
 * loop, rising by a fixed step. Each time becomes a WallSitDayInfo and then a WallSitDay in the
 * inherited workoutBuilders list. The WallSitDay decides its name, pro flag and exercise from that
 * info, passing the time both as the amount and as a millisecond duration.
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

public class WallSitChallenge extends WorkoutPlanSaver
{
    public WallSitChallenge(Context context, AppDatabaseHelper dataRepository)
    {
        super(context, dataRepository, new WorkoutPlanDefinitionDb("30 Day Wall Sit Challenge"));
        plan.setColor(WorkoutPlanColor.COLOR_15);
        WorkoutRepeat repeat = plan.getWorkoutRepeat();
        repeat.repeatType = WorkoutRepeat.Type.EVERY_X_DAYS;
        // The type is saved first. repeatEvery = 1 is then set on a fresh fetch and saved, so the
        // plan repeats daily.
        repeat.update();
        repeat = plan.getWorkoutRepeat();
        repeat.repeatEvery = 1;
        repeat.update();
        plan.addTag("challenge");
        plan.addTag("thighs");
        plan.addTag("legs");
        plan.addTag("strength");
        plan.addTag("endurance");
        // The 30 suggested days match the 30 builders created by the loop.
        plan.getWorkoutRepeat().plan.setSuggestedWorkoutDays(30);
        plan.getWorkoutRepeat().setLockEndDate(true);
        plan.setIsEditionBlocked(true);
        // Starting time in seconds for day 1.
        int dayTime = 10;
        for(int i = 0; i < 30; i++)
        {
            // laterHalf is i > 15, so only days 17–30 are flagged.
            WallSitDay a = new WallSitDay(new WallSitDayInfo(i + 1, dayTime, i > 15), context, dataRepository);
            workoutBuilders.add(a);
            // The time is raised after each day is added, so day n gets 10·n seconds. For example,
            // day 1 gets 10 and day 30 gets 300. No day gets 0, so every day has an exercise.
            dayTime += 10;
        }
    }

    public class WallSitDayInfo
    {
        public int dayNumber;
        public int amount;
        public boolean laterHalf;

        public WallSitDayInfo(int dayNumber, int amount, boolean laterHalf)
        {
            this.dayNumber = dayNumber;
            this.amount = amount;
            this.laterHalf = laterHalf;
        }
    }
    /**
     * Being an inner class, each WallSitDay holds a reference to its WallSitChallenge.
     */
    public class WallSitDay extends WorkoutBuilder
    {
        public WallSitDayInfo info;
        public WallSitDay(WallSitDayInfo info, Context context, AppDatabaseHelper dataRepository)
        {
            super(context, dataRepository, "");
            this.info = info;
            // A 0 time would add " - " and the rest label, and any other time gives the plain day
            // label and number.
            if (this.info.amount == 0)
                name = context.getString(StringIds.hw_Day) + " " + this.info.dayNumber + " - " + context.getString(StringIds.hw_Rest);
            else
                name = context.getString(StringIds.hw_Day) + " " + this.info.dayNumber;
        }
        @Override
        public void prepare()
        {
            // Days 17–30 become pro workouts.
            workoutDefinition.setProWorkout(info.laterHalf);
        }
        @Override
        public void defineWorkouts()
        {
            // The wall sit uses a beeping countdown with no spoken 1-2-3. The 1000L factor yields
            // a long, so day 30's 300 becomes 300000.
            if(info.amount != 0)
            {
                CountdownExercise countdownExercise = new CountdownExercise();
                countdownExercise.speak123Countdown = false;
                countdownExercise.useBeepsCountdown = true;
                // amount is in seconds; the duration is passed in milliseconds
                addExercise(WlwExerciseType.EXERCISE_WALL_SIT,info.amount, 1000L * info.amount,countdownExercise);
            }
        }
    }
}
