/*
 * Two kinds of news item; the int given to each constant is not stored.
 */
package app.news;

public enum NewsType {
    Information(0),
    YesNoLink(1);

    private NewsType(int value) {
    }
}
