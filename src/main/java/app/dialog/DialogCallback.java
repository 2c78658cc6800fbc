package app.dialog;

/**
 * A dialog of a screen: shows it with params; the listener gets the params with the result.
 */
public interface DialogCallback<Param, Result> {
    void show(Param params);

    void setResultListener(ResultListener<Param, Result> listener);
}
