/*
 * Dismisses the guides list info card on a click: hides the card and stores flag "a" in the
 * "cx_guides" preferences so later loads keep it hidden.
 */
package promo.guides;

import android.app.Activity;
import android.view.View;

public class GuideClickListener implements View.OnClickListener
{
	public final GuidesListFragment fragment;

	public GuideClickListener(GuidesListFragment fragment)
	{
		this.fragment = fragment;
	}


	@Override
	public void onClick(View view)
	{
		fragment.views.infoCard.setVisibility(View.GONE);
		// Remember that the info card was dismissed
		fragment.getActivity().getSharedPreferences("cx_guides", Activity.MODE_PRIVATE).edit().putBoolean("a", true).commit();
	}
}
