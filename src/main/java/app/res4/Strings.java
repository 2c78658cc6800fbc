/*
 * Named int constants, with names in ASCII order and values rising strictly from 2131755072 to
 * 2131756198. Every value is larger than the largest in Ids, 2131297058, so no number here equals
 * one there. As compile-time constants, these values are copied into the classes that read them
 * when those classes are compiled.
 */
package app.res4;

public final class Strings {
   /**
    * The abc_ names fill 2131755072 to 2131755098, one value each, with no gap.
    */
   public static final int abc_action_bar_home_description = 2131755072;
   public static final int abc_action_bar_up_description = 2131755073;
   public static final int abc_action_menu_overflow_description = 2131755074;
   public static final int abc_action_mode_done = 2131755075;
   public static final int abc_activity_chooser_view_see_all = 2131755076;
   public static final int abc_activitychooserview_choose_application = 2131755077;
   public static final int abc_capital_off = 2131755078;
   public static final int abc_capital_on = 2131755079;
   public static final int abc_menu_alt_shortcut_label = 2131755080;
   public static final int abc_menu_ctrl_shortcut_label = 2131755081;
   public static final int abc_menu_delete_shortcut_label = 2131755082;
   public static final int abc_menu_enter_shortcut_label = 2131755083;
   public static final int abc_menu_function_shortcut_label = 2131755084;
   public static final int abc_menu_meta_shortcut_label = 2131755085;
   public static final int abc_menu_shift_shortcut_label = 2131755086;
   public static final int abc_menu_space_shortcut_label = 2131755087;
   public static final int abc_menu_sym_shortcut_label = 2131755088;
   public static final int abc_prepend_shortcut_label = 2131755089;
   public static final int abc_search_hint = 2131755090;
   public static final int abc_searchview_description_clear = 2131755091;
   public static final int abc_searchview_description_query = 2131755092;
   public static final int abc_searchview_description_search = 2131755093;
   public static final int abc_searchview_description_submit = 2131755094;
   public static final int abc_searchview_description_voice = 2131755095;
   public static final int abc_shareactionprovider_share_with = 2131755096;
   public static final int abc_shareactionprovider_share_with_application = 2131755097;
   public static final int abc_toolbar_collapse_description = 2131755098;
   /**
    * ampm_circle_radius_multiplier is at 2131755100, which leaves 2131755099 unused by any name
    * here.
    */
   public static final int ampm_circle_radius_multiplier = 2131755100;
   /**
    * circle_radius_multiplier and its 24HourMode variant hold the adjacent values 2131755120 and
    * 2131755121.
    */
   public static final int circle_radius_multiplier = 2131755120;
   public static final int circle_radius_multiplier_24HourMode = 2131755121;
   /**
    * day_of_week_label_typeface and day_picker_description are consecutive; deleted_key then skips
    * 2131755372.
    */
   public static final int day_of_week_label_typeface = 2131755370;
   public static final int day_picker_description = 2131755371;
   public static final int deleted_key = 2131755373;
   public static final int done_label = 2131755374;
   public static final int hour_picker_description = 2131755855;
   public static final int item_is_selected = 2131755884;
   public static final int minute_picker_description = 2131755953;
   /**
    * The numbers_radius_multiplier_ names are consecutive, 2131755968 to 2131755970.
    */
   public static final int numbers_radius_multiplier_inner = 2131755968;
   public static final int numbers_radius_multiplier_normal = 2131755969;
   public static final int numbers_radius_multiplier_outer = 2131755970;
   public static final int radial_numbers_typeface = 2131756017;
   public static final int sans_serif = 2131756030;
   public static final int search_menu_title = 2131756032;
   /**
    * The select_ names and selection_radius_multiplier run consecutively from 2131756033 to
    * 2131756037.
    */
   public static final int select_day = 2131756033;
   public static final int select_hours = 2131756034;
   public static final int select_minutes = 2131756035;
   public static final int select_year = 2131756036;
   public static final int selection_radius_multiplier = 2131756037;
   public static final int status_bar_notification_info_overflow = 2131756057;
   /**
    * text_size_multiplier_inner through time_separator run consecutively, 2131756060 to
    * 2131756064, and tp_setNow then skips to 2131756068.
    */
   public static final int text_size_multiplier_inner = 2131756060;
   public static final int text_size_multiplier_normal = 2131756061;
   public static final int text_size_multiplier_outer = 2131756062;
   public static final int time_placeholder = 2131756063;
   public static final int time_separator = 2131756064;
   public static final int tp_setNow = 2131756068;
   /**
    * year_picker_description holds the largest value in the table.
    */
   public static final int year_picker_description = 2131756198;
}
