/*
 * Seeds the exercise catalogue and keeps a lookup of exercises by type. createDefaultExercises
 * builds one ExerciseDb per default exercise and passes each to addExercise. Some are built inline
 * with a repetition count, per-repetition and minimum times, image and description resource names
 * and a settings object; the rest come from ExercisePresets factory methods. addExercise writes
 * the row through the exercise DAO, saves its settings through ExerciseSettingsSaver and records
 * the entry in exercisesByType, the map every method here shares. loadExercises fills the same map
 * from rows already stored. After all exercises are added, createDefaultExercises seeds a Tabata
 * trainer from this seeder and creates a user row.
 */
package app.workout.plan.preset;

import android.content.Context;
import android.util.Log;

import app.ads.WorkoutHelper;
import app.database2.AppDatabaseHelper;
import app.exercise.countdown.settings.exercises.AbdominalCrunchesExercise;
import app.exercise.countdown.settings.exercises.HighKneesExercise;
import app.exercise.countdown.settings.exercises.JackPushClimbExercise;
import app.exercise.countdown.settings.exercises.JumpingJacksExercise;
import app.exercise.countdown.settings.exercises.JumpingLungesExercise;
import app.exercise.countdown.settings.exercises.KneeTuckJumpsExercise;
import app.exercise.countdown.settings.exercises.LegRaisesExercise;
import app.exercise.countdown.settings.exercises.LungesExercise;
import app.exercise.countdown.settings.exercises.MountainClimberExercise;
import app.exercise.countdown.settings.exercises.PlankExercise;
import app.exercise.countdown.settings.exercises.PunchesExercise;
import app.exercise.countdown.settings.exercises.PushUpsExercise;
import app.exercise.countdown.settings.exercises.PushUpsWithRotationExercise;
import app.exercise.countdown.settings.exercises.SideLungesExercise;
import app.exercise.countdown.settings.exercises.SidePlankExercise;
import app.exercise.countdown.settings.exercises.SquatThrustJumpExercise;
import app.exercise.countdown.settings.exercises.SquatsExercise;
import app.exercise.countdown.settings.exercises.StepUpOntoChairExercise;
import app.exercise.countdown.settings.exercises.TricepsDipOnChairExercise;
import app.exercise.countdown.settings.exercises.WallSitExercise;
import app.trainer.seed.TabataTrainerSeed;
import app.workouts.database.exercise.ExerciseSettingsSaver;

import com.drabedex.home.workouts.database.model.exercises.ExerciseDb;
import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;
import com.drabedex.home.workouts.database.model.exercises.settings.LungesSettings;
import com.drabedex.home.workouts.database.model.user.UserDb;

import java.util.HashMap;

/**
 * Holds the context, the database helper and the type-to-exercise map that the seeding and loading
 * methods share. Both methods add to the same map, and nothing here clears it.
 */
public class ExerciseDataSeeder
{
	/**
	 * Keyed by exercise type, so a later put for a type replaces the earlier object. Filled by
	 * addExercise during seeding or by loadExercises from stored rows, and never cleared in this
	 * class.
	 */
	public HashMap<WlwExerciseType, ExerciseDb> exercisesByType = new HashMap<>();
	/**
	 * Only used here to construct ExercisePresets in createDefaultExercises.
	 */
	public Context           context;
	/**
	 * Source of the exercise provider, the exercise DAO and the user DAO used by every method
	 * below.
	 */
	public AppDatabaseHelper databaseProvider;

	/**
	 * Only stores both references, so no database work happens until a seeding or loading method
	 * is called.
	 */
	public ExerciseDataSeeder(Context context, AppDatabaseHelper databaseProvider)
	{
		this.context = context;
		this.databaseProvider = databaseProvider;
	}

