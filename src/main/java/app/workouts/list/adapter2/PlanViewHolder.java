/*
 * Holds the views of one plan row, looked up once by id in the constructor so each bind from
 * PlanListAdapter can reuse them. The casts assume each id resolves to a TextViewExtended, and an
 * id missing from the row layout leaves that field null.
 */
package app.workouts.list.adapter2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.drag.ViewLongClickListener;
import app.res.ids2.ViewIds;

import com.drabedex.view.text.TextViewExtended;

public class PlanViewHolder extends RecyclerView.ViewHolder {

    /**
     * Set by PlanListAdapter on each bind and read by PlanClickListener; when it is null, the
     * adapter clears the row's click listener, so taps do nothing.
     */
    public ViewLongClickListener itemClickListener;

    public TextViewExtended tagsText;
    public View colorBar;
    public TextViewExtended countLabel;
    public TextViewExtended countValue;
    public TextViewExtended durationLabel;
    public TextViewExtended durationValue;
    public TextViewExtended nameText;
    public TextViewExtended authorText;
    public View authorDivider;

    public PlanViewHolder(View itemView) {
		super(itemView);
        colorBar = itemView.findViewById(ViewIds.tdwWmzittdPyap_CqaodVqcb);
        nameText = (TextViewExtended) itemView.findViewById(ViewIds.tdwWmzittdPyap_jziNmkm);
        authorText = (TextViewExtended) itemView.findViewById(ViewIds.tdwWmzittdPyap_jziAgrpmw);
        authorDivider = itemView.findViewById(ViewIds.tdwWmzittdPyap_yovGgglc);

        countLabel = (TextViewExtended) itemView.findViewById(ViewIds.tdwWmzittdPyap_tghcLcnrLzlsy);
        countValue = (TextViewExtended) itemView.findViewById(ViewIds.tdwWmzittdPyap_tghcLcnrVzvir);
        durationLabel = (TextViewExtended) itemView.findViewById(ViewIds.tdwWmzittdPyap_tghcRgofyLkprl);
        durationValue = (TextViewExtended) itemView.findViewById(ViewIds.tdwWmzittdPyap_tghcRgofyVkzhe);

        tagsText = (TextViewExtended) itemView.findViewById(ViewIds.tdwWmzittdPyap_jziTmea);
	}
}
