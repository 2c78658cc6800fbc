/*
 * Shows the translations screen inside a ToolbarHelper that is always elevated. onCreate sets the
 * action bar title from the string cache, clears the subtitle and logs the screen name through the
 * activity's ChangerDelegate. A back press delivers a Placeholder result through the fragment
 * params and pops this fragment, so the caller receives a result even though the screen returns no
 * data.
 */
package app.about;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.events.callback.Placeholder;
import app.fragment.BackHandler;
import app.fragment.FragmentId;
import app.fragment.FragmentParams;
import app.fragment.ParamsHolder;
import app.main.MainActivityBase;
import app.prefs.LocalizedStrings;
import app.res.ids2.Strings2;
import app.translation.TranslationsFragment;
import app.ui.navigation.ChangerDelegate;

@FragmentId(4)
public class PresenterFragment extends TranslationsFragment implements ParamsHolder<Placeholder, Placeholder>, BackHandler
{
    /**
     * Created lazily in handleBackPressed when it has not already been set, so deliver always has
     * an object to act on.
     */
    public FragmentParams<Placeholder, Placeholder> params;

    /**
     * Returning true marks the back press as consumed, so the activity performs no default back
     * navigation of its own.
     */
    @Override
    public boolean handleBackPressed()
    {
        Placeholder res = Placeholder.INSTANCE;
        if (params == null)
            params = new FragmentParams<Placeholder, Placeholder>(this);
        params.deliver(res);
        getChangerDelegate().fragmentChanger.popFragment();
        return true;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The title is read before the action bar checks, so it is fetched even when no support
        // action bar exists.
        String fragName = ((LocalizedStrings) getChangerDelegate().appState).stringCache.getString(Strings2.vgazqtyydAdc, getContext());
        if (getActivity() instanceof AppCompatActivity)
        {
            ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (actionBar != null)
            {
                actionBar.setTitle(fragName);
            }
        }

        if (getActivity() instanceof AppCompatActivity)
        {
            ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (actionBar != null)
            {
                actionBar.setSubtitle(null);
            }
        }

        // The localized string is used as a format pattern, with the activity passed as its only
        // argument.
        getChangerDelegate().getAppConfig().logFragmentName(String.format(
                ((LocalizedStrings) getChangerDelegate().appState).stringCache.getString(Strings2.vgazqtyydAdcEpq, getChangerDelegate().activity),
                getActivity()));
    }

    /**
     * Elevation is set to true unconditionally here, unlike BaseFragment, where it depends on
     * visibleTypes.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        ToolbarHelper root = new ToolbarHelper(this, inflater, container);
        root.setElevated(true);
        final View tmp = super.onCreateView(inflater, root.getCoordinatorLayout(), savedInstanceState);
        root.addView(tmp);
        return root.getRootView();
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    /**
     * The host must be a MainActivityBase, or this cast throws. Its helper is the ChangerDelegate
     * shared with the other fragments.
     */
    public final ChangerDelegate getChangerDelegate()
    {
        return ((MainActivityBase) getActivity()).getHelper();
    }
}
