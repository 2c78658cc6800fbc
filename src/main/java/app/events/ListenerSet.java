/*
 * Fans one call out to many listeners. The constructor builds a dynamic proxy of interface T, and
 * each method called on that proxy is replayed with the same arguments on every listener
 * registered through add. When removeAfterNotify is set, each listener is dropped after its call,
 * so it is notified once.
 */
package app.events;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashSet;

public class ListenerSet<T> {
	public final T proxy;

	public final HashSet<T> listeners = new HashSet<T>();

	public boolean removeAfterNotify = false;
	public class ProxyHandler implements InvocationHandler {
		@Override
		public Object invoke(Object o, Method method, Object[] args) throws IllegalAccessException, InvocationTargetException {
			if (method == null) {
				return null;
			}

			ArrayList<T> listeners;
			synchronized (ListenerSet.this.listeners) {
				// Copies the set under the lock and then invokes listeners outside it, so
				// listeners that call add or clear during dispatch only change later calls.
				listeners = new ArrayList<T>(ListenerSet.this.listeners);
			}
			if (!listeners.isEmpty()) {
				for (Object listener : listeners) {
					if (listener != null) {
						method.invoke(listener, args);
						if (removeAfterNotify) {
							synchronized (ListenerSet.this.listeners) {
								ListenerSet.this.listeners.remove(listener);
							}
						}
					}
				}
			}
			return null;
		}
	}

	public ListenerSet(Class<T> clazz) {
		ClassLoader cl = clazz.getClassLoader();
		Class[] interfaces = {clazz};
		this.proxy = (T) Proxy.newProxyInstance(cl, interfaces, new ProxyHandler());
	}

	public void add(T listener) {
		synchronized (listeners) {
			listeners.add(listener);
		}
	}

	public void clear() {
		synchronized (listeners) {
			listeners.clear();
		}
	}
}
