/*
 * Shows a countdown ring for one workout repetition taken from the parent WorkoutFragment, with a
 * localized uppercase caption above it. onCreate reads the repetition index from the arguments,
 * and getExercise looks up that repetition through the host and caches it. loadStage turns the
 * repetition's size into whole seconds and resets the ring. updateTime then animates the ring on
 * each whole second and, when time reaches zero while the workout is running, clears the ring and
 * plays a sound.
 */
package app.workout.exercise.stage.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ads.WorkoutHelper;
import app.helper.AppHelper;
import app.reminder.receiver.ReminderService;
import app.res.ids2.LayoutIds;
import app.res.ids2.ResourceIds;
import app.res.ids2.ViewIds;
import app.security.CommonUtils;
import app.speech.SpeechEngine;
import app.workout.exercise3.WorkoutChildFragment;
import app.workout.plan.build.ExerciseItemBase;
import app.workout.screens.WorkoutFragment;

import com.drabedex.task.countdown.view.TaskCountDownV2;

public class CountdownFragment extends WorkoutChildFragment
{
	public TaskCountDownV2 countDownView;
	public int durationSeconds;
	public ExerciseItemBase exercise;

	@Override
	public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		ViewGroup contentView = (ViewGroup) inflater.inflate(LayoutIds.yaw_dzyllobg_yyhmdufqbyld_peecu, container, false);

		tvCountdown = (TextView) contentView.findViewById(ViewIds.ydrwmcrSskur_vhjBgemi);
		tvCountdown.setText(AppHelper.getString2(ResourceIds.Bgemi, getActivity()).toUpperCase());
		// The light typeface is optional: if loading it throws, the caption keeps the default
		// font.
		try
		{
			tvCountdown.setTypeface(CommonUtils.getLightTypeface(getActivity()));
		}
		catch (Exception ignored)
		{
		}

		countDownView = (TaskCountDownV2) contentView.findViewById(ViewIds.ydrwmcrSskur_edhnCoglbbtvx);
		return contentView;
	}

	public TextView tvCountdown;

	@Override
	public void onFinished()
	{
		if (countDownView != null)
			countDownView.setProgress(0, durationSeconds);
	}

	@Override
	public void onReset()
	{
	}

	@Override
	public void updateTime(long time)
	{
		// isAttached also resolves the exercise, so a missing repetition stops all updates here.
		if (!isAttached())
			return;

		// When time is 0 but the workout is not running, control falls through to the check below,
		// which animates the ring to 0 because 0 % 1000 is 0.
		if (time == 0)
			if (isAttached())
				if (WorkoutHelper.isWorkoutRunning(getActivity()))
				{
					countDownView.setProgress(0, durationSeconds);
					String message = SpeechEngine.getInstance(getActivity()).getSoundPath("wlwdata_y");
					ReminderService.playSongPath(message, getActivity());
					return;
				}
		// Only exact multiples of 1000 animate: 3000 gives animateProgress(3, durationSeconds),
		// while 2500 changes nothing.
		if (time % 1000 == 0)
			countDownView.animateProgress((int) (time / 1000), durationSeconds);
	}

	public int exerciseIndex;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		if (getArguments() != null)
		{
			exerciseIndex = getArguments().getInt("wlwdata_c");
			getArguments().getLong("wlwdata_g");
		}
	}

	@Override
	public boolean isAttached()
	{
		return super.isAttached() && getExercise() != null;
	}

	@Override
	public WorkoutFragment getWorkoutHost()
	{
		return (WorkoutFragment) getParentFragment();
	}

	@Override
	public void loadStage()
	{
		// Integer division drops the remainder, so a size of 30500 gives 30 seconds.
		this.durationSeconds = (int) (getExercise().getSize(getActivity()) / 1000);
		countDownView.setProgress(0, durationSeconds);
	}

	public ExerciseItemBase getExercise()
	{
		// exerciseIndex must already have been set by onCreate; after the first lookup the cached
		// object is returned even if the host's list changes.
		if (exercise == null)
			exercise = (ExerciseItemBase) getWorkoutHost().getRepetitionAt(exerciseIndex);

		return exercise;
	}
}
