/*
 * A wrap-around picker drawn as a strip of adapter elements centred on selectedIndex.
 * layoutElements asks getVisibleElements for itemsVisible + 2 elements and places them starting
 * one cell before the padded bounds, so one spare cell sits beyond each edge; it also records
 * which cell is selected. draw then paints each cell with an alpha that fades with distance from
 * the view centre. setSelectedIndex and moveSelection change the selection and re-run the layout,
 * while scrollToIndex hands the animation to the scroller. When a bound PickerInput is the current
 * key of its keyboard host, the selected cell shows the typed text instead of its number.
 */
package app.picker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

import app.picker.keyboard.KeyboardPicker;
import app.picker.number.NumberElement;

import com.drabedex.ui.picker.keyboard.KeyboardView;

public class PickerView<T> extends View
{
  /**
   * The system double-tap timeout in milliseconds, read once when the class loads.
   */
  public static final int doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout();
  /**
   * Picker data adapter.
   */
  public PickerAdapter<T> adapter;
  /**
   * Picker elements.
   */
  public PickerElement<T>[] elements;
  /**
   * Picker keyboard text input.
   */
  public PickerInput<T> pickerInput;
  /**
   * KeyboardView - a keyboard component.
   */
  public KeyboardView keyboardView;
  /**
   * Picker elements graphic attributes.
   */
  public PickerStyle style;
  /**
   * The padded content rectangle, set by layoutElements; it stays null until the first layout that
   * has an adapter and a non-zero size, and draw clips to it.
   */
  public RectF bounds;
  /**
   * Size of one cell, recomputed by layoutElements: along the scroll axis it is the padded length
   * divided by itemsVisible, across it the full padded length.
   */
  public float elementWidth;
  public float elementHeight;
  /**
   * Returned by awakenScrollBars instead of the framework result; set to false in the constructor.
   */
  public boolean scrollBarsAwake;
  /**
   * Current position.
   */
  public int selectedIndex;
  public int pendingIndex;
  /**
   * Current picker element.
   */
  public PickerElement<T> selectedElement;
  /**
   * Current picker view scroller.
   */
  public PickerScroller scroller;
  /**
   * Current picker view touch controller.
   */
  public PickerTouchHandler touchController;

  public interface OnChangeListener
  {
  }

  /**
   * Picker orientation.
   */
  public enum Orientation
  {
    /**
     * Horizontal picker elements order.
     */
    HORIZONTAL,
    /**
     * Vertical picker elements order.
     */
    VERTICAL
  }

  /**
   * View constructor.
   *
   * @param context View context.
   * @param attrs   View attributes.
   */
  public PickerView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    scrollBarsAwake = false;
    // Starts as an empty array; layoutElements replaces it.
    elements = new PickerElement[0];
    pendingIndex = -1;
    selectedIndex = 0;
    style = new PickerStyle(context, attrs);
    // The style must be loaded first because the orientation comes from it; the scroller class is
    // chosen once here.
    if (isHorizontal())
      scroller = new PickerHorizontalScroller(this);
    else
      scroller = new PickerVerticalScroller(this);

