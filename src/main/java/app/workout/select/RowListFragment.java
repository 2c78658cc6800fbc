/*
 * Lists every row of one database table, each shown as its toString text. createContentView reads
 * the table class from the "TABLE_CLASS_ARG" argument, the key TableListFragment fills when a
 * table is tapped, and hands the class to RowAdapter. RowAdapter loads all rows once, in its
 * constructor, and wraps each in a RowItem, so the list is a snapshot taken when the view is
 * created.
 */
package app.workout.select;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.database2.AppDatabaseHelper;
import app.res.ids2.LayoutIds;
import app.res.ids2.ViewIds;
import app.about.BaseFragment;

import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.util.ArrayList;

public class RowListFragment extends BaseFragment
{
	@Override
	public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(LayoutIds.yaw_dzyllobg_fl_kcfa, null);
		// Arguments are required: without them getArguments returns null and this call throws.
		Class tableClass = (Class) getArguments().getSerializable("TABLE_CLASS_ARG");
		ListView listView = (ListView) view.findViewById(ViewIds.nxsf);
		listView.setAdapter(new RowAdapter(getActivity(), AppDatabaseHelper.getHelper(getActivity()), tableClass));
		return view;
	}

	public class RowItem
	{
		public RowItem(Object obj)
		{
			text = obj.toString();
		}

		public final String  text;

		public void bindView(RowViewHolder holder)
		{
			holder.textView.setText(text);
		}
	}

	public class RowAdapter extends BaseAdapter
	{
		public final LayoutInflater inflater;

		public ArrayList<RowItem> rows = new ArrayList<>();

		public RowAdapter(Context context, AppDatabaseHelper helper, Class table)
		{
			inflater = LayoutInflater.from(context);

			RuntimeExceptionDao dao = helper.getRuntimeExceptionDao(table);
			// queryForAll reads the whole table in one synchronous call, so a large table delays
			// view creation.
			for (Object o : dao.queryForAll())
				rows.add(new RowItem(o));
		}

		@Override
		public int getCount()
		{
			return rows.size();
		}

		@Override
		public Object getItem(int position)
		{
			return rows.get(position);
		}

		@Override
		public long getItemId(int position)
		{
			// The position doubles as the item id because a RowItem carries only its text.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			RowViewHolder holder;
			View    view;
			if (convertView == null)
			{
				// A row is inflated only when no recycled view is passed in; its holder travels in
				// the view tag.
				view = inflater.inflate(LayoutIds.yaw_dzyllobg_fl_vpbxc_gsey_vtgw, null);
				holder = new RowViewHolder(view);
				view.setTag(holder);
			}
			else
			{
				view = convertView;
				holder = (RowViewHolder) view.getTag();
			}

			RowItem item = rows.get(position);
			item.bindView(holder);
			return view;
		}
	}

	public static class RowViewHolder
	{
		public TextView textView;

		public RowViewHolder(View view)
		{
			textView = (TextView) view.findViewById(ViewIds.vpbxcRmbCybgepd);
		}
	}
}
