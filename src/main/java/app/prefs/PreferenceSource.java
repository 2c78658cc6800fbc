/*
 * Subtype of StringSource that declares no members of its own.
 */
package app.prefs;

import app.strings.StringSource;

public interface PreferenceSource extends StringSource {

}
