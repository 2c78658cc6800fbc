/*
 * Contract for a module that reports its size for a given Context and an integer version.
 */
package app.module;

import android.content.Context;

public interface Module
{
    long getSize(Context ctx);

    int getVersion();
}
