/*
 * Receives a result tagged with a DialogTag; BaseActivity implements it and FragmentParams calls
 * it.
 */
package app.fragment;

import app.dialog.DialogTag;

public interface ResultListener<T> {
    void deliverResult(DialogTag tag, T result);
}
