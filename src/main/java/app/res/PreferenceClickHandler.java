package app.res;

import com.drabedex.preference.Preference;

/**
 * An interface to handle preference clicks.
 */
public interface PreferenceClickHandler {

  /**
   * Receives the clicked preference and returns a boolean result to its caller.
   */
  boolean handle(Preference preference);
}
