/*
 * Shows five database tables with their row counts and requests a new screen for the table the
 * user taps. createContentView builds a TableAdapter, which queries each DAO once and builds a
 * TableEntry holding the table's class, simple name and row count. onItemClick puts the tapped
 * entry's class under "TABLE_CLASS_ARG", the key RowListFragment reads, and asks the presenter's
 * fragment changer to create fragment 16 with it.
 */
package app.workout.select;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.database2.AppDatabaseHelper;
import app.res.ids2.LayoutIds;
import app.res.ids2.ViewIds;
import app.about.BaseFragment;

import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.io.Serializable;
import java.util.ArrayList;

public class TableListFragment extends BaseFragment implements AdapterView.OnItemClickListener
{
	public TableAdapter adapter;

	@Override
	public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(LayoutIds.yaw_dzyllobg_fl_kcfa, null);
		ListView listView = (ListView) view.findViewById(ViewIds.nxsf);
		listView.setOnItemClickListener(this);
		adapter = new TableAdapter(getActivity(), AppDatabaseHelper.getHelper(getActivity()));
		listView.setAdapter(adapter);
		return view;
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// List positions map directly onto entries because the adapter serves entries in the same
		// order.
		TableEntry tableEntry = adapter.entries.get(position);
		Bundle bundle = new Bundle();
		bundle.putSerializable("TABLE_CLASS_ARG", tableEntry.entryClass);
		getPresenter().fragmentChanger.createFragment(16, bundle);
	}

	public class TableEntry implements Serializable
	{
		public TableEntry(RuntimeExceptionDao dao)
		{
			entryClass = dao.getDataClass();
			tableName = entryClass.getSimpleName();
			// The count comes from loading every row and taking the list size, so it shows the
			// table as it was when the adapter was built and is not refreshed.
			rowCount = dao.queryForAll().size();
		}

		public final String  tableName;
		public final Class   entryClass;
		public final int     rowCount;

		public void bindView(TableViewHolder holder)
		{
			holder.nameView.setText(tableName);
			holder.countView.setText(String.valueOf(rowCount));
		}
	}

	public class TableAdapter extends BaseAdapter
	{
		public final LayoutInflater inflater;

		public ArrayList<TableEntry>  entries = new ArrayList<>();

		public TableAdapter(Context context, AppDatabaseHelper helper)
		{
			inflater = LayoutInflater.from(context);

			// Entries appear in the order they are added here, and that order is also their click
			// position.
			entries.add(new TableEntry(helper.getExerciseDao()));
			entries.add(new TableEntry(helper.getTrainersDao()));
			entries.add(new TableEntry(helper.getWorkoutsDao()));
			entries.add(new TableEntry(helper.getWorkoutExerciseDao()));
			entries.add(new TableEntry(helper.getExerciseSettingsPropertiesDao()));
		}

		@Override
		public int getCount()
		{
			return entries.size();
		}

		@Override
		public Object getItem(int position)
		{
			return entries.get(position);
		}

		@Override
		public long getItemId(int position)
		{
			// The position serves as the item id, as in the row list.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			TableViewHolder holder;
			View    view;
			if (convertView == null)
			{
				// Rows are recycled; a fresh row is inflated only when there is no reusable view,
				// and its holder is kept in the view tag.
				view = inflater.inflate(LayoutIds.yaw_dzyllobg_fl_kcfa_qrjl, null);
				holder = new TableViewHolder(view);
				view.setTag(holder);
			}
			else
			{
				view = convertView;
				holder = (TableViewHolder) view.getTag();
			}

			TableEntry tableEntry = entries.get(position);
			tableEntry.bindView(holder);
			return view;
		}
	}

	public static class TableViewHolder
	{
		public TextView nameView, countView;

		public TableViewHolder(View view)
		{
			nameView = (TextView) view.findViewById(ViewIds.ppmq);
			countView = (TextView) view.findViewById(ViewIds.vpbxc_qnyo);
		}
	}
}
