/*
 * Exercise stage without a picture that plays the exercise's sound once, when its time reaches
 * zero while the workout is running; finishing and resetting need no cleanup.
 */
package app.workout.exercise.stage.fragment;

import app.ads.WorkoutHelper;
import app.reminder.receiver.ReminderService;
import app.speech.SpeechEngine;

public class SimpleExerciseFragment extends ExerciseFragment
{
	@Override
	public void updateTime(long time)
	{
		if (time == 0)
			if (isAttached())
				if (WorkoutHelper.isWorkoutRunning(getActivity()))
				{
					String imagePath = SpeechEngine.getInstance(getActivity()).getSoundPath(getExercise().dataKey);
					ReminderService.playSongPath(imagePath, getActivity());
				}
	}

	@Override
	public boolean isAttached()
	{
		return super.isAttached() && getExercise() != null;
	}

	@Override
	public void onFinished()
	{
	}

	@Override
	public void onReset()
	{
	}
}