	/**
	 * Persists one exercise and then registers it under its type. The row is written first, then
	 * the settings are saved, and the map entry comes last. An exception from either database call
	 * therefore leaves that type out of exercisesByType.
	 */
	public void addExercise(ExerciseDb exercise)
	{
		// The provider gives access both to the database, which is used for the DAO on the next
		// line, and to the settings saver used after it.
		ExerciseSettingsSaver exerciseProvider = databaseProvider.getExerciseProvider();
		// Writes the exercise row through the DAO reached via the provider's database field;
		// createIfNotExists returns the stored entity.
		ExerciseDb exerciseWithId = exerciseProvider.database.getExerciseDao().createIfNotExists(exercise);
		// Saves the settings object attached to the exercise that was passed in.
		exerciseProvider.saveSettings(exercise);
		int id = exerciseWithId.id;
		// Keyed by getExerciseType, so adding two exercises of the same type keeps only the later
		// object in the map.
		exercisesByType.put(exercise.getExerciseType(), exercise);
	}

	/**
	 * Rebuilds the lookup from stored rows, for when exercises already exist and
	 * createDefaultExercises is not run. Entries present before the call remain unless a row of
	 * the same type replaces them, and an empty table leaves the map unchanged.
	 */
	public void loadExercises()
	{
		// queryForAll returns every stored exercise. If two rows share a type, the one that comes
		// later in the result wins the map slot.
		for(ExerciseDb exerciseDb : databaseProvider.getExerciseDao().queryForAll())
			exercisesByType.put(exerciseDb.getExerciseType(), exerciseDb);
	}

