/*
 * Builds the settings screen. It inflates a layout, binds one list preference and four toggles to
 * shared-preference keys, gives each a starting value, and hides some rows depending on screen
 * size or a TV feature flag. onResume registers this fragment as change listener on the list and
 * the restart toggle, and onPause removes it, so changes are handled only while the screen is in
 * the foreground. A change to the list's key clears label caches and recreates the activity. A
 * change to the restart toggle's key shows a toast and finishes the activity with a close
 * transition.
 */
package app.tts.settings;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;

import app.fragment.FragmentId;
import app.ads.WorkoutHelper;
import app.security.CommonUtils;
import app.kit.workouts.main.res.ArrayIds;
import app.res.ids2.LayoutIds;
import app.kit.workouts.main.res.StringIds;
import app.res.ids2.ViewIds;
import app.helper.AppHelper;
import app.resources2.ResourceProvider;

import com.drabedex.preference.ListPreference;
import com.drabedex.preference.TogglePreference;

@FragmentId(14)
public class SettingsFragment extends AbstractSettingsFragment implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Kept as a field so that onPause, onResume and onSharedPreferenceChanged can reach it and
     * compare its key.
     */
    public ListPreference  listPreference;
    public TogglePreference restartToggle;
    public TogglePreference summaryToggle;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup contentView = (ViewGroup) inflater.inflate(LayoutIds.yaw_dzyllobg_uojvxnsq_sn, container, false);
        ResourceProvider  resourceProvider = ResourceProvider.getInstance(getActivity());

        listPreference = contentView.findViewById(ViewIds.uttfgvexUs_ysvAfrLazecyld);
        // The key "a" is what onSharedPreferenceChanged matches to trigger cache clearing and
        // recreation, so the two must stay in step.
        listPreference.setKey("a");
        listPreference.setTheme(resourceProvider);
        listPreference.setEntries(AppHelper.getStrings(ArrayIds.ckaujizqdTfnnuvqvxozqWgygCcqe, getActivity()));
        // Entries are the shown labels and entry values are the stored values, paired by position,
        // so both arrays must have the same order and length.
        listPreference.setEntryValues(AppHelper.getStrings(ArrayIds.ckaujizqdTfnnuvqvxozqVyqtog, getActivity()));
        listPreference.setValue(AppHelper.getLanguage2(getActivity()));
        listPreference.setTitle(getStringById(StringIds.em_ecbrnmqg_arzbkrafgwlLzxuhaio));

        restartToggle = contentView.findViewById(ViewIds.uttfgvexUs_hsgTqdaefLiwttd);
        // onSharedPreferenceChanged matches key "d" to close the activity.
        restartToggle.setKey("d");
        restartToggle.setTheme(resourceProvider);
        // The checked state comes from WorkoutHelper.isTvOrLargeScreen, not from a stored value
        // under "d".
        restartToggle.setChecked(WorkoutHelper.isTvOrLargeScreen(getActivity()));
        restartToggle.setTitle(AppHelper.getString2(StringIds.em_ecbrnmqg_uuoTcqlqrLydneh, getActivity()));

        // isTv starts false, and any exception from the package manager lookup leaves it false.
        boolean isTv = false;
        try {
            PackageManager pm = getActivity().getPackageManager();
            if (pm.hasSystemFeature("com.google.android.tv")) {
                isTv = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Hidden on TVs and on screens smaller than large, unless it is already enabled
        if ((    isTv
                || (getActivity().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) < Configuration.SCREENLAYOUT_SIZE_LARGE) &&
            !WorkoutHelper.isTvOrLargeScreen(getActivity())) {
            // For example, on a normal-size phone (size bucket below LARGE) where
            // isTvOrLargeScreen is false, the toggle and its companion row are hidden. If
            // isTvOrLargeScreen is true, they stay visible so the option can be turned off again.
            restartToggle.setVisibility(View.GONE);
            contentView.findViewById(ViewIds.uttfgvexUs_qixstggUecTygkohLaaykv).setVisibility(View.GONE);
        }

        summaryToggle = contentView.findViewById(ViewIds.uttfgvexUs_ggnHyftAorqmsBkf);
        summaryToggle.setKey("ae");
        summaryToggle.setTheme(resourceProvider);
        // Seeded from WorkoutHelper.isSmallScreen rather than from a stored value under "ae".
        summaryToggle.setChecked(WorkoutHelper.isSmallScreen(getActivity()));
        summaryToggle.setTitle(AppHelper.getString2(StringIds.em_ecbrnmqg_uk_HkseAabgtmBoe, getActivity()));
        summaryToggle.setSummary(AppHelper.getString2(StringIds.em_ecbrnmqg_uk_HkseAabgtmBoeSwwccgy, getActivity()));

        // Hides the toggle and its row on large and xlarge screens, the opposite size test from
        // the restart toggle.
        if ((getActivity().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)>=Configuration.SCREENLAYOUT_SIZE_LARGE) {
            summaryToggle.setVisibility(View.GONE);
            contentView.findViewById(ViewIds.uttfgvexUs_qixstggHubmAhsscaBcb).setVisibility(View.GONE);
        }

        TogglePreference showFullscreenToggle = contentView.findViewById(ViewIds.uttfgvexUs_ggnFknasopmcsMyrr);
        showFullscreenToggle.setKey("af");
        showFullscreenToggle.setTheme(resourceProvider);
        // Key "af" defaults to false. WorkoutFragmentChanger.updateActionBar reads the same key to
        // decide whether special screens go fullscreen.
        showFullscreenToggle.setChecked(PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("af", false));
        showFullscreenToggle.setTitle(AppHelper.getString2(StringIds.em_ecbrnmqg_uk_FwaleazcjmMcqe, getActivity()));
        showFullscreenToggle.setSummary(AppHelper.getString2(StringIds.em_ecbrnmqg_uk_FwaleazcjmMcqeSecoprk, getActivity()));

        TogglePreference afterCatastrophicError = contentView.findViewById(ViewIds.uttfgvexUs_ggnKugeSopmcsOx);
        afterCatastrophicError.setTheme(resourceProvider);
        afterCatastrophicError.setKey("ag");
        // Unlike "af", key "ag" defaults to true when nothing is stored.
        afterCatastrophicError.setChecked(PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("ag", true));
        afterCatastrophicError.setTitle(AppHelper.getString2(StringIds.em_ecbrnmqg_uk_agtpSazcjmOb, getActivity()));
        afterCatastrophicError.setSummary(AppHelper.getString2(StringIds.em_ecbrnmqg_uk_agtpSazcjmObSuowqtn, getActivity()));

        return contentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The title is set here, once the activity exists, rather than during view creation.
        getActivity().setTitle(getStringById(StringIds.em_ecbrnmqg_uuohIctqpnyhd));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        PreferenceManager.getDefaultSharedPreferences(getActivity());
        super.onCreate(savedInstanceState);
        getPresenter().getAppConfig().logFragmentName(getStringById(StringIds.uttfgvexTkpf_UIEpv));
    }

    @Override
    public void onPause() {
        // The listener is removed before super.onPause. Only these two preferences ever get this
        // listener, so changes to the other toggles never reach onSharedPreferenceChanged.
        listPreference.setOnPreferenceChangedListener(null);
        restartToggle.setOnPreferenceChangedListener(null);
        super.onPause();
    }

    @Override
    public void onResume()
    {
        listPreference.setOnPreferenceChangedListener(this);
        restartToggle.setOnPreferenceChangedListener(this);
        // updateLayout runs after the listeners are attached and before super.onResume.
        updateLayout();
        super.onResume();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Keys are matched against the preferences' own keys. A null key equals neither, so it is
        // ignored.
        if (listPreference.getKey().equals(key))
        {
            // The static label cache is cleared only if it has been created. AppHelper's cache is
            // then cleared, so the recreated activity rebuilds its strings from the new list
            // value.
            if (WorkoutHelper.tagLabelCache != null)
                WorkoutHelper.tagLabelCache.clear();
            AppHelper.clearCache();
            getActivity().recreate();
        }
        else if(restartToggle.getKey().equals(key))
        {
            // The message is shown before finish, and the close transition is applied after it.
            showMessage(StringIds.jl_dcarfqdAcpnssciial, Toast.LENGTH_LONG);
            getActivity().finish();
            CommonUtils.applyCloseTransition(getActivity());
        }
    }
}
