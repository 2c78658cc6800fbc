// Stand-in for the YouTube Android Player API's YouTubePlayerSupportFragment, shortened (not
// served): there is no YouTube service, so it shows a plain dark placeholder where the video would
// play and starts no player.
package b.e.b.d.a;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class e_2 extends Fragment {
    public String apiKey;
    public d_2.b_2 initializedListener;

    public e_2() {
    }

    /** Initialize with the API key; the listener hears of no player. */
    public void a(String apiKey, d_2.b_2 listener) {
        // Only stores the key and listener; YouTubePlayerSupportFragment would report success or
        // failure to the listener.
        this.apiKey = apiKey;
        this.initializedListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout placeholder = new FrameLayout(inflater.getContext());
        placeholder.setBackgroundColor(Color.DKGRAY);
        return placeholder;
    }
}
