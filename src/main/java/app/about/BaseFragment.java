/*
 * Base for fragments whose content sits inside a ToolbarHelper. onCreateView builds the toolbar
 * wrapper first, asks the subclass for its content through createContentView, and adds that
 * content to the wrapper. On each resume, updateLayout sets toolbar elevation from the screen size
 * and the visibleTypes set. createHelper supplies a ChangerDelegate that getPresenter casts back,
 * and hide and show2 forward to the host activity when it can receive them.
 */
package app.about;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.ads.WorkoutHelper;
import app.callback.VisibilityListener;
import app.fragment.BaseHelper;
import app.helper.AppHelper;
import app.main.MainActivityBase;
import app.prefs.LocalizedStrings;
import app.ui.navigation.ChangerDelegate;
import app.util.TextBuilder;

import java.util.Arrays;
import java.util.HashSet;

public class BaseFragment<Param, Result> extends app.fragment.BaseFragment<Param, Result, BaseHelper> implements VisibilityListener
{
    /**
     * Assigned in onCreateView and null before that. hide, show2 and updateLayout all check it
     * before doing anything.
     */
    public ToolbarHelper toolbarContentLayout;
    /**
     * Starts empty. An empty set means updateLayout never touches elevation.
     */
    public HashSet<ScreenType> visibleTypes;

    // Subclasses supply the content view.
    public View createContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        throw null;
    }


    /**
     * getPresenter casts the helper back to ChangerDelegate, so any override returning another
     * type would make that cast fail.
     */
    @Override
    public BaseHelper createHelper(Bundle saveInstanceState)
    {
        return new ChangerDelegate(this, lifecycle, getBaseActivity(), saveInstanceState);
    }

    public void setPendingVisible(boolean pendingVisible)
    {
        this.pendingVisible = pendingVisible;
        Boolean.valueOf(pendingVisible);
    }

    /**
     * updateLayout checks only PHONE and TABLET. A set holding just GONE is still non-empty, so it
     * turns elevation off on every screen size.
     */
    public enum ScreenType
    {
        PHONE, TABLET, GONE
    }

    public BaseFragment()
    {
        visibleTypes = new HashSet<ScreenType>();
    }

    /**
     * Does nothing until the view exists and the activity implements VisibilityListener. show2
     * follows the same rule.
     */
    @Override
    public void hide()
    {
        if (toolbarContentLayout != null && getActivity() != null)
        {
            if (getActivity() instanceof VisibilityListener)
                ((VisibilityListener) getActivity()).hide();
        }
    }

    @Override
    public void show2()
    {
        if (toolbarContentLayout != null && getActivity() != null)
        {
            if (getActivity() instanceof VisibilityListener)
                ((VisibilityListener) getActivity()).show2();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        TextBuilder.of("BaseFragment.onCreate() ").append(getClass().getName()).toString();
        super.onCreate(savedInstanceState);
    }

    /**
     * The toolbar is created first so its coordinator layout can serve as the container for the
     * subclass inflation. When createContentView returns null, only the bare toolbar root is
     * returned.
     */
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        toolbarContentLayout = new ToolbarHelper(this, inflater, container);
        View v = createContentView(inflater, toolbarContentLayout.getCoordinatorLayout(), savedInstanceState);
        if (v != null)
        {
            toolbarContentLayout.addView(v);
        }

        return toolbarContentLayout.getRootView();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        updateLayout();
    }

    public ChangerDelegate getPresenter()
    {
        return (ChangerDelegate) super.getHelper();
    }

    /**
     * With visibleTypes {PHONE}, a phone gets elevation true. A large screen lacks TABLET in that
     * non-empty set, so it gets false. With an empty set, neither branch calls setElevated.
     */
    public void updateLayout()
    {
        if (toolbarContentLayout == null)
            return;

        if (WorkoutHelper.isTvOrLargeScreen(getActivity()))
        {
            if (visibleTypes.contains(ScreenType.TABLET))
                toolbarContentLayout.setElevated(true);
            else if (!visibleTypes.isEmpty())
                toolbarContentLayout.setElevated(false);
        }
        else
        {
            if (visibleTypes.contains(ScreenType.PHONE))
                toolbarContentLayout.setElevated(true);
            else if (!visibleTypes.isEmpty())
                toolbarContentLayout.setElevated(false);
        }
    }

    /**
     * Multi-window mode exists from API level N onward, so below that this always returns false.
     */
    public boolean isMultiWindow()
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            return getActivity().isInMultiWindowMode();
        return false;
    }

    @Override
    public MainActivityBase getBaseActivity()
    {
        return (MainActivityBase) getActivity();
    }

    public String getStringById(int id)
    {
        return AppHelper.getString2(id, getActivity());
    }

    /**
     * Replaces the whole set, not adding to it. Repeated types collapse to one entry, and no
     * arguments leave the set empty.
     */
    public void setVisibleTypes(ScreenType... screenTypes)
    {
        this.visibleTypes = new HashSet<ScreenType>(Arrays.asList(screenTypes));
    }

    /**
     * The toast is skipped when the fragment is not attached. The text comes from the string cache
     * of the presenter's appState, cast to LocalizedStrings.
     */
    public void showMessage(int id, int length)
    {
        if (!isAttached())
            return;
        FragmentActivity activity = getActivity();
        ChangerDelegate presenter = getPresenter();
        Toast.makeText(activity, ((LocalizedStrings) presenter.appState).stringCache.getString(id, presenter.activity), length).show();
    }

    @Override
    public void onVisibilityChanged(boolean pendingVisible)
    {
        super.onVisibilityChanged(pendingVisible);
        String str = getClass().getSimpleName() + " - onFragmentVisibleOnViewPager() isVisible = " + pendingVisible;
    }
}
