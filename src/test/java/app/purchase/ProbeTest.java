package app.purchase;

import android.content.Intent;
import android.preference.PreferenceManager;

import app.testing.MainScreen;

import com.drabedex.home.workouts.free.MoPubMainActivity;
import com.drabedex.home.workouts.free.MoPubBaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProbeTest {
    @Test
    public void probe() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("launcher", 0).edit().putBoolean("b", true).commit();
        try {
            MoPubMainActivity a = Robolectric.buildActivity(MoPubMainActivity.class).setup().visible().get();
            for (int i = 0; i < 40; i++) { MainScreen.settle(); Thread.sleep(50); }
            System.out.println("PROBE tablet " + a.adsPresenter.currentAd + " " + (a.adsPresenter.adContainer == null ? null : a.adsPresenter.adContainer.getVisibility()));
        } catch (Throwable t) { t.printStackTrace(System.out); }
        try {
            Intent i = new Intent(RuntimeEnvironment.getApplication(), MoPubBaseActivity.class).putExtra("open_iap_view", true);
            MoPubBaseActivity b = Robolectric.buildActivity(MoPubBaseActivity.class, i).setup().visible().get();
            MainScreen.settle();
            System.out.println("PROBE iap intent " + MainScreen.current(b));
        } catch (Throwable t) { t.printStackTrace(System.out); }
    }
}
