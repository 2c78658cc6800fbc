/*
 * Stores the single-leg butt bridge's lifted leg as a raw Integer code under the "lifted_leg" key
 * and converts it to and from LiftedLeg.
 */
package com.drabedex.home.workouts.database.exercise.settings;

public final class ButtBridgeSingleLegSettings extends BaseExerciseSettings
{
	@SettingKey(key = "lifted_leg")
	public Integer liftedLeg;

	public ButtBridgeSingleLegSettings()
	{
	}

	public ButtBridgeSingleLegSettings(SettingsContainer<? extends SettingsProperty> container)
	{
		super(container);
	}

	public enum LiftedLeg
	{
		RIGHT(0), LEFT(1);

		public int code;

		LiftedLeg(int code)
		{
			this.code = code;
		}

		/**
		 * Only code 1 gives LEFT; 0 and every unknown code give RIGHT.
		 */
		public static LiftedLeg fromCode(int code)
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

	public final LiftedLeg getLiftedLeg()
	{
		// A null code also reads as RIGHT and skips fromCode, since unboxing null would throw.
		return liftedLeg == null ? LiftedLeg.RIGHT : LiftedLeg.fromCode(liftedLeg);
	}

	public final void setLiftedLeg(LiftedLeg liftedLeg)
	{
		// Stores the enum's code, so LEFT becomes 1; a null argument throws NullPointerException.
		this.liftedLeg = liftedLeg.code;
	}
}
