/*
 * Builds a preset full-body plan from three cumulative series. The constructor sets the color, an
 * every-2-days repeat, a multi-workout flag and two tags, then queues the series 1, 2 and 3
 * builders. Each later series subclasses the one before and calls super.defineWorkouts() first.
 * Series 2 therefore holds all of series 1 plus a 30000 break and a second block, and series 3
 * holds both plus a 45000 break and a third block. Series 2 and 3 set the pro flag, while series 1
 * keeps the base prepare().
 */
package app.workout.plans;

import android.content.Context;

import app.database2.AppDatabaseHelper;
import app.workout.plan.preset.WorkoutBuilder;
import app.workout.plan.preset.WorkoutPlanSaver;
import app.resources3.StringIds;
import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;
import com.drabedex.home.workouts.database.model.exercises.settings.LungesSettings;
import com.drabedex.home.workouts.database.model.exercises.settings.LyingSideLegRaisesSettings;
import com.drabedex.home.workouts.database.model.exercises.settings.SidePlankSettings;
import com.drabedex.home.workouts.database.model.plan.WorkoutPlanColor;
import com.drabedex.home.workouts.database.model.plan.WorkoutPlanDefinitionDb;
import com.drabedex.home.workouts.database.model.plan.WorkoutRepeat;

public class FullBodyWorkoutPlan extends WorkoutPlanSaver {
    public FullBodyWorkoutPlan(Context context, AppDatabaseHelper db) {
        super(context, db, new WorkoutPlanDefinitionDb("Full Body Workout"));

        plan.setColor(WorkoutPlanColor.COLOR_8);
        WorkoutRepeat workoutRepeat = plan.getWorkoutRepeat();
        workoutRepeat.repeatType = WorkoutRepeat.Type.EVERY_X_DAYS;
        workoutRepeat.update();
        WorkoutRepeat intervalRepeat = plan.getWorkoutRepeat();
        intervalRepeat.repeatEvery = 2;
        intervalRepeat.update();

        // False here, whereas the good-morning plans set it to true; this plan carries three
        // builders.
        plan.setIsSingleWorkoutPlan(false);
        plan.addTag("endurance");
        plan.addTag("strength");

        workoutBuilders.add(new FullBody1SeriesWorkout(context, db));
        workoutBuilders.add(new FullBody2SeriesWorkout(context, db));
        workoutBuilders.add(new FullBody3SeriesWorkout(context, db));
    }

    /**
     * Base series. Its exercise list is reused as-is by both subclasses, so any change here also
     * changes series 2 and 3.
     */
    public class FullBody1SeriesWorkout extends WorkoutBuilder {
        public FullBody1SeriesWorkout(Context context, AppDatabaseHelper db) {
            super(context, db, "Full Body Workout");
            // This overwrites the name passed to super. In the subclasses this line runs first and
            // is overwritten again by their constructors, so series 3 ends up with the 3-series
            // string.
            name = context.getString(StringIds.hw_1Series);
        }

        @Override
        public void defineWorkouts() {
            addExercise(WlwExerciseType.EXERCISE_JUMP_SQUATS, 12);
            addBreak(10 * 1000L);

            addExercise(WlwExerciseType.EXERCISE_LUNGES, 6);
            addBreak(10 * 1000L);

            addExercise(WlwExerciseType.EXERCISE_PLIE_SQUAT, 15);
            addBreak(10 * 1000L);

            addExercise(WlwExerciseType.EXERCISE_SIDE_LUNGES, 7);
            addBreak(10 * 1000L);

            addExercise(WlwExerciseType.EXERCISE_PILATES_SWIMMING, 20);
            addBreak(10 * 1000L);

            addExercise(WlwExerciseType.EXERCISE_BUTT_BRIDGE, 10);
            addBreak(10 * 1000L);

            // One settings object is set to the right leg and added, then switched to the left leg
            // and added again. That gives two sets of 6 with no break between the sides.
            LyingSideLegRaisesSettings lyingSideLegRaisesSettings = new LyingSideLegRaisesSettings();
            lyingSideLegRaisesSettings.liftedLeg = LyingSideLegRaisesSettings.LiftedLeg.RIGHT.getCode();
            addExercise(WlwExerciseType.EXERCISE_LYING_SIDE_LEG_RAISES, 6, lyingSideLegRaisesSettings);
            lyingSideLegRaisesSettings.liftedLeg = LyingSideLegRaisesSettings.LiftedLeg.LEFT.getCode();
            addExercise(WlwExerciseType.EXERCISE_LYING_SIDE_LEG_RAISES, 6, lyingSideLegRaisesSettings);

            // Series 1 ends here with no trailing break; series 2 adds its own 30000 break after
            // calling this method.
            addExercise(WlwExerciseType.EXERCISE_PLANK, 20);
        }
    }

