/*
 * Groups integer identifiers for menus. The first eight are fixed literals numbered consecutively,
 * and the last four copy R.menu fields so they track the generated resource class.
 */
package app.res.ids2;

import com.drabedex.home.workouts.R;

public final class MenuIds {
  public static final int cx_share_popup_menu = 2131558400;
  public static final int menu_tts_advanced_settings = 2131558401;
  public static final int ui_menu = 2131558402;
  public static final int menuItemA = 2131558403;
  public static final int menuItemB = 2131558404;
  public static final int menuItemC = 2131558405;
  public static final int menuItemD = 2131558406;
  public static final int menuItemE = 2131558407;
  /**
   * Taken from R.menu by the same field or resource name rather than written as a number.
   */
  public static final int workoutsListMenu = R.menu.workouts_list_menu;
  public static final int yaw_kmlz_olrresig_tamtzfq = R.menu.yaw_kmlz_olrresig_tamtzfq;
  public static final int yaw_kmlz_pcylqg = R.menu.yaw_kmlz_pcylqg;
  public static final int yaw_kmlz_xoiiikjkdn = R.menu.yaw_kmlz_xoiiikjkdn;
}
