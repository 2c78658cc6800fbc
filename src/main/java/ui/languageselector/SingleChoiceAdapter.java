/*
 * Array-backed adapter whose rows are a label with a radio button checked only at selectedIndex.
 * getView inflates a fixed single-choice layout and keeps its views in an ItemHolder on the row's
 * tag, so the id given to the constructor does not choose the row layout.
 */
package ui.languageselector;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import app.lib.preference.LayoutResources;
import app.security.CommonUtils;

public class SingleChoiceAdapter<T> extends ItemArrayAdapter<T> {
    public SingleChoiceAdapter(Context context, int textViewResourceId, T[] objects) {
        super(context, textViewResourceId, objects);
    }

    public class ItemHolder {
        public TextView label;
        public RadioButton radio;

        public ItemHolder(View view) {
            this.label = (TextView) view.findViewById(android.R.id.text1);
            this.radio = (RadioButton) view.findViewById(android.R.id.checkbox);
        }
    }

    /**
     * Defaults to 0, so the first row is checked until setSelected is called.
     */
    public int selectedIndex;

    /**
     * Only stores the index; a row shows it on its next getView.
     */
    public void setSelected(int index) {
        this.selectedIndex = index;
    }

    @Override // android.widget.Adapter
    public View getView(int position, View row, ViewGroup parent) {
        ItemHolder holder;
        if (row == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            row = inflater.inflate(LayoutResources.preference_simple_list_item_single_choice_material, parent, false);
            holder = new ItemHolder(row);
            row.setTag(holder);
        } else {
            holder = (ItemHolder) row.getTag();
        }
        holder.radio.setChecked(position == this.selectedIndex);
        T elem = getItem(position);
        // CharSequence items are set as they are; anything else goes through toString, so a null
        // item throws NullPointerException.
        if (elem instanceof CharSequence) {
            holder.label.setText((CharSequence) elem);
        } else {
            holder.label.setText(elem.toString());
        }
        CommonUtils.applyTypeface(holder.label, CommonUtils.getLightTypeface(getContext()));
        return row;
    }
}
