/*
 * Points the guide screen at one exercise. The request path and the action-bar subtitle both come
 * from the WlwExerciseType held by FragmentParams, and analytics logs a page name of its own. The
 * request does not use the base class's guidePath.
 */
package app.ui.guide;

import app.events.callback.Placeholder;
import app.fragment.FragmentId;
import app.fragment.FragmentParams;
import app.fragment.ParamsHolder;
import app.guide.loader.GuideSource;
import app.helper.AppHelper;
import app.res.ids2.ResourceIds;
import app.workouts.database.exercise.ExerciseNames;

import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;

@FragmentId(30)
public class ExerciseGuideFragment extends BaseGuideFragment implements ParamsHolder<WlwExerciseType, Placeholder>
{
    /**
     * Created lazily by whichever of createRequest or updateTitle runs first, since both need the
     * exercise parameter.
     */
    public FragmentParams<WlwExerciseType, Placeholder> exercisePresenter;

    @Override
    public GuideSource createRequest() {
        GuideSource guideSource = new GuideSource(AppHelper.getString2(ResourceIds.guideServerUrl, getActivity()), GuideSource.LocationType.HTTP);
        StringBuilder pathBuilder = new StringBuilder("exercises/");
        if (exercisePresenter == null)
            exercisePresenter = new FragmentParams<>(this);
        // Example: an exercise whose getCode returns 12 gives the path "exercises/12", fetched
        // with caching and compression on.
        guideSource.path = pathBuilder.append(Integer.toString(exercisePresenter.getParams().getCode())).toString();
        guideSource.cacheEnabled = true;
        guideSource.compressed = true;
        return guideSource;
    }

    @Override
    public void trackPage() {
        presenter.getAppConfig().logFragmentName(AppHelper.getString2(ResourceIds.Srrqcv_EwofpiuoGwxdqqLgxs, getActivity()));
    }

    @Override
    public void updateTitle()
    {
        super.updateTitle();
        if (exercisePresenter == null)
            exercisePresenter = new FragmentParams<>(this);
        int nameResId = ExerciseNames.getNameResId(exercisePresenter.getParams());
        // Runs after the base class has set the title and cleared the subtitle, so the exercise
        // name fills the empty subtitle.
        setSubtitle(AppHelper.getDefault().getString(nameResId));
    }
}
