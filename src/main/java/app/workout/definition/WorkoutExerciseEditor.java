package app.workout.definition;

import app.database2.AppDatabaseHelper;
import app.fragment.FragmentId;
import app.workout.screens.WorkoutExerciseFragment;
import app.workouts.database.exercise.Exercise;

import com.drabedex.android.app.BaseFragmentChanger;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseSettingsProperty;
import com.j256.ormlite.dao.RuntimeExceptionDao;

/**
 * Opens a workout exercise that was passed in as the object itself. Editing is reported as
 * unavailable.
 */
@FragmentId(5)
public class WorkoutExerciseEditor extends ExerciseDefinitionBaseFragment {
    @Override
    public boolean saveExercise(Exercise e) {
        // Only WorkoutExerciseDb is accepted; any other Exercise makes the cast throw.
        WorkoutExerciseDb ex = (WorkoutExerciseDb)e;
        final AppDatabaseHelper dbHelper = AppDatabaseHelper.getHelper(getActivity());
        RuntimeExceptionDao<WorkoutExerciseDb, Long> workoutExercisesDao = dbHelper.getWorkoutExerciseDao();
        // The exercise row is saved before its properties. For a new row, createOrUpdate assigns
        // the id the properties point to.
        workoutExercisesDao.createOrUpdate(ex);

        RuntimeExceptionDao<WorkoutExerciseSettingsProperty, Long> settingsDao = dbHelper.getWorkoutExerciseSettingsPropertyDao();
        // All property writes run as one batch through the exercise DAO.
        workoutExercisesDao.callBatchTasks(new EditorSettingsSaveTask(this, ex, settingsDao));
        return true;
    }

    @Override
    public void openSettings(final Exercise e) {
        WorkoutExerciseDb ex = (WorkoutExerciseDb) e;
        BaseFragmentChanger.Launcher fl = (BaseFragmentChanger.Launcher) getPresenter().fragmentChanger.createLauncher(WorkoutExerciseFragment.class);
        fl.show(ex);
    }

    @Override public boolean canEdit() { return false; }

    @Override
    public boolean handleBackPressed() {
        // Always returns true, so the back press is always consumed here.
        Exercise retVal = dataChanged ? (WorkoutExerciseDb) exercise : null;
        saveExercise(retVal);
        return true;
    }


    @Override
    public Exercise loadExercise() {
        // The params must be the WorkoutExerciseDb object itself, not an id.
        return (WorkoutExerciseDb) getParams();
    }
}
