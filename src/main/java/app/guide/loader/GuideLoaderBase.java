package app.guide.loader;

import android.content.Context;

import app.helper.AppHelper;
import app.prefs.LocalizedStrings;
import app.service.Handler2;

/**
 * Base class for guide loaders.
 */
public abstract class GuideLoaderBase<Param, Result> extends Handler2<Param, Result, Object> {

    /** @return the application context. */
    public Context getContext() {
        // Always the application context, never one tied to a caller.
        return ((LocalizedStrings) AppHelper.getDefault()).getAppContext();
    }
}
