// Stand-in for the datetimepicker library's TimePickerDialog, shortened (not served in a form that
// fits): a dialog with a time picker that starts at hour q and minute r and returns the time picked
// to listener a, or tells it the dialog was cancelled.
package b.h.a.a;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.sleepbot.datetimepicker.time.RadialPickerLayout;

public class e_2 extends DialogFragment {
    /** Listener. */
    public j a;
    /** Hour. */
    public int q;
    /** Minute. */
    public int r;
    /** 24-hour view. */
    public boolean s;
    public boolean w;
    /** Vibrate. */
    public boolean F = true;
    /** Close on a single tap of a minute (the platform picker has no such mode). */
    public boolean G;
    public RadialPickerLayout k;
    public RadialPickerLayout timePicker;

    /** OnTimeSetListener */
    public interface j {
        void a(RadialPickerLayout view, int hour, int minute);

        void a(RadialPickerLayout view);
    }

    public e_2() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        k = new RadialPickerLayout(requireActivity());
        timePicker = k;
        k.setIs24HourView(s);
        k.setHour(q);
        k.setMinute(r);
        k.setVibrate(F);
        // A plain alert with OK and Cancel; the datetimepicker library draws its own dialog.
        return new AlertDialog.Builder(requireActivity())
                .setView(k)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (a != null) {
                            a.a(k, k.getHours(), k.getMinutes());
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (a != null) {
                            a.a(k);
                        }
                    }
                })
                .create();
    }
}
