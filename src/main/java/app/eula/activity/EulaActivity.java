/*
 * Launch gate that shows a first-run agreement dialog, optionally requests ad consent, then
 * forwards to a setup or main screen. onCreate creates the EulaStore and runs checkConsent: once
 * the store records acceptance and consent is needed, the flow goes through the ad-consent request
 * to proceed; otherwise first-run dialogs are shown and their results come back through
 * onDialogResult. proceed picks the destination from a second flag kept in the "launcher"
 * preferences under getPrefKey(), separate from the store's own record. Subclasses supply the
 * store and the setup, main and alternate main classes.
 */
package app.eula.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import app.config.ConfigLoader;
import app.dialog.OnDialogResultListener;
import app.eula.dialog.EulaStore;
import app.events.Listener;
import app.helper.AppHelper;
import app.prefs.FirstRunPrefs;
import app.res.ids2.ResourceIds;
import app.resources4.AnimRes;
import app.workout.dialog.StubDialogFragment;
import app.workout.dialog.TitledDialogFragment;

import com.drabedex.utils.system.android.eula.ads.AdsConsent;

@SuppressWarnings("all")
abstract public class EulaActivity extends AppCompatActivity implements OnDialogResultListener
{
    public EulaStore eulaStore;

    public abstract EulaStore createEulaStore();

    public abstract Class<?> getSetupClass();

    public abstract Class<?> getMainClass();

    public boolean useAlternateMain() {
        return false;
    }

    public abstract Class<?> getAlternateMainClass();

    /**
     * Key of the acceptance flag in the "launcher" preferences file; saveAcceptance writes it and
     * isAccepted reads it.
     */
    public String getPrefKey() {
        return "b";
    }

    public boolean needsConsent() {
        return true;
    }

    public boolean showAdsConsent() {
        return true;
    }

    public void saveAcceptance() {
        SharedPreferences m_sharedPreferences    = getSharedPreferences("launcher",Context.MODE_PRIVATE);
        m_sharedPreferences.edit()
                           .putBoolean(getPrefKey(), true)
                           .commit();
    }

    public void proceed()
    {
        // First pass: the flag isn't set yet, so it is stored and setup starts; every later pass
        // goes to the main screen.
        if(!isAccepted()) {
            acceptAndStartSetup();
        } else {
            startMainActivity();
        }
    }

    public void startMainActivity() {
        // The gate finishes before starting the next screen, so Back from that screen doesn't
        // return here.
        finish();
        overridePendingTransition(AnimRes.activity_close_enter, AnimRes.activity_close_exit);
        final Intent i;
        if(useAlternateMain()) {
            i = new Intent(this, getAlternateMainClass());
        } else {
            i = new Intent(this, getMainClass());
        }
        // Extras from the intent that launched the gate are copied on, so data passed to the
        // launcher reaches the main screen.
        i.putExtras(getIntent());
        startActivity(i);
        overridePendingTransition(AnimRes.activity_open_enter, AnimRes.activity_open_exit);
    }

    public void acceptAndStartSetup() {
        // commit writes synchronously, so the next launch's isAccepted already sees true and
        // proceed skips setup.
        saveAcceptance();
        finish();
        overridePendingTransition(AnimRes.activity_close_enter, AnimRes.activity_close_exit);
        startActivity(new Intent(this, getSetupClass()));
        overridePendingTransition(AnimRes.activity_open_enter, AnimRes.activity_open_exit);
    }

    public boolean isAccepted() {
        SharedPreferences m_sharedPreferences    = getSharedPreferences("launcher",Context.MODE_PRIVATE);
        return m_sharedPreferences.getBoolean(getPrefKey(), false);
    }

