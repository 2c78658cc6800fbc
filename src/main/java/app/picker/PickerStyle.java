/*
 * Builds the picker's drawing setup from XML attributes. It starts from density-scaled defaults,
 * overrides them with any Picker attributes present, picks the horizontal or vertical nine-patch
 * foreground by orientation, and then builds the text and divider paints from the final values.
 * The touch handler reads padding and the item paddings from here when it is constructed.
 */
package app.picker;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.NinePatchDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import app.dialog2.Drawables;
import app.dialog2.Styleables;
import app.security.CommonUtils;

public class PickerStyle {
    /**
     * Defaults are in dp; the constructor converts the item paddings and text size to pixels.
     */
    public static final int DEF_ITEM_HORIZONTAL_PADDING = 8;
    public static final int DEF_ITEM_VERTICAL_PADDING = 8;
    public static final int DEF_TEXT_SIZE = 20;
    public static final int DEF_DIVIDER_SIZE = 1;

    public Context context;
    public PickerView.Orientation orientation;

    public int itemsVisible = 5;
    public int keyboardId;
    public int itemHorizontalPadding;
    public int itemVerticalPadding;

    public int drawableId;
    public int verticalForegroundId = Drawables.picker_vertical_foreground;
    public int horizontalForegroundId = Drawables.picker_horizontal_foreground;

    public Paint textPaint;
    public int textColor = Color.BLACK;
    public float textSize = DEF_TEXT_SIZE;

    public Paint dividerPaint;
    public int dividerColor = 0x19000000;
    public float dividerSize = DEF_DIVIDER_SIZE;
    public int keyboardDividerId = Drawables.list_divider_material_light;

    public Rect padding;
    public NinePatchDrawable foreground;
    public NinePatchDrawable overlay;
    public Typeface textTypeface = Typeface.DEFAULT;

    public PickerStyle(Context c, AttributeSet attrs) {
        context = c;

        DisplayMetrics metrics = c.getResources().getDisplayMetrics();
        // Dp-to-pixel conversion, e.g. 8 dp at density 2.0 becomes 16 px; the int cast truncates
        // any fraction.
        itemHorizontalPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEF_ITEM_HORIZONTAL_PADDING, metrics);
        itemVerticalPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEF_ITEM_VERTICAL_PADDING, metrics);
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEF_TEXT_SIZE, metrics);

        TypedArray listStyle = c.obtainStyledAttributes(attrs, Styleables.Picker);
        int count = listStyle.getIndexCount();
        for (int i = 0; i < count; ++i) {
            int attr = listStyle.getIndex(i);

            // Only attributes present in the XML are visited, so any absent one keeps the scaled
            // default above; dimensions come back in pixels, and several are truncated to int.
            if (attr == Styleables.Picker_cxPickerKeyboard)
                keyboardId = listStyle.getResourceId(attr, 0);
            else if (attr == Styleables.Picker_cxPickerItemsVisible)
                itemsVisible = listStyle.getInt(attr, 3);
            else if (attr == Styleables.Picker_cxPickerOrientation)
                orientation = PickerView.Orientation.values()[listStyle.getInt(attr, 0)];
            else if (attr == Styleables.Picker_cxPickerTextColor)
                textColor = listStyle.getColor(attr, textColor);
            else if (attr == Styleables.Picker_cxPickerDividerColor)
                dividerColor = listStyle.getColor(attr, dividerColor);
            else if (attr == Styleables.Picker_cxPickerVerticalForeground)
                verticalForegroundId = listStyle.getResourceId(attr, 0);
            else if (attr == Styleables.Picker_cxPickerHorizontalForeground)
                horizontalForegroundId = listStyle.getResourceId(attr, 0);
            else if (attr == Styleables.Picker_cxPickerTextSize)
                textSize = listStyle.getDimension(attr, DEF_TEXT_SIZE);
            else if (attr == Styleables.Picker_cxPickerDividerSize)
                dividerSize = (int)listStyle.getDimension(attr, DEF_DIVIDER_SIZE);
            else if (attr == Styleables.Picker_cxPickerKeyboardDivider)
                keyboardDividerId = listStyle.getResourceId(attr, 1);
            else if (attr == Styleables.Picker_cxPickerItemHorizontalPadding)
                itemHorizontalPadding = (int)listStyle.getDimension(attr, 1);
            else if (attr == Styleables.Picker_cxPickerItemVerticalPadding)
                itemVerticalPadding = (int)listStyle.getDimension(attr, 1);
            else if (attr == Styleables.Picker_cxPickerTextTypeface) {
                // Values 0, 1 and 2 select the default, regular and light typefaces; any other
                // value leaves the current typeface.
                int id = listStyle.getInt(attr, 0);
                if (id == 0) {
                    textTypeface = Typeface.DEFAULT;
                } else if (id == 1) {
                    textTypeface = CommonUtils.getRegularTypeface(context);
                } else if (id == 2) {
                    textTypeface = CommonUtils.getLightTypeface(context);
                }
            }
        }

        // An unset orientation stays null rather than HORIZONTAL, so it takes the vertical
        // foreground.
        boolean isHorizontal = orientation == PickerView.Orientation.HORIZONTAL;
        if (isHorizontal)
            loadForeground(horizontalForegroundId);
        else
            loadForeground(verticalForegroundId);

        // Centered alignment makes the x given when drawing the middle of each label.
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);

        // If setting the chosen typeface throws, the paint falls back to the default one.
        try {
            textPaint.setTypeface(textTypeface);
        }catch (Exception e){
            e.printStackTrace();
            textPaint.setTypeface(Typeface.DEFAULT);
        }

        // Stroke width is the divider size, already truncated to whole pixels when it came from
        // XML.
        dividerPaint = new Paint();
        dividerPaint.setColor(dividerColor);
        dividerPaint.setStrokeWidth(dividerSize);

    }


    // Loads the nine-patch foreground only when the resource changes and caches its padding.
    public void loadForeground(int foregroundId) {
        // drawableId starts at 0, so the first nonzero id always loads; the cast throws
        // ClassCastException if the resource is not a nine-patch, and each load makes a new
        // padding Rect.
        if (drawableId != foregroundId) {
            drawableId = foregroundId;
            this.foreground = (NinePatchDrawable) context.getResources().getDrawable(drawableId);
            this.padding = new Rect();
            this.foreground.getPadding(this.padding);
        }
    }
}
