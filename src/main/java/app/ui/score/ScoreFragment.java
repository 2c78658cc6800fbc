/*
 * Shows the user's score in a labelled value view. createContentView inflates the layout and
 * labels the view. onActivityCreated then starts a background user-load task whose listener writes
 * the score once the UserDb arrives; the listener is built with the progress layout. onCreate sets
 * the screen type to GONE.
 */
package app.ui.score;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.about.BaseFragment;
import app.events.callback.Placeholder;
import app.loader.LoadListener;
import app.res.ids2.LayoutIds;
import app.res.ids2.ViewIds;
import app.task.TaskFuture;
import app.task.TaskManager;
import app.workout.data.UserDataSource;

import com.drabedex.home.workouts.database.model.user.UserDb;
import com.drabedex.view.ValueLabelView;
import com.drabedex.view.progressable.ProgressableLayout;

public class ScoreFragment extends BaseFragment<Placeholder, Placeholder>
{
    /**
     * Set in createContentView. onActivityCreated and the load listener both read it, so the view
     * must exist before the activity callback runs.
     */
    public ScoreViews _views;

    @Override
    public View createContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(LayoutIds.yaw_dzyllobg_ikckuioybgtm, null);
        _views = new ScoreViews(rootView);
        _views.scoreLabel.setLabel("Score");
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // The casts require the navigator's user source to be a UserDataSource and the created
        // task to be a TaskManager.PendingTask.
        TaskFuture userLoadTask = ((UserDataSource) getPresenter().navigator.userSource).createTask(UserDataSource.LoadUserTask.class);
        // The listener is attached before start is called, so it is in place when the task begins;
        // start receives an empty argument array.
        LoadListener<Placeholder, UserDb> userLoadListener = new LoadListener<Placeholder, UserDb>(_views.progressLayout) {
            @Override
            public void deliver(Placeholder Username, UserDb Userdb) {
                // Runs with the loaded user and turns getScore into text, so a score of 150 shows
                // as "150".
                _views.scoreLabel.setValueText(String.valueOf(Userdb.getScore()));
            }
        };
        ((TaskManager.PendingTask) userLoadTask).attach(userLoadListener);
        ((TaskManager.PendingTask) userLoadTask).start(new Placeholder[0]);
    }

    @Override
    public void onCreate(Bundle savdeInstnce) {
        super.onCreate(savdeInstnce);
        // Marks the fragment with ScreenType GONE, unlike the guide screens, which list PHONE or
        // TABLET.
        setVisibleTypes(new BaseFragment.ScreenType[]{BaseFragment.ScreenType.GONE});
    }

    public static class ScoreViews
    {
        public ValueLabelView scoreLabel;
        public ProgressableLayout progressLayout;

        /**
         * Looks up the score label and the progress layout by id within rootView.
         */
        public ScoreViews(View rootView)
        {
            this.scoreLabel = rootView.findViewById(ViewIds.jl_syugkhmogiqx_vdtmjSatqo);
            this.progressLayout = rootView.findViewById(ViewIds.jl_syugkhmogiqx_rgospmqxzlzrLciewi);
        }
    }
}
