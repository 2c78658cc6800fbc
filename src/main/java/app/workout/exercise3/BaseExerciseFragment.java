/*
 * Base for rep-counting exercise screens that sit inside a workout host fragment. onCreate reads
 * the stage index and workout id from the arguments and sets up the sound settings.
 * createContentView inflates a layout chosen by screen size and keeps the reps, time and image
 * views. When the workout arrives, accept loads the stage and shows the title picture. Each tick
 * then goes to updateTime, which shows the clock and, when the stage model holds a Size for that
 * exact millisecond, passes it to the subclass's onStep to set the counter, picture and sound
 * through the helpers here.
 */
package app.workout.exercise3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.drabedex.view.SimpleImageView;
import com.drabedex.view.text.TimeTextView;

import app.ads.WorkoutHelper;
import app.helper.AppHelper;
import app.imageloader.DefaultImageLoader;
import app.imageloader.ImageLoader;
import app.imageloader.RequestBuilder;
import app.imageloader.ResourceImageSource;
import app.layout.Size;
import app.main.WorkoutDataFields;
import app.reminder.receiver.ReminderService;
import app.res.ids2.LayoutIds;
import app.res.ids2.ResourceIds;
import app.res.ids2.ViewIds;
import app.security.CommonUtils;
import app.speech.SettingsStore;
import app.speech.SpeechEngine;
import app.tts.prefs.SoundSchedule;
import app.ui.navigation.NavigationState;
import app.workout.plan.build.ExerciseItemBase;
import app.workout.plan.build.WorkoutItemsBuilder;
import app.workout.screens.WorkoutFragment;

public abstract class BaseExerciseFragment extends WorkoutChildFragment
{
	/**
	 * Resource shown when no step picture applies: on reset, at a zero tick and right after the
	 * workout is accepted.
	 */
	public abstract int getTitleRes();
	/**
	 * Receives the Size stored for the current tick; subclasses show width as the rep number and
	 * compare height with their state codes to pick a picture and cue.
	 */
	public abstract void onStep(Size h);

	/**
	 * Position in the host's repetition list, read from the arguments in onCreate and used by
	 * getStage.
	 */
	public int stage;
	public int defaultSound;
	public long workoutId = -1;
	public DefaultImageLoader imageLoader;
	/**
	 * Last resource id requested through setImage; it starts at 0, so the first non-zero id always
	 * loads.
	 */
	public int imageIndex;
	public TextView   repsView;
	public TimeTextView timeView;
	public TimeTextView totalTimeView;
	public ExerciseItemBase stageData;
	public SimpleImageView imageView;

	/**
	 * Fetches the stage from the host once and caches it, setting totalReps at the same time, so
	 * totalReps stays 0 until this first runs. The cast throws ClassCastException if the item at
	 * stage is not an ExerciseItemBase.
	 */
	public ExerciseItemBase getStage()
	{
		if (stageData == null)
		{
			stageData = (ExerciseItemBase) getWorkoutHost().getRepetitionAt(stage);
			totalReps = stageData.exercise.getRepetitions();
		}
		return stageData;
	}


	/**
	 * Decides which rep numbers announceRep speaks; built in onCreate from the shared settings
	 * store.
	 */
	public SoundSchedule voice;

