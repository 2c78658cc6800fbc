/*
 * Single-choice list whose rows add a second line under the title, taken from secondaryTexts at
 * the same position. It inflates its own two-line layout and keeps a TwoLineHolder in the row's
 * tag. The checked row is the one at the inherited selectedIndex.
 */
package ui.languageselector;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import app.lib.preference.LayoutResources;
import app.security.CommonUtils;

public class TwoLineChoiceAdapter<T> extends SingleChoiceAdapter<T> {
    public class TwoLineHolder {
        public RadioButton radio;
        public TextView subtitle;
        public TextView title;

        public TwoLineHolder(View view) {
            this.title = (TextView) view.findViewById(android.R.id.text1);
            this.subtitle = (TextView) view.findViewById(android.R.id.text2);
            this.radio = (RadioButton) view.findViewById(android.R.id.checkbox);
        }
    }

    /**
     * Parallel to the items and must be at least as long, since getView indexes it by position.
     */
    public String[] secondaryTexts;

    public TwoLineChoiceAdapter(Context context, int textViewResourceId, T[] objects, String[] strings) {
        super(context, textViewResourceId, objects);
        this.secondaryTexts = strings;
    }

    /**
     * Only delegates, so the selection lives in the inherited selectedIndex field.
     */
    @Override // ui.languageselector.SingleChoiceAdapter
    public void setSelected(int index) {
        super.setSelected(index);
    }

    @Override // ui.languageselector.SingleChoiceAdapter, android.widget.Adapter
    public View getView(int position, View row, ViewGroup parent) {
        TwoLineHolder holder;
        if (row == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            row = inflater.inflate(LayoutResources.preference_simple_list_item_twolines, parent, false);
            holder = new TwoLineHolder(row);
            row.setTag(holder);
        } else {
            holder = (TwoLineHolder) row.getTag();
        }
        boolean checked = position == super.selectedIndex;
        holder.radio.setChecked(checked);
        T elem = getItem(position);
        if (elem instanceof CharSequence) {
            holder.title.setText((CharSequence) elem);
        } else {
            holder.title.setText(elem.toString());
        }
        // A null or empty secondary text hides the subtitle with GONE; a recycled row gets its
        // subtitle visibility reset on each bind.
        if (!TextUtils.isEmpty(this.secondaryTexts[position])) {
            holder.subtitle.setText(this.secondaryTexts[position]);
            holder.subtitle.setVisibility(0);
        } else {
            holder.subtitle.setVisibility(8);
        }
        // Both lines get the light typeface on every bind, including a hidden subtitle.
        CommonUtils.applyTypeface(holder.title, CommonUtils.getLightTypeface(getContext()));
        CommonUtils.applyTypeface(holder.subtitle, CommonUtils.getLightTypeface(getContext()));
        return row;
    }
}
