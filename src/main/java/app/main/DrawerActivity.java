/*
 * Hosts a navigation drawer whose items are built in onCreate. Titles come from localized strings,
 * and some entries are hidden by preference, locale or network state. Each entry is mapped to a
 * screen index through drawerToggle, while the rating entry gets its own listener. The toggle then
 * becomes the drawer's item listener and the start screen is chosen. hide and show2 unlock or lock
 * the drawer and its indicator, and the home button opens or closes the drawer, or acts as back
 * while it is locked.
 */
package app.main;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.about.ProgressFragment;
import app.callback.VisibilityListener;
import app.drawer.DrawerNavigator;
import app.helper.AppHelper;
import app.prefs2.RatingDialog;
import app.res.ids2.Drawable2;
import app.res.ids2.MenuIds;
import app.res.ids2.ResourceIds;
import app.res.ids2.ViewIds;
import app.res.ids2.WorkoutColorKeys;
import app.security.CommonUtils;
import app.ui.navigation.NavigationState;

import com.drabedex.android.app.BaseFragmentChanger;
import com.google.android.material.navigation.NavigationView;

import java.util.Locale;

public abstract class DrawerActivity extends MainActivityBase implements VisibilityListener {
	public DrawerLayout      drawerLayout;
	public NavigationView    navigationView;
	public DrawerNavigator   drawerToggle;
	public CharSequence      title;

	@Override
	public void setupToolbar(Toolbar toolbar) {
		super.setupToolbar(toolbar);
		// Resyncs the drawer indicator once the toolbar is in place.
		drawerToggle.syncState();
	}

	public void selectStartScreen(Bundle savedInstanceState) {

		// Runs only on a fresh start; after recreation the saved state is left to decide which
		// screen is visible.
		if (savedInstanceState == null) {
			// For index 24, screen 17 is opened first and screen 24 is loaded on top of it; for
			// -1, ProgressFragment is shown without adding it to the back stack.
			if (NavigationState.currentIndex == 24) {
				getHelper().fragmentChanger.openScreen(17, null);
				getHelper().fragmentChanger.loadFragment(24);
			} else if (NavigationState.currentIndex == -1) {
				BaseFragmentChanger.Launcher launcher = (BaseFragmentChanger.Launcher) getHelper().fragmentChanger.createLauncher(ProgressFragment.class);
				launcher.options.setPutOnStack(false);
				launcher.show(null);
			} else {
				getHelper().fragmentChanger.loadFragment(NavigationState.currentIndex);
			}
		}
	}


	@Override
	public void hide() {
		// Unlocks the drawer and enables its indicator; show2 reverses both so the drawer stays
		// closed.
		drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
		drawerToggle.setDrawerIndicatorEnabled(true);
	}

	@Override
	public void show2() {
		drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
		drawerToggle.setDrawerIndicatorEnabled(false);
	}