    touchController = new PickerTouchHandler(context, this);
  }

  private int getHorizontalDrawablePadding()
  {
    // Total horizontal padding taken from the style, subtracted from the width in layout and added
    // back in measurement.
    return style.padding.left + style.padding.right;
  }

  private int getVerticalDrawablePadding()
  {
    return style.padding.top + style.padding.bottom;
  }

  public void notifyPositionChanged()
  {
    Log.i("Picker", "callPositionChangedListener : " + selectedIndex);
  }

  @Override
  public boolean awakenScrollBars()
  {
    // Returns the flag rather than letting the framework wake the scroll bars.
    return scrollBarsAwake;
  }

  public boolean isHorizontal()
  {
    return style.orientation == Orientation.HORIZONTAL;
  }

  /**
   * Checks if picker input is the one currently selected on its keyboard.
   */
  public boolean isPickerInputActive()
  {
    PickerInput<T> pickerInput = this.pickerInput;
    boolean active = false;
    if (pickerInput != null)
    {
      KeyboardPicker host = pickerInput.host;
      // The input counts as active only when a host exists and its keys' current entry is this
      // very input object.
      if (host != null && host.keys.current == pickerInput)
        active = true;
    }
    return active;
  }

  /**
   * Resets input cursor, shows the keyboard and selects picker input on it.
   */
  public void activatePickerInput()
  {
    // Clears any scroll offset and moves the cursor to the start before the keyboard is shown;
    // pickerInput must already be set.
    scrollTo(0, 0);
    PickerInput<T> pickerInput = this.pickerInput;
    pickerInput.cursor = 0;
    KeyboardPicker host = pickerInput.host;
    if (host != null)
    {
      host.keyboardView.setVisibility(View.VISIBLE);
      // The host keeps a list of inputs. If this input is in it, its position goes into keys.index
      // and it is selected; otherwise only the keyboard is made visible.
      int inputIndex = host.elements.indexOf(pickerInput);
      if (inputIndex >= 0)
      {
        PickerInput input = host.elements.get(inputIndex);
        host.keys.index = inputIndex;
        host.keys.select(input);
      }
    }
    // onReset has no body in this class.
    onReset();
  }

  @Override
  public void onAttachedToWindow()
  {
    super.onAttachedToWindow();
    // getVisibility() != 0 means the view is not VISIBLE, since View.VISIBLE is 0; only a visible
    // picker with an input looks for a keyboard.
    if ((pickerInput == null) || getVisibility() != 0)
      return;

    final int keyboardId = style.keyboardId;
    ViewParent parent = getParent();
    KeyboardView keyboardView = null;
    boolean canContinue = (parent != null) && (parent instanceof ViewGroup);
    // Walks up the parents, searching each ancestor's subtree for style.keyboardId. The nearest
    // ancestor containing it wins, and the search stops at the first parent that is not a
    // ViewGroup.
    while ((canContinue) && (parent instanceof ViewGroup))
    {
      View view = ((ViewGroup) parent).findViewById(keyboardId);
      if (view != null)
      {
        keyboardView = (KeyboardView) view;
        break;
      }
      parent = parent.getParent();
    }
    // Stored even when the search finds nothing, so a keyboard found on an earlier attach is
    // replaced by null.
    this.keyboardView = keyboardView;
    if (this.keyboardView != null)
      this.keyboardView.bind(pickerInput);
  }

  /**
   * Overridden with no body; all painting happens in draw.
   */
  @Override
  public void dispatchDraw(Canvas canvas)
  {

  }

  @Override
  public void draw(Canvas canvas)
  {
    super.draw(canvas);
    if (style.overlay != null)
    {
      int scrollX = getScrollX();
      int scrollY = getScrollY();
      // (scrollX | scrollY) == 0 holds only when both offsets are zero. Otherwise the canvas is
      // shifted by the scroll so the overlay stays fixed on screen, then shifted back.
      if ((scrollX | scrollY) == 0)
      {
        style.overlay.draw(canvas);
      }
      else
      {
        canvas.translate((float) scrollX, (float) scrollY);
        style.overlay.draw(canvas);
        canvas.translate((float) (-scrollX), (float) (-scrollY));
      }
    }

    int scrollOffsetX = getScrollX();
    int scrollOffsetY = getScrollY();
    // The save here is matched by the restore after the loops, which undoes the clip before the
    // foreground is drawn.
    canvas.save();
    PickerElement[] drawnElements;
    float offsetX;
    float offsetY;
    if (isHorizontal())
    {
      offsetX = scrollOffsetX;
      offsetY = scrollOffsetY;
      // Clips to the padded bounds moved by the scroll and inset by dividerSize at both ends of
      // the scroll axis, so the spare cells and the outer dividers are cut off.
      canvas.clipRect(
          (bounds.left + offsetX) + style.dividerSize,
          (bounds.top + offsetY),
          (bounds.right + offsetX) - style.dividerSize,
          (bounds.bottom + offsetY));

      drawnElements = elements;
      boolean isPickerInputActive = isPickerInputActive();
      float viewWidth = (float) getWidth();
      float centerX = viewWidth * 0.5f;
      float currentScrollX = (float) getScrollX();
      for (PickerElement pickerElement : drawnElements)
      {
        canvas.translate(pickerElement.left, pickerElement.top);
        // Screen-space distance from the view centre to the cell centre. For example, a width of
        // 300 gives centerX 150, and a cell at left 100 with width 100 and scroll 0 has its centre
        // at 150, so the distance is 0 and it is drawn fully opaque.
        float distance = Math.abs(centerX - (((pickerElement.width * 0.5f) + pickerElement.left) - currentScrollX));

        if (distance < 10.0f)
        {
          style.textPaint.setAlpha(255);
        }
        else
        {
          // Alpha falls linearly to 0 at the view edge and is clamped to at least 80. For example,
          // distance 75 with centerX 150 gives (int)(255 - 127.5) = 127.
          int alpha = ((int) (255.0f - distance / centerX * 255.0f));
          if (alpha > 255)
            alpha = 255;
          else if (alpha < 80)
            alpha = 80;
          style.textPaint.setAlpha(alpha);
        }

        // While typing, the selected cell shows the input's characters and cursor instead of its
        // number. Every other cell is cast to NumberElement, so the elements must be of that type.
        if (isPickerInputActive)
        {
          if (pickerElement == selectedElement)
            pickerInput.drawContent(canvas, pickerElement.width, pickerElement.height);
          else
          {
            NumberElement numberElement = (NumberElement) pickerElement;
            canvas.drawText(numberElement.text, numberElement.textX, numberElement.textY, numberElement.paint);
          }
        }
        else
        {
          NumberElement numberElement = (NumberElement) pickerElement;
          canvas.drawText(numberElement.text, numberElement.textX, numberElement.textY, numberElement.paint);
        }

        // Divider along the cell's left edge, in the cell's translated coordinates.
        canvas.drawLine(.0f, .0f, .0f, pickerElement.height, style.dividerPaint);
        // Undoes this cell's translate so the next cell's offsets are applied from the same
        // origin.
        canvas.translate(-pickerElement.left, -pickerElement.top);
      }
    }
    else
    {
      offsetX = scrollOffsetX;
      offsetY = scrollOffsetY;
      float clipLeft = bounds.left + offsetX;
      float clipTop = offsetY + bounds.top;
      // Same clip as the horizontal case, with the dividerSize inset applied to the top and bottom
      // instead.
      canvas.clipRect(clipLeft, clipTop + style.dividerSize, offsetX + bounds.right, (offsetY + bounds.bottom) - style.dividerSize);

      boolean isPickerInputActive = isPickerInputActive();
      drawnElements = elements;
      float currentScrollY = (float) getScrollY();
      float viewHeight = (float) getHeight();
      float centerY = viewHeight * 0.5f;
      for (PickerElement pickerElement : drawnElements)
      {
        canvas.translate(pickerElement.left, pickerElement.top);
        // Vertical counterpart of the distance above, measured from the cell's vertical centre to
        // centerY.
        float distance = Math.abs(centerY - (((pickerElement.height * 0.5f) + pickerElement.top) - currentScrollY));
        if (distance < 10.0f)
        {
          style.textPaint.setAlpha(255);
        }
        else
        {
          int alpha = ((int) (255.0f - distance / centerY * 255.0f));
          if (alpha > 255)
            alpha = 255;
          else if (alpha < 80)
            alpha = 80;
          style.textPaint.setAlpha(alpha);
        }
        if (isPickerInputActive)
        {
          if (pickerElement == selectedElement)
            pickerInput.drawContent(canvas, pickerElement.width, pickerElement.height);
          else
          {
            NumberElement numberElement = (NumberElement) pickerElement;
            canvas.drawText(numberElement.text, numberElement.textX, numberElement.textY, numberElement.paint);
          }
        }
        else
        {
          NumberElement numberElement = (NumberElement) pickerElement;
          canvas.drawText(numberElement.text, numberElement.textX, numberElement.textY, numberElement.paint);
        }

        // Divider along the cell's top edge.
        canvas.drawLine(.0f, .0f, pickerElement.width, .0f, style.dividerPaint);
        canvas.translate(-pickerElement.left, -pickerElement.top);
      }
    }
    canvas.restore();
    // Drawn after the restore, so the clip does not cut the foreground; it is kept fixed on screen
    // in the same way as the overlay.
    if (style.foreground != null)
    {
      int foregroundScrollX = getScrollX();
      int foregroundScrollY = getScrollY();
      if ((foregroundScrollX | foregroundScrollY) == 0)
      {
        style.foreground.draw(canvas);
        return;
      }
      canvas.translate((float) foregroundScrollX, (float) foregroundScrollY);
      style.foreground.draw(canvas);
      canvas.translate((float) (-foregroundScrollX), (float) (-foregroundScrollY));
    }
  }

  public void clearPickerInput()
  {
    PickerInput<T> pickerInput = this.pickerInput;
    // Without a host nothing happens. With one, the keyboard's current input is cleared and its
    // index set to -1, then the typed value is committed into the selection.
    KeyboardPicker host = pickerInput.host;
    if (host != null)
    {
      host.keys.current = null;
      host.keys.index = -1;
      pickerInput.commitValue();
    }
  }

  /**
   * Generates picker elements layout.
   */
  public void layoutElements()
  {
    int width  = getWidth();
    int height = getHeight();
    // Does nothing until an adapter is set and the view has a non-zero size, so the previous
    // layout fields remain.
    if (adapter == null)
      return;

    if ((width == 0) || (height == 0))
      return;

    PickerElement[]           visibleElements   = getVisibleElements();
    PickerElement<T>          selectedElement   = null;
    float                     elementWidth      = width  - (float) getHorizontalDrawablePadding();
    float                     elementHeight     = height - (float) getVerticalDrawablePadding();
    Rect padding   = style.padding;
    float elementIndexX = (float) padding.left;
    float elementIndexY = (float) padding.top;
    // Bounds are the view size minus the style padding on each side.
    bounds = new RectF(elementIndexX, elementIndexY, (float) (width - padding.right), (float) (height - padding.bottom));
    if (isHorizontal())
    {
      // The padded length along the scroll axis is split into itemsVisible cells. For example, 300
      // px wide with no padding and 3 visible items gives 100 px cells.
      elementWidth /= (float) (style.itemsVisible);
      // Starting one cell before the padded edge puts the first spare element just outside. With
      // padding 0 and 100 px cells, the five elements start at -100, 0, 100, 200 and 300.
      elementIndexX = (float) ((((double) elementIndexX) - (((double) elementWidth) * 1.0d)));
    }
    else
    {
      elementHeight /= (float) style.itemsVisible;
      elementIndexY = (float) ((((double) elementIndexY) - (((double) elementHeight) * 1.0d)));
    }
    int i = 0;
    while (i < visibleElements.length)
    {
      PickerElement<T> element = visibleElements[i];
      float nextElementX = elementIndexX + elementWidth;
      float nextElementY = elementIndexY + elementHeight;
      element.setBounds(elementIndexX, elementIndexY, nextElementX, nextElementY);
      if (isHorizontal())
        elementIndexX = nextElementX;
      else
        elementIndexY = nextElementY;

      // When the adapter has fewer items than cells, indices repeat and the last matching element
      // becomes selectedElement; if none matches, it stays null.
      if (element.index == selectedIndex)
        selectedElement = element;
      i++;
    }
    // The new layout is written to the fields only after every element has been placed.
    this.selectedElement = selectedElement;
    this.elements        = visibleElements;
    this.elementHeight   = elementHeight;
    this.elementWidth    = elementWidth;
  }

  /**
   * Returns {@link PickerAdapter}.
   *
   * @return {@link PickerAdapter}.
   */
  public PickerAdapter<T> getAdapter()
  {
    return adapter;
  }

  /**
   * Returns picker single element height.
   *
   * @return Picker single element height.
   */
  public float getElementHeight()
  {
    return this.elementHeight;
  }

  /**
   * Returns picker single element width.
   *
   * @return Picker single element width.
   */
  public float getElementWidth()
  {
    return this.elementWidth;
  }

  /**
   * Returns {@link PickerInput}.
   *
   * @return {@link PickerInput}.
   */
  public PickerInput<T> getPickerInput()
  {
    return this.pickerInput;
  }

  /**
   * Returns {@link PickerScroller}.
   *
   * @return {@link PickerScroller}.
   */
  public PickerScroller getScroller()
  {
    return this.scroller;
  }

  /**
   * Returns current selected element.
   *
   * @return Current selected element.
   */
  public PickerElement<T> getSelected()
  {
    // Fetched through the adapter by index, not from the laid-out elements array.
    return adapter.getElement(selectedIndex);
  }

  /**
   * Returns selected view index.
   *
   * @return Selected view index.
   */
  public int getSelectedIndex()
  {
    return selectedIndex;
  }

  /**
   * Returns {@link PickerStyle}.
   *
   * @return {@link PickerStyle}.
   */
  public PickerStyle getStyle()
  {
    return this.style;
  }

  @Override
  public int getSuggestedMinimumHeight()
  {
    // style.foreground is used without a null check, so a foreground drawable must be set before
    // measuring.
    int minimumForegroundHeight = style.foreground.getMinimumHeight();
    int maxChildHeight = 0;
    if (adapter != null)
    {
      if (!isHorizontal())
      {
        // Vertically, the tallest element plus itemVerticalPadding is multiplied by itemsVisible.
        // For example, a tallest element of 40 with padding 10 and 3 visible items gives 150.
        // Horizontally, only element 0's height is used.
        maxChildHeight = adapter.getCount();
        int maxHeight = 0;
        for (int i = 0; i < maxChildHeight; i++)
        {
          maxHeight = Math.max(maxHeight, adapter.getElement(i).measureHeight() + style.itemVerticalPadding);
        }
        maxChildHeight = maxHeight * style.itemsVisible;
      }
      else
      {
        maxChildHeight = adapter.getElement(0).measureHeight();
      }
    }
    // The result is at least the foreground's minimum height.
    return Math.max(minimumForegroundHeight, getVerticalDrawablePadding() + maxChildHeight);
  }

  @Override
  public int getSuggestedMinimumWidth()
  {
    int minimumForegroundWidth = style.foreground.getMinimumWidth();
    int maxChildWidth = 0;
    if (adapter != null)
    {
      if (isHorizontal())
      {
        // Width mirrors the height rule: horizontally it is the widest element plus
        // itemHorizontalPadding, times itemsVisible; vertically it is element 0's width.
        maxChildWidth = adapter.getCount();
        int maxWidth = 0;
        for (int i = 0; i < maxChildWidth; i++)
        {
          maxWidth = Math.max(maxWidth, adapter.getElement(i).measureWidth() + style.itemHorizontalPadding);
        }
        maxChildWidth = maxWidth * style.itemsVisible;
      }
      else
      {
        maxChildWidth = adapter.getElement(0).measureWidth();
      }
    }
    return Math.max(minimumForegroundWidth, getHorizontalDrawablePadding() + maxChildWidth);
  }

  /**
   * Returns {@link PickerView} touch handler.
   *
   * @return {@link PickerView} touch handler.
   */
  public PickerTouchHandler getTouchController()
  {
    return this.touchController;
  }

  public T getValue()
  {
    // Reads the selected NumberElement's int value and boxes it as an Integer; the cast to T is
    // unchecked.
    return (T) Integer.valueOf(((NumberElement) (adapter.getElement(selectedIndex))).value);
  }

  public PickerElement<T>[] getVisibleElements()
  {
    int index = selectedIndex;
    // Two spare elements are added, one beyond each edge of the visible area.
    int visibleItems = style.itemsVisible + 2;
    // k is the last index fetched. For selectedIndex 5 and itemsVisible 3, visibleItems is 5, so
    // the loop runs from 5 - 2 = 3 to 3 + 4 = 7 and index 5 lands in the middle slot.
    int k = index - ((int) (visibleItems * 0.5f)) + visibleItems - 1;
    PickerElement[] result = new PickerElement[visibleItems];
    int pos = 0;
    for (int i = index - ((int) (visibleItems * 0.5f)); i <= k; i++)
    {
      // wrapIndex makes indices below 0 or past the end loop around, so -1 becomes count - 1.
      result[pos] = adapter.getElement(wrapIndex(i));
      pos++;
    }

    return result;
  }

  @Override
  public void onLayout(boolean changed, int left, int top, int right, int bottom)
  {
    // The foreground covers the whole view, and the elements are laid out again on every layout
    // pass.
    this.style.foreground.setBounds(0, 0, getWidth(), getHeight());
    layoutElements();
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    // The parent's measure specs are ignored, and the suggested minimum size is always requested.
    setMeasuredDimension(getSuggestedMinimumWidth(), getSuggestedMinimumHeight());
  }

  /**
   * No behaviour in this class; activatePickerInput and PickerInput.setActive(true) call it.
   */
  public void onReset()
  {
  }

  /**
   * Pickers are just editable text views.
   *
   * @return True.
   */
  @Override
  public boolean onCheckIsTextEditor()
  {
    return true;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event)
  {
    // Every event goes to the touch handler and is reported as consumed, so the rest of a gesture
    // keeps arriving here.
    this.touchController.onTouchEvent(event);
    return true;
  }

  @Override
  public void onWindowFocusChanged(boolean windowFocus)
  {
    super.onWindowFocusChanged(windowFocus);
    // Drops the scroller handler's pending messages 10 and 20 so no queued step runs after the
    // focus change.
    this.scroller.handler.removeMessages(10);
    this.scroller.handler.removeMessages(20);
  }

  @Override
  public void onWindowVisibilityChanged(int visibility)
  {
    super.onWindowVisibilityChanged(visibility);
    // Drops the same scroller messages when window visibility changes.
    this.scroller.handler.removeMessages(10);
    this.scroller.handler.removeMessages(20);
  }

  public void setAdapter(PickerAdapter<T> adapter)
  {
    // Links both ways so that adapter.refresh can reach this view. The layout itself waits for the
    // next layoutElements call.
    this.adapter = adapter;
    adapter.pickerView = this;
  }

  /**
   * Sets picker foreground drawable using it's id.
   *
   * @param foregroundDrawableResId Foreground drawable id.
   */
  public void setForegroundDrawableResId(int foregroundDrawableResId)
  {
    this.style.loadForeground(foregroundDrawableResId);
  }

  public void setPickerChangedListener(OnChangeListener pickerChangedListener)
  {
  }

  public void setPickerInput(PickerInput<T> pickerInput)
  {
    // Links both ways and gives the input its own copy of the text paint, left-aligned and with a
    // 2.0 stroke width for the cursor line.
    this.pickerInput = pickerInput;
    pickerInput.pickerView = this;
    pickerInput.paint = new Paint(getStyle().textPaint);
    pickerInput.paint.setTextAlign(Paint.Align.LEFT);
    pickerInput.paint.setStrokeWidth(2.0f);
  }

  /*
   * Sets picker selected index. Sets current view offset according to selected
   * element!
   *
   * @param selectedIndex
   * Selected element index.
   */
  public void setSelectedIndex(int selectedIndex)
  {
    // The scroll offset is reset before the layout. The index is stored as given, without
    // wrapping, and is matched against each element's index.
    scrollTo(0, 0);
    this.selectedIndex = selectedIndex;
    layoutElements();
  }

  /**
   * Sets picker selected value.
   *
   * @param selected Picker selected element value.
   */
  public void setSelectedValue(T selected)
  {
    // Depends on the adapter's indexOf to map the value to an index.
    setSelectedIndex(adapter.indexOf(selected));
  }

  /**
   * Returns next or previous element index as if data set is circled.
   */
  public final int wrapIndex(int index)
  {
    int count = adapter.getCount();
    // Java's % keeps the dividend's sign, so a negative remainder is raised by count. With count
    // 10, -3 gives 7 and 23 gives 3; a count of 0 throws ArithmeticException.
    int j = index % count;
    return j < 0 ? j + count : j;
  }

  /**
   * Moves selected element with given offset.
   *
   * @param offset Selected element offset.
   */
  public void moveSelection(int offset)
  {
    int wrappedSelection = wrapIndex(selectedIndex + offset);
    // An offset that is a multiple of count lands on the same index, and then the selection
    // callbacks and re-layout are skipped.
    if (wrappedSelection != selectedIndex)
    {
      // The old element is told it is deselected before the new one is selected, and only then
      // does selectedIndex change.
      adapter.getElement(selectedIndex).setSelected(false);
      adapter.getElement(wrappedSelection).setSelected(true);
      selectedIndex = wrappedSelection;
      layoutElements();
    }
  }

  /**
   * Smooth scrolls view by given number of elements.
   *
   * @param distance Number of elements to scroll.
   */
  public void scrollByOffset(int distance)
  {
    // The target is wrapped before the scroller is asked to animate to it.
    int selected = wrapIndex(getSelectedIndex() + distance);
    scrollToIndex(selected);
  }

  /**
   * Smooth scrolls to given element index.
   *
   * @param index Element index to scroll to.
   */
  public void scrollToIndex(int index)
  {
    // The scroller animates the move; the selection itself is not changed here.
    scroller.scheduleSelect(index);
  }
}
