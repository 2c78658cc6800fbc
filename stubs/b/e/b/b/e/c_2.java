// Stand-in for Play services' GoogleApiAvailability, shortened (not served): its error dialog is a
// plain alert that names the error code.
package b.e.b.b.e;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

public class c_2 {
    public static final c_2 e = new c_2();

    public Dialog a(Activity activity, int errorCode, int requestCode, DialogInterface.OnCancelListener cancelListener) {
        // A plain alert with the code; Play services explains the error and offers a resolution.
        return new AlertDialog.Builder(activity)
                .setMessage("Google Play services error " + errorCode)
                .setPositiveButton(android.R.string.ok, null)
                .setOnCancelListener(cancelListener)
                .create();
    }
}
