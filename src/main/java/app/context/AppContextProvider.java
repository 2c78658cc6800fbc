/*
 * A one-method source of the application-wide Context for code that has none of its own.
 */
package app.context;

import android.content.Context;

/**
 * Gives the application context to code that has no Context of its own.
 */
public interface AppContextProvider
{
    Context getAppContext();
}
