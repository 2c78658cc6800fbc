/*
 * Shows a single workout guide from the superclass and ties it into the app's navigation, action
 * bar, analytics and playback. onCreate builds the ChangerDelegate and backs out if the superclass
 * has no guide. Otherwise it sets the title and subtitle from the guide, logs the view and stops
 * playback. onResume shows the activity's VisibilityListener, refreshes the action bar and
 * recolours the status bar, and each lifecycle callback reaches the LifecycleDispatcher before the
 * superclass.
 */
package app.ui.guide;

import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import app.callback.VisibilityListener;
import app.fragment.BackHandler;
import app.fragment.FragmentId;
import app.fragment.LifecycleDispatcher;
import app.helper.AppHelper;
import app.lifecycle.Playable;
import app.main.AnalyticsTracker;
import app.main.MainActivityBase;
import app.res.ids2.ResourceIds;
import app.res.ids2.WorkoutColorKeys;
import app.ui.navigation.ChangerDelegate;

import promo.guides.GuideDetailsFragment;

@FragmentId(28)
public class WorkoutGuideFragment extends GuideDetailsFragment implements BackHandler
{
    public LifecycleDispatcher lifecycleHelper = new LifecycleDispatcher();
    public ChangerDelegate presenter;

    @Override
    public boolean handleBackPressed() {
        // Returns false while presenter is not built; otherwise it returns the result of popping
        // the fragment stack.
        return presenter != null && presenter.fragmentChanger.popFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        lifecycleHelper.create();
        super.onCreate(savedInstanceState);
        // Created before the guide check because handleBackPressed needs it to pop this fragment.
        presenter = new ChangerDelegate(this, lifecycleHelper, (MainActivityBase) getActivity(), savedInstanceState);
        // guide is filled by the superclass. When it is null nothing below runs, so the titles,
        // analytics and playback stop are skipped.
        if (super.guide == null)
        {
            handleBackPressed();
            return;
        }

        String title = super.guide.summary;
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        // Title and subtitle are each set only when the host is attached and has a support action
        // bar; the cast requires an AppCompatActivity.
        if (activity != null && activity.getSupportActionBar() != null)
            activity.getSupportActionBar().setTitle(title);

        String subtitle = super.guide.author;
        activity = (AppCompatActivity) getActivity();
        if (activity != null && activity.getSupportActionBar() != null)
            activity.getSupportActionBar().setSubtitle(subtitle);

        AnalyticsTracker analyticsTracker = this.presenter.getAppConfig();
        analyticsTracker.logFragmentName(AppHelper.getString2(ResourceIds.Srrqcv_VhnsbGwstg, getActivity()));
        // The event carries the guide's author and video id as parameters.
        analyticsTracker.logEventWithParam(AppHelper.getString2(ResourceIds.Srrqcv_VhnsbGwstg, getActivity()), this.guide.author, this.guide.videoId);

        // Stops playback while the guide is open, the opposite of BaseGuideFragment, which starts
        // it on resume.
        if(getActivity() instanceof Playable)
            ((Playable) getActivity()).stop();
    }

    @Override
    public void onDestroy() {
        lifecycleHelper.destroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        lifecycleHelper.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        lifecycleHelper.resume();
        super.onResume();
        if(getActivity() != null && getActivity() instanceof VisibilityListener)
            ((VisibilityListener) getActivity()).show2();

        // presenter is set in onCreate even on the back-out path, since it is assigned before the
        // guide check.
        presenter.fragmentChanger.updateActionBar();
        // setStatusBarColor only takes effect when the window draws system bar backgrounds and the
        // status bar is not translucent, hence the two flag changes first. Below API 21 the status
        // bar keeps its colour.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(WorkoutColorKeys.wlw_statusbar));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Guards saving before onCreate has built presenter.
        if(presenter != null)
            presenter.saveState(outState);
    }
}
