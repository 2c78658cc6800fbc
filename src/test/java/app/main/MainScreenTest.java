package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.Menu;

import androidx.fragment.app.Fragment;

import app.testing.MainScreen;

import com.drabedex.home.workouts.free.MoPubBaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void splashOpensAScreen() {
        MoPubBaseActivity activity = MainScreen.start();
        Fragment current = MainScreen.current(activity);
        assertNotNull(current);
        System.out.println("MAIN current " + current.getClass().getName());
        for (int id : new int[] {33, 21, 2, 26, 24, 0, 4, 23, 32, 27}) {
            try {
                Fragment f = MainScreen.open(activity, id);
                System.out.println("MAIN open " + id + " -> " + (f == null ? null : f.getClass().getName()));
            } catch (Throwable t) {
                System.out.println("MAIN open " + id + " FAILED " + t);
                StackTraceElement[] st = t.getStackTrace();
                for (int i = 0; i < Math.min(6, st.length); i++) System.out.println("MAIN    at " + st[i]);
            }
        }
    }
}
