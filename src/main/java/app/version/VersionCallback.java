/*
 * Outcomes of a version check and of the changelog download.
 */
package app.version;

public interface VersionCallback {
    void onVersionFound(VersionInfo info);
    void onNoVersion();
    void onFailure();
    void onDismissed();
}
