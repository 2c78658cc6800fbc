/*
 * Resolves a Config type to an implementation class named in the app manifest meta-data and keeps
 * one instance per requested class. getConfig reads the meta-data value stored under the class's
 * full name, loads that class, builds it with its no-argument constructor and caches it in the
 * static map.
 */
package app.config;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.HashMap;

public class ConfigLoader {

    public static final HashMap<Class, Config> instances = new HashMap<Class, Config>();

    public static <T extends Config> T getConfig(Context context, Class<T> clazz) {
        Config config = instances.get(clazz);
        if (config == null) {
            try {
                String name = clazz.getName();
                Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
                String className = metaData.getString(name);
                if (TextUtils.isEmpty(className)) {
                    // This exception is caught just below and rethrown as the cause of the "Can't
                    // get config" error.
                    throw new RuntimeException("Add <meta-data android:name=\""+name+"\" android:value=\"...\" /> to AndroidManifest.xml");
                }
                config = (Config) Class.forName(className).newInstance();
                instances.put(clazz, config);
            } catch (Exception ex) {
                throw new RuntimeException("Can't get config", ex);
            }
        }
        // The cast to T is unchecked, so a configured class that implements Config but not T fails
        // only where the caller uses the result.
        return (T) config;
    }
}
