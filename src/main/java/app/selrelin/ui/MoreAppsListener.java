/*
 * Download callback for the more-apps list. A successfully parsed result is written to the cache
 * file. A bad or failed download falls back to the loader's local data while the host is alive and
 * not cancelled.
 */
package app.selrelin.ui;

import app.download.TextCallback;
import app.security.CommonUtils;

public class MoreAppsListener implements TextCallback {

    public final MoreAppsLoader loader;

    public MoreAppsListener(MoreAppsLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onSuccess(String result) {
        if (loader.parseAndShow(result)) {
            CommonUtils.writeStringToFile(result, loader.getCacheFile());
        } else if (loader.isHostAlive() && !loader.cancelled) {
            loader.load();
        }
    }

    @Override
    public void onFailure() {
        if (loader.isHostAlive() && !loader.cancelled) {
            loader.load();
        }
    }
}
