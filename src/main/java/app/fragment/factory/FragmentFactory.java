/*
 * Maps integer screen ids to fragment classes in two ways. createFragment builds a new instance
 * for an id, and requireFragment checks that the fragment now in the ViewIds.opiz_tydDohninc
 * container is of the class for an id. findCurrentFragment returns whatever fragment holds that
 * container, or else the one in android.R.id.content. The two tables do not match one to one. Id 8
 * creates a ContainerFragment but is checked as a TrainerListFragment, and ids 10 and 11 are only
 * accepted by requireFragment.
 */
package app.fragment.factory;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.about.AboutFragment;
import app.about.PresenterFragment;
import app.about.ToolbarFragment;
import app.about.TrainerListFragment;
import app.about.WorkoutDataFragment;
import app.workout.definition.ExerciseDefinitionFragment;
import app.workout.exercise.countdown.ExerciseDetailFragment;
import app.exercise.list.ExerciseListFragment;
import app.fragment2.ActivityTitleFragment;
import app.fragment2.ContainerFragment;
import app.workout.goals.list.GoalsListFragment;
import app.ui.guide.BaseGuideFragment;
import app.ui.guide.ExerciseGuideFragment;
import app.ui.guide.WebGuideFragment;
import app.ui.guide.WorkoutGuideFragment;
import app.res.ids2.ViewIds;
import app.ui.score.ScoreFragment;
import app.workout.select.RowListFragment;
import app.workout.select.TableListFragment;
import app.tts.settings.FitnessSettingsFragment;
import app.tts.settings.SettingsFragment;
import app.tts.settings.TtsSettingsFragment;
import app.workout.errors.ExerciseLoadException;
import app.workout.errors.ExerciseSaveException;
import app.workout.plan.list.WorkoutPlanListFragment;
import app.workout.screens.WorkoutResultFragment;
import app.workout.screens.WorkoutsListFragment;
import app.workouts.plan.CountdownSettingsFragment;
import app.workouts.plan.EditWorkoutFragment;

/**
 * Keeps no fields, so one instance can serve any number of calls.
 */
public class FragmentFactory {

    // Creates a new fragment for the given fragment id
    public Fragment createFragment(final int fragment) throws ExerciseSaveException {
        // Id 23 returns here without using f. requireFragment checks id 23 against
        // ActivityTitleFragment.
        if (23 == fragment) {
            return new ActivityTitleFragment();
        }
        // Every branch below either assigns f or throws, so the final return always gives a new,
        // non-null fragment.
        Fragment f;

        // Example: createFragment(15) returns a new TableListFragment, while createFragment(9)
        // matches no branch and ends in ExerciseSaveException.
        if (15 == fragment) {
            f = new TableListFragment();
        }
        else if (16 == fragment) {
            f = new RowListFragment();
        }
        else if (0 == fragment) {
            f = new AboutFragment();
        }
        else if (2 == fragment) {
            f = new ExerciseListFragment();
        }
        else if (3 == fragment) {
            f = new WorkoutsListFragment();
        }
        else if (26 == fragment) {
            f = new FitnessSettingsFragment();
        }
        else if (13 == fragment) {
            f = new TtsSettingsFragment();
        }
        else if (14 == fragment) {
            f = new SettingsFragment();
        }
        else if (4 == fragment) {
            f = new PresenterFragment();
        }
        else if (5 == fragment) {
            f = new ExerciseDefinitionFragment();
        }
        else if (6 == fragment) {
            f = new ExerciseDetailFragment();
        }
        else if (8 == fragment) {
            f = new ContainerFragment();
        }
        else if (12 == fragment) {
            f = new EditWorkoutFragment();
        }
        else if (17 == fragment) {
            // The fully qualified name is needed because the simple name WorkoutsListFragment
            // already refers to the app.workout.screens class used for id 3.
            f = new app.workout.goals.color.WorkoutsListFragment();
        }
        else if (20 == fragment) {
            f = new CountdownSettingsFragment();
        }
        else if (21 == fragment) {
            f = new WorkoutPlanListFragment();
        }
        else if (24 == fragment) {
            f = new WorkoutDataFragment();
        }
        else if (27 == fragment) {
            f = new BaseGuideFragment();
        }
        else if (30 == fragment) {
            f = new ExerciseGuideFragment();
        }
        else if (28 == fragment) {
            f = new WorkoutGuideFragment();
        }
        else if (29 == fragment) {
            f = new WebGuideFragment();
        }
        else if (32 == fragment) {
            f = new ToolbarFragment();
        }
        else if (33 == fragment) {
            f = new GoalsListFragment();
        }
        else if (37 == fragment) {
            f = new ScoreFragment();
        }
        else {
            // This covers any id without a case above, including 10 and 11, which requireFragment
            // does accept.
            throw new ExerciseSaveException();
        }

        return f;
    }

