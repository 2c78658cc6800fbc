/*
 * Abstract base that only forwards context, text view id and item array to ArrayAdapter's
 * constructor.
 */
package ui.languageselector;

import android.content.Context;
import android.widget.ArrayAdapter;

public abstract class ItemArrayAdapter<T> extends ArrayAdapter<T> {
    public ItemArrayAdapter(Context context, int textViewResourceId, T[] objects) {
        super(context, textViewResourceId, objects);
    }
}
