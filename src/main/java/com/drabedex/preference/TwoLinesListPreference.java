/*
 * Shows a list preference whose dialog rows carry a second line from subItems, and falls back to
 * the plain list when none are set. Choosing a row stores its index, closes the dialog and
 * completes the choice through onDialogClosed(true) straight away.
 */
package com.drabedex.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import app.lib.preference.LayoutResources;
import app.util.TextBuilder;
import ui.languageselector.TwoLineChoiceAdapter;

public final class TwoLinesListPreference extends ListPreference
{
	public String[] subItems;

	public TwoLinesListPreference(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	public void onCustomViewCreated(View root)
	{
		// A null or empty subItems array keeps the superclass list unchanged.
		if (subItems == null || subItems.length == 0)
		{
			super.onCustomViewCreated(root);
		}
		else
		{
			// Both arrays are required for two-line rows; missing either throws, with the title
			// and key in the message.
			if (entries == null || entryValues == null)
			{
				throw new IllegalStateException(
						TextBuilder.newBuilder("TwoLinesListPreference '").append(getTitle())
								.append("' with key: '")
								.append(getKey())
								.append("' requires an entries array and an entryValues array.").toString());
			}

			valueIndex = getValueIndex();
			// Copies entries into a String array for the adapter; each entry must be a String or
			// the cast fails.
			String[] ee = new String[entries.length];
			for (int c = 0; c < ee.length; c++)
			{
				ee[c] = (String) entries[c];
			}

			TwoLineChoiceAdapter adapter = new TwoLineChoiceAdapter<>(getContext(), LayoutResources.preference_simple_list_item_twolines, ee, subItems);
			adapter.setSelected(indexOfValue(value));

			ListView listView = (ListView) root.findViewById(android.R.id.list);
			listView.setAdapter(adapter);
			listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
			listView.setItemChecked(indexOfValue(value), true);
			listView.setSelection(indexOfValue(value));

			listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
			{
				@Override
				public void onItemClick(AdapterView<?> parent, View v, int position, long id)
				{
					TwoLinesListPreference preference = TwoLinesListPreference.this;
					// The tapped index is saved before closing, so onDialogClosed(true) reads the
					// new choice without a confirm button.
					preference.valueIndex = position;
					preference.dialogController.dialog.dismiss();
					TwoLinesListPreference.this.onDialogClosed(true);
				}
			});

			listView.setDivider(null);
			listView.setDividerHeight(0);
		}
	}

	public void setSubItems(String[] subItems)
	{
		this.subItems = subItems;
	}
}