	@Override
	public void onBackPressed() {
		// The first back press closes an open drawer rather than leaving the screen.
		if (drawerLayout.isDrawerOpen(navigationView)) {
			drawerLayout.closeDrawer(navigationView);
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Forwarded so the toggle can update its indicator for the new configuration.
		drawerToggle.onConfigurationChanged(newConfig);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		drawerLayout = (DrawerLayout) findViewById(ViewIds.fgaicz_qzicht);
		drawerLayout.setDrawerShadow(Drawable2.fgaicz_xgkrbw, GravityCompat.START);
		drawerLayout.setStatusBarBackgroundColor(ContextCompat.getColor(this, WorkoutColorKeys.wlw_statusbar));
		navigationView = (NavigationView) findViewById(ViewIds.ntff_lpfvof);
		navigationView.inflateMenu(MenuIds.yaw_kmlz_xoiiikjkdn);

		navigationView.getMenu().findItem(ViewIds.otng_osncog).setTitle(AppHelper.getString(ResourceIds.ppvueirnnxTnb_Gkksee, this));
		navigationView.getMenu().findItem(ViewIds.otng_mvjqmwfeu).setTitle(AppHelper.getString(ResourceIds.ppvueirnnxTnb_Enggcuqmq, this));
		navigationView.getMenu().findItem(ViewIds.otng_uw_befeepd_ydrwmcrx).setTitle(AppHelper.getString(ResourceIds.ppvueirnnxTnb_MoCjrdcvrWnbybuvc, this));
		navigationView.getMenu().findItem(ViewIds.otng_umwd).setTitle(AppHelper.getString(ResourceIds.em_zydglzdwbn_wettCmwvyc, this));
		navigationView.getMenu().findItem(ViewIds.otng_acyssbts_xuy).setTitle(AppHelper.getString(ResourceIds.em_zydglzdwbn_cuviizea, this));
		navigationView.getMenu().findItem(ViewIds.otng_ocyobc).setTitle(AppHelper.getString(ResourceIds.em_zydglzdwbn_GuvPra, this));
		navigationView.getMenu().findItem(ViewIds.otng_asuoyfg).setTitle(AppHelper.getString(ResourceIds.ppvueirnnxTnb_Skreodr, this));
		navigationView.getMenu().findItem(ViewIds.otng_emwjyig_iyqnh).setTitle(AppHelper.getString(ResourceIds.navigationTab_WorkoutGoals, this));
		navigationView.getMenu().findItem(ViewIds.otng_izttdAcp).setTitle(AppHelper.getString(ResourceIds.em_mzwsyAzd, this));
		navigationView.getMenu().findItem(ViewIds.otng_bpfmczntg_qre).setTitle(AppHelper.getString(ResourceIds.em_zydglzdwbn_dhccsxybcAoz, this));
		navigationView.getMenu().findItem(ViewIds.otng_zyydAdc).setTitle(AppHelper.getString(ResourceIds.cx_appRating_PleaseRateApp, this));

		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
		boolean showRating = false;
		// A true "wlwdata_di" preference hides otng_umwd; a missing key counts as false.
		if (pref.getBoolean("wlwdata_di", false)) {
			navigationView.getMenu().findItem(ViewIds.otng_umwd).setVisible(false);
		}

		// otng_osncog is shown only when the device default language is Polish, compared
		// case-insensitively; this check uses Locale.getDefault, not the app locale from
		// AppHelper.
		if (!"pl".equalsIgnoreCase(Locale.getDefault().getLanguage())) {
			navigationView.getMenu().findItem(ViewIds.otng_osncog).setVisible(false);
		}

		drawerToggle = new NavDrawerToggle(this, getHelper(), drawerLayout, navigationView);
		drawerToggle.getDrawerArrowDrawable().setColor(getResources().getColor(WorkoutColorKeys.white));

		Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(this, Drawable2.abc_ic_ab_back_material));
		// mutate keeps the white tint from changing other drawables that share the same resource
		// state.
		drawable = drawable.mutate();
		DrawableCompat.setTint(drawable, ContextCompat.getColor(this, android.R.color.white));
		drawerToggle.setHomeAsUpIndicator(drawable);

		// Each call pairs a menu item id with the screen index it opens; the rating entry instead
		// gets a handler.
		drawerToggle.addItem(ViewIds.otng_osncog, 27);
		drawerToggle.addItem(ViewIds.otng_mvjqmwfeu, 2);
		drawerToggle.addItem(ViewIds.otng_uw_befeepd_ydrwmcrx, 21);
		drawerToggle.addItem(ViewIds.otng_umwd, 23);
		drawerToggle.addItem(ViewIds.otng_acyssbts_xuy, 26);
		drawerToggle.addItem(ViewIds.otng_ocyobc, 24);
		drawerToggle.addItem(ViewIds.otng_asuoyfg, 32);
		drawerToggle.addItem(ViewIds.otng_emwjyig_iyqnh, 33);
		drawerToggle.addItem(ViewIds.otng_izttdAcp, 0);
		drawerToggle.addItem(ViewIds.otng_bpfmczntg_qre, 4);
		drawerToggle.registerListener(ViewIds.otng_zyydAdc, new DrawerOpenHandler(this));

		// The rating entry is only visible when both conditions hold
		if (!RatingDialog.isNeverShown(this) && CommonUtils.isNetworkConnected(this)) {
			showRating = true;
		}
		// Visibility is applied by scanning the toggle's menu items for the rating id.
		for (MenuItem item : drawerToggle.menuItems) {
			if (item.getItemId() == ViewIds.otng_zyydAdc) {
				item.setVisible(showRating);
			}
		}
		// The toggle becomes the listener only after all items are registered, and the start
		// screen is chosen after that.
		navigationView.setNavigationItemSelectedListener(drawerToggle);

		selectStartScreen(savedInstanceState);
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			// While the drawer is locked, the home button acts as back; when unlocked, it toggles
			// the drawer.
			if (drawerLayout.getDrawerLockMode(navigationView) != DrawerLayout.LOCK_MODE_UNLOCKED) {
				onBackPressed();
			} else {
				if (drawerLayout.isDrawerOpen(navigationView)) {
					drawerLayout.closeDrawer(navigationView);
				} else {
					drawerLayout.openDrawer(navigationView);
				}
			}
			return true;
		}
		return super.onOptionsItemSelected(item);
	}


	@Override
	public void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Syncs the indicator with the drawer's open state after the activity has been restored.
		drawerToggle.syncState();
	}

	@Override
	public void setTitle(CharSequence title) {
		// The title is kept in the field even when there is no action bar yet.
		this.title = title;
		if (getSupportActionBar() != null) {
			getSupportActionBar().setTitle(title);
		}
	}
}
