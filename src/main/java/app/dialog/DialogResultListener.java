package app.dialog;

/**
 * A ResultListener taking any params and result, for callers that cast them themselves.
 */
@SuppressWarnings("rawtypes")
public interface DialogResultListener extends ResultListener {
}
