/*
 * Holds the plié squat variation as an Integer code under the "variation" key. getVariation
 * decodes it to PlieSquatVariation, falling back to STANDARD.
 */
package com.drabedex.home.workouts.database.exercise.settings;

public final class PlieSquatSettings extends BaseExerciseSettings
{
	@SettingKey(key = "variation")
	public Integer variation;

	public PlieSquatSettings()
	{
	}

	public PlieSquatSettings(SettingsContainer<? extends SettingsProperty> container)
	{
		super(container);
	}

	public enum PlieSquatVariation
	{
		STANDARD(0), PLUS_CALF_RAISES(1), PLUS_CALF_RAISES_UP(2), PLUS_CALF_RAISES_DOWN(3);

		public int code;

		PlieSquatVariation(int code)
		{
			this.code = code;
		}

		/**
		 * Codes 1 to 3 select the calf-raise variants. Code 0, negatives and anything above 3
		 * return STANDARD, so fromCode(4) is STANDARD.
		 */
		public static PlieSquatVariation fromCode(int code)
		{
			switch(code)
			{
				case 1:
					return PLUS_CALF_RAISES;
				case 2:
					return PLUS_CALF_RAISES_UP;
				case 3:
					return PLUS_CALF_RAISES_DOWN;
				default:
					return STANDARD;
			}
		}
	}

	public final PlieSquatVariation getVariation()
	{
		// Null is handled before fromCode, because unboxing null into the int parameter would
		// throw NullPointerException.
		return variation == null ? PlieSquatVariation.STANDARD : PlieSquatVariation.fromCode(variation);
	}
}
