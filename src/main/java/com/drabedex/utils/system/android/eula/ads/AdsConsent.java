/*
 * Subclasses say through requestConsent whether consent is needed and supply the five texts;
 * showConsentForm is concrete and turns those texts into one alert whose two buttons hand control
 * back to the EulaActivity.
 */
package com.drabedex.utils.system.android.eula.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import app.config.Config;
import app.eula.activity.EulaActivity;
import app.events.Listener;

/**
 * Ads consent of the launcher. The build's subclass is named in the manifest meta-data under this
 * class's name; it tells whether the form is needed and supplies the form's texts.
 */
public abstract class AdsConsent implements Config {

    /**
     * The listener gets true when the consent form must be shown.
     */
    public abstract void requestConsent(Context context, Listener<Boolean> listener);

    public abstract String getTitleText(Context context);

    public abstract String getMessageText(Context context);

    public abstract String getInfoText(Context context);

    public abstract String getFirstOptionText(Context context);

    public abstract String getSecondOptionText(Context context);

    /**
     * The first option goes on into the app; the second opens the activity's purchase screen.
     */
    public void showConsentForm(final EulaActivity activity) {
        // Message and info are joined by a blank line; setCancelable(false) keeps back and outside
        // taps from closing it, so the user leaves only through one of the two buttons.
        new AlertDialog.Builder(activity)
                .setTitle(getTitleText(activity))
                .setMessage(getMessageText(activity) + "\n\n" + getInfoText(activity))
                .setCancelable(false)
                .setPositiveButton(getFirstOptionText(activity), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Nothing is recorded here; what proceeding means is up to the activity.
                        activity.proceed();
                    }
                })
                .setNegativeButton(getSecondOptionText(activity), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The alert closes on this click as alert buttons do, whatever the
                        // purchase screen then does.
                        activity.openIapScreen();
                    }
                })
                .show();
    }
}
