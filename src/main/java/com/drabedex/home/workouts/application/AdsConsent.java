/*
 * Abstract ads-consent text provider that looks up its title, message, info text and two option
 * labels as localized string resources through AppHelper for the given Context.
 */
package com.drabedex.home.workouts.application;

import android.content.Context;

import app.helper.AppHelper;
import app.res.ids2.ResourceIds;

public abstract class AdsConsent extends com.drabedex.utils.system.android.eula.ads.AdsConsent {

    @Override
    public String getFirstOptionText(Context context) {
        return AppHelper.getString(ResourceIds.em_mbaCtmcsat_ljpGoTmIyuVssj, context);
    }

    @Override
    public String getSecondOptionText(Context context) {
        return AppHelper.getString(ResourceIds.em_mbaCtmcsat_ljpCozrqlzdWwghAni, context);
    }

    @Override
    public String getMessageText(Context context) {
        // Two message resources are joined by a single newline, so they show as separate lines.
        return AppHelper.getString(ResourceIds.em_mbaCtmcsat_mepiezrMynm, context) + "\n" +
        AppHelper.getString(ResourceIds.em_mbaCtmcsat_mepiezr_ejsArfFtou, context);
    }

    @Override
    public String getInfoText(Context context) {
        return AppHelper.getString(ResourceIds.jl_mba_hnxgrnv_ftxvmrm_unvwpy, context);
    }

    @Override
    public String getTitleText(Context context) {
        return AppHelper.getString(ResourceIds.em_mbaCtmcsat_dyvae, context);
    }
}