	/**
	 * TV or large screens inflate the alternate layout. Labels, typefaces and zeroed counters are
	 * set only while attached and NavigationState.isSpecialIndex() holds; otherwise the views come
	 * back exactly as inflated.
	 */
	@Override
	public View createContentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState)
	{
		ViewGroup v;
		if (WorkoutHelper.isTvOrLargeScreen(getActivity()))
		{
			v = (ViewGroup) inflater.inflate(LayoutIds.yaw_dzyllobg_yyhmdufqbyld_sketmyut_fyjjjs, parent, false);
		}
		else
		{
			v = (ViewGroup) inflater.inflate(LayoutIds.yaw_dzyllobg_yyhmdufqbyld_sketmyut, parent, false);
		}

		imageView = (SimpleImageView) v.findViewById(ViewIds.gmedaqqjEhspuvsep_iyeIkffo);
		repsView = (TextView) v.findViewById(ViewIds.ydrwmcrSskur_vhjRtpqrqrnnxVnlwo);
		timeView = (TimeTextView) v.findViewById(ViewIds.ydrwmcrSskur_vhjTxmqVijzd);
		totalTimeView = (TimeTextView) v.findViewById(ViewIds.ydrwmcrSskur_vhjTdtmjTgrdVoyug);

		if (isAttached() && NavigationState.isSpecialIndex())
		{
			if (isMultiWindow())
			{
				// In multi-window mode the reps block gets zero width and weight 2 so it shares
				// its row by weight, and both headers below are hidden.
				LinearLayout repsLayout = (LinearLayout) v.findViewById(ViewIds.ydrwmcrSskur_nkoTxmq);
				LinearLayout.LayoutParams repLl = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 2f);
				repsLayout.setLayoutParams(repLl);
			}
			// Shows 0 over totalReps, which is still 0 unless getStage has already run.
			setRepProgress(0);
			// isLargeScreen is set in onCreate, which runs before this; large screens show
			// milliseconds and the others hide them.
			if (isLargeScreen)
			{
				timeView.setTimeWithMillis(0);
			}
			else
			{
				timeView.setTimeHideMillis(0);
			}
			CommonUtils.applyTypeface(repsView, CommonUtils.getLightTypeface(getActivity()));

			TextView hHeader = (TextView) v.findViewById(ViewIds.ydrwmcrSskur_vhjRtpqrqrnnx);
			hHeader.setText(AppHelper.getString2(ResourceIds.jl_Rcxcyhdwbn, getActivity()).toUpperCase());
			CommonUtils.applyTypeface(hHeader, CommonUtils.getLightTypeface(getActivity()));
			if (isMultiWindow())
			{
				hHeader.setVisibility(View.GONE);
			}

			TextView tHeader = (TextView) v.findViewById(ViewIds.ydrwmcrSskur_vhjTxmq);
			tHeader.setText(AppHelper.getString2(ResourceIds.jl_Tguc, getActivity()).toUpperCase());
			CommonUtils.applyTypeface(tHeader, CommonUtils.getLightTypeface(getActivity()));
			if (isMultiWindow())
			{
				tHeader.setVisibility(View.GONE);
			}
		}

		return v;
	}

	/**
	 * Plays the default sound only for a rep number above zero, so a step at rep 0 stays silent.
	 */
	public void playRepSound(Size h)
	{
		if (h.width > 0)
		{
			ReminderService.playSongResource(defaultSound, getActivity());
		}
	}

	/**
	 * Example: width 12 that is scheduled plays the speech file whose key ends in 12; width 12
	 * unscheduled, or width 75, falls back to playRepSound.
	 */
	public void announceRep(Size h)
	{
		if (h.width > 0)
		{
			// spoken numbers exist only below 60; otherwise fall back to the plain rep sound
			if (h.width < 60 && voice.isScheduled(h.width))
			{
				SpeechEngine speechEngine = SpeechEngine.getInstance(getActivity());
				ReminderService.playSongPath(speechEngine.getSoundPath("wlwdata_f_" + h.width), getActivity());
			}
			else
			{
				playRepSound(h);
			}
		}
	}


	/**
	 * Timed exercises always read 1/1; otherwise currentRep 3 with totalReps 10 gives 3/10.
	 */
	public final void setRepProgress(int currentRep)
	{
		if (isOneRep)
		{
			WorkoutFragment.setTextIfChanged(repsView, "1/1");
		}
		else
		{
			WorkoutFragment.setTextIfChanged(repsView, currentRep + "/" + totalReps);
		}
	}

	/**
	 * Returns the picture, counter and clock to their starting values; does nothing while
	 * detached.
	 */
	@Override
	public void onReset()
	{
		if(isAttached()) {
			setImage(getTitleRes());
			setRepProgress(0);
			if (isLargeScreen)
			{
				timeView.setTimeWithMillis(0);
			}
			else
			{
				timeView.setTimeHideMillis(0);
			}
		}
	}

	/**
	 * Stops any cue that is still playing when the stage ends.
	 */
	@Override
	public void onFinished()
	{
		if(isAttached()) {
			ReminderService.pauseSong(getActivity());
		}
	}

	/**
	 * duration is filled by loadStage, which super.onActivityCreated reaches through accept when
	 * the host already has its workout; otherwise it is still 0 here.
	 */
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		totalTimeView.setTimeShowMillisIfNonZero(duration);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Without arguments, stage stays 0 and workoutId stays -1.
		if (getArguments() != null)
		{
			stage = getArguments().getInt("wlwdata_c");
			workoutId = getArguments().getLong("wlwdata_g");
			String s = "Args - stage: " + stage + ", workoutId: " + workoutId;
		}
		defaultSound = WorkoutHelper.getTtsVoiceOption(getActivity());
		isLargeScreen = WorkoutHelper.isTvOrLargeScreen(getActivity());
		if (isLargeScreen)
		{
			String d = System.getProperty("line.separator");
		}
		voice = new SoundSchedule(WorkoutDataFields.dataFieldNames, SettingsStore.getInstance(getActivity()));
		setPendingVisible(true);
	}

	/**
	 * Set by getStage from the exercise's repetition count.
	 */
	public int totalReps;
	/**
	 * Stage length taken from the stage model in loadStage.
	 */
	public long duration;
	public boolean isLargeScreen;
	/**
	 * True for timed exercises, which show 1/1 instead of a count.
	 */
	public boolean isOneRep;

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// imageView is null when no view was ever created.
		if(imageView != null)
		{
			imageView.reset();
		}
	}

	/**
	 * Reached from accept; the first getStage call here also fills totalReps.
	 */
	@Override
	public void loadStage()
	{
		isOneRep = getStage().exercise.getExerciseType().isTimed();
		duration = getStage().getModel().key;
	}

	/**
	 * Taken from a field of the host on first use and cached; it may stay null, which setImage
	 * checks.
	 */
	public final DefaultImageLoader getImageLoader()
	{
		if (imageLoader == null)
		{
			imageLoader = getWorkoutHost().analyticsManager;
		}
		return imageLoader;
	}

	/**
	 * A zero tick restores the title picture. Steps fire only on an exact key match: with sizes
	 * holding 1500, tick 1500 calls onStep and tick 1499 only updates the clock.
	 */
	@Override
	public void updateTime(long millis)
	{
		if(!isAttached())
		{
			return;
		}
		if (millis == 0)
		{
			setImage(getTitleRes());
		}

		if (getWorkoutHost().isRunnable())
		{
			if (isLargeScreen)
			{
				timeView.setTimeWithMillis(millis);
			}
			else
			{
				timeView.setTimeWithMillis(millis);
			}
			if (getStage().getModel().sizes.containsKey(millis))
			{
				Size progress = getStage().getModel().sizes.get(millis);
				onStep(progress);
			}
		}
	}

	public void playSound(String dataKey)
	{
		SpeechEngine speechEngine = SpeechEngine.getInstance(getActivity());
		ReminderService.playSongPath(speechEngine.getSoundPath(dataKey), getActivity());
	}

	public void setImage(int resId)
	{
		// reload only when the picture actually changes
		if (imageIndex != resId)
		{
			imageIndex = resId;
			if(getImageLoader() != null)
			{
				ImageLoader loader = getImageLoader();
				ResourceImageSource source = new ResourceImageSource(loader.context, resId);
				RequestBuilder request = new RequestBuilder(loader.context, loader, source);
				request.cacheEnabled = false;
				request.scaleType = RequestBuilder.ScaleType.SCALE_ONLY_DOWNSIZE;
				request.into(imageView, null);
			}
		}
	}

	/**
	 * super.accept loads the stage first, so getTitleRes can use settings read in loadStage; the
	 * title picture is set after any pending ticks have replayed.
	 */
	@Override
	public void accept(WorkoutItemsBuilder workoutItemsBuilder)
	{
		super.accept(workoutItemsBuilder);
		setImage(getTitleRes());
	}
}
