/*
 * Records screen-display breadcrumbs in Crashlytics and sends workout events to Firebase
 * Analytics. The constructor stores a Context that logEvent and logEventWithParam use to fetch the
 * FirebaseAnalytics instance, while logWorkoutComplete uses the Context passed to it. Each event
 * method builds a new Bundle of string parameters on every call.
 */
package app.main;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.ads.WorkoutHelper;
import app.workout.model.workout.Workout;
import com.drabedex.home.workouts.database.model.plan.WorkoutPlanDefinitionDb;
import com.crashlytics.android.Crashlytics;
import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsTracker
{
	public Context context;

	public AnalyticsTracker(Context context)
	{
		this.context = context;
	}

	public void logFragmentName(String name)
	{
		String log = "Show fragment = " + name;
		Crashlytics.log("Show Fragment = " + name);
	}

	/**
	 * The label comes only from whether the hosting activity counts as TV or large screen; the
	 * fragment supplies nothing but its activity.
	 */
	public void logFragment(Fragment fragment)
	{
		String string;
		if (WorkoutHelper.isTvOrLargeScreen(fragment.getActivity()))
			string = "Workout - tablet";
		else
			string = "Workout - phone";
		String log = "Show fragment = " + string;
		Crashlytics.log("Show Fragment = " + string);
	}

	/**
	 * A null workout logs nothing. User-built plans send only plan_name "Custom". Built-in plans
	 * also send a one-based day number, so index 0 goes out as day_number2 "1".
	 */
	public void logWorkoutComplete(Context context, Workout workout)
	{
		if (workout == null)
			return;

		FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);

		WorkoutPlanDefinitionDb plan = workout.getWorkoutPlan();
		if (plan.isUserPlan())
		{
			Bundle bundle = new Bundle();
			bundle.putString("plan_name", "Custom");
			analytics.logEvent("workout_complete", bundle);
		}
		else
		{
			String name = plan.getName();
			int number = workout.getIndex() + 1;

			Bundle bundle = new Bundle();
			bundle.putString("plan_name", name);
			bundle.putString("day_number2", Integer.toString(number));
			analytics.logEvent("workout_complete", bundle);
		}
	}

	/**
	 * The value always goes under the fixed key "parameter"; logEventWithParam below lets the
	 * caller choose the key.
	 */
	public void logEvent(String eventName, String param)
	{
		Bundle bundle = new Bundle();
		bundle.putString("parameter", param);
		FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
		analytics.logEvent(eventName, bundle);
	}

	public void logEventWithParam(String eventName, String paramName, String param)
	{
		Bundle bundle = new Bundle();
		bundle.putString(paramName, param);
		FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
		analytics.logEvent(eventName, bundle);
	}
}
