/*
 * Holds the lunge options under the "alternate_legs" and "variation" keys and decodes them, with
 * defaults when a key is unset.
 */
package com.drabedex.home.workouts.database.exercise.settings;

public final class LungesSettings extends BaseExerciseSettings
{
	@SettingKey(key = "alternate_legs")
	public Boolean alternateLegs;
	@SettingKey(key = "variation")
	public Integer variation;

	public LungesSettings()
	{
	}

	public LungesSettings(SettingsContainer<? extends SettingsProperty> container)
	{
		super(container);
	}

	public enum LungesVariation
	{
		STANDARD(0), BACKWARD(1);

		public int code;

		LungesVariation(int code)
		{
			this.code = code;
		}

		/**
		 * Only code 1 maps to BACKWARD; 0 and unknown codes map to STANDARD.
		 */
		public static LungesVariation fromCode(int code)
		{
			switch(code)
			{
				case 1:
					return BACKWARD;
				default:
					return STANDARD;
			}
		}
	}

	public final boolean getAlternateLegs()
	{
		// Unset means the legs alternate: null returns true, so only an explicit false turns
		// alternation off.
		return alternateLegs != null ? alternateLegs : true;
	}

	public final LungesVariation getVariation()
	{
		// A null variation reads as STANDARD without reaching fromCode.
		return variation == null ? LungesVariation.STANDARD : LungesVariation.fromCode(variation);
	}
}
