/*
 * Abstract data source for a PickerView. Subclasses create elements by index, report the item
 * count and map values to indices, and refresh passes a re-layout and a redraw on to the attached
 * view.
 */
package app.picker;

public abstract class PickerAdapter<T>
{
  public PickerView<T> pickerView;

  public PickerAdapter()
  {
  }

  public abstract PickerElement<T> createElement(int elementIndex, PickerView<T> pickerView);

  public PickerElement<T> getElement(int elementIndex)
  {
    return createElement(elementIndex, pickerView);
  }

  public abstract int getCount();

  public abstract int indexOf(T data);

  public void refresh()
  {
    if (pickerView != null)
    {
      pickerView.layoutElements();
      pickerView.postInvalidate();
    }
  }
}
