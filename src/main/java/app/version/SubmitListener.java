/*
 * Callback that receives whether a submission finished successfully.
 */
package app.version;

public interface SubmitListener {
    void onComplete(boolean success);
}
