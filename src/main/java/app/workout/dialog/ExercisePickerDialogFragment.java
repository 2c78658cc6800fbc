/*
 * Shows a list of exercises, each with a name and thumbnail, and turns the tapped one into a new
 * workout exercise that becomes the dialog's result. onCreateDialog sets up a DialogController
 * with only a negative button and a custom layout. Once that layout exists, onCustomViewCreated
 * chooses an image loader and binds fragmentParams to the list through ExerciseAdapter. The
 * adapter's rows read the fragment's imageLoader field, so that field must be assigned before the
 * list draws.
 */
package app.workout.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import app.dialog.ResultDialogFragment;
import app.dialog2.CustomViewListener;
import app.dialog2.DialogController;
import app.fragment.BaseActivity;
import app.helper.AppHelper;
import app.imageloader.DefaultImageLoader;
import app.imageloader.ImageLoader;
import app.res.ids2.LayoutIds;
import app.res.ids2.ResourceIds;
import app.res.ids2.ViewIds;
import app.ui.navigation.ChangerDelegate;
import app.workouts.plan.WorkoutEditorFragment;

import com.drabedex.home.workouts.database.model.exercises.ExerciseDb;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;
import com.drabedex.view.text.TextViewExtended;

import java.util.List;

public class ExercisePickerDialogFragment extends ResultDialogFragment<List<ExerciseDb>, WorkoutExerciseDb> implements CustomViewListener
{
	public DefaultImageLoader imageLoader;
	public DialogController   dialog;

	@Override
	public void onCustomViewCreated(View view)
	{
		// The host activity must be a BaseActivity whose helper is a ChangerDelegate, or these
		// casts throw.
		Fragment f = ((ChangerDelegate) ((BaseActivity) getActivity()).getHelper()).fragmentChanger.getCurrentFragment();
		if (f == null || !(f instanceof WorkoutEditorFragment))
		{
			DefaultImageLoader loader = ImageLoader.getProvider(getContext());
			imageLoader = loader;
			loader.loadingEnabled = true;
			loader.cacheEnabled = true;
		}
		else
			imageLoader = ((WorkoutEditorFragment) f).audioController;

		ListView lv = (ListView) view.findViewById(ViewIds.fxaxmo_fcn_rxgbskhe_jqqy);
		final ExerciseAdapter adapter = new ExerciseAdapter(getActivity(), LayoutIds.yaw_bqyqnq_ndf_uzgcuqm_wng, fragmentParams);
		lv.setAdapter(adapter);
		lv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				ExerciseDb selectedExercise = adapter.getItem(position);
				WorkoutExerciseDb result = new WorkoutExerciseDb(selectedExercise);
				// The dialog is dismissed before the result is delivered; the delivered
				// WorkoutExerciseDb is built from the picked ExerciseDb.
				dialog.dialog.dismiss();
				deliverResultSupport(result);
			}
		});
	}

	public class ExerciseAdapter extends ArrayAdapter<ExerciseDb>
	{
		public ExerciseAdapter(Context context, int resource, List<ExerciseDb> objects)
		{
			super(context, resource, objects);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			ExerciseDb exercise = getItem(position);
			ExerciseViewHolder holder;
			View view;
			// Rows are recycled: a new row is inflated only when there is no view to reuse, and
			// its holder is kept in the view tag so that later calls skip the findViewById
			// lookups.
			if (convertView == null)
			{
				view = LayoutInflater.from(getContext())
						.inflate(LayoutIds.yaw_bqyqnq_ndf_uzgcuqm_wng, parent, false);
				holder = new ExerciseViewHolder(view);
				view.setTag(holder);
			}
			else
			{
				view = convertView;
				holder = (ExerciseViewHolder) view.getTag();
			}

			holder.nameView.setText(exercise.getName());
			int resId = exercise.getImageThumbResId(getContext());
			// A zero id means the exercise has no thumbnail; clearing the drawable keeps a
			// recycled row from showing the previous exercise's image.
			if (resId != 0)
				imageLoader.createResourceLoader(resId).into(holder.icon);
			else
				holder.icon.setImageDrawable(null);
			return view;
		}
	}

	public class ExerciseViewHolder
	{
		public ImageView        icon;
		public TextViewExtended nameView;

		private ExerciseViewHolder(View view)
		{
			icon = (ImageView) view.findViewById(ViewIds.fxaxmo_fcn_rxgbskhe_pwu_hwuExgbskheIkiej);
			nameView = (TextViewExtended) view.findViewById(ViewIds.fxaxmo_fcn_rxgbskhe_pwu_shhNaoo);
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		dialog = new DialogController(getActivity());
		dialog.customViewListener = this;
		// No positive button is needed because tapping a list item both closes the dialog and
		// delivers the result.
		dialog.showPositive = false;
		dialog.negativeText = AppHelper.getString2(ResourceIds.em_nsbrtm_qnneob, getActivity());
		dialog.customLayoutRes = LayoutIds.yaw_bqyqnq_ndf_uztrogac;

		dialog.setTitle(AppHelper.getString2(ResourceIds.AsdEvmphhcs, getActivity()));
		return dialog.createDialog(null);
	}
}
