package app.news;

/**
 * Receives the outcome of one fetch; NewsReporter calls onNews at most once per response.
 */
public interface NewsCallback {
    /**
     * This method is called when a new news is arrived.
     *
     * @param news The new fetched News.
     */
    void onNews(News news);

    /**
     * This method is called when no new news is arrived.
     */
    void onNothingNew();

    void onShown();

    /**
     * An error occurred when trying to fetch news
     */
    void onFetchError();
}
