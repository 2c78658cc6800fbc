/*
 * Marker interface with no members, used as the type for preference themes.
 */
package app.ui.theme;

public interface Theme
{
}