	/**
	 * Creates every default exercise, then a Tabata trainer, then a user, in that fixed order.
	 * Inline blocks and preset calls are interleaved, but all of them go through addExercise, so
	 * the order in this method is the order of the inserts and of the map puts.
	 */
	public void createDefaultExercises()
	{
		// Start time for the log line below. The end time is taken before the trainer and user are
		// created, so the figure covers only the exercise inserts.
		long t1 = System.currentTimeMillis();
		// Supplies the exercises that are not built inline below, using the same database helper
		// and context as this seeder.
		ExercisePresets presets = new ExercisePresets(databaseProvider, context);

		{
			// Each inline block follows the same steps: set repetitions, take a per-repetition
			// time from WorkoutHelper for this type, set a minimum time, name the image and
			// description resources, attach a settings object, then call addExercise.
			ExerciseDb exerciseEntry = new ExerciseDb(WlwExerciseType.EXERCISE_ABDOMINAL_CRUNCHES);
			exerciseEntry.setRepetitions(20);
			exerciseEntry.setRepetitionTimeInMillis(WorkoutHelper.getExerciseDurationMs(exerciseEntry.getExerciseType()));
			// The minimum sits a fixed 500 ms below the per-repetition duration. For example, if
			// getExerciseDurationMs returned 2000 for this type, the minimum would be 1500 ms.
			exerciseEntry.setMinRepetitionTimeInMillis(WorkoutHelper.getExerciseDurationMs(exerciseEntry.getExerciseType()) - 500);
			exerciseEntry.setImageString("wlw_exercise_abdominal_crunches_2");
			exerciseEntry.setDescriptionString("wlw_exercisedescription_abdominalcrunches");
			exerciseEntry.setExerciseSettings(new AbdominalCrunchesExercise());
			addExercise(exerciseEntry);
		}

		// Preset exercises are built entirely by ExercisePresets and take the same addExercise
		// path as the inline blocks.
		addExercise(presets.createBurpee());
		addExercise(presets.createButtBridge());
		addExercise(presets.createButtBridgeSingleLeg());
		addExercise(presets.createButtKicks());
		addExercise(presets.createCalfRaises());
		addExercise(presets.createChairSquat());
		addExercise(presets.createChestExpansions());
		addExercise(presets.createChestSqueeze());
		addExercise(presets.createCrissCrossArms());
		addExercise(presets.createDonkeyKick());
		addExercise(presets.createFireHydrant());


		{
			ExerciseDb exerciseEntry = new ExerciseDb(WlwExerciseType.EXERCISE_HIGH_KNEES);
			// A single repetition whose minimum time equals the full duration, leaving no margin
			// below it. Plank, punches, side plank and wall sit follow the same pattern.
			exerciseEntry.setRepetitions(1);
			exerciseEntry.setRepetitionTimeInMillis(WorkoutHelper.getExerciseDurationMs(exerciseEntry.getExerciseType()));
			exerciseEntry.setMinRepetitionTimeInMillis(WorkoutHelper.getExerciseDurationMs(exerciseEntry.getExerciseType()));
			exerciseEntry.setImageString("wlw_exercise_high_knees_2");
			exerciseEntry.setDescriptionString("wlw_exercisedescription_highknees");
			exerciseEntry.setExerciseSettings(new HighKneesExercise());
			addExercise(exerciseEntry);
		}

		{
			ExerciseDb exerciseEntry = new ExerciseDb(WlwExerciseType.EXERCISE_JACK_PUSH_CLIMB);
			// Repetition counts differ per exercise, from 1 for the timed holds to 30 for jumping
			// jacks and push-ups. The timing lines still follow the shared pattern.
			exerciseEntry.setRepetitions(5);
			exerciseEntry.setRepetitionTimeInMillis(WorkoutHelper.getExerciseDurationMs(exerciseEntry.getExerciseType()));
			exerciseEntry.setMinRepetitionTimeInMillis(WorkoutHelper.getExerciseDurationMs(exerciseEntry.getExerciseType()) - 500);
			exerciseEntry.setImageString("wlw_exercise_jack_push_climb");
			exerciseEntry.setDescriptionString("wlw_exercisedescription_jackpushclimb");
			exerciseEntry.setExerciseSettings(new JackPushClimbExercise());
			addExercise(exerciseEntry);
		}

		{
			ExerciseDb exerciseEntry = new ExerciseDb(WlwExerciseType.EXERCISE_JUMPING_JACKS);
			exerciseEntry.setRepetitions(30);
			exerciseEntry.setRepetitionTimeInMillis(WorkoutHelper.getExerciseDurationMs(exerciseEntry.getExerciseType()));
			exerciseEntry.setMinRepetitionTimeInMillis(WorkoutHelper.getExerciseDurationMs(exerciseEntry.getExerciseType()) - 500);
			exerciseEntry.setImageString("wlw_exercise_jumping_jacks_2");
			exerciseEntry.setDescriptionString("wlw_exercisedescription_jumpingjacks");
			exerciseEntry.setExerciseSettings(new JumpingJacksExercise());
			addExercise(exerciseEntry);
		}

		{
			ExerciseDb exerciseEntry = new ExerciseDb(WlwExerciseType.EXERCISE_JUMPING_LUNGES);
			exerciseEntry.setRepetitions(15);
			exerciseEntry.setRepetitionTimeInMillis(WorkoutHelper.getExerciseDurationMs(exerciseEntry.getExerciseType()));
			exerciseEntry.setMinRepetitionTimeInMillis(WorkoutHelper.getExerciseDurationMs(exerciseEntry.getExerciseType()) - 500);
			exerciseEntry.setImageString("wlw_exercise_jumping_lunges");
			exerciseEntry.setDescriptionString("wlw_exercisedescription_jumpinglunges");
			exerciseEntry.setExerciseSettings(new JumpingLungesExercise());
			addExercise(exerciseEntry);
		}

		// Another preset call placed between inline blocks. Moving it changes only when its row is
		// inserted.
		addExercise(presets.createJumpSquats());

		{
			ExerciseDb exerciseEntry = new ExerciseDb(WlwExerciseType.EXERCISE_KNEE_TUCK_JUMPS);
			exerciseEntry.setRepetitions(20);
			exerciseEntry.setRepetitionTimeInMillis(WorkoutHelper.getExerciseDurationMs(exerciseEntry.getExerciseType()));
			exerciseEntry.setMinRepetitionTimeInMillis(WorkoutHelper.getExerciseDurationMs(exerciseEntry.getExerciseType()) - 500);
			exerciseEntry.setImageString("wlw_exercise_knee_tuck_jumps");
			exerciseEntry.setDescriptionString("wlw_exercisedescription_kneetuckjumps");
			exerciseEntry.setExerciseSettings(new KneeTuckJumpsExercise());
			addExercise(exerciseEntry);
		}

		{
			ExerciseDb exerciseEntry = new ExerciseDb(WlwExerciseType.EXERCISE_LEG_RAISES);
			exerciseEntry.setRepetitions(13);
			exerciseEntry.setRepetitionTimeInMillis(WorkoutHelper.getExerciseDurationMs(exerciseEntry.getExerciseType()));
			exerciseEntry.setMinRepetitionTimeInMillis(WorkoutHelper.getExerciseDurationMs(exerciseEntry.getExerciseType()) - 500);
			exerciseEntry.setImageString("wlw_exercise_leg_raises_3");
			exerciseEntry.setDescriptionString("wlw_exercisedescription_legraises");
			exerciseEntry.setExerciseSettings(new LegRaisesExercise());
			addExercise(exerciseEntry);
		}

		{
			ExerciseDb exerciseEntry = new ExerciseDb(WlwExerciseType.EXERCISE_LUNGES);
			exerciseEntry.setRepetitions(6);
			exerciseEntry.setRepetitionTimeInMillis(WorkoutHelper.getExerciseDurationMs(exerciseEntry.getExerciseType()));
			exerciseEntry.setMinRepetitionTimeInMillis(WorkoutHelper.getExerciseDurationMs(exerciseEntry.getExerciseType()) - 500);
			exerciseEntry.setImageString("wlw_exercise_lunges_2");
			exerciseEntry.setDescriptionString("wlw_exercisedescription_lunges");
			// The settings are set twice in this block, and the exercise is stored with whatever
			// the object holds after the call on the next line.
			exerciseEntry.setExerciseSettings(new LungesSettings());
			exerciseEntry.setExerciseSettings(new LungesExercise());
			addExercise(exerciseEntry);
		}

		// Preset for lying side leg raises, inserted between the lunges and mountain climber
		// blocks.
		addExercise(presets.createLyingSideLegRaises());

		{
			ExerciseDb exerciseEntry = new ExerciseDb(WlwExerciseType.EXERCISE_MOUNTAIN_CLIMBER);
			exerciseEntry.setRepetitions(10);
			exerciseEntry.setRepetitionTimeInMillis(WorkoutHelper.getExerciseDurationMs(exerciseEntry.getExerciseType()));
			exerciseEntry.setMinRepetitionTimeInMillis(WorkoutHelper.getExerciseDurationMs(exerciseEntry.getExerciseType()) - 500);
			exerciseEntry.setImageString("wlw_exercise_climbers_2");
			exerciseEntry.setDescriptionString("wlw_exercisedescription_mountainclimber");
			exerciseEntry.setExerciseSettings(new MountainClimberExercise());
			addExercise(exerciseEntry);
		}

		addExercise(presets.createPilatesSwimming());


		{
			ExerciseDb exerciseEntry = new ExerciseDb(WlwExerciseType.EXERCISE_PLANK);
			// Plank uses a single repetition, and its minimum time equals its duration.
			exerciseEntry.setRepetitions(1);
			exerciseEntry.setRepetitionTimeInMillis(WorkoutHelper.getExerciseDurationMs(exerciseEntry.getExerciseType()));
			exerciseEntry.setMinRepetitionTimeInMillis(WorkoutHelper.getExerciseDurationMs(exerciseEntry.getExerciseType()));
			exerciseEntry.setImageString("wlw_exercise_plank_1");
			exerciseEntry.setDescriptionString("wlw_exercisedescription_plank");
			exerciseEntry.setExerciseSettings(new PlankExercise());
			addExercise(exerciseEntry);
		}

		addExercise(presets.createPlieSquat());

		{
			ExerciseDb exerciseEntry = new ExerciseDb(WlwExerciseType.EXERCISE_PUNCHES);
			exerciseEntry.setRepetitions(1);
			exerciseEntry.setRepetitionTimeInMillis(WorkoutHelper.getExerciseDurationMs(exerciseEntry.getExerciseType()));
			exerciseEntry.setMinRepetitionTimeInMillis(WorkoutHelper.getExerciseDurationMs(exerciseEntry.getExerciseType()));
			exerciseEntry.setImageString("wlw_exercise_punches_1");
			exerciseEntry.setDescriptionString("wlw_exercisedescription_punches");
			exerciseEntry.setExerciseSettings(new PunchesExercise());
			addExercise(exerciseEntry);
		}

		{
			ExerciseDb exerciseEntry = new ExerciseDb(WlwExerciseType.EXERCISE_PUSH_UPS);
			exerciseEntry.setRepetitions(30);
			exerciseEntry.setRepetitionTimeInMillis(WorkoutHelper.getExerciseDurationMs(exerciseEntry.getExerciseType()));
			exerciseEntry.setMinRepetitionTimeInMillis(WorkoutHelper.getExerciseDurationMs(exerciseEntry.getExerciseType()) - 500);
			exerciseEntry.setImageString("wlw_exercise_pushups_2");
			exerciseEntry.setDescriptionString("wlw_exercisedescription_pushups");
			exerciseEntry.setExerciseSettings(new PushUpsExercise());
			addExercise(exerciseEntry);
		}

		{
			ExerciseDb exerciseEntry = new ExerciseDb(WlwExerciseType.EXERCISE_PUSH_UPS_WITH_ROTATION);
			exerciseEntry.setRepetitions(12);
			exerciseEntry.setRepetitionTimeInMillis(WorkoutHelper.getExerciseDurationMs(exerciseEntry.getExerciseType()));
			exerciseEntry.setMinRepetitionTimeInMillis(WorkoutHelper.getExerciseDurationMs(exerciseEntry.getExerciseType()) - 500);
			exerciseEntry.setImageString("wlw_exercise_push_up_and_rotation_3");
			exerciseEntry.setDescriptionString("wlw_exercisedescription_pushupswithrotation");
			exerciseEntry.setExerciseSettings(new PushUpsWithRotationExercise());
			addExercise(exerciseEntry);
		}

		addExercise(presets.createSideLegRaises());

		{
			ExerciseDb exerciseEntry = new ExerciseDb(WlwExerciseType.EXERCISE_SIDE_LUNGES);
			exerciseEntry.setRepetitions(6);
			exerciseEntry.setRepetitionTimeInMillis(WorkoutHelper.getExerciseDurationMs(exerciseEntry.getExerciseType()));
			exerciseEntry.setMinRepetitionTimeInMillis(WorkoutHelper.getExerciseDurationMs(exerciseEntry.getExerciseType()) - 500);
			exerciseEntry.setImageString("wlw_exercise_side_to_side_lunges_2");
			exerciseEntry.setDescriptionString("wlw_exercisedescription_sidelunges");
			exerciseEntry.setExerciseSettings(new SideLungesExercise());
			addExercise(exerciseEntry);
		}

		{
			ExerciseDb exerciseEntry = new ExerciseDb(WlwExerciseType.EXERCISE_SIDE_PLANK);
			exerciseEntry.setRepetitions(1);
			exerciseEntry.setRepetitionTimeInMillis(WorkoutHelper.getExerciseDurationMs(exerciseEntry.getExerciseType()));
			exerciseEntry.setMinRepetitionTimeInMillis(WorkoutHelper.getExerciseDurationMs(exerciseEntry.getExerciseType()));
			exerciseEntry.setImageString("wlw_exercise_side_plank_2");
			exerciseEntry.setDescriptionString("wlw_exercisedescription_sideplank");
			exerciseEntry.setExerciseSettings(new SidePlankExercise());
			addExercise(exerciseEntry);
		}

		// Sit-ups come from the presets, like the other exercises that have no inline block here.
		addExercise(presets.createSitUps());

		{
			ExerciseDb exerciseEntry = new ExerciseDb(WlwExerciseType.EXERCISE_SQUATS);
			exerciseEntry.setRepetitions(20);
			exerciseEntry.setRepetitionTimeInMillis(WorkoutHelper.getExerciseDurationMs(exerciseEntry.getExerciseType()));
			exerciseEntry.setMinRepetitionTimeInMillis(WorkoutHelper.getExerciseDurationMs(exerciseEntry.getExerciseType()) - 500);
			exerciseEntry.setImageString("wlw_exercise_squats_2");
			exerciseEntry.setDescriptionString("wlw_exercisedescription_squats");
			exerciseEntry.setExerciseSettings(new SquatsExercise());
			addExercise(exerciseEntry);
		}

		{
			ExerciseDb exerciseEntry = new ExerciseDb(WlwExerciseType.EXERCISE_SQUAT_THRUST_JUMP);
			exerciseEntry.setRepetitions(10);
			exerciseEntry.setRepetitionTimeInMillis(WorkoutHelper.getExerciseDurationMs(exerciseEntry.getExerciseType()));
			exerciseEntry.setMinRepetitionTimeInMillis(WorkoutHelper.getExerciseDurationMs(exerciseEntry.getExerciseType()) - 500);
			exerciseEntry.setImageString("wlw_exercise_squat_thrust_jump");
			exerciseEntry.setDescriptionString("wlw_exercisedescription_squatthrustjump");
			exerciseEntry.setExerciseSettings(new SquatThrustJumpExercise());
			addExercise(exerciseEntry);
		}

		{
			ExerciseDb exerciseEntry = new ExerciseDb(WlwExerciseType.EXERCISE_STEP_UP_ONTO_CHAIR);
			exerciseEntry.setRepetitions(4);
			exerciseEntry.setRepetitionTimeInMillis(WorkoutHelper.getExerciseDurationMs(exerciseEntry.getExerciseType()));
			// Step-ups use a 2000 ms margin instead of 500. With a 6000 ms duration, for example,
			// the minimum would be 4000 ms.
			exerciseEntry.setMinRepetitionTimeInMillis(WorkoutHelper.getExerciseDurationMs(exerciseEntry.getExerciseType()) - 2000);
			exerciseEntry.setImageString("wlw_exercise_step_up_onto_chair_2");
			exerciseEntry.setDescriptionString("wlw_exercisedescription_stepupontochair");
			exerciseEntry.setExerciseSettings(new StepUpOntoChairExercise());
			addExercise(exerciseEntry);
		}

		{
			ExerciseDb exerciseEntry = new ExerciseDb(WlwExerciseType.EXERCISE_TRICEPS_DIP_ON_CHAIR);
			exerciseEntry.setRepetitions(15);
			exerciseEntry.setRepetitionTimeInMillis(WorkoutHelper.getExerciseDurationMs(exerciseEntry.getExerciseType()));
			exerciseEntry.setMinRepetitionTimeInMillis(WorkoutHelper.getExerciseDurationMs(exerciseEntry.getExerciseType()) - 500);
			exerciseEntry.setImageString("wlw_exercise_triceps_dip_on_chair_2");
			exerciseEntry.setDescriptionString("wlw_exercisedescription_tricepsdiponchair");
			exerciseEntry.setExerciseSettings(new TricepsDipOnChairExercise());
			addExercise(exerciseEntry);
		}

		{
			ExerciseDb exerciseEntry = new ExerciseDb(WlwExerciseType.EXERCISE_WALL_SIT);
			// The last inline block, which is also a single-repetition hold with no margin below
			// its duration.
			exerciseEntry.setRepetitions(1);
			exerciseEntry.setRepetitionTimeInMillis(WorkoutHelper.getExerciseDurationMs(exerciseEntry.getExerciseType()));
			exerciseEntry.setMinRepetitionTimeInMillis(WorkoutHelper.getExerciseDurationMs(exerciseEntry.getExerciseType()));
			exerciseEntry.setImageString("wlw_exercise_wall_sit_1");
			exerciseEntry.setDescriptionString("wlw_exercisedescription_wallsit");
			exerciseEntry.setExerciseSettings(new WallSitExercise());
			addExercise(exerciseEntry);
		}

		// End time read before the trainer seed and user creation, so the logged value measures
		// only exercise creation.
		long t3 = System.currentTimeMillis();
		// Logs the elapsed exercise creation time in milliseconds, for example 350 when t1 and t3
		// are 350 ms apart.
		Log.i("DataBaseHelper", "Create Exercises time = " + (t3 - t1) + " ms");

		// Runs only after every exercise above has been added, so exercisesByType already holds
		// each default type when this seeder is handed to TabataTrainerSeed.
		new TabataTrainerSeed(this).addTabataTrainer();

		// Creates a user built only by its no-argument constructor, after the exercises and
		// trainer exist.
		UserDb user = new UserDb();
		databaseProvider.getUserDao().create(user);
	}
}
