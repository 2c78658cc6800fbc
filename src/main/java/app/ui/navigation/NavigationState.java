package app.ui.navigation;

/**
 * Stores and manages the information about the current
 * state of the navigation within the application.
 */
public class NavigationState {

    // The fragment ID of the currently shown fragment
    public static int currentIndex = -1;

    // The fragment ID of the previous fragment
    public static int previousIndex = -1;

    /*
     *  Set a new screen identifier for the current fragment
     */
    public static void setIndex(int newCurrentIndex) {
        String message = "Set index to: " + newCurrentIndex;

        // previous takes the old current before current is replaced. For example, the first
        // setIndex(14) leaves previous -1 and current 14.
        previousIndex = currentIndex;
        currentIndex = newCurrentIndex;
    }

    /**
     * Read by updateActionBar to allow a hidden bar and fullscreen.
     */
    public static boolean isSpecialIndex () {
        return currentIndex == 10 || currentIndex == 11;
    }
}
