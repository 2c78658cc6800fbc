/*
 * Base for one picker cell. It holds its data index and the rectangle that PickerView assigns
 * during layout, and subclasses report their preferred size.
 */
package app.picker;

public abstract class PickerElement<T>
{
  public int index;
  public float top;
  public float right;
  public float left;
  public float width;
  public float bottom;
  public float height;

  public PickerElement(PickerView<T> pickerView, int index)
  {
    this.index = index;
  }

  public abstract int measureHeight();

  public abstract int measureWidth();

  public void setBounds(float left, float top, float right, float bottom)
  {
    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
    // Width and height are derived from the edges. For example, left 10 and right 70 give a width
    // of 60.
    this.width = this.right - this.left;
    this.height = this.bottom - this.top;
  }

  public void setSelected(boolean isSelected)
  {
  }
}
