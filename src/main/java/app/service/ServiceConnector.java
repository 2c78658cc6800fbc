/*
 * Serves as the ServiceConnection of one service class: connect binds with BIND_AUTO_CREATE,
 * onServiceConnected stores the binder cast to B and registers this connector with it as a bridge,
 * and disconnect drops the binder before unbinding.
 */
package app.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds a service while connected and keeps its binder.
 */
public class ServiceConnector<B extends ServiceBinder> implements ServiceConnection {
	public final Context context;
	public final Class serviceClass;
	public final List<Object> listeners = new ArrayList<>();
	/**
	 * Null while the service is not connected.
	 */
	public B binder;

	public ServiceConnector(final Context context, final Class serviceClass) {
		this.context = context;
		this.serviceClass = serviceClass;
	}

	public void addListener(final Object listener) {
		listeners.add(listener);
	}

	/**
	 * binder stays null until the system calls onServiceConnected back.
	 */
	public void connect() {
		context.bindService(new Intent(context, serviceClass), this, Context.BIND_AUTO_CREATE);
	}

	/**
	 * Unbinding does not call onServiceDisconnected, so it is called here to let the binder go.
	 */
	public void disconnect() {
		onServiceDisconnected(new ComponentName(context, serviceClass));
		context.unbindService(this);
	}

	@Override
	public void onServiceConnected(final ComponentName name, final IBinder service) {
		binder = (B) service;
		// Attaching replays any outcomes the binder held while no bridge was bound, so they reach
		// this connector at once.
		binder.onProviderAttached((ServiceBridge) this);
	}

	@Override
	public void onServiceDisconnected(final ComponentName name) {
		binder = null;
	}
}
