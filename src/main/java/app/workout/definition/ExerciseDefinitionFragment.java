/*
 * Concrete editor for an exercise stored in the database and identified by the Long id given as
 * screen params. loadExercise fetches it through the exercise DAO and throws when the id has no
 * row, while validate writes it back together with its settings. Instead of the base countdown
 * settings child, it hosts an ExerciseTabsFragment and forwards activity results to it. It hides
 * the toolbar, leaving the options-menu item added by the base as its route to the editor.
 */
package app.workout.definition;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.about.BaseFragment.ScreenType;
import app.database2.AppDatabaseHelper;
import app.fragment.FragmentId;
import app.fragment.TypedMarker;
import app.res.ids2.ViewIds;
import app.ui.navigation.NavigationState;
import app.workout.screens.ExerciseWorkoutFragment;
import app.workouts.database.exercise.ExerciseException;
import app.workouts.database.exercise.ExerciseSettingsSaver;

import com.drabedex.android.app.BaseFragmentChanger;
import com.drabedex.home.workouts.database.model.exercises.ExerciseDb;

@FragmentId(31)
public class ExerciseDefinitionFragment extends ExerciseDefinitionBaseFragment

{

    /**
     * Null until addDefinitionFragment runs. After recreation it is whatever findFragmentById
     * returns, which may be null.
     */
    public ExerciseTabsFragment contentFragment;



    /**
     * Relies on onActivityCreated having built exerciseHolder. countMatches is called on the
     * holder's countdown always, and on settings only when that is present.
     */
    @Override public boolean validate(app.workouts.database.exercise.Exercise dExercise) {



        ExerciseDb exercise=(ExerciseDb)dExercise;



        exerciseHolder.countdown.countMatches();

        if(exerciseHolder.settings != null)

            exerciseHolder.settings.countMatches();



        ExerciseSettingsSaver repo = AppDatabaseHelper.getHelper(getActivity()).getExerciseProvider();



        // Success depends only on this row update: a count above 0 means the row was found.
        // saveSettings runs either way and does not affect the result.
        int updateResult = repo.database.getExerciseDao().update(exercise);

        repo.saveSettings(exercise);

        return (updateResult > 0);

    }



    @Override

    public void openExerciseEditor(app.workouts.database.exercise.Exercise dExercise) {

        // Opens ExerciseWorkoutFragment with the ExerciseDb through a new launcher; no result
        // listener is attached.
        ExerciseDb exercise = ((ExerciseDb)dExercise);

        TypedMarker<ExerciseDb, ?> fragmentChanger = getPresenter().fragmentChanger.createLauncher(ExerciseWorkoutFragment.class);

        ((BaseFragmentChanger.Launcher) fragmentChanger).show(exercise);

    }



    @Override
    public void onActivityResult(int request, int result, Intent data) {
        super.onActivityResult(request, result, data);



        if(contentFragment != null)

            contentFragment.onActivityResult(request, result, data);

    }



    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Overrides the PHONE visible type the base sets, and runs even when the base popped the
        // screen.
        super.onCreate(savedInstanceState);

        setVisibleTypes(ScreenType.GONE);

    }



    @Override

    public boolean isLayoutEnabled() {

        // Content is built only while NavigationState.currentIndex equals 31, the same number as
        // this class's FragmentId.
        return isAttached() && NavigationState.currentIndex == 31;

    }



    @Override public app.workouts.database.exercise.Exercise loadExercise() {

        ExerciseSettingsSaver repo = AppDatabaseHelper.getHelper(getActivity()).getExerciseProvider();

        // Params must be a Long. Any other type throws ClassCastException, which the base onCreate
        // catches and treats like a missing exercise.
        long exerciseId = ((Long) getParams());

        getActivity();

        ExerciseDb exercise = repo.database.getExerciseDao().queryForId(exerciseId);



        // Thrown so the base onCreate's catch leaves exercise null and pops the screen.
        if (exercise == null)

            throw new ExerciseException("Empty exercise definition with id: " + exerciseId);



        return exercise;

    }



    @Override

    public void addDefinitionFragment(Bundle savedInstanceState) {

        if (savedInstanceState == null) {

            // Kept so activity results can be forwarded to it; on recreation the restored
            // instance is looked up instead.
            contentFragment = new ExerciseTabsFragment();



            getChildFragmentManager().beginTransaction().replace(

                    ViewIds.gmedaqqjDotvnkdyqc_xygEcdbqvsgSuviizea,

                    contentFragment).commit();

        } else {

            contentFragment = (ExerciseTabsFragment) getChildFragmentManager().findFragmentById(
                    ViewIds.gmedaqqjDotvnkdyqc_xygEcdbqvsgSuviizea);

        }

    }



    @Override

    public void setupToolbar(Toolbar toolbar) {

        // The base still inflates the menu and sets its listener before the toolbar is hidden.
        super.setupToolbar(toolbar);

        toolbar.setVisibility(View.GONE);

    }

}
