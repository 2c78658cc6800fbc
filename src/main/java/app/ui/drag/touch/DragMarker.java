/*
 * Memberless marker; TouchCallback casts its instance to the exercise list adapter.
 */
package app.ui.drag.touch;

public interface DragMarker
{
}
