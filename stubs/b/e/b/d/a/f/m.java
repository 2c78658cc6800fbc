// Stand-in for the YouTube Android Player API's player, shortened (not served): playback position
// and state, with nothing to play.
package b.e.b.d.a.f;

import b.e.b.d.a.d_2;

public class m implements d_2 {
    public int currentTimeMillis;
    public boolean playing;
    public boolean released;

    /** Current time in milliseconds. */
    public int h() {
        return currentTimeMillis;
    }

    /** Whether it is playing. */
    public boolean j() {
        return playing;
    }

    /** Releases the player. */
    public void a(boolean finishing) {
        playing = false;
        released = true;
    }
}
