/*
 * Holds int ids meant for Android string resource lookups. PromoAppRow passes the downloads id to
 * Context.getString to build its download count label. Every field is a public static final int
 * with a literal value, so javac copies each value into the classes that read it. A changed value
 * therefore only takes effect in code recompiled against this class. Declaration order does not
 * follow numeric order, so a field's value cannot be inferred from its position.
 */
package app.promo;

/**
 * Final and with only static members, so fields are read through the class name and nothing here
 * needs an instance or holds state.
 */
public final class StringIds
{
	/**
	 * The abc_ entries run consecutively from 2131755072 through 2131755098, one value per field,
	 * in the same order as declared.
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
	 * From here the values keep rising but not in steps of one, e.g. bottom_sheet_behavior is
	 * 2131755105 while character_counter_content_description is 2131755118.
	 */
	public static final int appbar_scrolling_view_behavior = 2131755104;
	public static final int bottom_sheet_behavior = 2131755105;
	public static final int character_counter_content_description = 2131755118;
	public static final int character_counter_pattern = 2131755119;
	/**
	 * Each value must equal the id the resource table gives the same-named string, because lookups
	 * such as getString receive only the number and never see the field name.
	 */
	public static final int cxPromo_drabedexAd = 2131755158;
	/**
	 * The three cx_appExpiration ids are consecutive, 2131755178 to 2131755180.
	 */
	public static final int cx_appExpiration_PleaseDownloadLatestAppVersion = 2131755178;
	public static final int cx_appExpiration_ThisAppVersionHasExpired = 2131755179;
	public static final int cx_appExpiration_ThisAppVersionWillExpireOn = 2131755180;
	/**
	 * cx_appVersionUtils spans eleven consecutive values, 2131755189 to 2131755199, and
	 * cx_batteryWarning continues directly at 2131755200.
	 */
	public static final int cx_appVersionUtils_CheckingForLatestAppVersion = 2131755189;
	public static final int cx_appVersionUtils_CurrentAppVersion = 2131755190;
	public static final int cx_appVersionUtils_CurrentAppVersionIsUpToDate = 2131755191;
	public static final int cx_appVersionUtils_Download = 2131755192;
	public static final int cx_appVersionUtils_DownloadingLatestAppVersion = 2131755193;
	public static final int cx_appVersionUtils_DownloadingLatestAppVersionFailed = 2131755194;
	public static final int cx_appVersionUtils_GettingNewAppVersionInfoFailed = 2131755195;
	public static final int cx_appVersionUtils_GoToMarket = 2131755196;
	public static final int cx_appVersionUtils_NewAppVersion = 2131755197;
	public static final int cx_appVersionUtils_NewAppVersionAvailable = 2131755198;
	public static final int cx_appVersionUtils_ThereIsNoInternetConnection = 2131755199;
	/**
	 * The thirty cx_batteryWarning ids run without gaps to 2131755229. Vendor-named entries come
	 * as summary and title pairs one apart, such as nokia_summary 2131755214 and nokia_title
	 * 2131755215.
	 */
	public static final int cx_batteryWarning_BatterySettings = 2131755200;
	public static final int cx_batteryWarning_Failed = 2131755201;
	public static final int cx_batteryWarning_batteryOptimizationInfo = 2131755202;
	public static final int cx_batteryWarning_close_app_on_screen_lock = 2131755203;
	public static final int cx_batteryWarning_close_app_on_screen_lock_summary = 2131755204;
	public static final int cx_batteryWarning_deviceSpecificBatterySettings = 2131755205;
	public static final int cx_batteryWarning_deviceSpecificBatterySettingsSummary = 2131755206;
	public static final int cx_batteryWarning_dont_show_again = 2131755207;
	public static final int cx_batteryWarning_huaweiAndroidPie = 2131755208;
	public static final int cx_batteryWarning_huaweiAndroidPieSummary = 2131755209;
	public static final int cx_batteryWarning_huaweiAppLaunch = 2131755210;
	public static final int cx_batteryWarning_huaweiAppLaunchSummary = 2131755211;
	public static final int cx_batteryWarning_lge_summary = 2131755212;
	public static final int cx_batteryWarning_lge_title = 2131755213;
	public static final int cx_batteryWarning_nokia_summary = 2131755214;
	public static final int cx_batteryWarning_nokia_title = 2131755215;
	public static final int cx_batteryWarning_optimization_for_app_off = 2131755216;
	public static final int cx_batteryWarning_optimization_for_app_on = 2131755217;
	public static final int cx_batteryWarning_samsungPowerManagement_summary = 2131755218;
	public static final int cx_batteryWarning_samsungPowerManagement_title = 2131755219;
	public static final int cx_batteryWarning_samsung_summary = 2131755220;
	public static final int cx_batteryWarning_samsung_title = 2131755221;
	public static final int cx_batteryWarning_saver_off = 2131755222;
	public static final int cx_batteryWarning_saver_on = 2131755223;
	public static final int cx_batteryWarning_sony_summary = 2131755224;
	public static final int cx_batteryWarning_sony_title = 2131755225;
	public static final int cx_batteryWarning_xiaomi_autostart = 2131755226;
	public static final int cx_batteryWarning_xiaomi_autostart_summary = 2131755227;
	public static final int cx_batteryWarning_xiaomi_backgroundSettings = 2131755228;
	public static final int cx_batteryWarning_xiaomi_backgroundSettingsSummary = 2131755229;
	/**
	 * The eighteen cx_utils_calendar ids are consecutive from 2131755352 to 2131755369. Where both
	 * forms exist, the singular is one below its plural, e.g. long_hour 2131755352 and long_hours
	 * 2131755353.
	 */
	public static final int cx_utils_calendar_long_hour = 2131755352;
	public static final int cx_utils_calendar_long_hours = 2131755353;
	public static final int cx_utils_calendar_long_minute = 2131755354;
	public static final int cx_utils_calendar_long_minutes = 2131755355;
	public static final int cx_utils_calendar_short_day = 2131755356;
	public static final int cx_utils_calendar_short_days = 2131755357;
	public static final int cx_utils_calendar_short_hour = 2131755358;
	public static final int cx_utils_calendar_short_hours = 2131755359;
	public static final int cx_utils_calendar_short_milliseconds = 2131755360;
	public static final int cx_utils_calendar_short_minute = 2131755361;
	public static final int cx_utils_calendar_short_minutes = 2131755362;
	public static final int cx_utils_calendar_short_month = 2131755363;
	public static final int cx_utils_calendar_short_months = 2131755364;
	public static final int cx_utils_calendar_short_seconds = 2131755365;
	public static final int cx_utils_calendar_short_week = 2131755366;
	public static final int cx_utils_calendar_short_weeks = 2131755367;
	public static final int cx_utils_calendar_short_year = 2131755368;
	public static final int cx_utils_calendar_short_years = 2131755369;
	public static final int drawer_close = 2131755377;
	public static final int drawer_open = 2131755378;
	/**
	 * Fields from here on are not kept in value order by prefix: incorrectValue is 2131755882, yet
	 * the next field holds 2131755949.
	 */
	public static final int incorrectValue = 2131755882;
	/**
	 * The three metric_utils ids are consecutive, 2131755949 to 2131755951.
	 */
	public static final int metric_utils_kilometers_per_hour_string = 2131755949;
	public static final int metric_utils_kilometers_string = 2131755950;
	public static final int metric_utils_meter_string = 2131755951;
	public static final int mtrl_chip_close_icon_content_description = 2131755954;
	public static final int noSuchEntry = 2131755963;
	public static final int password_toggle_content_description = 2131755973;
	/**
	 * The four path_password ids occupy 2131755974 to 2131755977, directly after
	 * password_toggle_content_description at 2131755973.
	 */
	public static final int path_password_eye = 2131755974;
	public static final int path_password_eye_mask_strike_through = 2131755975;
	public static final int path_password_eye_mask_visible = 2131755976;
	public static final int path_password_strike_through = 2131755977;
	public static final int search_menu_title = 2131756032;
	public static final int status_bar_notification_info_overflow = 2131756057;
	public static final int unknownTrackLength = 2131756086;
	/**
	 * These four ids fall between noSuchEntry (2131755963) and password_toggle_content_description
	 * (2131755973), even though they are declared after unknownTrackLength (2131756086).
	 */
	public static final int notificationErrorReporter_ApplicationError = 2131755964;
	public static final int notificationErrorReporter_SqlError_DatabaseError = 2131755965;
	public static final int notificationErrorReporter_SqlError_DiskIOError = 2131755966;
	public static final int notificationErrorReporter_SqlError_UnableToOpenDatabaseFile = 2131755967;
	/**
	 * summary_logOperations and title_logOperations are not adjacent in value: 2131756058 versus
	 * 2131756065.
	 */
	public static final int summary_logOperations = 2131756058;
	public static final int title_logOperations = 2131756065;
	public static final int btnEulaAccept = 2131755107;
	public static final int btnEulaClose = 2131755108;
	public static final int fab_transformation_scrim_behavior = 2131755822;
	public static final int fab_transformation_sheet_behavior = 2131755823;
	public static final int hide_bottom_view_on_scroll_behavior = 2131755854;
	/**
	 * The three forum ids are consecutive, 2131755827 to 2131755829.
	 */
	public static final int forum_loading_text = 2131755827;
	public static final int forum_open_in_browser = 2131755828;
	public static final int forum_title = 2131755829;
	/**
	 * The killActivities ids run from 2131755943 to 2131755945.
	 */
	public static final int killActivities_btnGoToDeveloperSettings = 2131755943;
	public static final int killActivities_dialogMessage = 2131755944;
	public static final int killActivities_dialogWarning = 2131755945;
	/**
	 * The eight st_ ids run without gaps from 2131756049 to 2131756056, one below
	 * status_bar_notification_info_overflow at 2131756057.
	 */
	public static final int st_battery = 2131756049;
	public static final int st_battery_dont_show_again = 2131756050;
	public static final int st_battery_message = 2131756051;
	public static final int st_battery_optimization_for_app_off = 2131756052;
	public static final int st_battery_optimization_for_app_on = 2131756053;
	public static final int st_battery_saver_off = 2131756054;
	public static final int st_battery_saver_on = 2131756055;
	public static final int st_turnOffDoze_Failed = 2131756056;
	/**
	 * The four Rate ids are consecutive but declared out of numeric order: Rate is 2131755027,
	 * RateInfo 2131755028, RateNoThanks 2131755029 and RateRemindMeLater 2131755030.
	 */
	public static final int RateInfo = 2131755028;
	public static final int Rate = 2131755027;
	public static final int RateRemindMeLater = 2131755030;
	public static final int RateNoThanks = 2131755029;
	/**
	 * PromoAppRow.setAppInfo reads this id to supply the word placed after the download count.
	 */
	public static final int downloads = 2131755376;
	public static final int BuyAppOnGooglePlay = 2131755016;
	/**
	 * Each promo_ app name id is followed in value by its description id, e.g. 2131756007 and
	 * 2131756008 here. With the two separators, the promo_ ids fill 2131755997 to 2131756014 with
	 * no gaps, which is eight name and description pairs plus two.
	 */
	public static final int promo_hourlychime_app_name = 2131756007;
	public static final int promo_hourlychime_app_name_description = 2131756008;
	public static final int promo_hiit_app_name = 2131756005;
	public static final int promo_hiit_app_name_description = 2131756006;
	public static final int promo_st_app_name = 2131756013;
	public static final int promo_st_app_name_description = 2131756014;
	public static final int promo_a6w_app_name = 2131755997;
	public static final int promo_a6w_app_name_description = 2131755998;
	public static final int promo_abs_app_name = 2131755999;
	public static final int promo_abs_app_name_description = 2131756000;
	public static final int promo_alarmclock_app_name = 2131756001;
	public static final int promo_alarmclock_app_name_description = 2131756002;
	public static final int promo_bmi_app_name = 2131756003;
	public static final int promo_bmi_app_name_description = 2131756004;
	public static final int promo_hw_app_name = 2131756009;
	public static final int promo_hw_app_name_description = 2131756010;
	/**
	 * The separator ids, 2131756011 and 2131756012, sit between the hw and st app entries in value
	 * order.
	 */
	public static final int promo_separator_Fitness = 2131756011;
	public static final int promo_separator_Utils = 2131756012;
}
