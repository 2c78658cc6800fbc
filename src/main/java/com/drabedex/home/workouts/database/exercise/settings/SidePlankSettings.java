/*
 * Holds the side plank's side as an Integer code under the "plank_side" key, decoded to PlankSide
 * with RIGHT as the default.
 */
package com.drabedex.home.workouts.database.exercise.settings;

public final class SidePlankSettings extends BaseExerciseSettings
{
	@SettingKey(key = "plank_side")
	public Integer plankSide;

	public SidePlankSettings()
	{
	}

	public SidePlankSettings(SettingsContainer<? extends SettingsProperty> container)
	{
		super(container);
	}

	public enum PlankSide
	{
		RIGHT(0), LEFT(1);

		public int code;

		PlankSide(int code)
		{
			this.code = code;
		}

		/**
		 * Only code 1 yields LEFT; every other code yields RIGHT.
		 */
		public static PlankSide fromCode(int code)
		{
			switch(code)
			{
				case 1:
					return LEFT;
				default:
					return RIGHT;
			}
		}
	}

	public final PlankSide getPlankSide()
	{
		// Checking for null first avoids unboxing a missing value, so an unset side reads as
		// RIGHT.
		return plankSide == null ? PlankSide.RIGHT : PlankSide.fromCode(plankSide);
	}
}
