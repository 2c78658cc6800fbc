/*
 * Holds one key and value pair that PollSender encodes as a form field.
 */
package app.poll;

public class PollEntry {

    public String key;
    public String value;

    public PollEntry(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
