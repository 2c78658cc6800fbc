/*
 * Enumerates the kinds of link a news item can carry, each with an int code. toString returns the
 * URL prefix for that kind, and any code not matched falls back to the plain http prefix.
 */
package app.news;

public enum LinkType {
    URL_HttpLink(0),
    URL_HttpsLink(1),
    URL_marketClientLink(2),
    URL_marketHttpLink(3),
    URL_marketClientSearch(4);

    public int value;

    private LinkType(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        if (this.value == URL_marketClientLink.value) {
            return "market://details?id=";
        } else if (this.value == URL_marketHttpLink.value) {
            return "https://play.google.com/store/apps/details?id=";
        } else if (this.value == URL_HttpsLink.value) {
            return "https://";
        } else if (this.value == URL_marketClientSearch.value) {
            return "market://search?q=";
        }
        // Reached only by URL_HttpLink, since every other constant matches an earlier branch.
        return "http://";
    }

}
