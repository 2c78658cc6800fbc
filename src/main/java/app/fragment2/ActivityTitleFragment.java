/*
 * Shows the MoreAppsFragment screen inside a toolbar layout with elevation turned on. On creation
 * it logs a fragment name resource to the application's analytics tracker. Each time it resumes,
 * it sets the activity title from a resource.
 */
package app.fragment2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.about.ToolbarHelper;
import app.fragment.FragmentId;
import app.helper.AppHelper;
import app.selrelin.ui.MoreAppsFragment;
import app.res.ids2.ResourceIds;

import com.drabedex.home.workouts.application.WlwApplication;

/**
 * Id 23 matches the first check in FragmentFactory.createFragment. requireFragment checks id 23
 * against this class.
 */
@FragmentId(23)
public class ActivityTitleFragment extends MoreAppsFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WlwApplication.instance.localizer.analyticsTracker.logFragmentName(AppHelper.getString2(ResourceIds.fragmentLogMessage, getActivity()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ToolbarHelper helper = new ToolbarHelper(this, inflater, container);
        helper.setElevated(true);
        // The parent view is inflated with the helper's coordinator layout as its container and
        // then added to that layout, so the parent's content sits under the toolbar.
        helper.addView(super.onCreateView(inflater, helper.getCoordinatorLayout(), savedInstanceState));
        // The helper's root view, not the parent's view, is what this fragment shows.
        return helper.getRootView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because this runs in onResume, the title is set again each time the fragment returns to
        // the foreground, not just once.
        getActivity().setTitle(AppHelper.getString2(ResourceIds.activityTitle, getActivity()));
    }
}
