/*
 * View holders implement this to hear when a gesture starts and ends.
 */
package app.ui.drag.touch;

public interface DragStateListener
{
	void onClearDrag();

	void onSelectDrag();
}
