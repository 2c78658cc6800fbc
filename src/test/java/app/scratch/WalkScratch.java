package app.scratch;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WalkScratch {
    @Test
    public void walk() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.drabedex.home.workouts");
        for (int step = 0; step < 8 && intent != null; step++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("WALK start " + type.getName());
            Activity a;
            try {
                a = Robolectric.buildActivity(type, intent).setup().get();
            } catch (Throwable t) { t.printStackTrace(System.out); return; }
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < 4; i++) {
                Dialog d = ShadowDialog.getLatestDialog();
                if (d == null || !d.isShowing()) break;
                System.out.println("WALK dialog " + d.getClass().getName());
                android.view.View b = d.findViewById(android.R.id.button1);
                if (b == null) b = d.findViewById(a.getResources().getIdentifier("drabedexDialog_btnPositive", "id", a.getPackageName()));
                if (b == null && a instanceof FragmentActivity) {
                    for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) System.out.println("WALK frag " + f.getClass().getName() + " tag=" + f.getTag());
                }
                try {
                    if (b != null) b.performClick(); else { System.out.println("WALK no button1"); break; }
                } catch (Throwable t) { t.printStackTrace(System.out); return; }
                Shadows.shadowOf(Looper.getMainLooper()).idle();
            }
            if (a instanceof FragmentActivity) for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) System.out.println("WALK frag " + f.getClass().getName() + " tag=" + f.getTag());
            intent = Shadows.shadowOf(a).getNextStartedActivity();
            System.out.println("WALK next " + intent);
        }
    }
}
