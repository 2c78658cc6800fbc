/*
 * Gates entry to the main screen on first-run and consent state kept in a FirstRunPrefs store.
 * proceed either saves acceptance and starts the main screen or hands off to acceptAndStartSetup.
 * startMainActivity shows a dialog tagged "b" until the first-run flag is set. A positive answer
 * records a timestamp, sets the flag and requests ad consent. Its ConsentCallback then shows a
 * form or calls proceed again, so the flow comes back here.
 */
package app.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.fragment.app.DialogFragment;

import app.ads.WorkoutHelper;
import app.eula.activity.EulaActivity;
import app.eula.dialog.EulaStore;
import app.helper.AppHelper;
import app.locale.LocaleContextWrapper;
import app.prefs.FirstRunPrefs;
import app.res.ids2.ExerciseSettingIds;
import app.res.ids2.LayoutIds;
import app.res.ids2.ResourceIds;
import app.resources4.AnimRes;
import app.config.ConfigLoader;
import app.util.TextBuilder;
import app.workout.dialog.TitledDialogFragment;

import com.drabedex.utils.system.android.eula.ads.AdsConsent;

public abstract class ConsentActivity extends EulaActivity {
	/**
	 * Supplies the store that the FirstRunPrefs casts in this class rely on; returning any other
	 * type would make those casts throw ClassCastException.
	 */
	@Override
	public EulaStore createEulaStore() {
		return new FirstRunPrefs();
	}

	@Override
	public String getPrefKey() {
		return TextBuilder.concat("b", "_15");
	}

	@Override
	public boolean needsConsent() {
		return ((FirstRunPrefs) eulaStore).isFirstRunShown(this);
	}

	@Override
	public void onConsentSkipped() {
		showExitDialog();
	}

	@Override
	public void proceed() {
		// When not yet accepted and the locale check passes, acceptance is saved directly and
		// setup is skipped; otherwise acceptAndStartSetup takes over.
		if (!isAccepted()) {
			if (matchesLocale(AppHelper.getStrings(ExerciseSettingIds.ckaujizqdTfnnuvqvxozqVyqtog, this), AppHelper.getLocale(this).getLanguage(), AppHelper.getLocale(this).getCountry())) {
				saveAcceptance();
				startMainActivity();
			} else {
				acceptAndStartSetup();
			}
		} else {
			startMainActivity();
		}
	}

	@Override
	public void startMainActivity() {
		// Until the first-run flag is set, the dialog is shown instead of leaving this screen.
		if (!((FirstRunPrefs) eulaStore).isFirstRunShown(this)) {
			showExitDialog();
		} else {
			// Zero animations before and after finish make the switch appear instant, and extras
			// from the launch intent are passed on to the next screen.
			overridePendingTransition(0, 0);
			Intent launchNextActivity;
			if (useAlternateMain()) {
				launchNextActivity = new Intent(this, getAlternateMainClass());
			} else {
				launchNextActivity = new Intent(this, getMainClass());
			}
			launchNextActivity.putExtras(getIntent());
			startActivity(launchNextActivity);
			finish();
			overridePendingTransition(0, 0);
		}
	}

	@Override
	public boolean useAlternateMain() {
		return WorkoutHelper.isTvOrLargeScreen(this);
	}

	public final void showExitDialog() {
		TitledDialogFragment d = TitledDialogFragment.newInstance(AppHelper.getString(ResourceIds.em_mzwsyAzd_TgbcuOfUqm, this),
				AppHelper.getString(ResourceIds.fxaxmo_fsdsatkyd_xnrm, this));
		d.setCancelable(false);
		d.cancelable = true;
		d.show(getSupportFragmentManager(), "b");
	}

	@Override
	public void onDialogResult(boolean positive, DialogFragment dialog) {
		try {
			// Dialogs the superclass does not handle surface as IllegalArgumentException; only the
			// "b" dialog is handled here, and any other tag rethrows unchanged.
			super.onDialogResult(positive, dialog);
		} catch (IllegalArgumentException e) {
			if ("b".equals(dialog.getTag())) {
				if (positive) {
					// commit writes the timestamp synchronously before the first-run flag is set
					// and consent is requested.
					PreferenceManager.getDefaultSharedPreferences(this).edit().putLong("c", System.currentTimeMillis()).commit();
					((FirstRunPrefs) eulaStore).setFirstRunShown(this);

					AdsConsent consent = ConfigLoader.getConfig(this, AdsConsent.class);
					consent.requestConsent(this, new ConsentCallback(this, consent));
				} else {
					finish();
					overridePendingTransition(AnimRes.activity_close_enter, AnimRes.activity_close_exit);
				}
			} else {
				throw e;
			}
		}
	}

	@Override
	public void attachBaseContext(Context newBase) {
		// The locale is applied before super so that this activity's resources resolve in the
		// app's chosen locale.
		super.attachBaseContext(LocaleContextWrapper.applyLocale(newBase, AppHelper.getLocale(newBase)));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.yaw_ykrnushl_nkkprhqp);
	}

	@Override
	public boolean showAdsConsent() {
		// Consent is skipped when either boolean preference is true; missing keys count as false,
		// so by default it is shown.
		if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean(AppHelper.getString(ResourceIds.jl_wcg_IrShnnfkbqcePpwVjqcwbn, this), false)) {
			return false;
		}
		if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean(AppHelper.getString(ResourceIds.jl_wcg_IrArfFtouVtregwl, this), false)) {
			return false;
		}
		return true;
	}
}
