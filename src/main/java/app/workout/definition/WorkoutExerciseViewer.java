package app.workout.definition;

import app.database2.AppDatabaseHelper;
import app.fragment.FragmentId;
import app.workout.exercise.countdown.SettingsParent;
import app.workout.screens.WorkoutExerciseFragment;
import app.workouts.database.exercise.Exercise;

import com.drabedex.android.app.BaseFragmentChanger;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseSettingsProperty;
import com.j256.ormlite.dao.RuntimeExceptionDao;

/**
 * Uses the same save path as the editor, but loads the exercise from the database by id.
 */
@FragmentId(5)
public class WorkoutExerciseViewer extends ExerciseDefinitionBaseFragment implements SettingsParent {
    @Override
    public boolean saveExercise(Exercise e) {
        // Only WorkoutExerciseDb is accepted here.
        WorkoutExerciseDb ex = (WorkoutExerciseDb)e;
        final AppDatabaseHelper dbHelper = AppDatabaseHelper.getHelper(getActivity());
        RuntimeExceptionDao<WorkoutExerciseDb, Long> workoutExercisesDao = dbHelper.getWorkoutExerciseDao();
        // The exercise row is written first, so a newly created row has an id before its
        // properties are saved.
        workoutExercisesDao.createOrUpdate(ex);

        RuntimeExceptionDao<WorkoutExerciseSettingsProperty, Long> settingsDao = dbHelper.getWorkoutExerciseSettingsPropertyDao();
        // The settings properties are saved as one batch.
        workoutExercisesDao.callBatchTasks(new ViewerSettingsSaveTask(this, ex, settingsDao));
        return true;
    }

    @Override
    public void openSettings(final Exercise e) {
        WorkoutExerciseDb ex = (WorkoutExerciseDb) e;
        BaseFragmentChanger.Launcher fl = (BaseFragmentChanger.Launcher) getPresenter().fragmentChanger.createLauncher(WorkoutExerciseFragment.class);
        fl.show(ex);
    }


    @Override
    public Exercise loadExercise() {
        AppDatabaseHelper helper = AppDatabaseHelper.getHelper(getActivity());
        // The params must be a Long id. queryForId returns null when no row has that id.
        return helper.getWorkoutExerciseDao().queryForId(((Long) getParams()).longValue());
    }
}
