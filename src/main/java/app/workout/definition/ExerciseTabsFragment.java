/*
 * Hosts an exercise's pages in a ViewPager with matching tabs and relays settings traffic between
 * those pages and the parent fragment. After its activity is created, it registers its
 * ExerciseHolderProvider with the parent SettingsParent. Child pages then ask this fragment for
 * the holder through provideSettings. They receive the holder at once if it is cached, or when the
 * parent later calls holderProvider.onHolderReady. The selected tab is saved under "selected_tab"
 * and restored when the view is rebuilt.
 */
package app.workout.definition;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.about.BaseFragment;
import app.ads.WorkoutHelper;
import app.callback.VisibilityListener;
import app.events.callback.Placeholder;
import app.res.ids2.LayoutIds;
import app.res.ids2.ViewIds;
import app.workout.exercise.countdown.SettingsParent;
import app.workouts.database.exercise.Exercise;

public class ExerciseTabsFragment extends BaseFragment<Exercise, Placeholder> implements SettingsParent {

    public TabViews               views;
    public ExercisePagerAdapter   pagerAdapter;
    /**
     * Created with the fragment, so provideSettings can queue child listeners even before the
     * parent has delivered a holder.
     */
    public ExerciseHolderProvider holderProvider = new ExerciseHolderProvider();

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        // Large screens and TVs get a separate layout, and both layouts must contain the tab and
        // pager views that TabViews looks up.
        if (WorkoutHelper.isTvOrLargeScreen(getActivity()))
            view = inflater.inflate(LayoutIds.yaw_dzyllobg_ghutriec_bjesbvtkyd_kiquxyldb_gadvuv, container, false);
        else
            view = inflater.inflate(LayoutIds.yaw_dzyllobg_ghutriec_bjesbvtkyd_kiquxyldb, container, false);

        views = new TabViews(view);
        pagerAdapter = new ExercisePagerAdapter(this, getChildFragmentManager());
        views.pager.setAdapter(pagerAdapter);
        // One tab per adapter page, each titled from the adapter's titles array at the same index.
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            TabLayout.Tab t = views.tabs.newTab();
            t.setText(pagerAdapter.titles[i]);
            views.tabs.addTab(t);
        }

        // Links the tabs and the pager both ways, so selecting a tab below also moves the pager to
        // that page.
        views.tabs.setupWithViewPager(views.pager);

        // The index comes from onSaveInstanceState and must lie within the current tab count.
        if (savedInstanceState != null && savedInstanceState.containsKey("selected_tab")) {
            int selectedTab = savedInstanceState.getInt("selected_tab");
            views.tabs.getTabAt(selectedTab).select();
        }
        return view;
    }

    @Override
    public void onSettingsChanged() {
        ((SettingsParent) getParentFragment()).onSettingsChanged();
    }

    /**
     * Hands holderProvider to the parent as a HolderCallback. The holder the parent delivers then
     * lands in holderProvider, which caches it and releases listeners queued through
     * provideSettings.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((SettingsParent) getParentFragment()).provideSettings(holderProvider);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on to each child fragment, so pages inside the pager see results
        // as well.
        for (Fragment f : getChildFragmentManager().getFragments()) {
            f.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() instanceof VisibilityListener) {
            ((VisibilityListener) getActivity()).show2();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Requires views, so this depends on createContentView having run.
        outState.putInt("selected_tab", views.tabs.getSelectedTabPosition());
    }

    public class TabViews {
        public TabViews(View view) {
            tabs = view.findViewById(ViewIds.vpbPyocImnwpavyh);
            pager = view.findViewById(ViewIds.xxeiPiejq);
        }

        public TabLayout tabs;
        public ViewPager pager;
    }

    @Override
    public void provideSettings(ExerciseHolder.HolderCallback listener) {
        // Child pages call this method. Checking the cached holder first matters, because a
        // listener queued after the holder has arrived would wait for a notification that never
        // comes.
        ExerciseHolderProvider provider = this.holderProvider;
        ExerciseHolder holder = provider.holder;
        // Deliver at once if the holder is known, otherwise wait for it
        if (holder != null) {
            listener.onHolderReady(holder);
        } else {
            provider.dispatcher.add(listener);
        }
    }
}
