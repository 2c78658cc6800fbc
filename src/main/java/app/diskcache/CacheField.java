/*
 * Runtime annotation for fields giving a name and an optional list element class, defaulting to
 * Object.
 */
package app.diskcache;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface CacheField {
    String name();

    Class listClass() default Object.class;
}
