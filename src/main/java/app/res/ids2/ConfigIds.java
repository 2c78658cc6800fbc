/*
 * Holds integer identifiers for raw configuration resources. The first six are fixed literals,
 * while the pref value entries copy fields of the generated R.raw class, so they follow whatever
 * values that class assigns.
 */
package app.res.ids2;

import com.drabedex.home.workouts.R;

public final class ConfigIds {
  public static final int configA = 2131689472;
  public static final int db_config = 2131689473;
  public static final int configB = 2131689474;
  public static final int configC = 2131689475;
  public static final int configD = 2131689476;
  public static final int configE = 2131689477;
  public static final int prefValue0 = R.raw.pref_value0;
  public static final int prefValue2 = R.raw.pref_value2;
  public static final int prefValue3 = R.raw.pref_value3;
  public static final int prefValue4 = R.raw.pref_value4;
  public static final int prefValueDefault = R.raw.pref_value_default;
}
