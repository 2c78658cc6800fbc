/*
 * Pauses the workout whenever the phone starts ringing or goes off-hook. It does this by calling
 * pauseWorkout on the registered callback, which it holds through a weak reference and casts to
 * WorkoutStageFragment. Idle state changes do nothing, and any exception from the cast or the call
 * is discarded.
 */
package app.callstate;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import app.resources.strings.WorkoutStageCallback;
import app.resources.strings.WorkoutStageFragment;

import java.lang.ref.WeakReference;

public class CallStateListener extends PhoneStateListener
{
    /**
     * The weak reference does not keep the callback alive, so get() may return null once it has
     * been collected; the null checks below handle that case.
     */
    public final WeakReference<WorkoutStageCallback> ref;

    public CallStateListener(WorkoutStageCallback cb) {
        super();
        ref = new WeakReference<>(cb);
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        super.onCallStateChanged(state, incomingNumber);
        switch (state) {
            case TelephonyManager.CALL_STATE_IDLE: {
                break;
            }
            // Ringing, off-hook and any unknown state code all fall through to the same pause
            // branch, so only CALL_STATE_IDLE leaves the workout running.
            case TelephonyManager.CALL_STATE_OFFHOOK:
            case TelephonyManager.CALL_STATE_RINGING:
            default: {
                if (ref != null && ref.get() != null) {
                    try {
                        ((WorkoutStageFragment) ref.get()).pauseWorkout();
                    } catch (Exception e) {
                    }
                }
                break;
            }
        }
    }
}
