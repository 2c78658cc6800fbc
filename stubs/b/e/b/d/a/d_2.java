// Stand-in for the YouTube Android Player API's YouTubePlayer, shortened (not served).
package b.e.b.d.a;

public interface d_2 {
    /** ErrorReason */
    enum a_2 {
        UNKNOWN
    }

    /** OnInitializedListener: the app's listener overrides nothing. */
    interface b_2 {
    }

    /** PlayerStateChangeListener */
    interface c_2 {
        void a();

        void a(a_2 reason);

        void b();

        void c();

        void d();
    }
}
