/*
 * Empty WorkoutListener; the constructor ignores its MainActivityBase argument.
 */
package app.main;

import app.main.listener.WorkoutListener;

public class WorkoutScreenListener implements WorkoutListener
{
	public WorkoutScreenListener(MainActivityBase mainActivity)
	{
		/* empty */
	}
}
