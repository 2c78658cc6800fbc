/*
 * Background HandlerThread for the music service whose run loop catches any Exception escaping the
 * looper and reports it through the service's logException.
 */
package audio.stream;

import android.os.HandlerThread;

public class ServiceThread extends HandlerThread {
    public final MusicServiceBase service;

    public ServiceThread(MusicServiceBase service, String name, int priority) {
        super(name, priority);
        this.service = service;
    }

    @Override
    public void run() {
        try {
            super.run();
        } catch (Exception e) {
            e.getMessage();
            e.printStackTrace();
            service.logException(e);
        }
    }
}
