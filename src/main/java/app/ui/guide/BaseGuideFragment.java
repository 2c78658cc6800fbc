/*
 * Shows a guide list loaded over HTTP inside a toolbar layout, and keeps the host activity's
 * action bar, VisibilityListener and playback in step with it. onCreate reads an optional guide
 * path from the arguments and builds the ChangerDelegate. createRequest turns that path into a
 * cached GuideSource, and onActivityCreated sets the background and the titles. Each lifecycle
 * callback forwards to the LifecycleDispatcher before calling the superclass. Subclasses override
 * createRequest, trackPage and updateTitle to point the same screen at other content.
 */
package app.ui.guide;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.about.ToolbarHelper;
import app.about.BaseFragment.ScreenType;
import app.callback.VisibilityListener;
import app.fragment.FragmentId;
import app.fragment.LifecycleDispatcher;
import app.guide.loader.GuideSource;
import app.helper.AppHelper;
import app.lifecycle.Playable;
import app.main.MainActivityBase;
import app.res.ids2.Drawable2;
import app.res.ids2.ResourceIds;
import app.ui.navigation.ChangerDelegate;

import promo.guides.GuidesListFragment;

@FragmentId(27)
public class BaseGuideFragment extends GuidesListFragment
{
    /**
     * Wraps the list view in a coordinator layout with a toolbar. It is set in onCreateView and
     * used again in onResume, so it is only valid once the view exists.
     */
    public ToolbarHelper guideLayout;
    /**
     * Receives create, pause, resume and destroy before the superclass does, and is handed to the
     * ChangerDelegate in onCreate.
     */
    public LifecycleDispatcher lifecycleHelper = new LifecycleDispatcher();
    public ChangerDelegate presenter;
    /**
     * Optional sub-path from the "guide_extra_path" argument. It is never null after onCreate and
     * is empty when the argument is absent.
     */
    public String      guidePath;

    @Override
    public GuideSource createRequest()
    {
        // Caching is turned on for every request. path is assigned only when guidePath is
        // non-empty; otherwise the GuideSource keeps whatever path it was constructed with.
        GuideSource guideSource = new GuideSource( AppHelper.getString2(ResourceIds.guideServerUrl, getActivity()), GuideSource.LocationType.HTTP);
        guideSource.cacheEnabled = true;
        if(!TextUtils.isEmpty(this.guidePath))
            guideSource.path = this.guidePath;
        return guideSource;
    }

    public void trackPage()
    {
        // Reads presenter, so it must not run before onCreate has built the ChangerDelegate.
        presenter.getAppConfig().logFragmentName(AppHelper.getString2(ResourceIds.ppvueirnnxTnb_GkkseeEve, getActivity()));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        int guideBackgroudId = Drawable2.yaw_ykrnnxpnr_lqezgdmcli;
        // contentView comes from the superclass's view holder and may be null, in which case no
        // background is set.
        if(views.contentView != null)
            views.contentView.setBackgroundResource(guideBackgroudId);

        updateTitle();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        lifecycleHelper.create();
        super.onCreate(savedInstanceState);
        // Built before trackPage, which reads presenter. The cast requires the host activity to be
        // a MainActivityBase.
        presenter = new ChangerDelegate(this, lifecycleHelper, (MainActivityBase) getActivity(), savedInstanceState);
        if(getArguments() != null)
            this.guidePath = getArguments().getString("guide_extra_path", "");
        else
            this.guidePath = "";

        trackPage();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {
        this.guideLayout = new ToolbarHelper(this, inflater, container);
        // The superclass view is inflated against the coordinator layout as its parent and then
        // added to it, and the helper's root becomes the fragment's view.
        View contentLayout = super.onCreateView(inflater, this.guideLayout.getCoordinatorLayout(), bundle);
        this.guideLayout.addView(contentLayout);
        return this.guideLayout.getRootView();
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
        guideLayout.setDeviceTypes(new ScreenType[]{ScreenType.PHONE});
        // With no guide path the activity's VisibilityListener is hidden, and with one it gets
        // show2. Activities that do not implement the interface are left alone.
        if(TextUtils.isEmpty(this.guidePath)) {
            if(getActivity() instanceof VisibilityListener)
                ((VisibilityListener) getActivity()).hide();
        } else if(getActivity() instanceof  VisibilityListener)
            ((VisibilityListener) getActivity()).show2();

        // Playback starts on every resume unless the boolean preference read here is true. A
        // missing key counts as false, so start runs by default.
        if(getActivity() instanceof Playable && !PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("wlwdata_di", false))
            ((Playable) getActivity()).start();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Guards saving before onCreate has built presenter.
        if(presenter != null)
            presenter.saveState(outState);
    }

    public void updateTitle()
    {
        String title = AppHelper.getString2(ResourceIds.ppvueirnnxTnb_Gkksee, getActivity());
        if(getActivity() instanceof AppCompatActivity)
        {
            ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if(actionBar != null)
                actionBar.setTitle(title);
        }
        // The subtitle is cleared each time, so subclasses that want one set it after calling
        // this.
        setSubtitle(null);
    }

    public void setSubtitle(String subtitle)
    {
        // Does nothing unless the host is an AppCompatActivity with a support action bar; passing
        // null clears the subtitle.
        if(getActivity() instanceof AppCompatActivity)
        {
            ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if(actionBar != null)
                actionBar.setSubtitle(subtitle);
        }
    }
}
