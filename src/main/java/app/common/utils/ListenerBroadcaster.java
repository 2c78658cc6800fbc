package app.common.utils;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * Calls on proxy go to every listener in the list, in the order they were added; a call with no
 * listeners does nothing. The listener type must be an interface whose methods return void.
 */
public class ListenerBroadcaster<T>
{
	public final List<T> listeners = new ArrayList<>();
	public final T proxy;

	@SuppressWarnings("unchecked")
	public ListenerBroadcaster(Class<T> type)
	{
		proxy = (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, new InvocationHandler()
		{
			@Override
			public Object invoke(Object target, Method method, Object[] args) throws Throwable
			{
				if (method.getDeclaringClass() == Object.class)
					return method.invoke(this, args);
				for (T listener : new ArrayList<>(listeners))
					method.invoke(listener, args);
				return null;
			}
		});
	}

	public void clear()
	{
		listeners.clear();
	}
}
