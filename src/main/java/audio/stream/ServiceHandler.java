/*
 * Handler on the service's background looper that hands messages to the given callback and catches
 * any exception thrown during dispatch, logging it through the service instead of letting it
 * escape.
 */
package audio.stream;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class ServiceHandler extends Handler {
    public final MusicServiceBase service;

    public ServiceHandler(MusicServiceBase service, Looper looper, Handler.Callback callback) {
        super(looper, callback);
        this.service = service;
    }

    @Override
    public void dispatchMessage(Message msg) {
        try {
            super.dispatchMessage(msg);
        } catch (Exception e) {
            e.getMessage();
            e.printStackTrace();
            service.logException(e);
        }
    }
}
