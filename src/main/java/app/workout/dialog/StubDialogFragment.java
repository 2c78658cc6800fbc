/*
 * Adds nothing to EulaDialog; all behaviour is inherited unchanged.
 */
package app.workout.dialog;

import app.eula.dialog.EulaDialog;

public class StubDialogFragment extends EulaDialog
{

}
