/*
 * Caches reflection data for classes marked JsonResource: the resource name, the first public
 * method carrying Cacheable, and the fields marked CacheField across the class and its
 * superclasses. The field list is built only on first request. The static map and both builders
 * are synchronized, so each class is scanned once.
 */
package app.diskcache;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassMeta<T> {
	public static final Map<Class, ClassMeta> cache = new HashMap<Class, ClassMeta>();
	public Class<T> type;
	public String name;
	public Method creatorMethod;
	public List<FieldBinding> bindings;
	
	public ClassMeta(Class<T> type, String name) {
		this.type = type;
		this.name = name;
		Method[] methods = type.getMethods();
		for (Method m : methods) {
			Cacheable ca = m.getAnnotation(Cacheable.class);
			if (ca != null) {
				creatorMethod = m;
				break;
			}
		}
	}
	
	/**
	 * Returns null for a class without JsonResource. Such classes are never stored, so they are
	 * checked again on every call.
	 */
	public static synchronized <T> ClassMeta<T> forClass(Class<T> cls) {
		@SuppressWarnings("unchecked")
		ClassMeta<T> model = cache.get(cls);
		if (model == null) {
			JsonResource ca = cls.getAnnotation(JsonResource.class);
			if (ca != null) {
				model = new ClassMeta<T>(cls, ca.name());
				cache.put(cls, model);
			}
		}
		return model;
	}
	
	public synchronized List<FieldBinding> getBindings() {
		if (bindings == null) {
			bindings = new ArrayList<FieldBinding>();
			Class<?> clzToCheckFields = type;
			while (clzToCheckFields != null) {
				Field[] fs = clzToCheckFields.getDeclaredFields();
				for (Field f : fs) {
					CacheField a = f.getAnnotation(CacheField.class);
					if (a != null) {
						// Made accessible so that private fields, including inherited ones, can be
						// reached later through the binding.
						if (!f.isAccessible()) {
							f.setAccessible(true);
						}
						bindings.add(new FieldBinding(a, f));
					}
				}
				clzToCheckFields = clzToCheckFields.getSuperclass();
			}
		}
		return bindings;
	}

	public static class FieldBinding {
		public CacheField annotation;
		public Field field;
		public FieldBinding(CacheField annotation, Field field) {
			this.annotation = annotation;
			this.field = field;
		}
	}
}
