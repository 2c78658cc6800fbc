/*
 * Builds a table pairing each stream volume index of one Android audio stream with percentage
 * values, and tracks a current position in that table.
 */
package audio.stream.volume;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public class VolumeCurve {
    public List<VolumeStep> steps = new ArrayList<>();
    public int maxIndex;
    public int currentIndex;

    public VolumeCurve(int type, Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int min = 1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            min += 1;
        }
        maxIndex = audioManager.getStreamMaxVolume(type);
        int value = 0;

        // Each stream volume covers a run of percentages; the volume only moves up once the percentage passes 100
        for (int i = min;;) {
            ++value;
            while ((i < maxIndex) && (value > 100)) {
                // The left operand reads the old i before ++i runs: at i=2 this gives 200/3 = 66,
                // so step 3 starts at 66 after step 2 has run from 1 to 100.
                value = (i * 100) / ++i;
            }
            if ((i > maxIndex) || (value > 100))
                break;
            steps.add(new VolumeStep(i, value));
        }
        // From here maxIndex is the last index into steps, or -1 if steps is empty.
        maxIndex = steps.size() - 1;
    }

    public void setPercent(int value) {
        if (value > 100) {
            currentIndex = steps.size() - 1;
        } else if (value < 0) {
            currentIndex = 0;
        } else {
            if (value == 1) {
                currentIndex = 1;
            } else
                currentIndex = clampIndex((steps.size() * value) / 100);
        }
    }

    public final int clampIndex(int val) {
        if (val >= steps.size() - 1) {
            return steps.size() - 1;
        }
        if (val < 0) {
            return 0;
        }
        return val;
    }

    public VolumeStep getCurrent() {
        return steps.get(currentIndex);
    }
}
