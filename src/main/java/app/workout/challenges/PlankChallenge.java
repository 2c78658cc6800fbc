/*
 * Builds a locked 30-day plank plan that repeats daily, where each day's amount is a hold time in
 * seconds. The constructor configures the plan, then turns a 30-entry table of times into
 * PlankDayInfo and PlankDay objects in day order, held in the inherited workoutBuilders list. A
 * time of 0 marks a rest day, which gets a rest-labelled name and no exercise. Working days pass
 * their time both as the amount and as a millisecond duration.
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

public class PlankChallenge extends WorkoutPlanSaver
{
    public PlankChallenge(Context context, AppDatabaseHelper dataRepository)
    {
        super(context, dataRepository, new WorkoutPlanDefinitionDb("30 Day Plank Challenge"));
        plan.setColor(WorkoutPlanColor.COLOR_15);
        WorkoutRepeat repeat = plan.getWorkoutRepeat();
        repeat.repeatType = WorkoutRepeat.Type.EVERY_X_DAYS;
        // repeatType is saved before repeatEvery = 1 is set and saved on a fresh fetch, so the
        // plan repeats every day.
        repeat.update();
        repeat = plan.getWorkoutRepeat();
        repeat.repeatEvery = 1;
        repeat.update();
        plan.addTag("challenge");
        plan.addTag("abs");
        plan.addTag("back");
        plan.addTag("shoulders");
        plan.addTag("endurance");
        // The 30 suggested days line up with the 30 builders.
        plan.getWorkoutRepeat().plan.setSuggestedWorkoutDays(30);
        plan.getWorkoutRepeat().setLockEndDate(true);
        plan.setIsEditionBlocked(true);

        // Index i is day i+1, with rests (0) on days 6, 13, 19 and 26. Hold times rise from 20 to
        // 300, and the loop needs 30 entries.
        int[] dayInfo = {20,20,30,30,40,0,45,45,60,60,60,90,
                0,90,90,120,120,150,0,150,150,180,180,210,210,
                0,240,240,270,300};
        for(int i = 0; i < 30; i++)
        {
            // Only i > 15 sets laterHalf, meaning days 17–30. For example, i = 16 is day 17.
            PlankDay a = new PlankDay(new PlankDayInfo(i + 1, dayInfo[i], i > 15), context, dataRepository);
            workoutBuilders.add(a);
        }
    }

    public class PlankDayInfo
    {
        public int dayNumber;
        public int amount;
        public boolean laterHalf;

        public PlankDayInfo(int dayNumber, int amount, boolean laterHalf)
        {
            this.dayNumber = dayNumber;
            this.amount = amount;
            this.laterHalf = laterHalf;
        }
    }

    /**
     * Non-static inner class, so each PlankDay holds its enclosing PlankChallenge.
     */
    public class PlankDay extends WorkoutBuilder
    {
        public PlankDayInfo info;
        public PlankDay(PlankDayInfo info, Context context, AppDatabaseHelper dataRepository)
        {
            super(context, dataRepository, "");
            this.info = info;
            // A 0 time appends " - " and the rest label to "day label + space + number".
            if (this.info.amount == 0)
                name = context.getString(StringIds.hw_Day) + " " + this.info.dayNumber + " - " + context.getString(StringIds.hw_Rest);
            else
                name = context.getString(StringIds.hw_Day) + " " + this.info.dayNumber;
        }
        @Override
        public void prepare()
        {
            // Flags days 17–30 as pro workouts.
            workoutDefinition.setProWorkout(info.laterHalf);
        }
        @Override
        public void defineWorkouts()
        {
            // The single plank exercise uses a beeping countdown with no spoken 1-2-3. The 1000L
            // factor makes the product a long, so day 30's 300 becomes 300000.
            if(info.amount != 0)
            {
                CountdownExercise countdownExercise = new CountdownExercise();
                countdownExercise.speak123Countdown = false;
                countdownExercise.useBeepsCountdown = true;

                // amount is in seconds; the duration is passed in milliseconds
                addExercise(WlwExerciseType.EXERCISE_PLANK,info.amount, 1000L * info.amount, countdownExercise);
            }
        }
    }
}
