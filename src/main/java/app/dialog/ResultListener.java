/*
 * Called with the params the dialog was shown with and its result.
 */
package app.dialog;

public interface ResultListener<Param, Result> {
    void onResult(Param params, Result result);
}
