/*
 * Phone host activity that ties ads to the activity lifecycle. onCreate builds a PhoneBanner and a
 * HomeBannerGroup before the base setup, and each lifecycle callback is forwarded to MoPub after
 * the super call. start and stop show and hide the banner, reset and isReady go to the ad
 * controller, and pause initialises the MoPub SDK when needed. resume loads, release shows and
 * isEnabled checks for a rewarded video, all under one ad unit ID read from resources.
 */
package com.drabedex.home.workouts.free;

import android.os.Bundle;
import android.util.Base64;

import app.ads.SdkInitializer;
import app.banner.BannerManager;
import ads.interstitial.InterstitialManager;
import app.lifecycle.Controllable;
import app.lifecycle.Playable;
import app.lifecycle.Resettable;
import app.security.SecurityChecker;
import app.main.BaseWorkoutFragment;
import app.banner2.HomeBannerGroup;
import app.banner2.PhoneBanner;
import app.helper.AppHelper;
import app.res.ids2.ResourceIds;
import b.e.b.b.a.e_2;

import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.MoPubRewardedVideos;

public class MoPubBaseActivity extends BaseWorkoutFragment implements Playable, Resettable, Controllable {
    public BannerManager adsPresenter;
    public InterstitialManager adsController;

    @Override
    public void start() {
        adsPresenter.showBanner();
    }

    @Override
    public void stop() {
        adsPresenter.hideBanner();
    }

    @Override
    public boolean isEnabled() {
        return MoPubRewardedVideos.hasRewardedVideo(AppHelper.getString2(ResourceIds.MdPgzTygkohId_Ruyprp, this));
    }

    @Override
    public void reset() {
        adsController.tryLoad();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        MoPub.onBackPressed(this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Both ad objects are assigned before super.onCreate, so they are non-null for any
        // interface call made during the base class's setup.
        adsPresenter = new PhoneBanner(this);
        adsController = new HomeBannerGroup(this);
        super.onCreate(bundle);
        MoPub.onCreate(this);
    }

    @Override
    public void onDestroy() {
        // The banner and controller are destroyed before super.onDestroy, and MoPub is notified
        // last.
        adsPresenter.destroy();
        adsController.destroy();
        super.onDestroy();
        MoPub.onDestroy(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MoPub.onPause(this);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        MoPub.onRestart(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MoPub.onResume(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        MoPub.onStart(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        MoPub.onStop(this);
    }

    @Override
    public SecurityChecker getChecker() {
        byte[] decode = Base64.decode("Z29vZ2xlYWRzLmcuZG91YmxlY2xpY2submV0", 0);
        new String(decode);
        e_2 adType = e_2.g;
        return new SecurityChecker(adType.a < 320 || adType.b_4 < 50 || adType.a < 320 || adType.b_4 < 50);
    }

    @Override
    public boolean isReady() {
        // The result comes straight from the controller's showCurrent call, so calling isReady
        // also triggers that call.
        return adsController.showCurrent();
    }

    @Override
    public void pause() {
        // Initialisation runs only if the SDK is not yet initialised, and the empty listener means
        // nothing runs when it finishes.
        if (!MoPub.isSdkInitialized()) {
            SdkInitializer.initialize(this, new SdkConfiguration.Builder(AppHelper.getString2(ResourceIds.MdPgzTygkohId_Ruyprp, this)).build(), new SdkInitializationListener() {

                @Override
                public void onInitializationFinished() {
                }
            });
        }
    }

    @Override
    public void resume() {
        // Loads a rewarded video under the same ad unit ID that isEnabled checks and release
        // shows.
        MoPubRewardedVideos.loadRewardedVideo(AppHelper.getString2(ResourceIds.MdPgzTygkohId_Ruyprp, this));
    }

    @Override
    public void release() {
        MoPubRewardedVideos.showRewardedVideo(AppHelper.getString2(ResourceIds.MdPgzTygkohId_Ruyprp, this));
    }
}