    public class FullBody2SeriesWorkout extends FullBody1SeriesWorkout {

        public FullBody2SeriesWorkout(Context context, AppDatabaseHelper db) {
            super(context, db);
            name = context.getString(StringIds.hw_2Series);
        }

        @Override
        public void prepare() {
            // Series 2 sets the pro flag, and series 3 inherits it through super.prepare().
            workoutDefinition.setProWorkout(true);
        }

        @Override
        public void defineWorkouts() {
            // Runs the whole series 1 list first; the 30 * 1000L break (30000) after it separates
            // the two blocks.
            super.defineWorkouts();
            addBreak(30 * 1000L);

            addExercise(WlwExerciseType.EXERCISE_KNEE_TUCK_JUMPS, 10);
            addBreak(10 * 1000L);


            // The backward variation is chosen through the settings code. These are 4 reps with
            // this settings object, unlike the 6 plain lunges in series 1.
            LungesSettings backwardLungeSettings = new LungesSettings();
            backwardLungeSettings.variation = LungesSettings.LungesVariation.BACKWARD.getCode();
            addExercise(WlwExerciseType.EXERCISE_LUNGES, 4, backwardLungeSettings);
            addBreak(10 * 1000L);

            addExercise(WlwExerciseType.EXERCISE_CHAIR_SQUAT, 10);
            addBreak(10 * 1000L);

            addExercise(WlwExerciseType.EXERCISE_SIDE_LUNGES, 4);
            addBreak(10 * 1000L);

            addExercise(WlwExerciseType.EXERCISE_MOUNTAIN_CLIMBER, 15);
            addBreak(10 * 1000L);

            addExercise(WlwExerciseType.EXERCISE_BUTT_KICKS, 15);
            addBreak(10 * 1000L);

            addExercise(WlwExerciseType.EXERCISE_CALF_RAISES, 6);
            addBreak(10 * 1000L);

            // Same pattern as the leg raises: one object is set to the right side and then the
            // left, giving two holds of 10 with no break between them.
            SidePlankSettings sidePlankSettings = new SidePlankSettings();
            sidePlankSettings.setPlankSide(SidePlankSettings.PlankSide.RIGHT);
            addExercise(WlwExerciseType.EXERCISE_SIDE_PLANK, 10, sidePlankSettings);

            sidePlankSettings.setPlankSide(SidePlankSettings.PlankSide.LEFT);
            addExercise(WlwExerciseType.EXERCISE_SIDE_PLANK, 10, sidePlankSettings);
        }
    }

    public class FullBody3SeriesWorkout extends FullBody2SeriesWorkout {

        public FullBody3SeriesWorkout(Context context, AppDatabaseHelper db) {
            super(context, db);
            name = context.getString(StringIds.hw_3Series);
        }

        @Override
        public void prepare() {
            super.prepare();
            workoutDefinition.setProWorkout(true);
        }

        @Override
        public void defineWorkouts() {
            // Adds series 1 and the series 2 block in order before the 45 * 1000L (45000) break
            // and the third block. The final list is series 1, a 30000 break, the series 2 block,
            // a 45000 break and the series 3 block, ending on crunches with no trailing break.
            super.defineWorkouts();
            addBreak(45 * 1000L);

            addExercise(WlwExerciseType.EXERCISE_JUMPING_LUNGES, 10);
            addBreak(10 * 1000L);

            addExercise(WlwExerciseType.EXERCISE_HIGH_KNEES, 10);
            addBreak(10 * 1000L);

            addExercise(WlwExerciseType.EXERCISE_SQUATS, 10);
            addBreak(10 * 1000L);

            addExercise(WlwExerciseType.EXERCISE_CHEST_EXPANSIONS, 10);
            addBreak(10 * 1000L);

            addExercise(WlwExerciseType.EXERCISE_PUNCHES, 10);
            addBreak(10 * 1000L);

            addExercise(WlwExerciseType.EXERCISE_SIDE_LEG_RAISES, 8);
            addBreak(10 * 1000L);

            addExercise(WlwExerciseType.EXERCISE_ABDOMINAL_CRUNCHES, 10);
        }
    }

}
