/*
 * Builds the About screen as a list of themed preference rows and wires each row to an action.
 * BaseFragment.onCreateView calls createContentView, which inflates the layout, looks up every
 * Preference, applies the ResourceProvider theme, and sets localized titles and summaries.
 * onResume attaches the click handlers and onPause detaches them, so both depend on
 * createContentView having already filled the row fields. The social row is the exception: it gets
 * its handler once during view creation. The handlers open web pages, compose a contact email,
 * show dialogs, notify the host activity, or count taps on the version row in the default shared
 * preferences.
 */
package app.about;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.DialogFragment;

import app.callback.VisibilityListener;
import app.fragment.FragmentId;
import app.helper.AppHelper;
import app.res.PreferenceClickHandler;
import app.res.ids2.LayoutIds;
import app.res.ids2.MenuIds;
import app.res.ids2.Strings2;
import app.res.ids2.ViewIds;
import app.resources2.ResourceProvider;
import app.security.CommonUtils;
import app.util.TextBuilder;
import app.version.SubmitListener;
import app.workout.dialog.MessageDialogFragment;
import app.workout.dialog.StubDialogFragment;

import com.drabedex.preference.Preference;
import com.drabedex.preference.Separator;

import java.util.Locale;

@FragmentId(0)
public class AboutFragment extends BaseFragment
{
    /**
     * These row fields are assigned only in createContentView. onResume and onPause dereference
     * them without null checks, so they need the view to have been created first.
     */
    public Preference homepagePref;
    public Preference versionPref;
    public Preference tutorialPref;
    public Preference websitePref;
    public Preference emailPref;
    public Preference licensePref;
    public Preference premiumPref;
    public Preference socialPref;

    /**
     * Opens a fixed web address with ACTION_VIEW, using whichever installed activity resolves it.
     * Returning true marks the click as consumed.
     */
    public PreferenceClickHandler homepageListener = new PreferenceClickHandler()
    {
        @Override
        public boolean handle(Preference preference)
        {
            // The address string is built from a byte array using the platform default charset.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(new String(new byte[]{104, 116, 116, 112, 58, 47, 47, 119, 119, 119, 46, 99, 97, 121, 110, 97, 120, 46, 99, 111, 109})));
            getActivity().startActivity(intent);
            return true;
        }
    };

    // Counts taps on the version entry.
    public PreferenceClickHandler counterListener = new PreferenceClickHandler()
    {
        @Override
        public boolean handle(Preference preference)
        {
            SharedPreferences pr;
            pr = PreferenceManager.getDefaultSharedPreferences(getActivity());
            // The counter "ah" defaults to 0 when absent, so the first tap stores 1. commit writes
            // synchronously on the calling thread. No upper bound is applied, so int arithmetic
            // would wrap past Integer.MAX_VALUE.
            int v = pr.getInt("ah", 0);
            pr.edit().putInt("ah", v + 1).commit();
            return true;
        }
    };

    /**
     * Prepares an email to a fixed recipient. The subject combines the app name, installed
     * version, contact label and the current locale.
     */
    public PreferenceClickHandler emailListener = new PreferenceClickHandler()
    {
        @Override
        public boolean handle(Preference preference)
        {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("plain/text");
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"contact@acme.example"});

            String name = AppHelper.getString2(Strings2.yaw_yxn_mkar, getActivity());
            String contactUs = AppHelper.getString2(Strings2.em_mzwsyAzd_cqxjcrt, getActivity());
            Locale c = Locale.getDefault();
            String loc = c.getLanguage();
            // The locale suffix starts empty. A variant is added with a leading "-", and the
            // country is appended after joining the current suffix with "-". With language "en"
            // and no variant or country, the suffix stays empty and the subject ends in "(en)".
            String lang = "";

            if (!TextUtils.isEmpty(c.getVariant()))
                lang = TextBuilder.of("-").append(c.getVariant()).toString();
            if (!TextUtils.isEmpty(c.getCountry()))
                lang = TextBuilder.of(TextBuilder.join(lang, "-")).append(c.getCountry()).toString();

            String version = "";

            // If the package lookup throws, version stays empty and the subject keeps only the
            // surrounding spaces.
            try
            {
                PackageInfo pi = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
                version = pi.versionName;
            }
            catch (Exception ignored)
            {
            }

            // With versionName "1.2" and a plain "en" locale, this yields "<name> 1.2 - <contact>
            // (en)".
            intent.putExtra(Intent.EXTRA_SUBJECT, name + " " + version + " - " + contactUs + " (" + loc + lang + ")");

