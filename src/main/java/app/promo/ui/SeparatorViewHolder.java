/*
 * Holds a separator row of the promo list and keeps its text view, so binding code can set the
 * label without repeated findViewById calls.
 */
package app.promo.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.promo.ViewIds;

public class SeparatorViewHolder extends RecyclerView.ViewHolder {
	public TextView separatorText;

	public SeparatorViewHolder(View view) {
		super(view);
		separatorText = view.findViewById(ViewIds.promo_txtSeparator);
		LinearLayout appsContainer = view.findViewById(ViewIds.apps_container);
	}
}
