/*
 * Marker interface that declares no members.
 */
package app.ui.drag.touch;

public interface SwipeMarker
{

}
