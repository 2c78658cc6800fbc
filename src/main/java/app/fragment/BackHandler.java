/*
 * Back-press hook whose result says whether the press was consumed; BaseFragment answers with its
 * changer's pop result.
 */
package app.fragment;

public interface BackHandler {
    boolean handleBackPressed();
}
