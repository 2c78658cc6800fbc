/*
 * Shows an exercise stage with a picture, a name line and a repetitions caption, and speaks the
 * exercise when its timer reaches zero. bindViews replaces the base name view with its own views,
 * sized for the screen, and loadStage fills the texts and loads the picture through the host's
 * image loader. At time zero, updateTime plays one sound and posts timerTask on the handler after
 * a delay read from SettingsStore. timerTask then plays the exercise sound, or for special data
 * fields a prefix sound followed by showImageTask. onFinished and onReset drop a timerTask that
 * has not run yet.
 */
package app.workout.exercise.stage.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.main.WorkoutDataFields;
import app.ads.WorkoutHelper;
import app.imageloader.DefaultImageLoader;
import app.imageloader.ImageLoader;
import app.imageloader.RequestBuilder;
import app.imageloader.ResourceImageSource;
import app.reminder.receiver.ReminderService;
import app.res.ids2.ViewIds;
import app.speech.SettingsStore;
import app.speech.SpeechEngine;
import app.tts.TtsBillingHelper;
import app.workout.wlwdata.WlwNextExercise;

import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;
import com.drabedex.view.SimpleImageView;
import com.crashlytics.android.Crashlytics;

public class ImageExerciseFragment extends ExerciseFragment
{
	public SimpleImageView imageView;
	public TextView nameText2;
	public TextView repsText;
	public DefaultImageLoader mediaController;
	public WlwNextExercise stageData;

	public WlwNextExercise getStageData()
	{
		// The same repetition object is cast here to WlwNextExercise and in getExercise to
		// WlwDataExercise, so it has to be both.
		if (stageData == null)
			stageData = (WlwNextExercise) getWorkoutHost().getRepetitionAt(exerciseIndex);

		return stageData;
	}

	@Override
	public void bindViews(ViewGroup view)
	{
		super.bindViews(view);

		imageView = (SimpleImageView) view.findViewById(ViewIds.ydrwmcr_hwuNezdEztrogac);
		imageView.setVisibility(View.VISIBLE);
		repsText = (TextView) view.findViewById(ViewIds.ydrwmcr_molgEzohexsqTqrqd);
		repsText.setVisibility(View.VISIBLE);
		nameText2 = (TextView) view.findViewById(ViewIds.ydrwmcr_molgEzohexsqNikj);
		nameText2.setVisibility(View.VISIBLE);
		// The base nameText stays bound and still receives the label in super.loadStage, but it is
		// hidden in favour of nameText2.
		nameText.setVisibility(View.GONE);

		// Large screens and TVs get 36sp text; other devices get 26sp.
		if (WorkoutHelper.isTvOrLargeScreen(getActivity()))
		{
			nameText2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36f);
			repsText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36f);
		}
		else
		{
			nameText2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26f);
			repsText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26f);
		}
	}

	public Runnable showImageTask = new Runnable()
	{
		@Override
		public void run()
		{
			// This runs after a delay, so attachment and the running state are checked again when
			// it fires.
			if (isAttached())
				if (WorkoutHelper.isWorkoutRunning(getActivity()))
				{
					String imagePath = SpeechEngine.getInstance(getActivity()).getSoundPath(getExercise().dataKey);
					ReminderService.playSongPath(imagePath, getActivity());
				}
		}
	};

	public Runnable timerTask = new Runnable()
	{
		@Override
		public void run()
		{
			if (isAttached())
				if (WorkoutHelper.isWorkoutRunning(getActivity()))
				{
					// special exercises get a prefix announcement, the name follows after its duration
					if (WorkoutDataFields.isSpecialDataField(getExercise().dataKey))
					{
						String readyAnounce = SpeechEngine.getInstance(getActivity()).getSoundPath(
											"wlwdata_cb");
						ReminderService.playSongPath(readyAnounce, getActivity());
						// The exercise sound is delayed by the time stored for the prefix key, so
						// the two sounds play one after the other.
						handler.postDelayed(showImageTask,
											SettingsStore.getInstance(ImageExerciseFragment.this.getActivity()).getTime(
																"wlwdata_cb"));
					}
					else
					{
						String imagePath = SpeechEngine.getInstance(getActivity()).getSoundPath(getExercise().dataKey);
						ReminderService.playSongPath(imagePath, getActivity());
					}
				}
		}
	};

	@Override
	public void loadStage()
	{
		super.loadStage();
		if (!isAttached())
			return;

		if (getMediaController() != null)
			getMediaController().softCache.clear();
		TtsBillingHelper tts = new TtsBillingHelper(getActivity());

		if (WorkoutDataFields.isSpecialDataField(getExercise().dataKey))
			nameText2.setText(tts.getValue("wlwdata_cb", getActivity()) + " - " + getExercise().getLabel(getActivity()));
		else
			nameText2.setText(getExercise().getLabel(getActivity()));

		repsText.setText(tts.getValue("wlwdata_x", getActivity()) + ": ");

		Crashlytics.log("Next exercise: " + getStageData().exercise.getName());

		// A BREAK exercise is logged as an error and leaves the picture unchanged.
		if (getStageData().exercise.getExerciseType() == WlwExerciseType.BREAK)
		{
			Crashlytics.logException(new Exception("Tried to load Break stage instead of exercise type"));
		}
		else
		{
			int imageId = getStageData().exercise.getImageResId(getActivity());

			if (getMediaController() != null)
			{
				ImageLoader loader = getMediaController();
				ResourceImageSource source = new ResourceImageSource(loader.context, imageId);
				RequestBuilder builder = new RequestBuilder(loader.context, loader, source);
				// With no animation and downscale-only scaling, the picture is shrunk to fit the
				// view but never enlarged.
				builder.animate = false;
				builder.scaleType = RequestBuilder.ScaleType.SCALE_ONLY_DOWNSIZE;
				builder.into(imageView, null);
			}
		}
	}

	@Override
	public void updateTime(long time)
	{
		if (!isAttached())
			return;

		if (time == 0)
			if (isAttached())
				if (WorkoutHelper.isWorkoutRunning(getActivity()))
				{
					String repeatAnounce = SpeechEngine.getInstance(getActivity()).getSoundPath("wlwdata_x");
					ReminderService.playSongPath(repeatAnounce, getActivity());
					// timerTask starts after the delay stored for the same key, so the exercise
					// sound follows the repetitions announcement.
					handler.postDelayed(timerTask,
										SettingsStore.getInstance(getActivity()).getTime("wlwdata_x"));
				}
	}

	@Override
	public void onFinished()
	{
		// Cancels a timerTask that has not run yet, so it cannot speak after the stage ends.
		if (handler != null)
			handler.removeCallbacks(timerTask);
	}

	@Override
	public void onReset()
	{
		if (handler != null)
			handler.removeCallbacks(timerTask);
	}

	public Handler handler;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// The handler is created on the thread running onCreate, so posted tasks run on that
		// thread's looper, which is the main thread for fragments.
		handler = new Handler();
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// imageView exists only if the view was created.
		if (imageView != null)
			imageView.reset();
	}

	public final DefaultImageLoader getMediaController()
	{
		if (mediaController != null)
			return mediaController;
		else
		{
			// The host's analyticsManager field is used as the image loader and cached on first
			// use. If it is null, null is returned and read again next time, and loadStage checks
			// for that.
			mediaController = getWorkoutHost().analyticsManager;
			return mediaController;
		}
	}
}
