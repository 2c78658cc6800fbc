/*
 * Handles the text response of a news fetch: it records the fetch time, parses the list, and picks
 * the first item that passes the SDK, title, app-targeting and display-limit checks. That one item
 * goes to the NewsCallback, and its per-id shown counter in the "cxnews" preferences is then
 * incremented. If no item passes, or the response is empty, or the download fails, onNothingNew is
 * called instead; a parse failure calls onFetchError. Only the application context is held,
 * through a weak reference, so a collected context makes onSuccess return without notifying the
 * listener.
 */
package app.news.reporting;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.download.TextCallback;
import app.news.News;
import app.news.NewsCallback;
import app.news.error.NewsFetchException;
import app.security.CommonUtils;

import java.lang.ref.WeakReference;
import java.util.List;

public class NewsReporter implements TextCallback {

    public NewsCallback listener;

    public String baseUrl;

    public WeakReference<Context> contextRef;

    public NewsReporter(String URL, NewsCallback listener, Context ctx) {
        // Makes sure baseUrl ends with a slash, for example "api" becomes "api/".
        if (URL.endsWith("/")) {
            this.baseUrl = URL;
        } else {
            this.baseUrl = URL + "/";
        }

        contextRef = new WeakReference<>(ctx.getApplicationContext());
        this.listener = listener;
    }

    public final void saveLastFetchTime(Context ctx) {
        // commit writes synchronously; key "d" holds the epoch millis of the last fetch attempt,
        // successful or not.
        ctx.getSharedPreferences("cxnews", 0).edit().putLong("d", System.currentTimeMillis()).commit();
    }

    @Override
    public void onSuccess(String response) {
        if (contextRef == null || contextRef.get() == null) {
            Log.w("ExamplecoNewsReporting", "Context is null");
            return;
        }

        saveLastFetchTime(contextRef.get());

        if (TextUtils.isEmpty(response)) {
            listener.onNothingNew();
        } else {
            List<News> newsList;
            try {
                // Leading and trailing whitespace is trimmed before parsing.
                newsList = CommonUtils.parseNewsList(response.trim());
            } catch (NewsFetchException ex) {
                listener.onFetchError();
                return;
            }
            new StringBuilder().append("Fetched news list with size: ").append(newsList.size()).toString();

            for (int i = 0; i < newsList.size(); i++) {
                News news = newsList.get(i);

                new StringBuilder().append("Fetched news: ").append(news.toString()).toString();

                boolean valid = true;

                // Only items built for SDK version 2 with a non-empty title are considered
                // further.
                if (news.sdkVersion != 2) {
                    new StringBuilder().append("Invalid SDK version - is: 2, got: ").append(news.sdkVersion).toString();
                    valid = false;
                } else if (TextUtils.isEmpty(news.title)) {
                    valid = false;
                } else if (!TextUtils.isEmpty(news.message)) {
                    // an empty message is allowed as well
                }

                if (valid) {
                    String packageName = contextRef.get().getPackageName();
                    boolean allowedForApp = true;
                    // With no apps list, the item is allowed unless this package is in
                    // excludedApps; with an apps list, only the listed packages are allowed and
                    // excludedApps is ignored.
                    if (news.apps == null || news.apps.length == 0) {
                        if (news.excludedApps != null && news.excludedApps.length != 0) {
                            allowedForApp = true;
                            for (int j = 0; j < news.excludedApps.length; j++) {
                                if (packageName.equals(news.excludedApps[j])) {
                                    allowedForApp = false;
                                    break;
                                }
                            }
                        }
                    } else {
                        allowedForApp = false;
                        for (int j = 0; j < news.apps.length; j++) {
                            if (packageName.equals(news.apps[j])) {
                                allowedForApp = true;
                                break;
                            }
                        }
                    }

                    if (allowedForApp) {
                        boolean canShow = true;

                        Context ctx = contextRef.get();

                        // A nonzero timeValid takes precedence: the item shows only before that
                        // epoch-millis instant, and retryCount is not checked. Otherwise a nonzero
                        // retryCount caps the shows: with retryCount 2, counts 0, 1 and 2 pass, so
                        // the item can show three times before count 3 blocks it.
                        if (news.timeValid == 0) {
                            if (news.retryCount != 0) {
                                if (news.getShownCount(ctx) > news.retryCount) {
                                    canShow = false;
                                } else {
                                    new StringBuilder().append("Can retry news: ").append(news.getShownCount(ctx)).append("/").append(news.retryCount).toString();
                                    canShow = true;
                                }
                            } else {
                                canShow = true;
                            }
                        } else {
                            canShow = System.currentTimeMillis() < news.timeValid;
                            new StringBuilder().append("Is news time valid: ").append(canShow).toString();
                        }

                        if (canShow) {
                            listener.onNews(news);
                            ctx = contextRef.get();

                            // The counter is raised after the listener returns, and the return
                            // ends the loop, so at most one item is delivered per response.
                            int shownCount = news.getShownCount(ctx) + 1;
                            ctx.getSharedPreferences("cxnews", 0).edit().putInt("st_" + news.id, shownCount).commit();
                            return;
                        }
                    }
                }

            }

            // Reached when no item passed every check.
            listener.onNothingNew();
        }
    }

    @Override
    public void onFailure() {
        // A failed download still counts as the last fetch time and is reported as nothing new,
        // not as a fetch error.
        saveLastFetchTime(contextRef.get());
        listener.onNothingNew();
    }
}
