/*
 * Callback interface that receives a pair of integer offsets, x and y.
 */
package ui.decoration;

public interface OnOffsetsChangedListener
{
    void onOffsetsChanged(int x, int y);
}