            String temp = AppHelper.getString2(Strings2.em_mzwsyAzd_cqxjcrt, getActivity());
            // The chooser lets the user pick a mail app, and its title reuses the contact-us
            // string.
            getActivity().startActivity(Intent.createChooser(intent, temp));
            return true;
        }
    };

    /**
     * Reads the bundled license text asset and shows it in a message dialog with fragment tag "c".
     * scrollable is set on the instance before show() is called.
     */
    public PreferenceClickHandler licenseListener = new PreferenceClickHandler()
    {
        @Override
        public boolean handle(Preference preference)
        {
            String t = AppHelper.getString2(Strings2.em_mzwsyAzd_fqxjLxcqlac, getActivity());
            String pr = CommonUtils.readAssetAsString("ROBOTO_LICENSE.txt", getActivity()).toString();
            MessageDialogFragment dialog = MessageDialogFragment.newInstance(t, pr);
            dialog.scrollable = true;
            dialog.show(getFragmentManager(), "c");
            return true;
        }
    };

    /**
     * setCancelable(false) on a DialogFragment stops back presses and outside touches from
     * dismissing the tutorial dialog. It can only close through its own controls.
     */
    public PreferenceClickHandler tutorialListener = new PreferenceClickHandler()
    {
        @Override
        public boolean handle(Preference preference)
        {
            DialogFragment tutorialDialog = new StubDialogFragment();
            tutorialDialog.setCancelable(false);
            tutorialDialog.show(getFragmentManager(), "launcher_a");
            return true;
        }
    };

    /**
     * The URL comes from the same string resource that createContentView shows as the website
     * row's summary, so the displayed address and the opened address match.
     */
    public PreferenceClickHandler websiteListener = new PreferenceClickHandler()
    {
        @Override
        public boolean handle(Preference preference)
        {
            String url = AppHelper.getString2(Strings2.rgihykwPnvwpyLsdm, getActivity());
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            getActivity().startActivity(i);
            return true;
        }
    };

    /**
     * The host activity must implement SubmitListener, or this cast throws ClassCastException.
     * onComplete is always given true.
     */
    public PreferenceClickHandler premiumListener = new PreferenceClickHandler()
    {
        @Override
        public boolean handle(Preference preference)
        {
            ((SubmitListener) getActivity()).onComplete(true);
            return true;
        }
    };

    /**
     * A new popup, anchored to the social row, is built on every click. The first two menu items
     * are retitled by position, so the menu resource needs at least two items or getItem throws.
     */
    public PreferenceClickHandler socialMenuListener = new PreferenceClickHandler()
    {
        @Override
        public boolean handle(Preference preference)
        {
            PopupMenu popupMenu = new PopupMenu(getActivity(), socialPref);

            MenuInflater menuInflater = popupMenu.getMenuInflater();
            menuInflater.inflate(MenuIds.yaw_kmlz_pcylqg, popupMenu.getMenu());
            MenuItem m2 = popupMenu.getMenu().getItem(0);
            m2.setTitle(AppHelper.getString2(Strings2.em_mzwsyAzd_fqvbqlUeOvFfbopbom, getActivity()));
            m2 = popupMenu.getMenu().getItem(1);
            m2.setTitle(AppHelper.getString2(Strings2.em_mzwsyAzd_fqvbqlUeOvTbhdhrr, getActivity()));

            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener()
            {
                @Override
                public boolean onMenuItemClick(MenuItem item)
                {
                    // Items are matched by id, each opening one social page. Any other id returns
                    // false, leaving the click unhandled.
                    if (item.getItemId() == ViewIds.opizMmlz_pcylqgUu_ozFiajaycx)
                    {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/acme")));
                        return true;
                    }
                    else if (item.getItemId() == ViewIds.opizMmlz_pcylqgUu_ozTegysof)
                    {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/acme")));
                        return true;
                    }
                    else
                    {
                        return false;
                    }
                }
            });

            popupMenu.show();
            return true;
        }
    };

    /**
     * Called from BaseFragment.onCreateView with the toolbar's coordinator layout as container.
     * attachToRoot is false because ToolbarHelper.addView attaches the result.
     */
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        ViewGroup rootView;
        rootView = (ViewGroup) inflater.inflate(LayoutIds.yaw_dzyllobg_clewiabn, container, false);

        final ResourceProvider resourceProvider = ResourceProvider.getInstance(getActivity());
        Separator separator = (Separator) rootView.findViewById(ViewIds.cqogrAnu_cscatkjqgLuamlxdc);

        separator.setTheme(resourceProvider);
        separator.setTitle(AppHelper.getString2(Strings2.em_mzwsyAzd_Lkmuphee, getActivity()));

        homepagePref = (Preference) rootView.findViewById(ViewIds.cqogrAnu_Dsienyfgg);
        homepagePref.setTheme(resourceProvider);
        homepagePref.setSummary("Acme - www.acme.example");
        homepagePref.setTitle(AppHelper.getString2(Strings2.em_mzwsyAzd_dgfundpqp, getActivity()));

        versionPref = (Preference) rootView.findViewById(ViewIds.cqogrAnu_Vseskyd);
        versionPref.setTheme(resourceProvider);
        versionPref.setTitle(AppHelper.getString2(Strings2.em_mzwsyAzd_vgbikdn, getActivity()));

        // If the package lookup fails, the version row simply keeps no summary.
        try
        {
            PackageInfo pi = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            versionPref.setSummary(pi.versionName);
        }
        catch (Exception ignored)
        {
        }

        socialPref = (Preference) rootView.findViewById(ViewIds.cqogrAnu_FcylqgUu);
        socialPref.setTheme(resourceProvider);
        socialPref.setTitle(AppHelper.getString2(Strings2.em_mzwsyAzd_fqvbqlUe, getActivity()));
        // Unlike the other rows, the social handler is set here once, and onPause never clears it.
        socialPref.setOnPreferenceClickListener(socialMenuListener);

        tutorialPref = (Preference) rootView.findViewById(ViewIds.cqogrAnu_Eiya);
        tutorialPref.setTheme(resourceProvider);
        tutorialPref.setTitle(AppHelper.getString2(Strings2.em_mzwsyAzd_ewvq, getActivity()));

        websitePref = (Preference) rootView.findViewById(ViewIds.cqogrAnu_PfvvcmoPdluag);
        websitePref.setTheme(resourceProvider);
        websitePref.setTitle(AppHelper.getString2(Strings2.em_mzwsyAzd_ptslcryPmtghx, getActivity()));
        websitePref.setSummary(AppHelper.getString2(Strings2.rgihykwPnvwpyLsdm, getActivity()));

        emailPref = (Preference) rootView.findViewById(ViewIds.cqogrAnu_Ccatcmj);
        emailPref.setTheme(resourceProvider);
        emailPref.setTitle(AppHelper.getString2(Strings2.em_mzwsyAzd_cqxjcrt, getActivity()));

        premiumPref = (Preference) rootView.findViewById(ViewIds.cqogrAnu_mvrcmNuyVedqqms);
        premiumPref.setTheme(resourceProvider);
        premiumPref.setTitle(AppHelper.getString2(Strings2.em_mzwsyAzd_cjosmFodLirjrdAcpVohuxoz, getActivity()));

        licensePref = (Preference) rootView.findViewById(ViewIds.cqogrAnu_FcatLssgcsq);
        licensePref.setTheme(resourceProvider);
        licensePref.setTitle(AppHelper.getString2(Strings2.em_mzwsyAzd_fqxjLxcqlac, getActivity()));

        return rootView;
    }

    public AboutFragment()
    {
        super();
    }

    /**
     * Sets the activity title and clears any subtitle left by a previous screen. getPresenter
     * returns the ChangerDelegate built in createHelper, which is used here to log the screen
     * name.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getActivity().setTitle(AppHelper.getString2(Strings2.em_mzwsyAzd, getActivity()));

        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();

        // getSupportActionBar returns null when the activity has no action bar, so the subtitle is
        // only cleared when one exists.
        if (actionBar != null)
        {
            actionBar.setSubtitle(null);
        }

        getPresenter().getAppConfig().logFragmentName(AppHelper.getString2(Strings2.otng_uynm_AoowdAreEze, getActivity()));
    }

    /**
     * Detaching the handlers while paused keeps row clicks from starting activities or dialogs
     * until onResume reattaches them.
     */
    @Override
    public void onPause()
    {
        homepagePref.setOnPreferenceClickListener(null);
        versionPref.setOnPreferenceClickListener(null);
        tutorialPref.setOnPreferenceClickListener(null);
        websitePref.setOnPreferenceClickListener(null);
        emailPref.setOnPreferenceClickListener(null);
        premiumPref.setOnPreferenceClickListener(null);
        licensePref.setOnPreferenceClickListener(null);
        super.onPause();
    }

    /**
     * Reattaches the handlers, sets the toolbar device types and hides via the host activity,
     * which must implement VisibilityListener. super.onResume runs last and calls updateLayout.
     * This fragment never calls setVisibleTypes, so visibleTypes is empty and updateLayout leaves
     * the elevation unchanged.
     */
    @Override
    public void onResume()
    {
        homepagePref.setOnPreferenceClickListener(homepageListener);
        versionPref.setOnPreferenceClickListener(counterListener);
        tutorialPref.setOnPreferenceClickListener(tutorialListener);
        websitePref.setOnPreferenceClickListener(websiteListener);
        emailPref.setOnPreferenceClickListener(emailListener);
        premiumPref.setOnPreferenceClickListener(premiumListener);
        licensePref.setOnPreferenceClickListener(licenseListener);

        toolbarContentLayout.setDeviceTypes(new ScreenType[]{ScreenType.PHONE});
        ((VisibilityListener) getActivity()).hide();
        super.onResume();
    }
}
