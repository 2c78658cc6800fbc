/*
 * Callback that receives one string together with a title and a text.
 */
package app.callback;

public interface StringCallback {
    void deliver(String string, String title, String text);
}
