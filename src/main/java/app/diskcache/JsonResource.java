/*
 * Class-level marker. forClass reads name() by reflection, which is why RUNTIME retention is
 * needed.
 */
package app.diskcache;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ ElementType.TYPE })
@Retention(RetentionPolicy.RUNTIME)
public @interface JsonResource {
	public abstract String name();
}
