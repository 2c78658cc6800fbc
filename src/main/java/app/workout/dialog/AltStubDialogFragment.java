/*
 * Adds nothing to NewsFragment, so every behaviour comes from that class.
 */
package app.workout.dialog;

import app.news.ui.NewsFragment;

public class AltStubDialogFragment extends NewsFragment
{
}
