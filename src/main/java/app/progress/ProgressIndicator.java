package app.progress;

import app.callback.DialogCallback;

/**
 * Shows progress while a task runs: the DialogCallback that task listeners are given as options.
 */
public interface ProgressIndicator extends DialogCallback {
}
