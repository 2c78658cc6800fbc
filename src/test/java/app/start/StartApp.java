/*
 * Drives the app's start-up outside the test suite. It asks the package manager for the launch
 * intent, builds and shows that activity under Robolectric, and follows up to five chained
 * activity starts. For each activity it lets pending work settle, saves a PNG of the window and
 * reports the fragment in the main container. It then clicks through up to five showing dialogs
 * until one of them starts the next activity. All output goes to standard output with a START
 * prefix, so a run shows how far start-up got.
 */
package app.start;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.res.ids.Id;
import app.res.ids2.ViewIds;
import app.testing.MainScreen;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The program's start, not a test (its name keeps it out of the test run): Robolectric creates the
 * application the manifest names, this starts the MAIN/LAUNCHER activity and follows the activities
 * it starts, answers each start-up dialog with its positive button, writes a PNG of each screen (with any dialog) to target/screens/ and prints how far
 * start-up gets; where the application itself fails, the test runner prints that exception. Run: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        System.out.println("START application: " + app.getClass().getName());
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        new File("target/screens").mkdirs();
        // The loop ends when no further activity was started (intent is null) or after five
        // activities, so two activities that start each other cannot loop forever.
        for (int step = 1; intent != null && step <= 5; step++) {
            String name = intent.getComponent().getClassName();
            Activity activity;
            try {
                // The activity class comes from the intent's component name. Any failure in
                // loading, creating, resuming or idling it is printed and ends the run instead of
                // failing the test.
                Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
                activity = controller.setup().visible().get();
                ShadowLooper.idleMainLooper();
            } catch (Throwable t) {
                System.out.println("START stopped in " + name + ":");
                t.printStackTrace(System.out);
                return;
            }
            System.out.println("START reached " + name);
            // Lets queued main-looper work and the data service's tasks finish, so the shot shows
            // the loaded screen rather than an empty one.
            MainScreen.settle();
            shot(activity.getWindow().getDecorView(), step + "-" + activity.getClass().getSimpleName());
            if (activity instanceof FragmentActivity) {
                Fragment screen = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(ViewIds.opiz_tydDohninc);
                if (screen != null) {
                    System.out.println("START screen shown: " + screen.getClass().getName());
                }
            }
            // Each dialog the start shows (EULA, first-run notice, ads consent) is answered with
            // its positive button, as a user going on into the app would.
            for (int d = 1; d <= 5 && (intent = Shadows.shadowOf(activity).getNextStartedActivity()) == null; d++) {
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog == null || !dialog.isShowing()) {
                    break;
                }
                System.out.println("START dialog showing: " + dialog.getClass().getName());
                shot(dialog.getWindow().getDecorView(), step + "-dialog" + d);
                // Platform AlertDialogs expose their positive button directly; other dialogs are
                // searched for the view with the id Id.drabedexDialog_btnPositive. If neither has
                // one, the loop stops.
                View positive = dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE)
                        : dialog.findViewById(Id.drabedexDialog_btnPositive);
                if (positive == null) {
                    break;
                }
                positive.performClick();
                ShadowLooper.idleMainLooper();
            }
        }
    }

    /**
     * Skips views that have not been laid out yet, since a zero width or height cannot make a
     * bitmap. Otherwise it draws the view into an ARGB_8888 bitmap and writes it as a PNG, a
     * lossless format that ignores the quality of 100.
     */
    private static void shot(View view, String name) throws Exception {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("START screen: target/screens/" + name + ".png");
    }
}