    // Returns the shown fragment if it has the type expected for the given id, throws otherwise
    public Fragment requireFragment(final int fragment, final FragmentManager fragmentManager) throws ExerciseLoadException {
        Fragment f;
        // Only this container is checked, with no fallback to android.R.id.content as in
        // findCurrentFragment, so an empty container throws before any id is looked at.
        f = fragmentManager.findFragmentById(ViewIds.opiz_tydDohninc);
        if (f == null) {
            throw new ExerciseLoadException();
        }

        // Each branch throws unless f is an instance of the class for that id; instanceof also
        // lets subclasses pass.
        if (0 == fragment) {
            if (!(f instanceof AboutFragment)) {
                throw new ExerciseLoadException();
            }
        }
        else if (2 == fragment) {
            if (!(f instanceof ExerciseListFragment)) {
                throw new ExerciseLoadException();
            }
        }
        else if (3 == fragment) {
            if (!(f instanceof WorkoutsListFragment)) {
                throw new ExerciseLoadException();
            }
        }
        else if (26 == fragment) {
            if (!(f instanceof FitnessSettingsFragment)) {
                throw new ExerciseLoadException();
            }
        }
        else if (13 == fragment) {
            if (!(f instanceof TtsSettingsFragment)) {
                throw new ExerciseLoadException();
            }
        }
        else if (14 == fragment) {
            if (!(f instanceof SettingsFragment)) {
                throw new ExerciseLoadException();
            }
        }
        else if (4 == fragment) {
            if (!(f instanceof PresenterFragment)) {
                throw new ExerciseLoadException();
            }
        }
        else if (5 == fragment) {
            if (!(f instanceof ExerciseDefinitionFragment)) {
                throw new ExerciseLoadException();
            }
        }
        else if (6 == fragment) {
            if (!(f instanceof ExerciseDetailFragment)) {
                throw new ExerciseLoadException();
            }
        }
        else if (8 == fragment) {
            // For id 8, createFragment builds a ContainerFragment, and that passes this check
            // because ContainerFragment extends TrainerListFragment.
            if (!(f instanceof TrainerListFragment)) {
                throw new ExerciseLoadException();
            }
        }
        else if (10 == fragment
                || 11 == fragment) {
            // Ids 10 and 11 both expect a WorkoutResultFragment, and createFragment has no case
            // for either.
            if (!(f instanceof WorkoutResultFragment)) {
                throw new ExerciseLoadException();
            }
        }
        else if (12 == fragment) {
            if (!(f instanceof EditWorkoutFragment)) {
                throw new ExerciseLoadException();
            }
        }
        else if (15 == fragment) {
            if (!(f instanceof TableListFragment)) {
                throw new ExerciseLoadException();
            }
        }
        else if (16 == fragment) {
            if (!(f instanceof RowListFragment)) {
                throw new ExerciseLoadException();
            }
        }
        else if (17 == fragment) {
            // This is the goals.color class that createFragment builds for id 17, not the imported
            // WorkoutsListFragment checked for id 3.
            if (!(f instanceof app.workout.goals.color.WorkoutsListFragment)) {
                throw new ExerciseLoadException();
            }
        }
        else if (20 == fragment) {
            if (!(f instanceof CountdownSettingsFragment)) {
                throw new ExerciseLoadException();
            }
        }
        else if (21 == fragment) {
            if (!(f instanceof WorkoutPlanListFragment)) {
                throw new ExerciseLoadException();
            }
        }
        else if (24 == fragment) {
            if (!(f instanceof WorkoutDataFragment)) {
                throw new ExerciseLoadException();
            }
        }
        else if (27 == fragment) {
            // Because instanceof is used, any subclass of BaseGuideFragment also satisfies id 27.
            if (!(f instanceof BaseGuideFragment)) {
                throw new ExerciseLoadException();
            }
        }
        else if (30 == fragment) {
            if (!(f instanceof ExerciseGuideFragment)) {
                throw new ExerciseLoadException();
            }
        }
        else if (28 == fragment) {
            if (!(f instanceof WorkoutGuideFragment)) {
                throw new ExerciseLoadException();
            }
        }
        else if (29 == fragment) {
            if (!(f instanceof WebGuideFragment)) {
                throw new ExerciseLoadException();
            }
        } else if (32 == fragment) {
            if (!(f instanceof ToolbarFragment)) {
                throw new ExerciseLoadException();
            }
        } else if (33 == fragment) {
            if (!(f instanceof GoalsListFragment)) {
                throw new ExerciseLoadException();
            }
        } else if (37 == fragment) {
            if (!(f instanceof ScoreFragment)) {
                throw new ExerciseLoadException();
            }
        }
        else if (23 == fragment) {
            if (!(f instanceof ActivityTitleFragment)) {
                throw new ExerciseLoadException();
            }
        }
        else {
            // Unknown ids throw even when a fragment is shown.
            throw new ExerciseLoadException();
        }

        // Getting here means f is non-null and is an instance of the class tied to the id.
        return f;
    }

    /**
     * Tries the ViewIds.opiz_tydDohninc container first, then android.R.id.content, and returns
     * null when neither holds a fragment; unlike requireFragment, it never throws.
     */
    public Fragment findCurrentFragment(final FragmentActivity activity) {
        Fragment currentFragment = activity.getSupportFragmentManager().findFragmentById(ViewIds.opiz_tydDohninc);
        if (currentFragment == null) {
            currentFragment = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        }
        return currentFragment;
    }
}
