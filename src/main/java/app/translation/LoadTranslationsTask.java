/*
 * A load task that carries the manager and the optional callback, both of which BaseLoadTask.run
 * reads after loading.
 */
package app.translation;

import android.content.Context;

public class LoadTranslationsTask extends AppTranslationManager.BaseLoadTask
{
    public final AppTranslationManager     manager;
    public final AppTranslationManager.TranslationsCallback callback;

    public LoadTranslationsTask(
            AppTranslationManager         appTranslationManager,
            Context context,
            AppTranslationManager.TranslationsCallback callback)
    {
        // The qualified super call binds the inner BaseLoadTask to this manager instance.
        appTranslationManager.super(context);
        this.manager = appTranslationManager;
        this.callback = callback;
    }
}
