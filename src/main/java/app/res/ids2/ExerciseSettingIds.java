/*
 * Collects integer identifiers for exercise setting arrays. Most entries come in pairs: a setting
 * and a matching Values entry whose number is one higher. The last three read R.array fields
 * instead of fixed literals.
 */
package app.res.ids2;

import com.drabedex.home.workouts.R;

public final class ExerciseSettingIds {
  public static final int settingsTypeA = 2130903040;
  public static final int settingsTypeAValues = 2130903041;
  public static final int settingsTypeB = 2130903042;
  public static final int settingsTypeBValues = 2130903043;
  public static final int settingsTypeC = 2130903044;
  public static final int settingsTypeD = 2130903045;
  public static final int settingsTypeDValues = 2130903046;
  /**
   * Per-exercise settings keep the same pairing. For example, the ButtBridge lifted-leg entry
   * 2130903047 is followed by its Values entry 2130903048.
   */
  public static final int exerciseSettings_ButtBridge_LiftedLeg = 2130903047;
  public static final int exerciseSettings_ButtBridge_LiftedLegValues = 2130903048;
  public static final int exerciseSettings_LyingSideLegRaises_LiftedLeg = 2130903049;
  public static final int exerciseSettings_LyingSideLegRaises_LiftedLegValues = 2130903050;
  public static final int exerciseSettings_crissCrossArms_PalmsPosition = 2130903051;
  public static final int exerciseSettings_crissCrossArms_PalmsPositionValues = 2130903052;
  public static final int exerciseSettings_sidePlank_PlankSide = 2130903053;
  public static final int exerciseSettings_sidePlank_PlankSideValues = 2130903054;
  /**
   * These three copy the R.array fields of the same names, so they change whenever the generated
   * class changes.
   */
  public static final int ckaujizqdTfnnuvqvxozqVyqtog = R.array.ckaujizqdTfnnuvqvxozqVyqtog;
  public static final int dtebq = R.array.dtebq;
  public static final int dtebq_tfkesf = R.array.dtebq_tfkesf;
}
