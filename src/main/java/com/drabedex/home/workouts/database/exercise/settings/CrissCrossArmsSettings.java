/*
 * Keeps the criss-cross arms palm orientation as an Integer code under the "palms_position" key,
 * with PalmsPosition translating codes 0 to 2.
 */
package com.drabedex.home.workouts.database.exercise.settings;

public final class CrissCrossArmsSettings extends BaseExerciseSettings
{
	@SettingKey(key = "palms_position")
	public Integer palmsPosition;

	public CrissCrossArmsSettings()
	{
	}

	public CrissCrossArmsSettings(SettingsContainer<? extends SettingsProperty> container)
	{
		super(container);
	}

	public enum PalmsPosition
	{
		PALMS_DOWN(0), PALMS_INSIDE(1), PALMS_UP(2);

		public int code;

		PalmsPosition(int code)
		{
			this.code = code;
		}

		/**
		 * Codes 1 and 2 map to PALMS_INSIDE and PALMS_UP. Code 0 and any other value, such as 5 or
		 * -1, map to PALMS_DOWN.
		 */
		public static PalmsPosition fromCode(int code)
		{
			switch(code)
			{
				case 1:
					return PALMS_INSIDE;
				case 2:
					return PALMS_UP;
				default:
					return PALMS_DOWN;
			}
		}
	}

	public final PalmsPosition getPalmsPosition()
	{
		// A null field yields PALMS_DOWN, the same as code 0.
		return palmsPosition == null ? PalmsPosition.PALMS_DOWN : PalmsPosition.fromCode(palmsPosition);
	}

	public final void setPalmsPosition(PalmsPosition palmsPosition)
	{
		// Writes the enum's code, so PALMS_UP is saved as 2.
		this.palmsPosition = palmsPosition.code;
	}
}
