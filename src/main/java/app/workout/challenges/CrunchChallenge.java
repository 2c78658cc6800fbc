/*
 * Defines a fixed 30-day crunch plan that repeats daily, carries tags, and is locked against
 * editing. The constructor walks a 30-entry table of daily crunch counts and turns each count into
 * a CrunchDayInfo and then a CrunchDay in the inherited workoutBuilders list. A 0 count is a rest
 * day, which only changes the day's name and adds no exercise. The WorkoutBuilder base later
 * drives each day through prepare and defineWorkouts.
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

public class CrunchChallenge extends WorkoutPlanSaver
{
    public CrunchChallenge(Context context, AppDatabaseHelper dataRepository)
    {
        super(context, dataRepository, new WorkoutPlanDefinitionDb("30 Day Crunches Challenge"));
        plan.setColor(WorkoutPlanColor.COLOR_15);
        WorkoutRepeat repeat = plan.getWorkoutRepeat();
        repeat.repeatType = WorkoutRepeat.Type.EVERY_X_DAYS;
        // The type change is saved before the interval is set. The repeat is then re-fetched,
        // given repeatEvery = 1, and saved again, so the plan runs daily.
        repeat.update();
        repeat = plan.getWorkoutRepeat();
        repeat.repeatEvery = 1;
        repeat.update();
        plan.addTag("challenge");
        plan.addTag("abs");
        // The 30 suggested days correspond to the 30 day builders.
        plan.getWorkoutRepeat().plan.setSuggestedWorkoutDays(30);
        plan.getWorkoutRepeat().setLockEndDate(true);
        plan.setIsEditionBlocked(true);
        // Index i is day i+1, and the zeros sit on days 5, 10, 15, 20 and 25. Counts climb from 15
        // to 100 on day 30, and the loop needs at least 30 entries.
        int[] dayInfo = {15,15,20,20,0,25,30,35,40,0,40,45,
                50,55,0,55,60,65,70,0,70,75,80,85,0,
                90,90,95,95,100};

        for(int i = 0; i < 30; i++)
        {
            // i > 15 flags days 17 through 30. For example, i = 16 builds day 17 with laterHalf
            // true.
            CrunchDay a = new CrunchDay(new CrunchDayInfo(i + 1, dayInfo[i], i > 15), context, dataRepository);
            workoutBuilders.add(a);
        }
    }

    public class CrunchDayInfo
    {
        public int dayNumber;
        public int amount;
        public boolean laterHalf;

        public CrunchDayInfo(int dayNumber, int amount, boolean laterHalf)
        {
            this.dayNumber = dayNumber;
            this.amount = amount;
            this.laterHalf = laterHalf;
        }
    }
    /**
     * Being an inner class, every CrunchDay holds a reference to the CrunchChallenge that created
     * it.
     */
    public class CrunchDay extends WorkoutBuilder
    {
        public CrunchDayInfo info;
        public CrunchDay(CrunchDayInfo info, Context context, AppDatabaseHelper dataRepository)
        {
            super(context, dataRepository, "");
            this.info = info;
            // A 0 count adds " - " and the rest label after "day label + space + number".
            if (this.info.amount == 0)
                name = context.getString(StringIds.hw_Day) + " " + this.info.dayNumber + " - " + context.getString(StringIds.hw_Rest);
            else
                name = context.getString(StringIds.hw_Day) + " " + this.info.dayNumber;
        }

        @Override
        public void prepare()
        {
            // Days 17–30 become pro workouts, and earlier days do not.
            workoutDefinition.setProWorkout(info.laterHalf);
        }

        @Override
        public void defineWorkouts()
        {
            // Rest days leave the workout without exercises. Otherwise one crunch exercise is
            // added with the day's count, timed by a beeping countdown with no spoken 1-2-3.
            if(info.amount != 0)
            {
                CountdownExercise countdownExercise = new CountdownExercise();
                countdownExercise.speak123Countdown = false;
                countdownExercise.useBeepsCountdown = true;
                addExercise(WlwExerciseType.EXERCISE_ABDOMINAL_CRUNCHES, info.amount, countdownExercise);
            }
        }
    }
}
