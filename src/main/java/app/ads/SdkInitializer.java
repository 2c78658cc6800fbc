/*
 * Wraps MoPub SDK startup so that initializeSdk is not called again while the initializing flag is
 * set. Each non-null listener passed in before completion is queued in the shared initListeners
 * list, and the completion callback drains that list under its lock.
 */
package app.ads;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;

import java.util.ArrayList;
import java.util.List;

public class SdkInitializer {
	
	public static final List<SdkInitializationListener> initListeners = new ArrayList<>();
	
	public static boolean initializing = false;
	
	// Starts MoPub once; listeners registered meanwhile are notified when it finishes.
	public static void initialize(@NonNull Context context, @NonNull SdkConfiguration sdkConfiguration, @Nullable SdkInitializationListener listener) {
		synchronized (initListeners) {
			// A listener arriving after startup is called right away on the caller's thread
			// instead of being queued.
			if (MoPub.isSdkInitialized()) {
				if (listener != null) {
					listener.onInitializationFinished();
				}
				return;
			}
			if (listener != null) {
				initListeners.add(listener);
			}
		}
		
		if (! initializing) {
			initializing = true;
			
			MoPub.initializeSdk(context, sdkConfiguration, new SdkInitializationListener() {
				@Override
				public void onInitializationFinished() {
					synchronized (initListeners) {
						initializing = false;
						for (SdkInitializationListener listener : initListeners) {
							listener.onInitializationFinished();
						}
						// Clearing after the loop means each queued listener is notified for only
						// this completion.
						initListeners.clear();
					}
				}
			});
		}
	}
	
	public static boolean isInitialized() {
		return MoPub.isSdkInitialized();
	}
}
