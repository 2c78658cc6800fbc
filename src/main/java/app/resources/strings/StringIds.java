/*
 * Holds a flat table of named int ids as public static final fields; there are no methods and no
 * state beyond these fields. Most fields get their value inline, which makes them compile-time
 * constants that the Java compiler copies into every class that reads them. The rest are blank
 * finals with no initializer at their declaration, and the static initializer at the end gives
 * them their values once, when the class is first initialized. Fields are listed by name rather
 * than by value, and the values have gaps, so nothing here can be indexed as one contiguous range.
 */
package app.resources.strings;

/**
 * Declared final so it cannot be subclassed; every field is static, so callers read ids through
 * the class name and never need an instance.
 */
public final class StringIds {

	/**
	 * The abc_ run climbs by exactly one per field from 2131755072 to 2131755098, but that step is
	 * local: the next field, ampm_circle_radius_multiplier, jumps to 2131755100, and no field here
	 * holds 2131755099.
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
	 * Values are not dense, so code that walks ids by adding one to a known id would land on
	 * values with no field here; for example 2131755101 through 2131755103 lie between this field
	 * and the next.
	 */
	public static final int ampm_circle_radius_multiplier = 2131755100;
	public static final int appbar_scrolling_view_behavior = 2131755104;
	public static final int bottom_sheet_behavior = 2131755105;
	/**
	 * Both btnEula ids follow bottom_sheet_behavior at 2131755105, leaving 2131755106 without a
	 * field, which is another reason to look ids up by name rather than by arithmetic.
	 */
	public static final int btnEulaAccept = 2131755107;
	public static final int btnEulaClose = 2131755108;
	public static final int character_counter_content_description = 2131755118;
	public static final int character_counter_pattern = 2131755119;
	public static final int circle_radius_multiplier = 2131755120;
	public static final int circle_radius_multiplier_24HourMode = 2131755121;
	/**
	 * The jump from 2131755121 on the line above to 2131755178 here is the widest gap inside the
	 * early part of the table, so the ordering of names and the spacing of values must be treated
	 * as unrelated.
	 */
	public static final int cx_appExpiration_PleaseDownloadLatestAppVersion = 2131755178;
	public static final int cx_appExpiration_ThisAppVersionHasExpired = 2131755179;
	public static final int cx_appExpiration_ThisAppVersionWillExpireOn = 2131755180;
	/**
	 * Values skip from 2131755180 to 2131755189, so the cx_appExpiration and cx_appVersionUtils
	 * groups are not adjacent in value even though they are adjacent in the listing.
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
	 * The cx_batteryWarning group is one unbroken run of thirty ids, 2131755200 through
	 * 2131755229, and it continues straight on from the cx_appVersionUtils run that ends at
	 * 2131755199.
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
	 * cx_button_add at 2131755230 and cx_button_subtract at 2131755235 are next to each other here
	 * but five apart in value; no field in this class holds 2131755231 through 2131755234.
	 */
	public static final int cx_button_add = 2131755230;
	public static final int cx_button_subtract = 2131755235;
	/**
	 * The cx_preferences group runs without a gap from 2131755255 to 2131755275, twenty-one ids
	 * for twenty-one fields.
	 */
	public static final int cx_preferences_ringtone_alarmclock = 2131755255;
	public static final int cx_preferences_ringtone_gettingRingtoneName = 2131755256;
	public static final int cx_preferences_ringtone_notification = 2131755257;
	public static final int cx_preferences_ringtone_search = 2131755258;
	public static final int cx_preferences_sunrisesunset_CantCalculateTimeForLocation = 2131755259;
	public static final int cx_preferences_sunrisesunset_CoordinatesWerentSet = 2131755260;
	public static final int cx_preferences_sunrisesunset_Dawn = 2131755261;
	public static final int cx_preferences_sunrisesunset_Dusk = 2131755262;
	public static final int cx_preferences_sunrisesunset_GetCurrentLocation = 2131755263;
	public static final int cx_preferences_sunrisesunset_Latitude = 2131755264;
	public static final int cx_preferences_sunrisesunset_Longitude = 2131755265;
	public static final int cx_preferences_sunrisesunset_NoGpsPermissionInfo = 2131755266;
	public static final int cx_preferences_sunrisesunset_Sunrise = 2131755267;
	public static final int cx_preferences_sunrisesunset_Sunset = 2131755268;
	public static final int cx_preferences_sunrisesunset_TurnOnGps = 2131755269;
	public static final int cx_preferences_sunrisesunset_WrongValue = 2131755270;
	public static final int cx_preferences_timer_maxAllowedValue = 2131755271;
	public static final int cx_preferences_timer_maxValueReached = 2131755272;
	public static final int cx_preferences_timer_millis = 2131755273;
	public static final int cx_preferences_timer_minAllowedValue = 2131755274;
	public static final int cx_preferences_timer_smallerValueThanMinValueSet = 2131755275;
	/**
	 * The cx_soundSelector ids, 2131755302 to 2131755307, lead directly into the cx_ttsGeneration
	 * ids that begin at 2131755308, even though the next field gets its value in the static block
	 * instead of inline.
	 */
	public static final int cx_soundSelector_couldNotDetermineSoundPath = 2131755302;
	public static final int cx_soundSelector_customSound = 2131755303;
	public static final int cx_soundSelector_notificationSound = 2131755304;
	public static final int cx_soundSelector_selectSound = 2131755305;
	public static final int cx_soundSelector_selectedCustomSound = 2131755306;
	public static final int cx_soundSelector_standardSound = 2131755307;
	/**
	 * Blank final: this declaration has no value, and the compiler requires the static initializer
	 * below to assign it exactly once, so removing the assignment there or adding a second one
	 * stops the class from compiling.
	 */
	public static final int cx_ttsGeneration_checkingTtsAudioFiles;
	public static final int cx_ttsGeneration_connectingToTtsService;
	/**
	 * An inline constant placed between blank finals; by value it sits between 2131755309 and
	 * 2131755311, so the run 2131755308 through 2131755313 is unbroken whichever way each member
	 * is assigned.
	 */
	public static final int cx_ttsGeneration_dialogGenerationFailed = 2131755310;
	public static final int cx_ttsGeneration_dialogMessage;
	public static final int cx_ttsGeneration_lostConnectionWithTtsService;
	/**
	 * The last inline value of the cx_ttsGeneration run at 2131755313; the next field's value,
	 * 2131755317, leaves 2131755314 to 2131755316 without a field here.
	 */
	public static final int cx_ttsGeneration_noTtsSupport = 2131755313;
	/**
	 * Blank finals such as this one cannot be used as case labels in a switch or as annotation
	 * element values, because both require compile-time constants; the inline fields in this class
	 * can be used in both places.
	 */
	public static final int cx_ttsSelection_LanguageData;
	public static final int cx_ttsSelection_LanguageDataSummary;
	public static final int cx_ttsSelection_NoTtsEnginesFound;
	public static final int cx_ttsSelection_OpenDeviceTtsSettings;
	public static final int cx_ttsSelection_PleaseInstallTtsLanguageData;
	/**
	 * This inline value, 2131755322, falls between the blank finals assigned 2131755321 and
	 * 2131755323, so adding or moving a cx_ttsSelection field means checking both this list and
	 * the static block to keep the values consistent.
	 */
	public static final int cx_ttsSelection_availableTtsEngines = 2131755322;
	public static final int cx_ttsSelection_checkingTtsEngine;
	public static final int cx_ttsSelection_goToDownload = 2131755324;
	public static final int cx_ttsSelection_informToInstallTtsData = 2131755325;
	public static final int cx_ttsSelection_installedLanguages;
	public static final int cx_ttsSelection_noLanguagesInstalled = 2131755327;
	public static final int cx_ttsSelection_notSupportedTtsLanguage1 = 2131755328;
	public static final int cx_ttsSelection_notSupportedTtsLanguage2 = 2131755329;
	/**
	 * Reading a blank final like this from another class forces this class to be initialized
	 * first, so the static block has always run before the value is seen; reading an inline
	 * constant does not trigger that initialization.
	 */
	public static final int cx_ttsSelection_ttsEngine;
	public static final int cx_ttsSelection_ttsEngineSettings;
	public static final int cx_ttsSelection_ttsFeature_Female;
	public static final int cx_ttsSelection_ttsFeature_HighQuality;
	public static final int cx_ttsSelection_ttsFeature_Male;
	public static final int cx_ttsSelection_ttsFeature_VeryHighQuality;
	public static final int cx_ttsSelection_ttsState_NotInstalled;
	public static final int cx_ttsSelection_ttsState_RequiresInternetConnection;
	/**
	 * The only inline field among the final cx_ttsSelection entries; its value 2131755338 sits
	 * between the blank finals set to 2131755337 and 2131755339.
	 */
	public static final int cx_ttsSelection_ttsVoice_LanguageNotSupported = 2131755338;
	public static final int cx_ttsSelection_ttsVoice_MissingData;
	public static final int cx_ttsSelection_ttsVoices;
	/**
	 * The cx_utils_calendar group is a contiguous run of eighteen ids, 2131755352 through
	 * 2131755369, after a gap from the 2131755340 that ends the cx_ttsSelection group.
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
	/**
	 * This group does not stay contiguous: it runs 2131755370, 2131755371, then deleted_key at
	 * 2131755373, with nothing here at 2131755372.
	 */
	public static final int day_of_week_label_typeface = 2131755370;
	public static final int day_picker_description = 2131755371;
	public static final int deleted_key = 2131755373;
	public static final int done_label = 2131755374;
	public static final int dow_DaysOfWeekNotSet = 2131755375;
	public static final int drawer_close = 2131755377;
	public static final int drawer_open = 2131755378;
	/**
	 * The jump from drawer_open at 2131755378 to 2131755458 shows that neighbouring names can be
	 * far apart in value.
	 */
	public static final int err_UseDifferentAppToPickAFile = 2131755458;
	/**
	 * A second large jump, from 2131755458 to 2131755822, between alphabetically adjacent entries.
	 */
	public static final int fab_transformation_scrim_behavior = 2131755822;
	public static final int fab_transformation_sheet_behavior = 2131755823;
	public static final int hide_bottom_view_on_scroll_behavior = 2131755854;
	public static final int hour_picker_description = 2131755855;
	public static final int incorrectValue = 2131755882;
	public static final int item_is_selected = 2131755884;
	public static final int killActivities_btnGoToDeveloperSettings = 2131755943;
	public static final int killActivities_dialogMessage = 2131755944;
	public static final int killActivities_dialogWarning = 2131755945;
	/**
	 * The two languageState ids, 2131755947 and 2131755948, lead directly into the metric_utils
	 * run starting at 2131755949.
	 */
	public static final int languageState_NEW = 2131755947;
	public static final int languageState_UPDATED = 2131755948;
	public static final int metric_utils_kilometers_per_hour_string = 2131755949;
	public static final int metric_utils_kilometers_string = 2131755950;
	public static final int metric_utils_meter_string = 2131755951;
	public static final int minute_picker_description = 2131755953;
	public static final int mtrl_chip_close_icon_content_description = 2131755954;
	/**
	 * Follows mtrl_chip_close_icon_content_description at 2131755954, so 2131755955 to 2131755962
	 * have no field here.
	 */
	public static final int noSuchEntry = 2131755963;
	public static final int notificationErrorReporter_ApplicationError = 2131755964;
	public static final int notificationErrorReporter_SqlError_DatabaseError = 2131755965;
	public static final int notificationErrorReporter_SqlError_DiskIOError = 2131755966;
	public static final int notificationErrorReporter_SqlError_UnableToOpenDatabaseFile = 2131755967;
	public static final int numbers_radius_multiplier_inner = 2131755968;
	public static final int numbers_radius_multiplier_normal = 2131755969;
	public static final int numbers_radius_multiplier_outer = 2131755970;
	public static final int password_toggle_content_description = 2131755973;
	public static final int path_password_eye = 2131755974;
	public static final int path_password_eye_mask_strike_through = 2131755975;
	public static final int path_password_eye_mask_visible = 2131755976;
	public static final int path_password_strike_through = 2131755977;
	public static final int radial_numbers_typeface = 2131756017;
	/**
	 * The four Rate fields hold the smallest values in the class, 2131755027 to 2131755030, yet
	 * they are listed between radial_numbers_typeface at 2131756017 and
	 * ringtonePreference_selectFile at 2131756021, because the listing follows names, not values.
	 */
	public static final int Rate = 2131755027;
	public static final int RateInfo = 2131755028;
	public static final int RateNoThanks = 2131755029;
	public static final int RateRemindMeLater = 2131755030;
	public static final int ringtonePreference_selectFile = 2131756021;
	public static final int sans_serif = 2131756030;
	public static final int search_menu_title = 2131756032;
	public static final int select_day = 2131756033;
	public static final int select_hours = 2131756034;
	public static final int select_minutes = 2131756035;
	public static final int select_year = 2131756036;
	public static final int selection_radius_multiplier = 2131756037;
	/**
	 * The st_ group is a contiguous run of eight ids, 2131756049 through 2131756056, continuing
	 * without a gap into status_bar_notification_info_overflow at 2131756057.
	 */
	public static final int st_battery = 2131756049;
	public static final int st_battery_dont_show_again = 2131756050;
	public static final int st_battery_message = 2131756051;
	public static final int st_battery_optimization_for_app_off = 2131756052;
	public static final int st_battery_optimization_for_app_on = 2131756053;
	public static final int st_battery_saver_off = 2131756054;
	public static final int st_battery_saver_on = 2131756055;
	public static final int st_turnOffDoze_Failed = 2131756056;
	public static final int status_bar_notification_info_overflow = 2131756057;
	public static final int summary_logOperations = 2131756058;
	public static final int text_size_multiplier_inner = 2131756060;
	public static final int text_size_multiplier_normal = 2131756061;
	public static final int text_size_multiplier_outer = 2131756062;
	public static final int time_placeholder = 2131756063;
	public static final int time_separator = 2131756064;
	public static final int title_logOperations = 2131756065;
	public static final int tp_setNow = 2131756068;
	public static final int unknownTrackLength = 2131756086;
	/**
	 * The largest value in the class; the previous entry, unknownTrackLength at 2131756086, is 112
	 * lower.
	 */
	public static final int year_picker_description = 2131756198;

