/*
 * Fills the database with its default content. It first runs the inherited exercise seeding and
 * then builds each preset workout plan and challenge in a fixed order. Each one is handed the same
 * Context and database helper and called through create(). The time spent on plans and challenges
 * is logged at the end. The call order is fixed: the superclass step first, then the thirteen
 * plans, then the seven challenges.
 */
package app.workouts.database;

import android.content.Context;
import android.util.Log;

import app.database2.AppDatabaseHelper;
import app.workout.plan.preset.ExerciseDataSeeder;
import app.workout.plans.BeginnerFourWeekPlan;
import app.workout.plans.BeginnerTenPlan;
import app.workout.plans.BedtimeGlutesPlan;
import app.workout.plans.ButtWorkoutPlan;
import app.workout.plans.BurnFatFastPlan;
import app.workout.plans.FiveMinuteFatBurningPlan;
import app.workout.plans.FullBodyWorkoutPlan;
import app.workout.plans.GoodMorningWorkout1Plan;
import app.workout.plans.GoodMorningWorkout2Plan;
import app.workout.plans.HighIntensityCircuitPlan;
import app.workout.plans.OfficeWorkoutPlan;
import app.workout.plans.TabataCardioPlan;
import app.workout.plans.TabataPlan;
import app.workout.challenges.BurpeeChallenge;
import app.workout.challenges.CrunchChallenge;
import app.workout.challenges.LungeChallenge;
import app.workout.challenges.PlankChallenge;
import app.workout.challenges.PushUpChallenge;
import app.workout.challenges.SquatChallenge;
import app.workout.challenges.WallSitChallenge;

public class WorkoutsDatabaseCreator extends ExerciseDataSeeder
{
    public WorkoutsDatabaseCreator(Context context, AppDatabaseHelper databaseProvider)
    {
        super(context, databaseProvider);
    }

    @Override
    public void createDefaultExercises()
    {
        // Must stay first, so that whatever the superclass seeds is already in place before any
        // plan or challenge below calls create().
        super.createDefaultExercises();

        // The clock starts after the superclass step, so the logged time covers only the plan and
        // challenge creation below.
        long time1 = System.currentTimeMillis();
        // Each object is built, used once for its create() side effects through databaseProvider,
        // and then dropped. The calls run one after another on the calling thread.
        new BeginnerFourWeekPlan(context, databaseProvider).create();
        new BeginnerTenPlan(context, databaseProvider).create();
        new BedtimeGlutesPlan(context, databaseProvider).create();
        new ButtWorkoutPlan(context, databaseProvider).create();
        new GoodMorningWorkout1Plan(context, databaseProvider).create();
        new GoodMorningWorkout2Plan(context, databaseProvider).create();
        new FiveMinuteFatBurningPlan(context, databaseProvider).create();
        new BurnFatFastPlan(context, databaseProvider).create();
        new HighIntensityCircuitPlan(context, databaseProvider).create();
        new FullBodyWorkoutPlan(context, databaseProvider).create();
        new TabataPlan(context, databaseProvider).create();
        new TabataCardioPlan(context, databaseProvider).create();
        new OfficeWorkoutPlan(context, databaseProvider).create();
        // Challenges are created only after every workout plan above has finished.
        new SquatChallenge(context, databaseProvider).create();
        new PushUpChallenge(context, databaseProvider).create();
        new LungeChallenge(context, databaseProvider).create();
        new WallSitChallenge(context, databaseProvider).create();
        new PlankChallenge(context, databaseProvider).create();
        new CrunchChallenge(context, databaseProvider).create();
        new BurpeeChallenge(context, databaseProvider).create();
        // Elapsed wall-clock milliseconds. For example, a start at 1000 and an end at 1450 are
        // logged as 450 ms.
        long time2 = System.currentTimeMillis() - time1;
        Log.i("DataBaseHelper", "Create workouts time = " + time2 + " ms");
    }
}
