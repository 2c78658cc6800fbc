/*
 * Keeps one shared manager that loads the translations catalogue on a single background thread and
 * hands the result back through a Handler. A load task builds a JsonLoader for the HTTP and asset
 * sources using this manager's base URL, cache switch and cache age. It stores the result or null
 * in cachedTranslations, and posts a DeliverResultTask when a callback was given. The Handler is
 * created in the constructor, so results come back on the thread that first built the manager, and
 * that thread needs a Looper.
 */
package app.translation;

import android.content.Context;
import android.os.Handler;

import app.diskcache.ClassMeta;
import app.diskcache.JsonLoader;
import app.security.CommonUtils;
import app.security.ConnectionSpeed;

import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AppTranslationManager
{

    public interface TranslationsCallback {
        void onTranslationsLoaded(AppTranslations translations);
    }

    public static AppTranslationManager instance;

    public String baseUrl;
    public long cacheMaxAge;
    public boolean cacheEnabled;
    public Locale locale;

    public Executor executor = Executors.newSingleThreadExecutor();
    public final Handler handler;

    public AppTranslations cachedTranslations;

    /**
     * The arguments only matter on the first call; later calls return the existing instance
     * unchanged, even if baseUrl, locale or cacheEnabled differ.
     */
    public static AppTranslationManager getInstance(String baseUrl, Locale locale, boolean cacheEnabled) {
        if(AppTranslationManager.instance == null)
        {
            AppTranslationManager.instance = new AppTranslationManager(baseUrl, locale, cacheEnabled);
        }
        return AppTranslationManager.instance;
    }


    public AppTranslationManager(
            String baseUrl,
            Locale locale,
            boolean cacheEnabled)
    {
        // Seven days in milliseconds: 1000 * 60 * 60 * 24 * 7 = 604,800,000, which fits in an int,
        // so both the int arithmetic and the later int cast keep the value.
        this.cacheMaxAge = 1000 * 60 * 60 * 24 * 7; // -> default
        this.baseUrl = baseUrl;
        this.locale = locale;
        this.cacheEnabled = cacheEnabled;
        this.handler = new Handler();
    }

    public abstract class BaseLoadTask implements Runnable
    {
        public Context context;

        public BaseLoadTask(Context context)
        {
            this.context = context;
        }

        @Override public void run()
        {
            try
            {
                long startTime = System.currentTimeMillis();

                JsonLoader jsonLoader = new JsonLoader(
                        context,
                        JsonLoader.LoadSource.HTTP,
                        JsonLoader.LoadSource.ASSETS)
                {
                    @Override public boolean isSourceAvailable(JsonLoader.LoadSource source)
                    {
                        if(source == JsonLoader.LoadSource.HTTP)
                        {
                            ConnectionSpeed connectionType = CommonUtils.getConnectionType(BaseLoadTask.this.context);
                            // HTTP counts as unavailable when there is no usable connection or
                            // when the connection is rated slow; every other source is reported
                            // available.
                            return connectionType.usable && connectionType != ConnectionSpeed.SLOW_CONNECTION;
                        }
                        return true;
                    }
                };

                jsonLoader.httpFolder = AppTranslationManager.this.baseUrl;
                jsonLoader.compressed = true;
                jsonLoader.maxAgeMillis = (int) AppTranslationManager.this.cacheMaxAge;
                jsonLoader.setCacheEnabled(AppTranslationManager.this.cacheEnabled);

                String diskCacheName = ClassMeta.forClass(AppTranslations.class).name;

                AppTranslations appTranslations =
                        jsonLoader.loadObject(AppTranslations.class, diskCacheName);

                if (appTranslations != null) {
                    long time = (System.currentTimeMillis() - startTime);
                    String message = "AppTranslation load success [time = " + time + " ms]";
                }

                LoadTranslationsTask task = (LoadTranslationsTask) this;
                AppTranslationManager manager = task.manager;
                // A null result is stored too, so a later caller finds no cache and starts a new
                // load instead of reusing a failed one.
                manager.cachedTranslations = appTranslations;

                if(task.callback != null) {
                    manager.handler.post(new DeliverResultTask(task, appTranslations));
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
                LoadTranslationsTask task = (LoadTranslationsTask) this;
                AppTranslationManager manager = task.manager;
                // On any exception the cache is cleared and null is posted, so the callback still
                // gets an answer.
                manager.cachedTranslations = null;
                if(task.callback != null) {
                    manager.handler.post(new DeliverResultTask(task, null));
                }
            }
        }
    }
}
