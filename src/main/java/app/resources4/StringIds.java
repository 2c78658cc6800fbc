/*
 * Holds int identifier constants under fixed names, grouped by name prefix. Most are initialized
 * where they are declared, which makes them compile-time constants that the compiler copies into
 * any class using them. The rest are blank finals assigned in the static initializer. Their values
 * are read from this class at run time, and their first use triggers its initialization. All
 * fields are final, so no value changes after initialization.
 */
package app.resources4;

/**
 * The class is final and has only static fields, so it serves purely as a holder of named values.
 */
public final class StringIds {

    /**
     * Literal initializers make these constant variables, so a class compiled against them keeps
     * the old number until that class is itself recompiled.
     */
    public static final int Rate = 2131755027;
    public static final int RateInfo = 2131755028;
    public static final int RateNoThanks = 2131755029;
    public static final int RateRemindMeLater = 2131755030;

    /**
     * The abc_ group is a contiguous run of increasing values from its first name to its last.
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
    public static final int appbar_scrolling_view_behavior = 2131755104;
    public static final int bottom_sheet_behavior = 2131755105;
    public static final int btnEulaAccept = 2131755107;
    public static final int btnEulaClose = 2131755108;
    public static final int character_counter_content_description = 2131755118;
    public static final int character_counter_pattern = 2131755119;


    /**
     * These blank finals have no initializer here, so each must be assigned exactly once in the
     * static block or the class will not compile.
     */
    public static final int cx_appExpiration_PleaseDownloadLatestAppVersion;
    public static final int cx_appExpiration_ThisAppVersionHasExpired;
    public static final int cx_appExpiration_ThisAppVersionWillExpireOn;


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


    public static final int cx_utils_calendar_long_hour = 2131755352;
    public static final int cx_utils_calendar_long_hours = 2131755353;
    public static final int cx_utils_calendar_long_minute = 2131755354;
    public static final int cx_utils_calendar_long_minutes = 2131755355;

    /**
     * In this calendar group, fields with and without initializers are interleaved. The field
     * order does not follow numeric order: for example, milliseconds is assigned a value between
     * hours and minute.
     */
    public static final int cx_utils_calendar_short_day;
    public static final int cx_utils_calendar_short_days;
    public static final int cx_utils_calendar_short_hour;
    public static final int cx_utils_calendar_short_hours;
    /**
     * As a constant variable, this field can serve as a switch case label, unlike its neighbours
     * that are assigned in the static block.
     */
    public static final int cx_utils_calendar_short_minute = 2131755361;
    public static final int cx_utils_calendar_short_minutes;
    public static final int cx_utils_calendar_short_month = 2131755363;
    public static final int cx_utils_calendar_short_months = 2131755364;
    public static final int cx_utils_calendar_short_milliseconds;
    public static final int cx_utils_calendar_short_seconds;
    public static final int cx_utils_calendar_short_week = 2131755366;
    public static final int cx_utils_calendar_short_weeks = 2131755367;
    public static final int cx_utils_calendar_short_year = 2131755368;
    public static final int cx_utils_calendar_short_years = 2131755369;

    public static final int fab_transformation_scrim_behavior = 2131755822;
    public static final int fab_transformation_sheet_behavior = 2131755823;
    public static final int hide_bottom_view_on_scroll_behavior = 2131755854;
    public static final int incorrectValue = 2131755882;


    /**
     * Values rise in declaration order across the file, apart from the calendar group. Each value
     * is explicit, so where a new constant is placed changes no existing value.
     */
    public static final int killActivities_btnGoToDeveloperSettings = 2131755943;
    public static final int killActivities_dialogMessage = 2131755944;
    public static final int killActivities_dialogWarning = 2131755945;

    public static final int metric_utils_kilometers_per_hour_string = 2131755949;
    public static final int metric_utils_kilometers_string = 2131755950;
    public static final int metric_utils_meter_string = 2131755951;

    public static final int mtrl_chip_close_icon_content_description = 2131755954;
    public static final int noSuchEntry = 2131755963;


    /**
     * This field is assigned in the static block, so reading it from another class first loads and
     * initializes this class if that has not yet happened.
     */
    public static final int notificationErrorReporter_ApplicationError;

    public static final int notificationErrorReporter_SqlError_DatabaseError;
    public static final int notificationErrorReporter_SqlError_DiskIOError;
    /**
     * Only this member of the error-reporter group has an initializer; the other three get their
     * values in the static block.
     */
    public static final int notificationErrorReporter_SqlError_UnableToOpenDatabaseFile = 2131755967;

    public static final int password_toggle_content_description = 2131755973;
    public static final int path_password_eye = 2131755974;
    public static final int path_password_eye_mask_strike_through = 2131755975;
    public static final int path_password_eye_mask_visible = 2131755976;
    public static final int path_password_strike_through = 2131755977;
    public static final int search_menu_title = 2131756032;
    public static final int status_bar_notification_info_overflow = 2131756057;
    public static final int summary_logOperations = 2131756058;
    public static final int title_logOperations = 2131756065;
    public static final int unknownTrackLength = 2131756086;

    static {
        // Runs once when the class is initialized and assigns every blank final declared above.
        // Adding a new blank final requires a matching line here.
        cx_appExpiration_PleaseDownloadLatestAppVersion = 2131755178;
        cx_appExpiration_ThisAppVersionHasExpired = 2131755179;
        cx_appExpiration_ThisAppVersionWillExpireOn = 2131755180;
        cx_utils_calendar_short_day = 2131755356;
        cx_utils_calendar_short_days = 2131755357;
        cx_utils_calendar_short_hour = 2131755358;
        cx_utils_calendar_short_hours = 2131755359;
        // No two constants in the class share a value, so each number maps back to exactly one
        // name.
        cx_utils_calendar_short_milliseconds = 2131755360;
        cx_utils_calendar_short_minutes = 2131755362;
        cx_utils_calendar_short_seconds = 2131755365;
        notificationErrorReporter_ApplicationError = 2131755964;
        notificationErrorReporter_SqlError_DatabaseError = 2131755965;
        // This is the last assignment, so once the block ends every field holds its final value.
        notificationErrorReporter_SqlError_DiskIOError = 2131755966;
    }

}