    @Override
    public void onDialogResult(boolean positiveResult, DialogFragment dialogFragment){
        // Only the "launcher_a" dialog is handled; a result from any other tag, including one
        // tagged "b", throws, and a negative result does nothing.
        if("launcher_a".equals(dialogFragment.getTag())) {
            if(positiveResult) {
                // When consent isn't needed only the onConsentSkipped hook runs, which is empty
                // here, so the screen stays until a subclass moves on.
                if(!needsConsent()) {
                    onConsentSkipped();
                } else if (showAdsConsent()){
                    AdsConsent config = ConfigLoader.getConfig(this, AdsConsent.class);
                    config.requestConsent(this, new EulaConsentCallback(this, config));
                } else {
                    proceed();
                }
            }
        } else {
            throw new IllegalArgumentException("Activity "+ getClass().toString()+" must implement OnDialogResultListener for tag "+dialogFragment.getTag());
        }
    }

    /**
     * The consent form's second option; a build that sells an ad-free version opens its purchase
     * screen here.
     */
    public void openIapScreen() {
        proceed();
    }

    public void onDialogCancelled() {

    }

    public void onConsentSkipped() {

    }

    @Override
    public void onDialogNeutral(int button, DialogFragment dialogFragment) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of request 201: RESULT_OK (-1) proceeds and then also reaches finish; -2 only
        // calls the onDialogCancelled hook; any other code finishes the activity.
        if(requestCode == 201)
        {
            if(resultCode == -1)
            {
                proceed();
            }

            if(resultCode == -2)
            {
                onDialogCancelled();
            } else {
                finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, hence before super.onCreate;
        // the store is then created before checkConsent reads it.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        eulaStore = createEulaStore();
        checkConsent();
    }

    public void checkConsent() {
        // If the store is accepted but needsConsent returns false, control falls to the else
        // branch, where only the first-run notice can appear and proceed isn't called.
        if(eulaStore.isAccepted(this) && needsConsent()) {
            if(showAdsConsent()) {
                final AdsConsent consent = ConfigLoader.getConfig(this, AdsConsent.class);
                // Same handling as EulaConsentCallback: true shows the consent form, anything else
                // proceeds.
                consent.requestConsent(this, new Listener() {
                    @Override
                    public void accept(Object isUnderAgeInEuLocation) {
                        if ((Boolean) isUnderAgeInEuLocation) {
                            consent.showConsentForm(EulaActivity.this);
                            return;
                        }
                        proceed();
                    }
                });
            } else {
                proceed();
            }
        } else {
            // Requires createEulaStore to return a FirstRunPrefs; any other EulaStore fails this
            // cast.
            FirstRunPrefs frp = (FirstRunPrefs)eulaStore;
            if(!frp.isAccepted(this)) {
                PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("b", 20900).commit();
                DialogFragment dialogFragment = new StubDialogFragment();
                // Back and outside touches don't dismiss it, and its tag is the one onDialogResult
                // accepts.
                dialogFragment.setCancelable(false);
                dialogFragment.show(getSupportFragmentManager(), "launcher_a");
            } else if (!frp.isFirstRunShown(this))  {
                final TitledDialogFragment dialogFragment = TitledDialogFragment.newInstance(
                        AppHelper.getString2(ResourceIds.em_mzwsyAzd_TgbcuOfUqm, this),
                        AppHelper.getString2(ResourceIds.fxaxmo_fsdsatkyd_xnrm, this)
                );
                dialogFragment.cancelable = true;
                dialogFragment.setCancelable(false);
                dialogFragment.show(getSupportFragmentManager(), "b");
            }
        }
    }

    /**
     * True when some entry starts with the language and is either two characters long or ends with
     * the country; e.g. {"en", "pt_BR"} with "pt", "BR" matches on "pt_BR", "de", "DE" matches
     * nothing, and an empty array gives false.
     */
    public boolean matchesLocale(String[] datePickerLocales,  String language, String country)
    {
        boolean match = false;
        for(int langIndex=0;langIndex < datePickerLocales.length; langIndex++) {
            if(datePickerLocales[langIndex].startsWith(language)) {
                if(datePickerLocales[langIndex].length() == 2) {
                    match = true;
                    break;
                } else {
                    if(datePickerLocales[langIndex].endsWith(country)) {
                        match = true;
                        break;
                    }
                }
            }
        }
        return match;
    }


}
