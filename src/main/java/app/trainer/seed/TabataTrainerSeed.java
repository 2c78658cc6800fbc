/*
 * Concrete trainer seed, the one type that addTabataTrainer's cast accepts.
 */
package app.trainer.seed;

import app.workout.plan.preset.ExerciseDataSeeder;

public class TabataTrainerSeed extends TrainerSeedBase {

	public TabataTrainerSeed(ExerciseDataSeeder database) {
		super(database);
	}
}