	// Assigned here rather than inline, so these ids are not compile-time constants.
	static {
		// Runs once, when the class is initialized, and gives each blank final declared above its
		// only value; the order of assignments here has no effect because no assignment reads
		// another field.
		cx_ttsGeneration_checkingTtsAudioFiles = 2131755308;
		cx_ttsGeneration_connectingToTtsService = 2131755309;
		cx_ttsGeneration_dialogMessage = 2131755311;
		cx_ttsGeneration_lostConnectionWithTtsService = 2131755312;
		// A value changed in this block reaches classes that read the field without recompiling
		// them, because they read it at run time; a change to an inline constant above only
		// reaches other classes after they are recompiled, since the compiler copied the old value
		// into them.
		cx_ttsSelection_LanguageData = 2131755317;
		cx_ttsSelection_LanguageDataSummary = 2131755318;
		cx_ttsSelection_NoTtsEnginesFound = 2131755319;
		cx_ttsSelection_OpenDeviceTtsSettings = 2131755320;
		cx_ttsSelection_PleaseInstallTtsLanguageData = 2131755321;
		// Fills the hole between the inline values 2131755322 and 2131755324 above, so the inline
		// and static-block values together form one unbroken run from 2131755317 to 2131755340.
		cx_ttsSelection_checkingTtsEngine = 2131755323;
		cx_ttsSelection_installedLanguages = 2131755326;
		cx_ttsSelection_ttsEngine = 2131755330;
		cx_ttsSelection_ttsEngineSettings = 2131755331;
		cx_ttsSelection_ttsFeature_Female = 2131755332;
		cx_ttsSelection_ttsFeature_HighQuality = 2131755333;
		cx_ttsSelection_ttsFeature_Male = 2131755334;
		cx_ttsSelection_ttsFeature_VeryHighQuality = 2131755335;
		cx_ttsSelection_ttsState_NotInstalled = 2131755336;
		cx_ttsSelection_ttsState_RequiresInternetConnection = 2131755337;
		// Together with the next line, this finishes the run: 2131755339 here, 2131755340 for the
		// last field, with the inline 2131755338 just before them.
		cx_ttsSelection_ttsVoice_MissingData = 2131755339;
		cx_ttsSelection_ttsVoices = 2131755340;
	}
}
