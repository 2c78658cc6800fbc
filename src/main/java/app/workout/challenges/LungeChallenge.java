/*
 * Builds a locked 30-day lunge plan set to repeat daily. The constructor configures the plan and
 * then converts a 30-entry table of lunge counts into LungeDay builders in day order, held in the
 * inherited workoutBuilders list. Each LungeDay keeps its LungeDayInfo. The info decides the day's
 * name, whether prepare marks it as pro, and whether defineWorkouts adds an exercise. A 0 count is
 * a rest day.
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

public class LungeChallenge extends WorkoutPlanSaver
{
    public LungeChallenge(Context context, AppDatabaseHelper dataRepository)
    {
        super(context, dataRepository, new WorkoutPlanDefinitionDb("30 Day Lunge Challenge"));
        plan.setColor(WorkoutPlanColor.COLOR_15);
        WorkoutRepeat repeat = plan.getWorkoutRepeat();
        repeat.repeatType = WorkoutRepeat.Type.EVERY_X_DAYS;
        // The type is saved first, then repeatEvery is set to 1 on a re-fetched repeat and saved,
        // making the schedule daily.
        repeat.update();
        repeat = plan.getWorkoutRepeat();
        repeat.repeatEvery = 1;
        repeat.update();
        plan.addTag("challenge");
        plan.addTag("ladies");
        plan.addTag("butt");
        plan.addTag("legs");
        // Suggests 30 workout days, one for each builder added below.
        plan.getWorkoutRepeat().plan.setSuggestedWorkoutDays(30);
        plan.getWorkoutRepeat().setLockEndDate(true);
        plan.setIsEditionBlocked(true);

        // Position i is day i+1, and rest days (0) fall on days 8, 16 and 24. Counts step by 5
        // from 20 to 150. The trailing comma adds no entry, so there are exactly the 30 values the
        // loop reads.
        int[] days =  {20,25,30,35,40,45,50,0,
                55,60,65,70,75,80,85,0,90,95,
                100,105,110,115,120,0,125,130,135,140,145,150,};

        for(int i = 0; i < 30; i++)
        {
            // laterHalf is true only for i > 15, which covers days 17–30. Day 16 (i = 15) is a
            // rest day and is false.
            LungeDay a = new LungeDay(new LungeDayInfo(i + 1, days[i], i > 15), context, dataRepository);
            workoutBuilders.add(a);
        }
    }

    public class LungeDayInfo
    {
        public int dayNumber;
        public int amount;
        public boolean laterHalf;

        public LungeDayInfo(int dayNumber, int amount, boolean laterHalf)
        {
            this.dayNumber = dayNumber;
            this.amount = amount;
            this.laterHalf = laterHalf;
        }
    }
    /**
     * As an inner class, each LungeDay is tied to the LungeChallenge instance that built it.
     */
    public class LungeDay extends WorkoutBuilder
    {
        public LungeDayInfo info;
        public LungeDay(LungeDayInfo info, Context context, AppDatabaseHelper dataRepository)
        {
            super(context, dataRepository, "");
            this.info = info;
            // For a 0 count the name gets " - " plus the rest label, and for any other count it is
            // just the day label and number.
            if (this.info.amount == 0)
                name = context.getString(StringIds.hw_Day) + " " + this.info.dayNumber + " - " + context.getString(StringIds.hw_Rest);
            else
                name = context.getString(StringIds.hw_Day) + " " + this.info.dayNumber;
        }
        @Override
        public void prepare()
        {
            // Sets the pro flag from laterHalf, so only days 17–30 get it.
            workoutDefinition.setProWorkout(info.laterHalf);
        }
        @Override
        public void defineWorkouts()
        {
            // Rest days add nothing. Other days add one lunge exercise with the day's count and a
            // beeping countdown without the spoken 1-2-3.
            if(info.amount != 0)
            {
                CountdownExercise countdownExercise = new CountdownExercise();
                countdownExercise.speak123Countdown = false;
                countdownExercise.useBeepsCountdown = true;

                addExercise(WlwExerciseType.EXERCISE_LUNGES, info.amount, countdownExercise);
            }
        }
    }
}
