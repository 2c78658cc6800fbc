/*
 * Second tab of the exercise editor, which loads guide content for the exercise it gets from the
 * parent ExerciseTabsFragment. When the tab becomes visible it asks the parent for the
 * ExerciseHolder through provideSettings. onHolderReady then stores the exercise and calls
 * loadGuides, and createRequest builds an HTTP request from the exercise type code. Requests made
 * before the fragment is resumed wait in pendingActions and are posted to the activity's handler
 * in onResume.
 */
package app.workout.definition;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.callback.VisibilityListener;
import app.fragment.BaseFragment.NamedAction;
import app.fragment.FragmentId;
import app.guide.loader.GuideSource;
import app.helper.AppHelper;
import app.main.MainActivityBase;
import app.res.ids2.ResourceIds;
import app.ui.guide.BaseGuideFragment;
import app.workouts.database.exercise.Exercise;

import com.crashlytics.android.Crashlytics;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

@FragmentId(30)
public class WorkoutExerciseDefinitionFragment extends BaseGuideFragment
        implements ExerciseHolder.HolderCallback
{
    /**
     * Null until onHolderReady. createRequest reads it, so guides must not load before the holder
     * arrives.
     */
    public Exercise workoutExercise;
    /**
     * Removing before adding, as setUserVisibleHint does, replaces any equal entry with the newest
     * instance.
     */
    public HashSet<Runnable> pendingActions = new HashSet<>();

    @Override public void onHolderReady(ExerciseHolder holder) {
        // A holder delivered after the fragment is no longer alive is ignored and triggers no
        // loading.
        if(isFragmentAlive()) {
            workoutExercise = holder.exercise;
            loadGuides();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if(!pendingActions.isEmpty()) {
            // Iterates over a copy so entries can be removed from the set inside the loop.
            List<Runnable> changerPendingActions = new ArrayList<>(pendingActions);
            for (Runnable pendingAction : changerPendingActions) {
                getAppActivity().getHelper().handler.post(pendingAction);
                pendingActions.remove(pendingAction);
            }
        }
        if(getActivity() instanceof VisibilityListener)
            ((VisibilityListener)getActivity()).show2();
    }

    public MainActivityBase getAppActivity() {
        return (MainActivityBase) getActivity();
    }

    @Override
    public void trackPage() {
        getAppActivity().getHelper().getAppConfig().logFragmentName(AppHelper.getString(ResourceIds.Srrqcv_EwofpiuoGwxdqqLgxs, getActivity()));
        Crashlytics.log(AppHelper.getString(ResourceIds.Srrqcv_EwofpiuoGwxdqqLgxs, getActivity()));
    }

    @Override
    public void reload() {

    }

    @Override
    public GuideSource createRequest() {
        // For example, an exercise type code of 12 gives the path "exercises/12", with caching and
        // compression turned on.
        GuideSource result = new GuideSource(AppHelper.getString2(ResourceIds.guideServerUrl, getActivity()), GuideSource.LocationType.HTTP);
        result.path = "exercises/"+Integer.toString(workoutExercise.getExerciseType().getCode());
        result.cacheEnabled = true;
        result.compressed = true;
        return result;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser) {
            // Runs only until the exercise arrives; the parent must be an ExerciseTabsFragment or the
            // cast throws.
            NamedAction msg = new NamedAction("onFragmentVisibleAction") {
                @Override public void run() {
                    if (WorkoutExerciseDefinitionFragment.this.workoutExercise == null) {
                        ExerciseTabsFragment parentFragment = (ExerciseTabsFragment) getParentFragment();
                        parentFragment.provideSettings(WorkoutExerciseDefinitionFragment.this);
                    }
                }
            };

            // When resumed, the action is posted at once; otherwise onResume posts it later.
            if(lifecycleHelper.isResumed())
                getAppActivity().getHelper().handler.post(msg);
            else {
                pendingActions.remove(msg);
                pendingActions.add(msg);
            }
        }
    }

    @Override
    public void updateTitle() {

    }
}
