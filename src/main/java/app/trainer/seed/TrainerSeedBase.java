/*
 * Base class for trainer seeds. It holds the exercise data seeder, whose database provider
 * supplies the trainers DAO that addTabataTrainer uses.
 */
package app.trainer.seed;

import com.drabedex.home.workouts.database.model.trainer.TrainerDb;

import app.workout.plan.preset.ExerciseDataSeeder;

public abstract class TrainerSeedBase {
	public ExerciseDataSeeder database;

	public TrainerSeedBase(ExerciseDataSeeder database) {
        this.database = database;
	}

    /**
     * Builds the Tabata trainer as a male trainer with country code "ja" and passes it to the
     * trainers DAO's createIfNotExists. The returned object is assigned back to the local
     * variable.
     */
    public void addTabataTrainer() {
        // Throws ClassCastException for any other subclass
        TabataTrainerSeed tabataTrainerSeed = (TabataTrainerSeed) this;
        TrainerDb tabataTrainerDb = new TrainerDb("Tabata", "TABATA");
        tabataTrainerDb.mCountryCode = "ja";
        tabataTrainerDb.mSex = TrainerDb.Sex.MALE;
        tabataTrainerDb.mImageString = "";
        tabataTrainerDb.mImageLargeString = "";
        tabataTrainerDb.mDescriptionString = "";
        tabataTrainerDb = database.databaseProvider.getTrainersDao().createIfNotExists(tabataTrainerDb);
    }

}
