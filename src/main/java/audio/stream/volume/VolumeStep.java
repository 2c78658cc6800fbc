/*
 * Pairs a stream volume index with one percentage value from the curve.
 */
package audio.stream.volume;

public class VolumeStep {
    public int volume;
    public int step;

    public VolumeStep(int index, int newVolume) {
        step = index;
        volume = newVolume;
    }
}
