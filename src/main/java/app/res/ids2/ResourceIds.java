/*
 * Holds a flat table of named int constants used as Android resource ids; there are no methods and
 * no state that changes. Most fields are hex literals fixed in this source, while the fields at
 * the end copy their values from the imported R.string class. Callers read a field and pass the
 * int to whatever resource lookup they make, because nothing here loads or checks a resource. The
 * literals are not linked to R, so each stays right only while the packaged resource table keeps
 * that entry at the same id.
 */
package app.res.ids2;

import com.drabedex.home.workouts.R;

/**
 * Declared final, so it can't be subclassed. It declares no constructor, so Java supplies a public
 * no-argument one, but an instance would hold nothing because every field is static.
 */
public final class ResourceIds {

    /**
     * Listed first, although its value belongs to the k names. 0x7f1003a6 lies between
     * kcvurirnnx_qegz_nxnw (0x7f1003a5) and killActivities_btnGoToDeveloperSettings (0x7f1003a7),
     * which is where this name falls in code-unit order, so moving the line changes nothing at
     * runtime.
     */
    public static final int kcvurirnnx_zeucqit = 0x7f1003a6;

    /**
     * Lowest literal in the class. 0x7f100003 is 2131755011 in decimal, which is the form it takes
     * when an id is logged or compared as a plain int. Each literal field is a constant variable,
     * so javac copies its value into every class that reads it. Editing a value here therefore has
     * no effect on callers until they are recompiled as well.
     */
    public static final int Asd = 0x7f100003;

    /**
     * In this stretch the values rise with the code-unit order of the names, so a name with a
     * suffix appended gets the next id: Asd is 0x7f100003, AsdEvmphhcs is 0x7f100004 and
     * AsdEvmphhcsfIppe is 0x7f100005.
     */
    public static final int AsdEvmphhcs = 0x7f100004;

    public static final int AsdEvmphhcsfIppe = 0x7f100005;

    public static final int Bgemi = 0x7f100006;

    /**
     * The literal sequence skips 0x7f100007 between Bgemi and this field, and it skips many more
     * values further down, so an id can't be reached from a neighbour by adding an offset. A
     * skipped value isn't a slot to fill by hand either: passing an int with no entry in the
     * packaged table to a Resources getter such as getString throws Resources.NotFoundException.
     */
    public static final int BuyAppOnGooglePlay = 0x7f100008;

    public static final int CpyzyfSrzbhAduLypz = 0x7f100009;

    public static final int EmedaqqjDoab = 0x7f10000a;

    /**
     * 0x7f10000b is skipped here. The bare name takes 0x7f10000c and its two underscore variants
     * follow at 0x7f10000d and 0x7f10000e, because a shorter name that is a prefix of another
     * sorts first.
     */
    public static final int MdPgzPftmoIq = 0x7f10000c;

    public static final int MdPgzPftmoIq_FshuiDmw = 0x7f10000d;

    public static final int MdPgzPftmoIq_Ixjggsfgbgfk = 0x7f10000e;

    /**
     * MdPgzTygkohId_ names follow the MdPgzPftmoIq ones because 'T' comes after 'P'; they take
     * 0x7f10000f and 0x7f100010.
     */
    public static final int MdPgzTygkohId_Idvtrerqrnzv = 0x7f10000f;

    public static final int MdPgzTygkohId_Ruyprp = 0x7f100010;

    /**
     * 0x7f100011 and 0x7f100012 are skipped before this field. Rate, RateInfo, RateNoThanks and
     * RateRemindMeLater then take the four consecutive values 0x7f100013 to 0x7f100016, with the
     * bare name first.
     */
    public static final int Rate = 0x7f100013;

    public static final int RateInfo = 0x7f100014;

    public static final int RateNoThanks = 0x7f100015;

    public static final int RateRemindMeLater = 0x7f100016;

    /**
     * This field holds 0x7f100018 but is listed before Siadr, which holds 0x7f100017. By code-unit
     * order Siadr sorts first ('a' before 'r'), so the values keep to name order even though the
     * lines here don't.
     */
    public static final int SiruloIi_ElrresigNayc = 0x7f100018;

    /**
     * Its value sits one below the line above it. Keep that in mind when scanning for the next
     * free or next used value by reading down the file.
     */
    public static final int Siadr = 0x7f100017;

    /**
     * The Srrqcv_ names, from here to Srrqcv_WnbybuvcLkht, take every value from 0x7f100019 to
     * 0x7f100033 without a gap. That is 27 ids in name order.
     */
    public static final int Srrqcv_EwofpiuoDguizgbgtm = 0x7f100019;

    public static final int Srrqcv_EwofpiuoGwxdqqLgxs = 0x7f10001a;

    public static final int Srrqcv_EwofpiuoSgituloq = 0x7f10001b;

    public static final int Srrqcv_Fnbiz = 0x7f10001c;

    /**
     * An example of code-unit ordering: Srrqcv_GPS (0x7f10001d) comes before Srrqcv_GnTcWotuewi
     * (0x7f10001e) because uppercase 'P' (0x50) sorts before lowercase 'n' (0x6e). That is why
     * all-caps parts of a name can move an entry ahead of its visual neighbours.
     */
    public static final int Srrqcv_GPS = 0x7f10001d;

    public static final int Srrqcv_GnTcWotuewi = 0x7f10001e;

    public static final int Srrqcv_GnTcWotuewi_Dgzchsvm = 0x7f10001f;

    public static final int Srrqcv_GnTcWotuewi_MwWmwjyigs = 0x7f100020;

    public static final int Srrqcv_GnTcWotuewi_Sapcitvs = 0x7f100021;

    public static final int Srrqcv_IrPvbng = 0x7f100022;

    public static final int Srrqcv_IrToolgd = 0x7f100023;

    public static final int Srrqcv_MnPio = 0x7f100024;

    public static final int Srrqcv_MxCiergxjWdrwmcrxLsgg = 0x7f100025;

    public static final int Srrqcv_MzsbAcvslkiy_OvCwdkhr = 0x7f100026;

    public static final int Srrqcv_MzsbAcvslkiy_OvDjrdfby = 0x7f100027;

    public static final int Srrqcv_MzsbAcvslkiy_OvPftcs = 0x7f100028;

    public static final int Srrqcv_MzsbAcvslkiy_OvRjCbsntg = 0x7f100029;

    public static final int Srrqcv_MzsbAcvslkiy_OvRjrear = 0x7f10002a;

    public static final int Srrqcv_Stzdbrv = 0x7f10002b;

    public static final int Srrqcv_TdhhGuknu = 0x7f10002c;

    public static final int Srrqcv_VhnsbGwstg = 0x7f10002d;

    /**
     * The Srrqcv_Wnbybuv names run from 0x7f10002e to 0x7f100033. Srrqcv_WnbybuvcLkht comes last
     * because lowercase 'c' sorts after the uppercase letters that follow Wnbybuv in the other
     * names.
     */
    public static final int Srrqcv_WnbybuvCeoelqrmb = 0x7f10002e;

    public static final int Srrqcv_WnbybuvCeoelqrmb_SobqDcdqTdFur = 0x7f10002f;

    public static final int Srrqcv_WnbybuvDuhxnurqms = 0x7f100030;

    public static final int Srrqcv_WnbybuvDuhxnurqmsCyiatfympSefrqllr = 0x7f100031;

    public static final int Srrqcv_WnbybuvEnggcuqmDjesbvtkyd = 0x7f100032;

    public static final int Srrqcv_WnbybuvcLkht = 0x7f100033;

    /**
     * 0x7f100034 is skipped between the last Srrqcv_ entry (0x7f100033) and this one.
     */
    public static final int SuggestedWorkouts = 0x7f100035;

    /**
     * Wdrwmcr and its four longer variants hold the consecutive values 0x7f100036 to 0x7f10003a.
     * WdrwmcrWzcRrmqfuf... precedes WdrwmcrWzcbg... because 'R' sorts before 'b'.
     */
    public static final int Wdrwmcr = 0x7f100036;

    public static final int WdrwmcrNzws = 0x7f100037;

    public static final int WdrwmcrPkkbConyh = 0x7f100038;

    public static final int WdrwmcrWzcRrmqfufFrakMwWnbybuvcLkht = 0x7f100039;

    public static final int WdrwmcrWzcbgRgwextdFpwkMxWcekqejuLier = 0x7f10003a;

    /**
     * Names starting with a lowercase letter begin here, after every uppercase-initial name,
     * because all uppercase letters sort first. Five values, 0x7f10003b to 0x7f10003f, are
     * skipped. The abc_ fields then fill 0x7f100040 to 0x7f10005a without a gap, which is 27 ids.
     */
    public static final int abc_action_bar_home_description = 0x7f100040;

    public static final int abc_action_bar_up_description = 0x7f100041;

    public static final int abc_action_menu_overflow_description = 0x7f100042;

    public static final int abc_action_mode_done = 0x7f100043;

    public static final int abc_activity_chooser_view_see_all = 0x7f100044;

    public static final int abc_activitychooserview_choose_application = 0x7f100045;

    public static final int abc_capital_off = 0x7f100046;

    public static final int abc_capital_on = 0x7f100047;

    public static final int abc_menu_alt_shortcut_label = 0x7f100048;

    public static final int abc_menu_ctrl_shortcut_label = 0x7f100049;

    public static final int abc_menu_delete_shortcut_label = 0x7f10004a;

    public static final int abc_menu_enter_shortcut_label = 0x7f10004b;

    public static final int abc_menu_function_shortcut_label = 0x7f10004c;

    public static final int abc_menu_meta_shortcut_label = 0x7f10004d;

    public static final int abc_menu_shift_shortcut_label = 0x7f10004e;

    public static final int abc_menu_space_shortcut_label = 0x7f10004f;

    public static final int abc_menu_sym_shortcut_label = 0x7f100050;

    public static final int abc_prepend_shortcut_label = 0x7f100051;

    public static final int abc_search_hint = 0x7f100052;

    public static final int abc_searchview_description_clear = 0x7f100053;

    public static final int abc_searchview_description_query = 0x7f100054;

    public static final int abc_searchview_description_search = 0x7f100055;

    public static final int abc_searchview_description_submit = 0x7f100056;

    public static final int abc_searchview_description_voice = 0x7f100057;

    public static final int abc_shareactionprovider_share_with = 0x7f100058;

    public static final int abc_shareactionprovider_share_with_application = 0x7f100059;

    public static final int abc_toolbar_collapse_description = 0x7f10005a;

    /**
     * 0x7f10005b is skipped before this field. Like every field in the class it is only an id, and
     * this class never reads what the resource holds.
     */
    public static final int ampm_circle_radius_multiplier = 0x7f10005c;

    /**
     * app_name takes 0x7f10005d, right after ampm_circle_radius_multiplier, because "amp" sorts
     * before "app".
     */
    public static final int app_name = 0x7f10005d;

    public static final int app_translation_empty_list = 0x7f10005e;

    public static final int app_translation_info = 0x7f10005f;

    public static final int appbar_scrolling_view_behavior = 0x7f100060;

    public static final int bottom_sheet_behavior = 0x7f100061;

    /**
     * btnClose, btnEulaAccept and btnEulaClose hold 0x7f100062 to 0x7f100064. "btnC" comes before
     * "btnE", and within btnEula "Accept" comes before "Close".
     */
    public static final int btnClose = 0x7f100062;

    public static final int btnEulaAccept = 0x7f100063;

    public static final int btnEulaClose = 0x7f100064;

    /**
     * Digits sort before letters, so c6w_ names (0x7f100065 to 0x7f10006c) come before cep_ and
     * character_ names: '6' is 0x36 and 'e' is 0x65.
     */
    public static final int c6w_ei_Phbopy = 0x7f100065;

    public static final int c6w_ei_Phbopy_AtuBlaasci = 0x7f100066;

    public static final int c6w_ei_Phbopy_AtuPidybci = 0x7f100067;

    public static final int c6w_ei_Phbopy_DyhuedcvrShqbntwbu = 0x7f100068;

    public static final int c6w_ei_Phbopy_FyntSuxm = 0x7f100069;

    public static final int c6w_ei_Phbopy_PqezascNyrd = 0x7f10006a;

    public static final int c6w_ei_Phbopy_PutbieqqmsrMwfskxw = 0x7f10006b;

    public static final int c6w_qpywd_tvlg_tkplae_mudx = 0x7f10006c;

    public static final int cep_rzysrvogiqx_wgl = 0x7f10006d;

    public static final int character_counter_content_description = 0x7f10006e;

    public static final int character_counter_pattern = 0x7f10006f;

    /**
     * The bare name and its _24HourMode variant hold 0x7f100070 and 0x7f100071. 0x7f100072 is then
     * skipped before the common_ names start.
     */
    public static final int circle_radius_multiplier = 0x7f100070;

    public static final int circle_radius_multiplier_24HourMode = 0x7f100071;

    /**
     * The common_ names fill 0x7f100073 to 0x7f100084 without a gap, which is 18 ids. They run
     * through common_open_on_phone and the two common_signin_button_text fields at the end of the
     * run.
     */
    public static final int common_google_play_services_enable_button = 0x7f100073;

    public static final int common_google_play_services_enable_text = 0x7f100074;

    public static final int common_google_play_services_enable_title = 0x7f100075;

    public static final int common_google_play_services_install_button = 0x7f100076;

    public static final int common_google_play_services_install_text = 0x7f100077;

    public static final int common_google_play_services_install_title = 0x7f100078;

    public static final int common_google_play_services_notification_channel_name = 0x7f100079;

    public static final int common_google_play_services_notification_ticker = 0x7f10007a;

    public static final int common_google_play_services_unknown_issue = 0x7f10007b;

    public static final int common_google_play_services_unsupported_text = 0x7f10007c;

    public static final int common_google_play_services_update_button = 0x7f10007d;

    public static final int common_google_play_services_update_text = 0x7f10007e;

    public static final int common_google_play_services_update_title = 0x7f10007f;

    public static final int common_google_play_services_updating_text = 0x7f100080;

    public static final int common_google_play_services_wear_update_text = 0x7f100081;

    public static final int common_open_on_phone = 0x7f100082;

    public static final int common_signin_button_text = 0x7f100083;

    public static final int common_signin_button_text_long = 0x7f100084;

    /**
     * 0x7f100085 is skipped after common_signin_button_text_long. csMazIb takes 0x7f100086, and
     * 0x7f100087 is skipped again before cxPoll.
     */
    public static final int csMazIb = 0x7f100086;

    /**
     * cxPoll (0x7f100088) and cxPollEng (0x7f100089) come before the cxPoll_ names (from
     * 0x7f10008a), because 'E' (0x45) sorts before '_' (0x5f). The cxPoll group runs to
     * cxPoll_SendingPoll at 0x7f100095.
     */
    public static final int cxPoll = 0x7f100088;

    public static final int cxPollEng = 0x7f100089;

    public static final int cxPoll_Error_ConnectionError = 0x7f10008a;

    public static final int cxPoll_Error_ConnectionTimeout = 0x7f10008b;

    public static final int cxPoll_Intro = 0x7f10008c;

    public static final int cxPoll_NameAndVersion = 0x7f10008d;

    public static final int cxPoll_Next = 0x7f10008e;

    public static final int cxPoll_PleaseEnableInernetConnection = 0x7f10008f;

    public static final int cxPoll_PleaseFillOutPollFirst = 0x7f100090;

    public static final int cxPoll_PollWasSent = 0x7f100091;

    public static final int cxPoll_PollWasntSent = 0x7f100092;

    public static final int cxPoll_Previous = 0x7f100093;

    public static final int cxPoll_Send = 0x7f100094;

    public static final int cxPoll_SendingPoll = 0x7f100095;

    /**
     * Last of the cxP names at 0x7f100096. The next literal, 0x7f1000aa, leaves 19 values from
     * 0x7f100097 to 0x7f1000a9 with no field here.
     */
    public static final int cxPromo_drabedexAd = 0x7f100096;

    /**
     * cx_ names come after every cxP name because '_' (0x5f) sorts after 'P' (0x50). The
     * cx_appExpiration three take 0x7f1000aa to 0x7f1000ac.
     */
    public static final int cx_appExpiration_PleaseDownloadLatestAppVersion = 0x7f1000aa;

    public static final int cx_appExpiration_ThisAppVersionHasExpired = 0x7f1000ab;

    public static final int cx_appExpiration_ThisAppVersionWillExpireOn = 0x7f1000ac;

    public static final int cx_appRating_PleaseRateApp = 0x7f1000ad;

    public static final int cx_appRating_RateOnGp = 0x7f1000ae;

    public static final int cx_appRating_ThankYouForRating = 0x7f1000af;

    /**
     * The numbered rate fields hold 0x7f1000b0 to 0x7f1000b4 in numeric order, because single
     * digits sort the same as text. Compare yawAnxKjx_10 further down, where text order and
     * numeric order differ.
     */
    public static final int cx_appRating_rate1 = 0x7f1000b0;

    public static final int cx_appRating_rate2 = 0x7f1000b1;

    public static final int cx_appRating_rate3 = 0x7f1000b2;

    public static final int cx_appRating_rate4 = 0x7f1000b3;

    public static final int cx_appRating_rate5 = 0x7f1000b4;

    /**
     * cx_appVersionUtils_ names take the eleven consecutive values 0x7f1000b5 to 0x7f1000bf.
     */
    public static final int cx_appVersionUtils_CheckingForLatestAppVersion = 0x7f1000b5;

    public static final int cx_appVersionUtils_CurrentAppVersion = 0x7f1000b6;

    public static final int cx_appVersionUtils_CurrentAppVersionIsUpToDate = 0x7f1000b7;

    public static final int cx_appVersionUtils_Download = 0x7f1000b8;

    public static final int cx_appVersionUtils_DownloadingLatestAppVersion = 0x7f1000b9;

    public static final int cx_appVersionUtils_DownloadingLatestAppVersionFailed = 0x7f1000ba;

    public static final int cx_appVersionUtils_GettingNewAppVersionInfoFailed = 0x7f1000bb;

    public static final int cx_appVersionUtils_GoToMarket = 0x7f1000bc;

    public static final int cx_appVersionUtils_NewAppVersion = 0x7f1000bd;

    public static final int cx_appVersionUtils_NewAppVersionAvailable = 0x7f1000be;

    public static final int cx_appVersionUtils_ThereIsNoInternetConnection = 0x7f1000bf;

    /**
     * cx_batteryWarning_ names fill 0x7f1000c0 to 0x7f1000dd, which is 30 consecutive ids. A name
     * and its _summary or Summary variant don't always sit next to each other, since underscore
     * and uppercase suffixes sort differently.
     */
    public static final int cx_batteryWarning_BatterySettings = 0x7f1000c0;

    public static final int cx_batteryWarning_Failed = 0x7f1000c1;

    public static final int cx_batteryWarning_batteryOptimizationInfo = 0x7f1000c2;

    public static final int cx_batteryWarning_close_app_on_screen_lock = 0x7f1000c3;

    public static final int cx_batteryWarning_close_app_on_screen_lock_summary = 0x7f1000c4;

    public static final int cx_batteryWarning_deviceSpecificBatterySettings = 0x7f1000c5;

    public static final int cx_batteryWarning_deviceSpecificBatterySettingsSummary = 0x7f1000c6;

    public static final int cx_batteryWarning_dont_show_again = 0x7f1000c7;

    public static final int cx_batteryWarning_huaweiAndroidPie = 0x7f1000c8;

    public static final int cx_batteryWarning_huaweiAndroidPieSummary = 0x7f1000c9;

    public static final int cx_batteryWarning_huaweiAppLaunch = 0x7f1000ca;

    public static final int cx_batteryWarning_huaweiAppLaunchSummary = 0x7f1000cb;

    public static final int cx_batteryWarning_lge_summary = 0x7f1000cc;

    public static final int cx_batteryWarning_lge_title = 0x7f1000cd;

    public static final int cx_batteryWarning_nokia_summary = 0x7f1000ce;

    public static final int cx_batteryWarning_nokia_title = 0x7f1000cf;

    public static final int cx_batteryWarning_optimization_for_app_off = 0x7f1000d0;

    public static final int cx_batteryWarning_optimization_for_app_on = 0x7f1000d1;

    public static final int cx_batteryWarning_samsungPowerManagement_summary = 0x7f1000d2;

    public static final int cx_batteryWarning_samsungPowerManagement_title = 0x7f1000d3;

    public static final int cx_batteryWarning_samsung_summary = 0x7f1000d4;

    public static final int cx_batteryWarning_samsung_title = 0x7f1000d5;

    public static final int cx_batteryWarning_saver_off = 0x7f1000d6;

    public static final int cx_batteryWarning_saver_on = 0x7f1000d7;

    public static final int cx_batteryWarning_sony_summary = 0x7f1000d8;

    public static final int cx_batteryWarning_sony_title = 0x7f1000d9;

    public static final int cx_batteryWarning_xiaomi_autostart = 0x7f1000da;

    public static final int cx_batteryWarning_xiaomi_autostart_summary = 0x7f1000db;

    public static final int cx_batteryWarning_xiaomi_backgroundSettings = 0x7f1000dc;

    public static final int cx_batteryWarning_xiaomi_backgroundSettingsSummary = 0x7f1000dd;

    public static final int cx_button_add = 0x7f1000de;

    /**
     * cx_button_add holds 0x7f1000de and this field holds 0x7f1000e3. The four values between
     * them, 0x7f1000df to 0x7f1000e2, have no field here.
     */
    public static final int cx_button_subtract = 0x7f1000e3;

    /**
     * 19 values, 0x7f1000e4 to 0x7f1000f6, are skipped before this field. The cx_preferences_
     * names then run without a gap from 0x7f1000f7 to 0x7f10010b.
     */
    public static final int cx_preferences_ringtone_alarmclock = 0x7f1000f7;

    public static final int cx_preferences_ringtone_gettingRingtoneName = 0x7f1000f8;

    public static final int cx_preferences_ringtone_notification = 0x7f1000f9;

    public static final int cx_preferences_ringtone_search = 0x7f1000fa;

    public static final int cx_preferences_sunrisesunset_CantCalculateTimeForLocation = 0x7f1000fb;

    public static final int cx_preferences_sunrisesunset_CoordinatesWerentSet = 0x7f1000fc;

    public static final int cx_preferences_sunrisesunset_Dawn = 0x7f1000fd;

    public static final int cx_preferences_sunrisesunset_Dusk = 0x7f1000fe;

    public static final int cx_preferences_sunrisesunset_GetCurrentLocation = 0x7f1000ff;

    public static final int cx_preferences_sunrisesunset_Latitude = 0x7f100100;

    public static final int cx_preferences_sunrisesunset_Longitude = 0x7f100101;

    public static final int cx_preferences_sunrisesunset_NoGpsPermissionInfo = 0x7f100102;

    public static final int cx_preferences_sunrisesunset_Sunrise = 0x7f100103;

    public static final int cx_preferences_sunrisesunset_Sunset = 0x7f100104;

    public static final int cx_preferences_sunrisesunset_TurnOnGps = 0x7f100105;

    public static final int cx_preferences_sunrisesunset_WrongValue = 0x7f100106;

    /**
     * The five cx_preferences_timer_ fields take 0x7f100107 to 0x7f10010b, sorted by suffix:
     * maxAllowedValue, maxValueReached, millis, minAllowedValue, smallerValueThanMinValueSet.
     */
    public static final int cx_preferences_timer_maxAllowedValue = 0x7f100107;

    public static final int cx_preferences_timer_maxValueReached = 0x7f100108;

    public static final int cx_preferences_timer_millis = 0x7f100109;

    public static final int cx_preferences_timer_minAllowedValue = 0x7f10010a;

    public static final int cx_preferences_timer_smallerValueThanMinValueSet = 0x7f10010b;

    /**
     * 14 values, 0x7f10010c to 0x7f100119, are skipped before this field. The cx_share_ names then
     * run from 0x7f10011a to 0x7f100125.
     */
    public static final int cx_share_error = 0x7f10011a;

    public static final int cx_share_error_facebook = 0x7f10011b;

    public static final int cx_share_file_dialog_open = 0x7f10011c;

    /**
     * cx_share_mode_Other sorts ahead of the lowercase mode names because of its uppercase 'O', so
     * it takes 0x7f10011d before the lowercase mode names that follow.
     */
    public static final int cx_share_mode_Other = 0x7f10011d;

    public static final int cx_share_mode_facebook = 0x7f10011e;

    public static final int cx_share_mode_file = 0x7f10011f;

    public static final int cx_share_mode_instagram = 0x7f100120;

    public static final int cx_share_mode_twitter = 0x7f100121;

    public static final int cx_share_mode_vk = 0x7f100122;

    public static final int cx_share_no_internet_connection = 0x7f100123;

    public static final int cx_share_save_success = 0x7f100124;

    public static final int cx_share_title = 0x7f100125;

    /**
     * cx_soundSelector_ names take 0x7f100126 to 0x7f10012b. The cx_ttsGeneration_ names then
     * continue straight on at 0x7f10012c.
     */
    public static final int cx_soundSelector_couldNotDetermineSoundPath = 0x7f100126;

    public static final int cx_soundSelector_customSound = 0x7f100127;

    public static final int cx_soundSelector_notificationSound = 0x7f100128;

    public static final int cx_soundSelector_selectSound = 0x7f100129;

    public static final int cx_soundSelector_selectedCustomSound = 0x7f10012a;

    public static final int cx_soundSelector_standardSound = 0x7f10012b;

    public static final int cx_ttsGeneration_checkingTtsAudioFiles = 0x7f10012c;

    public static final int cx_ttsGeneration_connectingToTtsService = 0x7f10012d;

    public static final int cx_ttsGeneration_dialogGenerationFailed = 0x7f10012e;

    public static final int cx_ttsGeneration_dialogMessage = 0x7f10012f;

    public static final int cx_ttsGeneration_lostConnectionWithTtsService = 0x7f100130;

    public static final int cx_ttsGeneration_noTtsSupport = 0x7f100131;

    /**
     * 0x7f100132 to 0x7f100134 are skipped before this field. The cx_ttsSelection_ names then fill
     * 0x7f100135 to 0x7f10014c, which is 24 consecutive ids.
     */
    public static final int cx_ttsSelection_LanguageData = 0x7f100135;

    public static final int cx_ttsSelection_LanguageDataSummary = 0x7f100136;

    public static final int cx_ttsSelection_NoTtsEnginesFound = 0x7f100137;

    public static final int cx_ttsSelection_OpenDeviceTtsSettings = 0x7f100138;

    public static final int cx_ttsSelection_PleaseInstallTtsLanguageData = 0x7f100139;

    public static final int cx_ttsSelection_availableTtsEngines = 0x7f10013a;

    public static final int cx_ttsSelection_checkingTtsEngine = 0x7f10013b;

    public static final int cx_ttsSelection_goToDownload = 0x7f10013c;

    public static final int cx_ttsSelection_informToInstallTtsData = 0x7f10013d;

    public static final int cx_ttsSelection_installedLanguages = 0x7f10013e;

    public static final int cx_ttsSelection_noLanguagesInstalled = 0x7f10013f;

    /**
     * The two notSupportedTtsLanguage fields differ only in the final digit and hold adjacent
     * values, 0x7f100140 and 0x7f100141.
     */
    public static final int cx_ttsSelection_notSupportedTtsLanguage1 = 0x7f100140;

    public static final int cx_ttsSelection_notSupportedTtsLanguage2 = 0x7f100141;

    public static final int cx_ttsSelection_ttsEngine = 0x7f100142;

    public static final int cx_ttsSelection_ttsEngineSettings = 0x7f100143;

    public static final int cx_ttsSelection_ttsFeature_Female = 0x7f100144;

    public static final int cx_ttsSelection_ttsFeature_HighQuality = 0x7f100145;

    public static final int cx_ttsSelection_ttsFeature_Male = 0x7f100146;

    public static final int cx_ttsSelection_ttsFeature_VeryHighQuality = 0x7f100147;

    public static final int cx_ttsSelection_ttsState_NotInstalled = 0x7f100148;

    public static final int cx_ttsSelection_ttsState_RequiresInternetConnection = 0x7f100149;

    public static final int cx_ttsSelection_ttsVoice_LanguageNotSupported = 0x7f10014a;

    public static final int cx_ttsSelection_ttsVoice_MissingData = 0x7f10014b;

    public static final int cx_ttsSelection_ttsVoices = 0x7f10014c;

    /**
     * Eleven values, 0x7f10014d to 0x7f100157, are skipped before this field. The 18
     * cx_utils_calendar_ names then run from 0x7f100158 to 0x7f100169, with each singular name
     * directly before its plural, for example long_hour 0x7f100158 and long_hours 0x7f100159.
     */
    public static final int cx_utils_calendar_long_hour = 0x7f100158;

    public static final int cx_utils_calendar_long_hours = 0x7f100159;

    public static final int cx_utils_calendar_long_minute = 0x7f10015a;

    public static final int cx_utils_calendar_long_minutes = 0x7f10015b;

    public static final int cx_utils_calendar_short_day = 0x7f10015c;

    public static final int cx_utils_calendar_short_days = 0x7f10015d;

    public static final int cx_utils_calendar_short_hour = 0x7f10015e;

    public static final int cx_utils_calendar_short_hours = 0x7f10015f;

    /**
     * short_milliseconds sorts between short_hours and short_minute because "mil" comes before
     * "min".
     */
    public static final int cx_utils_calendar_short_milliseconds = 0x7f100160;

    public static final int cx_utils_calendar_short_minute = 0x7f100161;

    public static final int cx_utils_calendar_short_minutes = 0x7f100162;

    public static final int cx_utils_calendar_short_month = 0x7f100163;

    public static final int cx_utils_calendar_short_months = 0x7f100164;

    public static final int cx_utils_calendar_short_seconds = 0x7f100165;

    public static final int cx_utils_calendar_short_week = 0x7f100166;

    public static final int cx_utils_calendar_short_weeks = 0x7f100167;

    public static final int cx_utils_calendar_short_year = 0x7f100168;

    public static final int cx_utils_calendar_short_years = 0x7f100169;

    public static final int day_of_week_label_typeface = 0x7f10016a;

    public static final int day_picker_description = 0x7f10016b;

    /**
     * 0x7f10016c is skipped before this field. From here to exerciseSettings_variation the values
     * run without a gap from 0x7f10016d to 0x7f1002cd, which is 353 consecutive ids.
     */
    public static final int deleted_key = 0x7f10016d;

    public static final int done_label = 0x7f10016e;

    public static final int dow_DaysOfWeekNotSet = 0x7f10016f;

    public static final int downloads = 0x7f100170;

    public static final int drawer_close = 0x7f100171;

    public static final int drawer_open = 0x7f100172;

    public static final int eduzrlmbm_gcecu = 0x7f100173;

    /**
     * The em_ names fill 0x7f100174 to 0x7f1001c1, which is 78 ids in name order.
     */
    public static final int em_bpw_fukwyadvuIcPdmVcwrsca = 0x7f100174;

    public static final int em_bpw_hgoqxDkpvggezamq = 0x7f100175;

    public static final int em_bpw_uqyOalaIdhd = 0x7f100176;

    /**
     * Inside a group an uppercase letter after the underscore still sorts first, so
     * em_ecbrnmqg_Rgwypsed (0x7f100177) comes before em_ecbrnmqg_arzbkrafgwlLzxuhaio (0x7f100178).
     */
    public static final int em_ecbrnmqg_Rgwypsed = 0x7f100177;

    public static final int em_ecbrnmqg_arzbkrafgwlLzxuhaio = 0x7f100178;

    public static final int em_ecbrnmqg_cqedvsoil_Tyr = 0x7f100179;

    public static final int em_ecbrnmqg_uk_FwaleazcjmMcqe = 0x7f10017a;

    public static final int em_ecbrnmqg_uk_FwaleazcjmMcqeSecoprk = 0x7f10017b;

    public static final int em_ecbrnmqg_uk_HkseAabgtmBoe = 0x7f10017c;

    public static final int em_ecbrnmqg_uk_HkseAabgtmBoeSwwccgy = 0x7f10017d;

    public static final int em_ecbrnmqg_uk_agtpSazcjmOb = 0x7f10017e;

    public static final int em_ecbrnmqg_uk_agtpSazcjmObSuowqtn = 0x7f10017f;

    public static final int em_ecbrnmqg_uuoTcqlqrLydneh = 0x7f100180;

    public static final int em_ecbrnmqg_uuohIctqpnyhd = 0x7f100181;

    public static final int em_fraGjmofntkyd_aoerCmsmoqgiqxWkihTraSjqfwpe = 0x7f100182;

    public static final int em_fraGjmofntkyd_coTraSzozcet = 0x7f100183;

    public static final int em_fraGjmofntkyd_erqnipfsscaFcsbgs = 0x7f100184;

    public static final int em_fraGjmofntkyd_erqnipfsscaSwmsghsrstWnsrWnrpsdih = 0x7f100185;

    public static final int em_fraGjmofntkyd_gefpg = 0x7f100186;

    public static final int em_fraGjmofntkyd_rhqasgsfThfAwnyqFixca = 0x7f100187;

    public static final int em_fraGjmofntkyd_rozlmayhxuToTdiStrhgkc = 0x7f100188;

    public static final int em_fraGjmofntkyd_simjweGdxseavsepFaujmb = 0x7f100189;

    public static final int em_fraGjmofntkyd_simjweMdcgngg = 0x7f10018a;

    public static final int em_fraSjsdwagu_hghefTwDjekiytu = 0x7f10018b;

    public static final int em_fraSjsdwagu_hghefTwDjekiytuSkobadw = 0x7f10018c;

    public static final int em_fraSjsdwagu_hghtapmEsfvwfhTonvh = 0x7f10018d;

    public static final int em_fraSjsdwagu_hghtapmEsfvwfhTonvhSgkuywx = 0x7f10018e;

    public static final int em_fraSjsdwagu_hgquujlAqkTsktu = 0x7f10018f;

    public static final int em_fraSjsdwagu_hgquujlAqkTsktuSkobadw = 0x7f100190;

    public static final int em_fraSjsdwagu_jgmteSmryhxuf = 0x7f100191;

    public static final int em_fraSjsdwagu_jvhTqvbq = 0x7f100192;

    public static final int em_fraSjsdwagu_qwsiaTmvyrLcpavsep = 0x7f100193;

    public static final int em_fraSjsdwagu_qwsiaTmvyrLcpavsep_ptmvcMdwcey = 0x7f100194;

    public static final int em_fraSjsdwagu_qwsiaTmvyrLcpavsep_spCipi = 0x7f100195;

    public static final int em_mbaCtmcsat_dyvae = 0x7f100196;

    public static final int em_mbaCtmcsat_ljpCozrqlzdWwghAni = 0x7f100197;

    public static final int em_mbaCtmcsat_ljpGoTmIyuVssj = 0x7f100198;

    public static final int em_mbaCtmcsat_mepiezrMynm = 0x7f100199;

    public static final int em_mbaCtmcsat_mepiezr_ejsArfFtou = 0x7f10019a;

    public static final int em_mzwsyAzd = 0x7f10019b;

    public static final int em_mzwsyAzd_Lkmuphee = 0x7f10019c;

    public static final int em_mzwsyAzd_TgbcuOfUqm = 0x7f10019d;

    public static final int em_mzwsyAzd_arzbkrafgwlRtxbvni = 0x7f10019e;

    public static final int em_mzwsyAzd_cjosmFodLirjrdAcpVohuxoz = 0x7f10019f;

    public static final int em_mzwsyAzd_cqxjcrt = 0x7f1001a0;

    public static final int em_mzwsyAzd_dgfundpqp = 0x7f1001a1;

    public static final int em_mzwsyAzd_ewvq = 0x7f1001a2;

    public static final int em_mzwsyAzd_fqvbqlUe = 0x7f1001a3;

    public static final int em_mzwsyAzd_fqvbqlUeOvFfbopbom = 0x7f1001a4;

    public static final int em_mzwsyAzd_fqvbqlUeOvGtnqzrPnei = 0x7f1001a5;

    public static final int em_mzwsyAzd_fqvbqlUeOvTbhdhrr = 0x7f1001a6;

    public static final int em_mzwsyAzd_fqxjLxcqlac = 0x7f1001a7;

    public static final int em_mzwsyAzd_ptslcryPmtghx = 0x7f1001a8;

    public static final int em_mzwsyAzd_vgbikdn = 0x7f1001a9;

    public static final int em_nsbrtm_gnvg = 0x7f1001aa;

    public static final int em_nsbrtm_icdcdu = 0x7f1001ab;

    public static final int em_nsbrtm_qnneob = 0x7f1001ac;

    public static final int em_nsbrtm_qyouo = 0x7f1001ad;

    public static final int em_nsbrtm_rrlgdu = 0x7f1001ae;

    public static final int em_uyx_gti = 0x7f1001af;

    public static final int em_uyx_hgkbteSerurrunbgtm = 0x7f1001b0;

    public static final int em_uyx_tmoTvmgPqabezra = 0x7f1001b1;

    public static final int em_uyx_tvx = 0x7f1001b2;

    /**
     * em_uyx_u1w, em_uyx_u3w and em_uyx_u6w hold 0x7f1001b3 to 0x7f1001b5. Their digits fall in
     * numeric order only because each is a single digit.
     */
    public static final int em_uyx_u1w = 0x7f1001b3;

    public static final int em_uyx_u3w = 0x7f1001b4;

    public static final int em_uyx_u6w = 0x7f1001b5;

    public static final int em_uyx_uziAfMwmxAhYasWyss = 0x7f1001b6;

    public static final int em_uyx_xtlgprklu = 0x7f1001b7;

    public static final int em_uyx_xtlgprkluf = 0x7f1001b8;

    public static final int em_uyx_xtlgprkzjkdne = 0x7f1001b9;

    public static final int em_uyx_xtzdbrv = 0x7f1001ba;

    public static final int em_uyx_xtzdbrvot = 0x7f1001bb;

    public static final int em_xgar_dwdgy = 0x7f1001bc;

    public static final int em_ycaqffo_nrgYewSudc = 0x7f1001bd;

    public static final int em_zydglzdwbn_GuvPra = 0x7f1001be;

    public static final int em_zydglzdwbn_cuviizea = 0x7f1001bf;

    public static final int em_zydglzdwbn_dhccsxybcAoz = 0x7f1001c0;

    public static final int em_zydglzdwbn_wettCmwvyc = 0x7f1001c1;

    public static final int err_UseDifferentAppToPickAFile = 0x7f1001c2;

    /**
     * err_UseDifferentAppToPickAFile (0x7f1001c2) precedes error_player (0x7f1001c3) because '_'
     * sorts before 'o'.
     */
    public static final int error_player = 0x7f1001c3;

    public static final int ewazemjtf = 0x7f1001c4;

    /**
     * The exerciseCountdownSettings_ names fill 0x7f1001c5 to 0x7f100257, which is 147 ids. Most
     * text fields come in pairs where the _defaultValue name follows directly, for example
     * DownText at 0x7f1001c5 and DownText_defaultValue at 0x7f1001c6.
     */
    public static final int exerciseCountdownSettings_abdominalCrunches_DownText = 0x7f1001c5;

    public static final int exerciseCountdownSettings_abdominalCrunches_DownText_defaultValue = 0x7f1001c6;

    public static final int exerciseCountdownSettings_abdominalCrunches_UpText = 0x7f1001c7;

    public static final int exerciseCountdownSettings_abdominalCrunches_UpText_defaultValue = 0x7f1001c8;

    /**
     * A speak...Countdown field follows the text pairs of most exercises in this block. Some
     * exercises, such as pliesquat, have none, so don't assume a fixed number of entries per
     * exercise.
     */
    public static final int exerciseCountdownSettings_abdominalCrunches_speakUpAndDownCountdown = 0x7f1001c9;

    public static final int exerciseCountdownSettings_burpee_JumpText = 0x7f1001ca;

    public static final int exerciseCountdownSettings_burpee_JumpText_defaultValue = 0x7f1001cb;

    public static final int exerciseCountdownSettings_burpee_PushUpText = 0x7f1001cc;

    public static final int exerciseCountdownSettings_burpee_PushUpText_defaultValue = 0x7f1001cd;

    public static final int exerciseCountdownSettings_burpee_SquatText = 0x7f1001ce;

    public static final int exerciseCountdownSettings_burpee_SquatText_defaultValue = 0x7f1001cf;

    public static final int exerciseCountdownSettings_burpee_ThrustText = 0x7f1001d0;

    public static final int exerciseCountdownSettings_burpee_ThrustText_defaultValue = 0x7f1001d1;

    public static final int exerciseCountdownSettings_burpee_speakUpAndDownCountdown = 0x7f1001d2;

    /**
     * buttBridgeSingleLeg_ names (0x7f1001d3 to 0x7f1001d7) come before buttBridge_ names
     * (0x7f1001d8 to 0x7f1001dc) because 'S' (0x53) sorts before '_' (0x5f).
     */
    public static final int exerciseCountdownSettings_buttBridgeSingleLeg_DownText = 0x7f1001d3;

    public static final int exerciseCountdownSettings_buttBridgeSingleLeg_DownText_defaultValue = 0x7f1001d4;

    public static final int exerciseCountdownSettings_buttBridgeSingleLeg_UpText = 0x7f1001d5;

    public static final int exerciseCountdownSettings_buttBridgeSingleLeg_UpText_defaultValue = 0x7f1001d6;

    public static final int exerciseCountdownSettings_buttBridgeSingleLeg_speakUpAndDownCountdown = 0x7f1001d7;

    public static final int exerciseCountdownSettings_buttBridge_DownText = 0x7f1001d8;

    public static final int exerciseCountdownSettings_buttBridge_DownText_defaultValue = 0x7f1001d9;

    public static final int exerciseCountdownSettings_buttBridge_UpText = 0x7f1001da;

    public static final int exerciseCountdownSettings_buttBridge_UpText_defaultValue = 0x7f1001db;

    public static final int exerciseCountdownSettings_buttBridge_speakUpAndDownCountdown = 0x7f1001dc;

    /**
     * The countdown_ group is the only one shown here that holds all four directions (Down, Left,
     * Right, Up) plus both speak flags. That makes ten ids, 0x7f1001dd to 0x7f1001e6.
     */
    public static final int exerciseCountdownSettings_countdown_DownText = 0x7f1001dd;

    public static final int exerciseCountdownSettings_countdown_DownText_defaultValue = 0x7f1001de;

    public static final int exerciseCountdownSettings_countdown_LeftText = 0x7f1001df;

    public static final int exerciseCountdownSettings_countdown_LeftText_defaultValue = 0x7f1001e0;

    public static final int exerciseCountdownSettings_countdown_RightText = 0x7f1001e1;

    public static final int exerciseCountdownSettings_countdown_RightText_defaultValue = 0x7f1001e2;

    public static final int exerciseCountdownSettings_countdown_UpText = 0x7f1001e3;

    public static final int exerciseCountdownSettings_countdown_UpText_defaultValue = 0x7f1001e4;

    public static final int exerciseCountdownSettings_countdown_speakRightAndLeftCountdown = 0x7f1001e5;

    public static final int exerciseCountdownSettings_countdown_speakUpAndDownCountdown = 0x7f1001e6;

    /**
     * crissCrossArms has three palm entries, 0x7f1001e7 to 0x7f1001e9, and unlike the text entries
     * around it has no _defaultValue partners or speak flag.
     */
    public static final int exerciseCountdownSettings_crissCrossArms_PalmsDown = 0x7f1001e7;

    public static final int exerciseCountdownSettings_crissCrossArms_PalmsInside = 0x7f1001e8;

    public static final int exerciseCountdownSettings_crissCrossArms_PalmsUp = 0x7f1001e9;

    public static final int exerciseCountdownSettings_donkeyKick_LeftText = 0x7f1001ea;

    public static final int exerciseCountdownSettings_donkeyKick_LeftText_defaultValue = 0x7f1001eb;

    public static final int exerciseCountdownSettings_donkeyKick_RightText = 0x7f1001ec;

    public static final int exerciseCountdownSettings_donkeyKick_RightText_defaultValue = 0x7f1001ed;

    public static final int exerciseCountdownSettings_donkeyKick_speakRightAndLeftCountdown = 0x7f1001ee;

    public static final int exerciseCountdownSettings_fireHydrant_DownText = 0x7f1001ef;

    public static final int exerciseCountdownSettings_fireHydrant_DownText_defaultValue = 0x7f1001f0;

    public static final int exerciseCountdownSettings_fireHydrant_UpText = 0x7f1001f1;

    public static final int exerciseCountdownSettings_fireHydrant_UpText_defaultValue = 0x7f1001f2;

    public static final int exerciseCountdownSettings_fireHydrant_speakUpAndDownCountdown = 0x7f1001f3;

    public static final int exerciseCountdownSettings_highKnees_LeftText = 0x7f1001f4;

    public static final int exerciseCountdownSettings_highKnees_LeftText_defaultValue = 0x7f1001f5;

    public static final int exerciseCountdownSettings_highKnees_RightText = 0x7f1001f6;

    public static final int exerciseCountdownSettings_highKnees_RightText_defaultValue = 0x7f1001f7;

    public static final int exerciseCountdownSettings_highKnees_speakRightAndLeftCountdown = 0x7f1001f8;

    public static final int exerciseCountdownSettings_jackpushclimb_ClimbText = 0x7f1001f9;

    public static final int exerciseCountdownSettings_jackpushclimb_ClimbText_defaultValue = 0x7f1001fa;

    public static final int exerciseCountdownSettings_jackpushclimb_JackText = 0x7f1001fb;

    public static final int exerciseCountdownSettings_jackpushclimb_JackText_defaultValue = 0x7f1001fc;

    public static final int exerciseCountdownSettings_jackpushclimb_PushText = 0x7f1001fd;

    public static final int exerciseCountdownSettings_jackpushclimb_PushText_defaultValue = 0x7f1001fe;

    public static final int exerciseCountdownSettings_jackpushclimb_speakUpAndDownCountdown = 0x7f1001ff;

    public static final int exerciseCountdownSettings_jumpinglunges_LeftText = 0x7f100200;

    public static final int exerciseCountdownSettings_jumpinglunges_LeftText_defaultValue = 0x7f100201;

    public static final int exerciseCountdownSettings_jumpinglunges_RightText = 0x7f100202;

    public static final int exerciseCountdownSettings_jumpinglunges_RightText_defaultValue = 0x7f100203;

    public static final int exerciseCountdownSettings_jumpinglunges_speakRightAndLeftCountdown = 0x7f100204;

    public static final int exerciseCountdownSettings_legraises_DownText = 0x7f100205;

    public static final int exerciseCountdownSettings_legraises_DownText_defaultValue = 0x7f100206;

    public static final int exerciseCountdownSettings_legraises_UpText = 0x7f100207;

    public static final int exerciseCountdownSettings_legraises_UpText_defaultValue = 0x7f100208;

    public static final int exerciseCountdownSettings_legraises_speakUpAndDownCountdown = 0x7f100209;

    public static final int exerciseCountdownSettings_lunges_LeftText = 0x7f10020a;

    public static final int exerciseCountdownSettings_lunges_LeftText_defaultValue = 0x7f10020b;

    public static final int exerciseCountdownSettings_lunges_RightText = 0x7f10020c;

    public static final int exerciseCountdownSettings_lunges_RightText_defaultValue = 0x7f10020d;

    public static final int exerciseCountdownSettings_lunges_speakRightAndLeftCountdown = 0x7f10020e;

    public static final int exerciseCountdownSettings_lyingsidelegraises_LeftText = 0x7f10020f;

    public static final int exerciseCountdownSettings_lyingsidelegraises_LeftText_defaultValue = 0x7f100210;

    public static final int exerciseCountdownSettings_lyingsidelegraises_RightText = 0x7f100211;

    public static final int exerciseCountdownSettings_lyingsidelegraises_RightText_defaultValue = 0x7f100212;

    public static final int exerciseCountdownSettings_lyingsidelegraises_speakRightAndLeftCountdown = 0x7f100213;

    /**
     * pliesquat has four entries, 0x7f100214 to 0x7f100217, and no speak...Countdown field, so
     * punches_ starts right after at 0x7f100218.
     */
    public static final int exerciseCountdownSettings_pliesquat_DownText = 0x7f100214;

    public static final int exerciseCountdownSettings_pliesquat_DownText_defaultValue = 0x7f100215;

    public static final int exerciseCountdownSettings_pliesquat_UpText = 0x7f100216;

    public static final int exerciseCountdownSettings_pliesquat_UpText_defaultValue = 0x7f100217;

    public static final int exerciseCountdownSettings_punches_LeftText = 0x7f100218;

    public static final int exerciseCountdownSettings_punches_LeftText_defaultValue = 0x7f100219;

    public static final int exerciseCountdownSettings_punches_RightText = 0x7f10021a;

    public static final int exerciseCountdownSettings_punches_RightText_defaultValue = 0x7f10021b;

    public static final int exerciseCountdownSettings_punches_speakRightAndLeftCountdown = 0x7f10021c;

    /**
     * pushUpsWithRotation_ names (ten ids, 0x7f10021d to 0x7f100226) come before pushUps_ names
     * because 'W' sorts before '_'. This group carries both the left/right and the up/down speak
     * flags.
     */
    public static final int exerciseCountdownSettings_pushUpsWithRotation_DownText = 0x7f10021d;

    public static final int exerciseCountdownSettings_pushUpsWithRotation_DownText_defaultValue = 0x7f10021e;

    public static final int exerciseCountdownSettings_pushUpsWithRotation_LeftText = 0x7f10021f;

    public static final int exerciseCountdownSettings_pushUpsWithRotation_LeftText_defaultValue = 0x7f100220;

    public static final int exerciseCountdownSettings_pushUpsWithRotation_RightText = 0x7f100221;

    public static final int exerciseCountdownSettings_pushUpsWithRotation_RightText_defaultValue = 0x7f100222;

    public static final int exerciseCountdownSettings_pushUpsWithRotation_UpText = 0x7f100223;

    public static final int exerciseCountdownSettings_pushUpsWithRotation_UpText_defaultValue = 0x7f100224;

    public static final int exerciseCountdownSettings_pushUpsWithRotation_speakRightAndLeftCountdown = 0x7f100225;

    public static final int exerciseCountdownSettings_pushUpsWithRotation_speakUpAndDownCountdown = 0x7f100226;

    public static final int exerciseCountdownSettings_pushUps_DownText = 0x7f100227;

    public static final int exerciseCountdownSettings_pushUps_DownText_defaultValue = 0x7f100228;

    public static final int exerciseCountdownSettings_pushUps_UpText = 0x7f100229;

    public static final int exerciseCountdownSettings_pushUps_UpText_defaultValue = 0x7f10022a;

    public static final int exerciseCountdownSettings_pushUps_speakUpAndDownCountdown = 0x7f10022b;

    public static final int exerciseCountdownSettings_sidelegraises_LeftText = 0x7f10022c;

    public static final int exerciseCountdownSettings_sidelegraises_LeftText_defaultValue = 0x7f10022d;

    public static final int exerciseCountdownSettings_sidelegraises_RightText = 0x7f10022e;

    public static final int exerciseCountdownSettings_sidelegraises_RightText_defaultValue = 0x7f10022f;

    public static final int exerciseCountdownSettings_sidelegraises_speakRightAndLeftCountdown = 0x7f100230;

    public static final int exerciseCountdownSettings_sidelunges_LeftText = 0x7f100231;

    public static final int exerciseCountdownSettings_sidelunges_LeftText_defaultValue = 0x7f100232;

    public static final int exerciseCountdownSettings_sidelunges_RightText = 0x7f100233;

    public static final int exerciseCountdownSettings_sidelunges_RightText_defaultValue = 0x7f100234;

    public static final int exerciseCountdownSettings_sidelunges_speakRightAndLeftCountdown = 0x7f100235;

    public static final int exerciseCountdownSettings_sitUps_DownText = 0x7f100236;

    public static final int exerciseCountdownSettings_sitUps_DownText_defaultValue = 0x7f100237;

    public static final int exerciseCountdownSettings_sitUps_UpText = 0x7f100238;

    public static final int exerciseCountdownSettings_sitUps_UpText_defaultValue = 0x7f100239;

    public static final int exerciseCountdownSettings_sitUps_speakUpAndDownCountdown = 0x7f10023a;

    /**
     * This field, which names no exercise, lands among the exercise names at 0x7f10023b: "sp"
     * sorts after "sitUps" and before "squats".
     */
    public static final int exerciseCountdownSettings_speak123Countdown = 0x7f10023b;

    public static final int exerciseCountdownSettings_squats_DownText = 0x7f10023c;

    public static final int exerciseCountdownSettings_squats_DownText_defaultValue = 0x7f10023d;

    public static final int exerciseCountdownSettings_squats_UpText = 0x7f10023e;

    public static final int exerciseCountdownSettings_squats_UpText_defaultValue = 0x7f10023f;

    public static final int exerciseCountdownSettings_squats_speakUpAndDownCountdown = 0x7f100240;

    public static final int exerciseCountdownSettings_squatthrustjump_JumpText = 0x7f100241;

    public static final int exerciseCountdownSettings_squatthrustjump_JumpText_defaultValue = 0x7f100242;

    public static final int exerciseCountdownSettings_squatthrustjump_SquatText = 0x7f100243;

    public static final int exerciseCountdownSettings_squatthrustjump_SquatText_defaultValue = 0x7f100244;

    public static final int exerciseCountdownSettings_squatthrustjump_ThrustText = 0x7f100245;

    public static final int exerciseCountdownSettings_squatthrustjump_ThrustText_defaultValue = 0x7f100246;

    public static final int exerciseCountdownSettings_squatthrustjump_speakUpAndDownCountdown = 0x7f100247;

    /**
     * stepUpOntoChair_ uses four combined Left/Right Up/Down texts with their defaults, plus
     * separate speakDownCountdown and speakUpCountdown flags. That makes ten ids, 0x7f100248 to
     * 0x7f100251.
     */
    public static final int exerciseCountdownSettings_stepUpOntoChair_LeftDownText = 0x7f100248;

    public static final int exerciseCountdownSettings_stepUpOntoChair_LeftDownText_defaultValue = 0x7f100249;

    public static final int exerciseCountdownSettings_stepUpOntoChair_LeftUpText = 0x7f10024a;

    public static final int exerciseCountdownSettings_stepUpOntoChair_LeftUpText_defaultValue = 0x7f10024b;

    public static final int exerciseCountdownSettings_stepUpOntoChair_RightDownText = 0x7f10024c;

    public static final int exerciseCountdownSettings_stepUpOntoChair_RightDownText_defaultValue = 0x7f10024d;

    public static final int exerciseCountdownSettings_stepUpOntoChair_RightUpText = 0x7f10024e;

    public static final int exerciseCountdownSettings_stepUpOntoChair_RightUpText_defaultValue = 0x7f10024f;

    public static final int exerciseCountdownSettings_stepUpOntoChair_speakDownCountdown = 0x7f100250;

    public static final int exerciseCountdownSettings_stepUpOntoChair_speakUpCountdown = 0x7f100251;

    public static final int exerciseCountdownSettings_tricepsdiponchair_DownText = 0x7f100252;

    public static final int exerciseCountdownSettings_tricepsdiponchair_DownText_defaultValue = 0x7f100253;

    public static final int exerciseCountdownSettings_tricepsdiponchair_UpText = 0x7f100254;

    public static final int exerciseCountdownSettings_tricepsdiponchair_UpText_defaultValue = 0x7f100255;

    public static final int exerciseCountdownSettings_tricepsdiponchair_speakUpAndDownCountdown = 0x7f100256;

    /**
     * Last id of this block at 0x7f100257. exerciseDescription_ names follow straight on at
     * 0x7f100258.
     */
    public static final int exerciseCountdownSettings_useBeepsCountdown = 0x7f100257;

    /**
     * exerciseDescription_SourceWikipedia takes the first value of its group, 0x7f100258, because
     * its uppercase 'S' sorts before every lowercase exercise name. The group then fills
     * 0x7f100258 to 0x7f1002be, which is 103 ids.
     */
    public static final int exerciseDescription_SourceWikipedia = 0x7f100258;

    public static final int exerciseDescription_abdominalcrunches_1 = 0x7f100259;

    public static final int exerciseDescription_abdominalcrunches_2 = 0x7f10025a;

    public static final int exerciseDescription_abdominalcrunches_3 = 0x7f10025b;

    public static final int exerciseDescription_abdominalcrunches_4 = 0x7f10025c;

    public static final int exerciseDescription_buttbridge_1 = 0x7f10025d;

    public static final int exerciseDescription_buttbridge_2 = 0x7f10025e;

    public static final int exerciseDescription_buttbridge_3 = 0x7f10025f;

    public static final int exerciseDescription_buttbridge_4 = 0x7f100260;

    public static final int exerciseDescription_buttbridgesingleleg_1 = 0x7f100261;

    public static final int exerciseDescription_buttkicks_1 = 0x7f100262;

    public static final int exerciseDescription_buttkicks_2 = 0x7f100263;

    public static final int exerciseDescription_calfraises_1 = 0x7f100264;

    public static final int exerciseDescription_calfraises_2 = 0x7f100265;

    public static final int exerciseDescription_calfraises_3 = 0x7f100266;

    public static final int exerciseDescription_calfraises_4 = 0x7f100267;

    public static final int exerciseDescription_chairsquat_1 = 0x7f100268;

    public static final int exerciseDescription_chairsquat_2 = 0x7f100269;

    public static final int exerciseDescription_chestexpansions_1 = 0x7f10026a;

    public static final int exerciseDescription_chestsqueeze_1 = 0x7f10026b;

    public static final int exerciseDescription_chestsqueeze_2 = 0x7f10026c;

    public static final int exerciseDescription_crisscrossarms_1 = 0x7f10026d;

    public static final int exerciseDescription_crisscrossarms_2 = 0x7f10026e;

    /**
     * The lettered parts 3a, 3b and 3c (0x7f10026f to 0x7f100271) fall between _2 and _4 in text
     * order. Code that walks the numbered descriptions must name them itself, since no counter in
     * this class reaches them.
     */
    public static final int exerciseDescription_crisscrossarms_3a = 0x7f10026f;

    public static final int exerciseDescription_crisscrossarms_3b = 0x7f100270;

    public static final int exerciseDescription_crisscrossarms_3c = 0x7f100271;

    public static final int exerciseDescription_crisscrossarms_4 = 0x7f100272;

    public static final int exerciseDescription_donkeyKick_1 = 0x7f100273;

    public static final int exerciseDescription_donkeyKick_2 = 0x7f100274;

    /**
     * Exercises have different numbers of description parts, from one (jackpushclimb_1) to five
     * (highknees_1 to _5). The count per exercise can't be taken from the id spacing alone.
     */
    public static final int exerciseDescription_highknees_1 = 0x7f100275;

    public static final int exerciseDescription_highknees_2 = 0x7f100276;

    public static final int exerciseDescription_highknees_3 = 0x7f100277;

    public static final int exerciseDescription_highknees_4 = 0x7f100278;

    public static final int exerciseDescription_highknees_5 = 0x7f100279;

    public static final int exerciseDescription_jackpushclimb_1 = 0x7f10027a;

    public static final int exerciseDescription_jumpingjacks_1 = 0x7f10027b;

    public static final int exerciseDescription_jumpinglunges_1 = 0x7f10027c;

    public static final int exerciseDescription_jumpsquats_1 = 0x7f10027d;

    public static final int exerciseDescription_jumpsquats_2 = 0x7f10027e;

    public static final int exerciseDescription_jumpsquats_3 = 0x7f10027f;

    public static final int exerciseDescription_jumpsquats_4 = 0x7f100280;

    public static final int exerciseDescription_kneetuckjumps_1 = 0x7f100281;

    public static final int exerciseDescription_kneetuckjumps_2 = 0x7f100282;

    public static final int exerciseDescription_kneetuckjumps_3 = 0x7f100283;

    public static final int exerciseDescription_kneetuckjumps_4 = 0x7f100284;

    public static final int exerciseDescription_legraises_1 = 0x7f100285;

    public static final int exerciseDescription_legraises_2 = 0x7f100286;

    public static final int exerciseDescription_legraises_3 = 0x7f100287;

    public static final int exerciseDescription_legraises_4 = 0x7f100288;

    public static final int exerciseDescription_lunges_1 = 0x7f100289;

    public static final int exerciseDescription_lunges_2 = 0x7f10028a;

    public static final int exerciseDescription_lunges_3 = 0x7f10028b;

    public static final int exerciseDescription_mountainclimber_1 = 0x7f10028c;

    public static final int exerciseDescription_mountainclimber_2 = 0x7f10028d;

    public static final int exerciseDescription_mountainclimber_3 = 0x7f10028e;

    public static final int exerciseDescription_mountainclimber_4 = 0x7f10028f;

    public static final int exerciseDescription_pilates_swimming_1 = 0x7f100290;

    public static final int exerciseDescription_pilates_swimming_2 = 0x7f100291;

    public static final int exerciseDescription_pilates_swimming_3 = 0x7f100292;

    public static final int exerciseDescription_pilates_swimming_4 = 0x7f100293;

    public static final int exerciseDescription_pilates_swimming_5 = 0x7f100294;

    public static final int exerciseDescription_plank_1 = 0x7f100295;

    public static final int exerciseDescription_plank_2 = 0x7f100296;

    public static final int exerciseDescription_pliesquat_1 = 0x7f100297;

    public static final int exerciseDescription_pliesquat_2 = 0x7f100298;

    public static final int exerciseDescription_pliesquat_3 = 0x7f100299;

    public static final int exerciseDescription_pliesquat_4 = 0x7f10029a;

    public static final int exerciseDescription_punches_1 = 0x7f10029b;

    public static final int exerciseDescription_punches_2 = 0x7f10029c;

    public static final int exerciseDescription_pushups_1 = 0x7f10029d;

    public static final int exerciseDescription_pushups_2 = 0x7f10029e;

    public static final int exerciseDescription_pushupswithrotation_1 = 0x7f10029f;

    public static final int exerciseDescription_sidelegraises_1 = 0x7f1002a0;

    public static final int exerciseDescription_sidelegraises_2 = 0x7f1002a1;

    public static final int exerciseDescription_sidelegraises_3 = 0x7f1002a2;

    public static final int exerciseDescription_sidelegraises_4 = 0x7f1002a3;

    public static final int exerciseDescription_sidelunges_1 = 0x7f1002a4;

    public static final int exerciseDescription_sideplank_1 = 0x7f1002a5;

    public static final int exerciseDescription_sideplank_2 = 0x7f1002a6;

    public static final int exerciseDescription_sideplank_3 = 0x7f1002a7;

    public static final int exerciseDescription_situps_1 = 0x7f1002a8;

    public static final int exerciseDescription_situps_2 = 0x7f1002a9;

    public static final int exerciseDescription_situps_3 = 0x7f1002aa;

    public static final int exerciseDescription_situps_4 = 0x7f1002ab;

    public static final int exerciseDescription_squat_thrust_jump_1 = 0x7f1002ac;

    public static final int exerciseDescription_squat_thrust_jump_2 = 0x7f1002ad;

    public static final int exerciseDescription_squat_thrust_jump_3 = 0x7f1002ae;

    public static final int exerciseDescription_squat_thrust_jump_4 = 0x7f1002af;

    public static final int exerciseDescription_squats_1 = 0x7f1002b0;

    public static final int exerciseDescription_squats_2 = 0x7f1002b1;

    public static final int exerciseDescription_stepupontochair_1 = 0x7f1002b2;

    public static final int exerciseDescription_stepupontochair_2 = 0x7f1002b3;

    public static final int exerciseDescription_stepupontochair_3 = 0x7f1002b4;

    public static final int exerciseDescription_stepupontochair_4 = 0x7f1002b5;

    public static final int exerciseDescription_tricepsdiponchair_1 = 0x7f1002b6;

    public static final int exerciseDescription_tricepsdiponchair_2 = 0x7f1002b7;

    public static final int exerciseDescription_tricepsdiponchair_3 = 0x7f1002b8;

    public static final int exerciseDescription_tricepsdiponchair_4 = 0x7f1002b9;

    public static final int exerciseDescription_tricepsdiponchair_5 = 0x7f1002ba;

    public static final int exerciseDescription_wallsit_1 = 0x7f1002bb;

    public static final int exerciseDescription_wallsit_2 = 0x7f1002bc;

    public static final int exerciseDescription_wallsit_3 = 0x7f1002bd;

    public static final int exerciseDescription_wallsit_4 = 0x7f1002be;

    /**
     * The exerciseSettings_ names take 0x7f1002bf to 0x7f1002cd, 15 ids. Each setting name comes
     * directly before its own _Left/_Right or position variants.
     */
    public static final int exerciseSettings_alternateLegs = 0x7f1002bf;

    public static final int exerciseSettings_buttBridgeSingleLeg_LiftedLeg = 0x7f1002c0;

    public static final int exerciseSettings_buttBridgeSingleLeg_LiftedLeg_Left = 0x7f1002c1;

    public static final int exerciseSettings_buttBridgeSingleLeg_LiftedLeg_Right = 0x7f1002c2;

    public static final int exerciseSettings_crissCrossArms_PalmsPosition = 0x7f1002c3;

    public static final int exerciseSettings_crissCrossArms_PalmsPosition_Down = 0x7f1002c4;

    public static final int exerciseSettings_crissCrossArms_PalmsPosition_Inside = 0x7f1002c5;

    public static final int exerciseSettings_crissCrossArms_PalmsPosition_Up = 0x7f1002c6;

    public static final int exerciseSettings_lyingSideLegRaises_LiftedLeg = 0x7f1002c7;

    public static final int exerciseSettings_lyingSideLegRaises_LiftedLeg_Left = 0x7f1002c8;

    public static final int exerciseSettings_lyingSideLegRaises_LiftedLeg_Right = 0x7f1002c9;

    public static final int exerciseSettings_sidePlank_PlankSide = 0x7f1002ca;

    public static final int exerciseSettings_sidePlank_PlankSide_Left = 0x7f1002cb;

    public static final int exerciseSettings_sidePlank_PlankSide_Right = 0x7f1002cc;

    /**
     * Ends the 353-id run at 0x7f1002cd. The next literal, exercises_AbdominalCrunches at
     * 0x7f1002da, leaves twelve values, 0x7f1002ce to 0x7f1002d9, with no field here.
     */
    public static final int exerciseSettings_variation = 0x7f1002cd;

    /**
     * The exercises_ names fill 0x7f1002da to 0x7f10032d, which is 84 ids. Each exercise name has
     * an _englishDefault partner, but the partner is adjacent only when no longer name with the
     * same start sorts between them.
     */
    public static final int exercises_AbdominalCrunches = 0x7f1002da;

    public static final int exercises_AbdominalCrunches_englishDefault = 0x7f1002db;

    public static final int exercises_Break = 0x7f1002dc;

    public static final int exercises_Break_englishDefault = 0x7f1002dd;

    public static final int exercises_BurpeeSquatThrustPushUpJump = 0x7f1002de;

    public static final int exercises_BurpeeSquatThrustPushUpJump_englishDefault = 0x7f1002df;

    /**
     * An example of non-adjacent partners: ButtBridge 0x7f1002e0, ButtBridgeSingleLeg 0x7f1002e1,
     * ButtBridgeSingleLeg_englishDefault 0x7f1002e2, ButtBridge_englishDefault 0x7f1002e3. The
     * partner sits three above, since "S" sorts before "_".
     */
    public static final int exercises_ButtBridge = 0x7f1002e0;

    public static final int exercises_ButtBridgeSingleLeg = 0x7f1002e1;

    public static final int exercises_ButtBridgeSingleLeg_englishDefault = 0x7f1002e2;

    public static final int exercises_ButtBridge_englishDefault = 0x7f1002e3;

    public static final int exercises_ButtKicks = 0x7f1002e4;

    public static final int exercises_ButtKicks_englishDefault = 0x7f1002e5;

    public static final int exercises_CalfRaises = 0x7f1002e6;

    public static final int exercises_CalfRaises_englishDefault = 0x7f1002e7;

    public static final int exercises_ChairSquat = 0x7f1002e8;

    public static final int exercises_ChairSquat_englishDefault = 0x7f1002e9;

    public static final int exercises_ChestExpansions = 0x7f1002ea;

    public static final int exercises_ChestExpansions_englishDefault = 0x7f1002eb;

    public static final int exercises_ChestSqueeze = 0x7f1002ec;

    public static final int exercises_ChestSqueeze_englishDefault = 0x7f1002ed;

    public static final int exercises_CrissCrossArms = 0x7f1002ee;

    public static final int exercises_CrissCrossArms_englishDefault = 0x7f1002ef;

    public static final int exercises_DonkeyKick = 0x7f1002f0;

    public static final int exercises_DonkeyKick_englishDefault = 0x7f1002f1;

    public static final int exercises_FireHydrant = 0x7f1002f2;

    public static final int exercises_FireHydrant_englishDefault = 0x7f1002f3;

    public static final int exercises_HighKnees = 0x7f1002f4;

    public static final int exercises_HighKnees_englishDefault = 0x7f1002f5;

    public static final int exercises_JackPushClimb = 0x7f1002f6;

    public static final int exercises_JackPushClimb_englishDefault = 0x7f1002f7;

    public static final int exercises_JumpSquats = 0x7f1002f8;

    public static final int exercises_JumpSquats_englishDefault = 0x7f1002f9;

    public static final int exercises_JumpingJacks = 0x7f1002fa;

    public static final int exercises_JumpingJacks_englishDefault = 0x7f1002fb;

    public static final int exercises_JumpingLunges = 0x7f1002fc;

    public static final int exercises_JumpingLunges_englishDefault = 0x7f1002fd;

    public static final int exercises_KneeTuckJumps = 0x7f1002fe;

    public static final int exercises_KneeTuckJumps_englishDefault = 0x7f1002ff;

    public static final int exercises_LegRaises = 0x7f100300;

    public static final int exercises_LegRaises_englishDefault = 0x7f100301;

    /**
     * The same pattern holds for Lunges: LungesBackward (0x7f100303) and its partner (0x7f100304)
     * sit between Lunges (0x7f100302) and Lunges_englishDefault (0x7f100305).
     */
    public static final int exercises_Lunges = 0x7f100302;

    public static final int exercises_LungesBackward = 0x7f100303;

    public static final int exercises_LungesBackward_englishDefault = 0x7f100304;

    public static final int exercises_Lunges_englishDefault = 0x7f100305;

    public static final int exercises_LyingSideLegRaises = 0x7f100306;

    public static final int exercises_LyingSideLegRaises_englishDefault = 0x7f100307;

    public static final int exercises_MountainClimber = 0x7f100308;

    public static final int exercises_MountainClimber_englishDefault = 0x7f100309;

    public static final int exercises_PilatesSwimming = 0x7f10030a;

    public static final int exercises_PilatesSwimming_englishDefault = 0x7f10030b;

    public static final int exercises_Plank = 0x7f10030c;

    public static final int exercises_Plank_englishDefault = 0x7f10030d;

    /**
     * The widest split in this block: PlieSquat is 0x7f10030e and PlieSquat_englishDefault is
     * 0x7f100315, seven apart, because the three PlieSquatPlusCalfRaises names and their partners
     * sort between them.
     */
    public static final int exercises_PlieSquat = 0x7f10030e;

    public static final int exercises_PlieSquatPlusCalfRaises = 0x7f10030f;

    public static final int exercises_PlieSquatPlusCalfRaisesDown = 0x7f100310;

    public static final int exercises_PlieSquatPlusCalfRaisesDown_englishDefault = 0x7f100311;

    public static final int exercises_PlieSquatPlusCalfRaisesUp = 0x7f100312;

    public static final int exercises_PlieSquatPlusCalfRaisesUp_englishDefault = 0x7f100313;

    public static final int exercises_PlieSquatPlusCalfRaises_englishDefault = 0x7f100314;

    public static final int exercises_PlieSquat_englishDefault = 0x7f100315;

    public static final int exercises_Punches = 0x7f100316;

    public static final int exercises_Punches_englishDefault = 0x7f100317;

    /**
     * PushUps 0x7f100318 and PushUps_englishDefault 0x7f10031b enclose PushUpsWithRotation and its
     * partner (0x7f100319 and 0x7f10031a).
     */
    public static final int exercises_PushUps = 0x7f100318;

    public static final int exercises_PushUpsWithRotation = 0x7f100319;

    public static final int exercises_PushUpsWithRotation_englishDefault = 0x7f10031a;

    public static final int exercises_PushUps_englishDefault = 0x7f10031b;

    public static final int exercises_SideLegRaises = 0x7f10031c;

    public static final int exercises_SideLegRaises_englishDefault = 0x7f10031d;

    public static final int exercises_SideLunges = 0x7f10031e;

    public static final int exercises_SideLunges_englishDefault = 0x7f10031f;

    public static final int exercises_SidePlank = 0x7f100320;

    public static final int exercises_SidePlank_englishDefault = 0x7f100321;

    public static final int exercises_SitUps = 0x7f100322;

    public static final int exercises_SitUps_englishDefault = 0x7f100323;

    public static final int exercises_SquatThrustJump = 0x7f100324;

    public static final int exercises_SquatThrustJump_englishDefault = 0x7f100325;

    public static final int exercises_Squats = 0x7f100326;

    public static final int exercises_Squats_englishDefault = 0x7f100327;

    public static final int exercises_StepUpOntoChair = 0x7f100328;

    public static final int exercises_StepUpOntoChair_englishDefault = 0x7f100329;

    public static final int exercises_TricepsDipOnChair = 0x7f10032a;

    public static final int exercises_TricepsDipOnChair_englishDefault = 0x7f10032b;

    public static final int exercises_WallSit = 0x7f10032c;

    public static final int exercises_WallSit_englishDefault = 0x7f10032d;

    /**
     * fab_ names take 0x7f10032e and 0x7f10032f. 0x7f100330 is skipped before
     * fcm_fallback_notification_channel_label.
     */
    public static final int fab_transformation_scrim_behavior = 0x7f10032e;

    public static final int fab_transformation_sheet_behavior = 0x7f10032f;

    public static final int fcm_fallback_notification_channel_label = 0x7f100331;

    /**
     * 0x7f100332 is skipped before the three forum_ names, which take 0x7f100333 to 0x7f100335.
     */
    public static final int forum_loading_text = 0x7f100333;

    public static final int forum_open_in_browser = 0x7f100334;

    public static final int forum_title = 0x7f100335;

    public static final int froestlutroaxiuqlecluyIuwroewrOe = 0x7f100336;

    public static final int fxaxmo_fsdsatkyd_xnrm = 0x7f100337;

    public static final int fxaxmo_udbavsuydu = 0x7f100338;

    public static final int fxaxmo_udbavsuyduInrm = 0x7f100339;

    /**
     * 0x7f10033a is skipped before this field. The gmedaqqj_ names follow with twelve consecutive
     * ids, 0x7f10033c to 0x7f100347.
     */
    public static final int ggrap_nqzise = 0x7f10033b;

    public static final int gmedaqqj_CchnvneycSqrbgsfc = 0x7f10033c;

    public static final int gmedaqqj_Cchnvymp = 0x7f10033d;

    public static final int gmedaqqj_RiaDgwe = 0x7f10033e;

    public static final int gmedaqqj_VwrwDoiegibrqms = 0x7f10033f;

    public static final int gmedaqqj_bscevsjkdnTguc = 0x7f100340;

    public static final int gmedaqqj_bscevsjkdne = 0x7f100341;

    public static final int gmedaqqj_bsfevDuhpuxr = 0x7f100342;

    public static final int gmedaqqj_bsfevDuhpuxrSsrlkfl = 0x7f100343;

    public static final int gmedaqqj_krqivsepplScbrnmqg = 0x7f100344;

    public static final int gmedaqqj_lofeSojvxnsq = 0x7f100345;

    public static final int gmedaqqj_olrresigTiyc = 0x7f100346;

    public static final int gmedaqqj_xoze = 0x7f100347;

    /**
     * Four values, 0x7f100348 to 0x7f10034b, are skipped before this field.
     */
    public static final int guidesList_noGuides = 0x7f10034c;

    public static final int guidesList_noInternet = 0x7f10034d;

    public static final int hide_bottom_view_on_scroll_behavior = 0x7f10034e;

    public static final int hour_picker_description = 0x7f10034f;

    /**
     * The hw_ names spread 14 fields over the 23 values 0x7f100350 to 0x7f100366. 0x7f100354,
     * 0x7f100356, 0x7f100358, 0x7f100359, 0x7f10035b, 0x7f10035d, 0x7f10035e, 0x7f100361 and
     * 0x7f100365 have no field here.
     */
    public static final int hw_1Series = 0x7f100350;

    public static final int hw_2Series = 0x7f100351;

    public static final int hw_3Series = 0x7f100352;

    public static final int hw_Day = 0x7f100353;

    public static final int hw_LoadingContent_PleaseWait = 0x7f100355;

    public static final int hw_Rest = 0x7f100357;

    public static final int hw_Week = 0x7f10035a;

    public static final int hw_guides_info = 0x7f10035c;

    /**
     * This hw_settings set has a gap at 0x7f100361 between endOfExercise and endOfWorkout and
     * another at 0x7f100365 between startOfExercise and startOfWorkout. The six
     * settings_textToSpeech_English_ names further down, with the same suffixes, are contiguous,
     * so no fixed offset maps one set onto the other.
     */
    public static final int hw_settings_textToSpeech_break_defValue = 0x7f10035f;

    public static final int hw_settings_textToSpeech_endOfExercise_defValue = 0x7f100360;

    public static final int hw_settings_textToSpeech_endOfWorkout_defValue = 0x7f100362;

    public static final int hw_settings_textToSpeech_nextExercise_defValue = 0x7f100363;

    public static final int hw_settings_textToSpeech_startOfExercise_defValue = 0x7f100364;

    public static final int hw_settings_textToSpeech_startOfWorkout_defValue = 0x7f100366;

    /**
     * Three values, 0x7f100367 to 0x7f100369, are skipped before this field, and 0x7f10036b is
     * skipped after it.
     */
    public static final int incorrectValue = 0x7f10036a;

    public static final int item_is_selected = 0x7f10036c;

    /**
     * The jl_ names fill 0x7f10036d to 0x7f10039f without a gap, which is 51 ids.
     */
    public static final int jl_DcdcqnzseKgi = 0x7f10036d;

    public static final int jl_Evmphhcs = 0x7f10036e;

    public static final int jl_LmibnmqAq = 0x7f10036f;

    public static final int jl_LmibnmqAqIppe2 = 0x7f100370;

    public static final int jl_Rcxcyhdwbn = 0x7f100371;

    /**
     * The _15 and _30 variants hold 0x7f100372 and 0x7f100373. Both numbers have two digits, so
     * text order matches numeric order.
     */
    public static final int jl_SlwmedRszipnut_15Mqlzsog = 0x7f100372;

    public static final int jl_SlwmedRszipnut_30Mqlzsog = 0x7f100373;

    public static final int jl_Sriej = 0x7f100374;

    public static final int jl_Tguc = 0x7f100375;

    public static final int jl_bczknrcwbnIxvq_CtyvejAmqrsu = 0x7f100376;

    public static final int jl_csmqyhyb_WqebfYogLqijTyEaadvuWdrwmcrRdwwadgb = 0x7f100377;

    public static final int jl_csmqyhyb_WqebfYogLqijTyEaadvuWdrwmcrRdwwadgb_Stt = 0x7f100378;

    public static final int jl_csqr_aehgop = 0x7f100379;

    public static final int jl_dcarfqdAcpnssciial = 0x7f10037a;

    public static final int jl_dcugscofTezd = 0x7f10037b;

    public static final int jl_dcugscof_dgpqwatTguc = 0x7f10037c;

    public static final int jl_dcumydCcafkq_kppVyzgfmd = 0x7f10037d;

    /**
     * Each jl_dybcAoz_conv_ name comes directly before the same name with a three-letter suffix,
     * in five pairs from 0x7f10037e to 0x7f100387. A prefix always sorts before any longer name it
     * starts.
     */
    public static final int jl_dybcAoz_conv_AsdMmzcWnbybuvc = 0x7f10037e;

    public static final int jl_dybcAoz_conv_AsdMmzcWnbybuvcEpv = 0x7f10037f;

    public static final int jl_dybcAoz_conv_IsozrKltvHcjTvcWqgke = 0x7f100380;

    public static final int jl_dybcAoz_conv_IsozrKltvHcjTvcWqgkeEve = 0x7f100381;

    public static final int jl_dybcAoz_conv_IsozrLgpdDsfiix = 0x7f100382;

    public static final int jl_dybcAoz_conv_IsozrLgpdDsfiixEpv = 0x7f100383;

    public static final int jl_dybcAoz_conv_MxsegveOqWfbniThccsxybgtm = 0x7f100384;

    public static final int jl_dybcAoz_conv_MxsegveOqWfbniThccsxybgtmEbt = 0x7f100385;

    public static final int jl_dybcAoz_conv_WwafSpmzknWrIozhqke = 0x7f100386;

    public static final int jl_dybcAoz_conv_WwafSpmzknWrIozhqkeElo = 0x7f100387;

    public static final int jl_ecbrnmqg_tghjTdSbcmam_chnrvOvWdrwmcr = 0x7f100388;

    public static final int jl_ecbrnmqg_tghjTdSbcmam_obqOhWetzogr = 0x7f100389;

    public static final int jl_efipj_Msfscqu = 0x7f10038a;

    public static final int jl_efwu_zvz = 0x7f10038b;

    public static final int jl_fpigsdb_nuvret = 0x7f10038c;

    public static final int jl_imzittdCbmrvuvtd = 0x7f10038d;

    public static final int jl_imzittd_fuowqtn_pmvc_ukzhe = 0x7f10038e;

    public static final int jl_imzittd_qicvei_QggbWtqucht = 0x7f10038f;

    public static final int jl_mba_hnxgrnv_ftxvmrm_unvwpy = 0x7f100390;

    public static final int jl_pctcydWcekqej = 0x7f100391;

    public static final int jl_rmzsrLsbx = 0x7f100392;

    public static final int jl_smweqdFwg_GyeiaeFgbEwqyf = 0x7f100393;

    public static final int jl_smweqdFwg_uodfxnsDirfTyGboivuFxt = 0x7f100394;

    public static final int jl_sy_PfbuoteNkcg = 0x7f100395;

    public static final int jl_wcg_IrArfFtouVtregwl = 0x7f100396;

    public static final int jl_wcg_IrPfbVgbikdn = 0x7f100397;

    /**
     * The 1, 3 and 6 variants hold 0x7f100398 to 0x7f10039a, in numeric order because each digit
     * stands alone.
     */
    public static final int jl_wcg_IrPfbVgbikdn1Mwlyg = 0x7f100398;

    public static final int jl_wcg_IrPfbVgbikdn3Mwlygc = 0x7f100399;

    public static final int jl_wcg_IrPfbVgbikdn6Mwlygc = 0x7f10039a;

    public static final int jl_wcg_IrShnnfkbqcePpwVjqcwbn = 0x7f10039b;

    public static final int jl_wcg_IrShnnfkbqcePpwVjqcwbnWsjjAde = 0x7f10039c;

    public static final int jl_zmbgkhmogiqxCjpnzct_Osrse = 0x7f10039d;

    public static final int jl_zmbgkhmogiqxCjpnzct_Rdwwadgb = 0x7f10039e;

    public static final int jl_zmbgkhmogiqxCjpnzct_WnbybuvRkpcize = 0x7f10039f;

    public static final int kcfa_CpjzdsNeyWetzogr = 0x7f1003a0;

    public static final int kcfa_YmzCkbgEfsjDtfmstrWnbybuvc = 0x7f1003a1;

    /**
     * The kcvurirnnx_ names run from 0x7f1003a2 to 0x7f1003a5 here. kcvurirnnx_zeucqit, listed at
     * the top of the class, fills 0x7f1003a6 right after them.
     */
    public static final int kcvurirnnx_fepn_hpixcl = 0x7f1003a2;

    public static final int kcvurirnnx_givvu = 0x7f1003a3;

    public static final int kcvurirnnx_ptc = 0x7f1003a4;

    public static final int kcvurirnnx_qegz_nxnw = 0x7f1003a5;

    public static final int killActivities_btnGoToDeveloperSettings = 0x7f1003a7;

    public static final int killActivities_dialogMessage = 0x7f1003a8;

    public static final int killActivities_dialogWarning = 0x7f1003a9;

    public static final int languageSelector_done = 0x7f1003aa;

    /**
     * NEW (0x7f1003ab) precedes UPDATED (0x7f1003ac) because uppercase names sort by plain letter
     * order.
     */
    public static final int languageState_NEW = 0x7f1003ab;

    public static final int languageState_UPDATED = 0x7f1003ac;

    public static final int metric_utils_kilometers_per_hour_string = 0x7f1003ad;

    public static final int metric_utils_kilometers_string = 0x7f1003ae;

    public static final int metric_utils_meter_string = 0x7f1003af;

    public static final int miathletrlEzlaylEsPlaWlukoagiaZi = 0x7f1003b0;

    public static final int minute_picker_description = 0x7f1003b1;

    public static final int mtrl_chip_close_icon_content_description = 0x7f1003b2;

    /**
     * Six values, 0x7f1003b3 to 0x7f1003b8, are skipped before this field, and 0x7f1003ba is
     * skipped after it.
     */
    public static final int navigationTab_WorkoutGoals = 0x7f1003b9;

    public static final int noSuchEntry = 0x7f1003bb;

    /**
     * The four notificationErrorReporter_ names take 0x7f1003bc to 0x7f1003bf. The three SqlError_
     * names follow ApplicationError because 'S' sorts after 'A'.
     */
    public static final int notificationErrorReporter_ApplicationError = 0x7f1003bc;

    public static final int notificationErrorReporter_SqlError_DatabaseError = 0x7f1003bd;

    public static final int notificationErrorReporter_SqlError_DiskIOError = 0x7f1003be;

    public static final int notificationErrorReporter_SqlError_UnableToOpenDatabaseFile = 0x7f1003bf;

    /**
     * inner, normal and outer hold 0x7f1003c0 to 0x7f1003c2 in alphabetical order. The
     * text_size_multiplier_ trio further down uses the same three suffixes in the same order.
     */
    public static final int numbers_radius_multiplier_inner = 0x7f1003c0;

    public static final int numbers_radius_multiplier_normal = 0x7f1003c1;

    public static final int numbers_radius_multiplier_outer = 0x7f1003c2;

    public static final int onCgpzcssWcekqeju_eynbwLhchMeucqit = 0x7f1003c3;

    public static final int otng_uynm_AoowdAreEze = 0x7f1003c4;

    public static final int password_toggle_content_description = 0x7f1003c5;

    public static final int path_password_eye = 0x7f1003c6;

    public static final int path_password_eye_mask_strike_through = 0x7f1003c7;

    public static final int path_password_eye_mask_visible = 0x7f1003c8;

    public static final int path_password_strike_through = 0x7f1003c9;

    public static final int pietrOechoedrietroerluCroekoupoA = 0x7f1003ca;

    /**
     * The ppvueirnnxTnb_ names fill 0x7f1003cb to 0x7f1003db, which is 17 consecutive ids.
     */
    public static final int ppvueirnnxTnb_Enggcuqmq = 0x7f1003cb;

    public static final int ppvueirnnxTnb_EnggcuqmqEmq = 0x7f1003cc;

    public static final int ppvueirnnxTnb_Gkksee = 0x7f1003cd;

    public static final int ppvueirnnxTnb_GkkseeEve = 0x7f1003ce;

    public static final int ppvueirnnxTnb_Idxxtq_npndxrf = 0x7f1003cf;

    public static final int ppvueirnnxTnb_MettCmwvycExu = 0x7f1003d0;

    public static final int ppvueirnnxTnb_MoCjrdcvrWnbybuvc = 0x7f1003d1;

    public static final int ppvueirnnxTnb_MoCjrdcvrWnbybuvcEpv = 0x7f1003d2;

    public static final int ppvueirnnxTnb_Skreodr = 0x7f1003d3;

    public static final int ppvueirnnxTnb_SsjtdgjmEsf = 0x7f1003d4;

    public static final int ppvueirnnxTnb_SuviizeaEsf = 0x7f1003d5;

    public static final int ppvueirnnxTnb_SuviizeaOygof = 0x7f1003d6;

    public static final int ppvueirnnxTnb_Thcxnqpa = 0x7f1003d7;

    public static final int ppvueirnnxTnb_WetzogrGmfkcEag = 0x7f1003d8;

    public static final int ppvueirnnxTnb_WetzogrPjfmc = 0x7f1003d9;

    public static final int ppvueirnnxTnb_WetzogrPjfmcEag = 0x7f1003da;

    public static final int ppvueirnnxTnb_quvPraEve = 0x7f1003db;

    /**
     * 0x7f1003dc is skipped before this field. The promo_ names then fill 0x7f1003dd to
     * 0x7f1003f0, which is 20 ids, with each _app_name directly before its _app_name_description.
     */
    public static final int promo_a6w_app_name = 0x7f1003dd;

    public static final int promo_a6w_app_name_description = 0x7f1003de;

    public static final int promo_abs_app_name = 0x7f1003df;

    public static final int promo_abs_app_name_description = 0x7f1003e0;

    public static final int promo_alarmclock_app_name = 0x7f1003e1;

    public static final int promo_alarmclock_app_name_description = 0x7f1003e2;

    public static final int promo_bmi_app_name = 0x7f1003e3;

    public static final int promo_bmi_app_name_description = 0x7f1003e4;

    public static final int promo_hiit_app_name = 0x7f1003e5;

    public static final int promo_hiit_app_name_description = 0x7f1003e6;

    public static final int promo_hourlychime_app_name = 0x7f1003e7;

    public static final int promo_hourlychime_app_name_description = 0x7f1003e8;

    public static final int promo_hw_app_name = 0x7f1003e9;

    public static final int promo_hw_app_name_description = 0x7f1003ea;

    /**
     * The two promo_separator_ names sort between the hw and st pairs, since "se" comes after "hw"
     * and before "st". So they split the app pairs instead of sitting at one end.
     */
    public static final int promo_separator_Fitness = 0x7f1003eb;

    public static final int promo_separator_Utils = 0x7f1003ec;

    public static final int promo_st_app_name = 0x7f1003ed;

    public static final int promo_st_app_name_description = 0x7f1003ee;

    public static final int promo_tm_app_name = 0x7f1003ef;

    public static final int promo_tm_app_name_description = 0x7f1003f0;

    public static final int radial_numbers_typeface = 0x7f1003f1;

    /**
     * 0x7f1003f2 is skipped before this field.
     */
    public static final int rgihykwPnvwpyLsdm = 0x7f1003f3;

    public static final int rgoSsjqhqsdgiqxEzeidcl = 0x7f1003f4;

    public static final int ringtonePreference_selectFile = 0x7f1003f5;

    public static final int rtrygaqnnxIafq_WtxtqEfrjqxoySvyhcve = 0x7f1003f6;

    /**
     * Seven values, 0x7f1003f7 to 0x7f1003fd, are skipped before this field, and 0x7f1003ff is
     * skipped after it.
     */
    public static final int sans_serif = 0x7f1003fe;

    public static final int search_menu_title = 0x7f100400;

    public static final int select_day = 0x7f100401;

    public static final int select_hours = 0x7f100402;

    public static final int select_minutes = 0x7f100403;

    public static final int select_year = 0x7f100404;

    public static final int selection_radius_multiplier = 0x7f100405;

    /**
     * 0x7f100406 is skipped before this field. The six English defaults then run without a gap
     * from 0x7f100407 to 0x7f10040c.
     */
    public static final int settings_textToSpeech_English_break_defValue = 0x7f100407;

    public static final int settings_textToSpeech_English_endOfExercise_defValue = 0x7f100408;

    public static final int settings_textToSpeech_English_endOfWorkout_defValue = 0x7f100409;

    public static final int settings_textToSpeech_English_nextExercise_defValue = 0x7f10040a;

    public static final int settings_textToSpeech_English_startOfExercise_defValue = 0x7f10040b;

    public static final int settings_textToSpeech_English_startOfWorkout_defValue = 0x7f10040c;

    /**
     * Four values, 0x7f10040d to 0x7f100410, are skipped before this field. The st_ names run from
     * 0x7f100411 to 0x7f100418.
     */
    public static final int st_battery = 0x7f100411;

    public static final int st_battery_dont_show_again = 0x7f100412;

    public static final int st_battery_message = 0x7f100413;

    public static final int st_battery_optimization_for_app_off = 0x7f100414;

    public static final int st_battery_optimization_for_app_on = 0x7f100415;

    public static final int st_battery_saver_off = 0x7f100416;

    public static final int st_battery_saver_on = 0x7f100417;

    public static final int st_turnOffDoze_Failed = 0x7f100418;

    public static final int status_bar_notification_info_overflow = 0x7f100419;

    public static final int summary_logOperations = 0x7f10041a;

    public static final int test = 0x7f10041b;

    public static final int text_size_multiplier_inner = 0x7f10041c;

    public static final int text_size_multiplier_normal = 0x7f10041d;

    public static final int text_size_multiplier_outer = 0x7f10041e;

    public static final int time_placeholder = 0x7f10041f;

    public static final int time_separator = 0x7f100420;

    public static final int title_logOperations = 0x7f100421;

    /**
     * 0x7f100422 and 0x7f100423 are skipped before this field.
     */
    public static final int tp_setNow = 0x7f100424;

    public static final int translateAppHelpDialogInfo = 0x7f100425;

    public static final int translateAppQuestion = 0x7f100426;

    public static final int translateApp_OpenDrabedexTranslatorWebsite = 0x7f100427;

    public static final int translateApp_TranslatorLink = 0x7f100428;

    public static final int translationsBtnClose = 0x7f100429;

    public static final int ttmatmFwnwMlWqbaqjte = 0x7f10042a;

    /**
     * The ui_efipj_ names take eleven consecutive values, 0x7f10042b to 0x7f100435.
     */
    public static final int ui_efipj_coie_ckereeq = 0x7f10042b;

    public static final int ui_efipj_dwglg = 0x7f10042c;

    public static final int ui_efipj_ofeot = 0x7f10042d;

    public static final int ui_efipj_ofeot_vcrenmwi = 0x7f10042e;

    public static final int ui_efipj_wcqe_Ojjtr = 0x7f10042f;

    public static final int ui_efipj_wcqe_dmkitqp = 0x7f100430;

    public static final int ui_efipj_wcqe_fa = 0x7f100431;

    public static final int ui_efipj_wcqe_pqetbams = 0x7f100432;

    public static final int ui_efipj_wcqe_pynt = 0x7f100433;

    public static final int ui_efipj_wcqe_sduiaspik = 0x7f100434;

    public static final int ui_efipj_xc_ipdutcef_kmsmoqgiqx = 0x7f100435;

    public static final int unknownTrackLength = 0x7f100436;

    public static final int urhqbcjj_krqTqSsjtdgjm = 0x7f100437;

    /**
     * The uttfgvexTkpf_ names (0x7f100438, 0x7f100439) come before the uttfgvex_ names (from
     * 0x7f10043a) because 'T' sorts before '_'.
     */
    public static final int uttfgvexTkpf_CykpidauvTTSEbt = 0x7f100438;

    public static final int uttfgvexTkpf_UIEpv = 0x7f100439;

    public static final int uttfgvex_dsftCykpioilBcjo = 0x7f10043a;

    public static final int uttfgvex_dsktTySrteof_cscOtExgbskhe = 0x7f10043b;

    public static final int uttfgvex_dsktTySrteof_ljwdEketmyut = 0x7f10043c;

    public static final int uttfgvex_dsktTySrteof_qyzbhOfEhutriec = 0x7f10043d;

    public static final int uttfgvex_dsktTySrteof_zwdky = 0x7f10043e;

    public static final int uttfgvex_mchnvympBeqn = 0x7f10043f;

    public static final int uttfgvex_sbgeibqvtWurpGtnqzrFkd = 0x7f100440;

    /**
     * The uzu_ names take eight consecutive values, 0x7f100441 to 0x7f100448.
     */
    public static final int uzu_bqqfavsAdu_l2 = 0x7f100441;

    public static final int uzu_nqpfs = 0x7f100442;

    public static final int uzu_nzcrhea_1oydvw = 0x7f100443;

    public static final int uzu_nzm_1wcatj = 0x7f100444;

    public static final int uzu_nzm_3wcatjc = 0x7f100445;

    public static final int uzu_nzm_6wcatjc = 0x7f100446;

    public static final int uzu_nzm_rdoadcvept = 0x7f100447;

    public static final int uzu_nzm_rdoadcveptwurpyir = 0x7f100448;

    public static final int vdaer_EcdbqvsgWquUppybci = 0x7f100449;

    public static final int vdaer_EcdbqvsgWquctUnlyydn = 0x7f10044a;

    public static final int vgazqtyydAdc = 0x7f10044b;

    public static final int vgazqtyydAdcEpq = 0x7f10044c;

    public static final int vgazqtyydAdcHgvfDxaxmoIsey = 0x7f10044d;

    public static final int vgazqtyydAdcHgvfIcfa = 0x7f10044e;

    public static final int vgazqtyydAdcHgvfUedmrmIsey = 0x7f10044f;

    public static final int vgazqtyydAdcUrnqvtHqylcw = 0x7f100450;

    /**
     * Three values, 0x7f100451 to 0x7f100453, are skipped before this field. The workoutPlanTag_
     * names then fill 0x7f100454 to 0x7f100467, which is 20 ids in alphabetical order of the tag.
     */
    public static final int workoutPlanTag_Abs = 0x7f100454;

    public static final int workoutPlanTag_AdvancedUsers = 0x7f100455;

    public static final int workoutPlanTag_Arms = 0x7f100456;

    public static final int workoutPlanTag_Back = 0x7f100457;

    public static final int workoutPlanTag_BeginnersUsers = 0x7f100458;

    public static final int workoutPlanTag_Butt = 0x7f100459;

    public static final int workoutPlanTag_Challenge = 0x7f10045a;

    public static final int workoutPlanTag_Chest = 0x7f10045b;

    public static final int workoutPlanTag_Endurance = 0x7f10045c;

    public static final int workoutPlanTag_FatBurning = 0x7f10045d;

    public static final int workoutPlanTag_HighIntensity = 0x7f10045e;

    public static final int workoutPlanTag_Intervals = 0x7f10045f;

    public static final int workoutPlanTag_Ladies = 0x7f100460;

    public static final int workoutPlanTag_Legs = 0x7f100461;

    public static final int workoutPlanTag_Office = 0x7f100462;

    public static final int workoutPlanTag_Shoulders = 0x7f100463;

    public static final int workoutPlanTag_Strength = 0x7f100464;

    public static final int workoutPlanTag_Stretching = 0x7f100465;

    public static final int workoutPlanTag_Thighs = 0x7f100466;

    public static final int workoutPlanTag_WarmUp = 0x7f100467;

    /**
     * Eight values, 0x7f100468 to 0x7f10046f, are skipped before this field. The
     * xtregwlCnwdnrkcep_ names then take seven consecutive ids from 0x7f100471.
     */
    public static final int xlUXLeqIufrOAproeMiesPLeBRoEJlam = 0x7f100470;

    public static final int xtregwlCnwdnrkcep_AbnHcqoYch = 0x7f100471;

    public static final int xtregwlCnwdnrkcep_AoamqxBvcpkgnWqgkasbDfxc = 0x7f100472;

    public static final int xtregwlCnwdnrkcep_CdcirjOgbWotuewis = 0x7f100473;

    public static final int xtregwlCnwdnrkcep_CtyvejBoscSqedf = 0x7f100474;

    public static final int xtregwlCnwdnrkcep_FdcmAuoVseskyd = 0x7f100475;

    public static final int xtregwlCnwdnrkcep_PdmAnuVoffiqx = 0x7f100476;

    public static final int xtregwlCnwdnrkcep_SgnxmwsIbqerodftnfDmtjkydrr = 0x7f100477;

    /**
     * Numeric suffixes sort as text here: yawAnxKjx_1 is 0x7f100478, yawAnxKjx_10 is 0x7f100479
     * and yawAnxKjx_2 is 0x7f10047a. A loop that builds the ids by adding the number to a base
     * would get the wrong one from 2 upward.
     */
    public static final int yawAnxKjx_1 = 0x7f100478;

    public static final int yawAnxKjx_10 = 0x7f100479;

    public static final int yawAnxKjx_2 = 0x7f10047a;

    public static final int yawAnxKjx_3 = 0x7f10047b;

    public static final int yawAnxKjx_4 = 0x7f10047c;

    public static final int yawAnxKjx_5 = 0x7f10047d;

    public static final int yawAnxKjx_6 = 0x7f10047e;

    public static final int yawAnxKjx_7 = 0x7f10047f;

    /**
     * yawAnxKjx_7samo (0x7f100480) sits between _7 and _8, since a prefix sorts before any longer
     * name it starts.
     */
    public static final int yawAnxKjx_7samo = 0x7f100480;

    public static final int yawAnxKjx_8 = 0x7f100481;

    public static final int yawAnxKjx_9 = 0x7f100482;

    public static final int yaw_FigqdnLbafsdiVipcwAi = 0x7f100483;

    public static final int yaw_PtcfroEaadvuIctqpvcyCybaeedyqcTaLwyiAn = 0x7f100484;

    public static final int yaw_PzmOmvmInhy_TtmbmzywxUbyoeu = 0x7f100485;

    public static final int yaw_PzmOmvmInhy_TtmbmzywxUbyoeu2 = 0x7f100486;

    public static final int yaw_WirhgAr = 0x7f100487;

    public static final int yaw_yxn_mkar = 0x7f100488;

    /**
     * The ydrwmcr names fill 0x7f100489 to 0x7f1004a5, which is 29 ids. They come after every yaw
     * name because 'd' sorts after 'a'.
     */
    public static final int ydrwmcrCnwdyevot_badiWmwjyigAuCeoelqrmb = 0x7f100489;

    public static final int ydrwmcrCnwdyevot_qtzSpywd = 0x7f10048a;

    public static final int ydrwmcrNzws_10cBgvizlmpWnbybuv = 0x7f10048b;

    public static final int ydrwmcrNzws_BgnjkbeGjcrjr = 0x7f10048c;

    public static final int ydrwmcrNzws_BwbdFptFyar = 0x7f10048d;

    public static final int ydrwmcrNzws_BwdjWdrwmcr = 0x7f10048e;

    /**
     * The seven Cjkbntnsc_30Dkm_ names hold 0x7f10048f to 0x7f100495 in order of their last part.
     */
    public static final int ydrwmcrNzws_Cjkbntnsc_30Dkm_Bwbfgt = 0x7f10048f;

    public static final int ydrwmcrNzws_Cjkbntnsc_30Dkm_Ctedewee = 0x7f100490;

    public static final int ydrwmcrNzws_Cjkbntnsc_30Dkm_Lwxwg = 0x7f100491;

    public static final int ydrwmcrNzws_Cjkbntnsc_30Dkm_Pnkdm = 0x7f100492;

    public static final int ydrwmcrNzws_Cjkbntnsc_30Dkm_PwcxUe = 0x7f100493;

    public static final int ydrwmcrNzws_Cjkbntnsc_30Dkm_Sseqv = 0x7f100494;

    public static final int ydrwmcrNzws_Cjkbntnsc_30Dkm_WcvbSxt = 0x7f100495;

    public static final int ydrwmcrNzws_FcdBwgnulo = 0x7f100496;

    public static final int ydrwmcrNzws_FqehWtewqBclhxbrruWetzogrPjfm = 0x7f100497;

    public static final int ydrwmcrNzws_FwvbBddkWwppneh = 0x7f100498;

    public static final int ydrwmcrNzws_GqytMdrzgveWnbybuv = 0x7f100499;

    public static final int ydrwmcrNzws_Hkmj = 0x7f10049a;

    public static final int ydrwmcrNzws_OhpyetWapsmzs = 0x7f10049b;

    public static final int ydrwmcrNzws_Tclqvp = 0x7f10049c;

    public static final int ydrwmcrNzws_TclqvpCmplgt = 0x7f10049d;

    public static final int ydrwmcrPkkb_TqdqnTiyc = 0x7f10049e;

    public static final int ydrwmcrPkkb_dcii = 0x7f10049f;

    public static final int ydrwmcrPkkb_dgcsEmedaqqj = 0x7f1004a0;

    public static final int ydrwmcrPkkb_dgcsTxmq = 0x7f1004a1;

    public static final int ydrwmcrPkkb_dgcsWdrwmcr = 0x7f1004a2;

    public static final int ydrwmcrSddhvnic_ueemiNccsElrresigNaycBcknbsOpvsepplBpmypTsar = 0x7f1004a3;

    public static final int ydrwmcrSddhvnic_ueemiNccsElrresigNaycBcknbsOpvsepplBpmypTsar_Secoprk = 0x7f1004a4;

    public static final int ydrwmcr_csoyoi_icke_kmqxzqs = 0x7f1004a5;

    /**
     * Highest literal in the class. 0x7f1004a6 is 2131756198 in decimal, 1187 above Asd. Every
     * literal here fits in a positive int.
     */
    public static final int year_picker_description = 0x7f1004a6;
    /**
     * From here to the end, each field takes the value of the R.string field of the same name, so
     * these follow whatever ids R holds when this class is compiled, unlike the literals above.
     * R.string must declare all 78 of these names or this class won't compile. Whether callers get
     * the value copied in at compile time, or can use these as switch case labels, depends on
     * whether the R field itself is a constant, which R's declaration decides.
     */
    public static final int activityTitle = R.string.activityTitle;
    /**
     * adUnitId, admobAdUnitId, fallbackAdUnitId and smartAdUnitId are ints, so code needs a
     * Resources lookup to get the text each one names.
     */
    public static final int adUnitId = R.string.adUnitId;
    public static final int admobAdUnitId = R.string.admobAdUnitId;
    public static final int audioCuesSeparatorTitle = R.string.audioCuesSeparatorTitle;
    public static final int break_name = R.string.break_name;
    public static final int changeColorTitle = R.string.changeColorTitle;
    public static final int defaultLanguageName = R.string.defaultLanguageName;
    public static final int default_workout_name = R.string.default_workout_name;
    public static final int dialog_settings_message = R.string.dialog_settings_message;
    public static final int dialog_settings_title = R.string.dialog_settings_title;
    public static final int editPlanTitle = R.string.editPlanTitle;
    public static final int engineInfoSummary = R.string.engineInfoSummary;
    public static final int engineInfoTitle = R.string.engineInfoTitle;
    public static final int exercise_transition_prefix = R.string.exercise_transition_prefix;
    public static final int fallbackAdUnitId = R.string.fallbackAdUnitId;
    /**
     * The six ...VoiceTitle fields are spread through this block in alphabetical order, so
     * fifthVoiceTitle comes first and thirdVoiceTitle last. Code that needs them by voice number
     * must name each one.
     */
    public static final int fifthVoiceTitle = R.string.fifthVoiceTitle;
    public static final int firstVoiceTitle = R.string.firstVoiceTitle;
    public static final int fourthVoiceTitle = R.string.fourthVoiceTitle;
    public static final int fragmentLogMessage = R.string.fragmentLogMessage;
    /**
     * guideServerUrl, moreAppsServerUrl and newsServerUrl hold ids, not addresses; a caller must
     * resolve each one to get its text.
     */
    public static final int guideServerUrl = R.string.guideServerUrl;
    public static final int history_header_subtitle = R.string.history_header_subtitle;
    public static final int history_header_title = R.string.history_header_title;
    public static final int homeBannerName = R.string.homeBannerName;
    public static final int infoDialogMessage = R.string.infoDialogMessage;
    public static final int installSummary = R.string.installSummary;
    public static final int installTitle = R.string.installTitle;
    public static final int label_elapsed_time = R.string.label_elapsed_time;
    public static final int label_remaining_time = R.string.label_remaining_time;
    public static final int languageTitle = R.string.languageTitle;
    public static final int moreAppsServerUrl = R.string.moreAppsServerUrl;
    public static final int newsServerUrl = R.string.newsServerUrl;
    /**
     * The 19 planName_ fields copy R.string ids one by one. Adding a plan here means adding both
     * the string to the resources and a field here, or the new name stays out of this class.
     */
    public static final int planName_bedtimeGlutes = R.string.planName_bedtimeGlutes;
    public static final int planName_beginnerPlan4Weeks = R.string.planName_beginnerPlan4Weeks;
    public static final int planName_beginnerWorkout10 = R.string.planName_beginnerWorkout10;
    public static final int planName_burnFatFast = R.string.planName_burnFatFast;
    public static final int planName_burpeeChallenge30 = R.string.planName_burpeeChallenge30;
    public static final int planName_buttWorkout = R.string.planName_buttWorkout;
    public static final int planName_crunchesChallenge30 = R.string.planName_crunchesChallenge30;
    public static final int planName_fatBurning5min = R.string.planName_fatBurning5min;
    public static final int planName_fullBodyWorkout = R.string.planName_fullBodyWorkout;
    public static final int planName_goodMorningWorkout = R.string.planName_goodMorningWorkout;
    public static final int planName_highIntensityCircuit = R.string.planName_highIntensityCircuit;
    public static final int planName_lungeChallenge30 = R.string.planName_lungeChallenge30;
    public static final int planName_officeWorkout = R.string.planName_officeWorkout;
    public static final int planName_plankChallenge30 = R.string.planName_plankChallenge30;
    public static final int planName_pushUpChallenge30 = R.string.planName_pushUpChallenge30;
    public static final int planName_squatChallenge30 = R.string.planName_squatChallenge30;
    public static final int planName_tabata = R.string.planName_tabata;
    public static final int planName_tabataCardio = R.string.planName_tabataCardio;
    public static final int planName_wallSitChallenge30 = R.string.planName_wallSitChallenge30;
    public static final int plan_task_failure_message = R.string.plan_task_failure_message;
    public static final int plan_task_success_message = R.string.plan_task_success_message;
    /**
     * The labels and values come in numbered sets of four. Nothing in this class links label n to
     * value n, so the pairing relies on callers using matching numbers.
     */
    public static final int pollAnswerLabel1 = R.string.pollAnswerLabel1;
    public static final int pollAnswerLabel2 = R.string.pollAnswerLabel2;
    public static final int pollAnswerLabel3 = R.string.pollAnswerLabel3;
    public static final int pollAnswerLabel4 = R.string.pollAnswerLabel4;
    public static final int pollAnswerValue1 = R.string.pollAnswerValue1;
    public static final int pollAnswerValue2 = R.string.pollAnswerValue2;
    public static final int pollAnswerValue3 = R.string.pollAnswerValue3;
    public static final int pollAnswerValue4 = R.string.pollAnswerValue4;
    public static final int pollQuestionText = R.string.pollQuestionText;
    public static final int pref_key_disable_player = R.string.pref_key_disable_player;
    public static final int rateButtonText = R.string.rateButtonText;
    public static final int sampleSummary = R.string.sampleSummary;
    public static final int sampleTitle = R.string.sampleTitle;
    public static final int screenTitle = R.string.screenTitle;
    public static final int secondVoiceTitle = R.string.secondVoiceTitle;
    public static final int secondaryBannerName = R.string.secondaryBannerName;
    /**
     * sessionInsertFailed and sessionInsertProgress, like plan_task_failure_message and
     * plan_task_success_message above, are ids only. This class holds no text or state for them.
     */
    public static final int sessionInsertFailed = R.string.sessionInsertFailed;
    public static final int sessionInsertProgress = R.string.sessionInsertProgress;
    public static final int sixthVoiceTitle = R.string.sixthVoiceTitle;
    public static final int smartAdUnitId = R.string.smartAdUnitId;
    public static final int thirdVoiceTitle = R.string.thirdVoiceTitle;
    public static final int toolbarTitle = R.string.toolbarTitle;
    public static final int voicesSeparatorTitle = R.string.voicesSeparatorTitle;
    public static final int workout_plans_header = R.string.workout_plans_header;
    public static final int workout_plans_title = R.string.workout_plans_title;
    /**
     * Last field of the class. Its value comes from R.string.workoutsListScreenName like the rest
     * of this block.
     */
    public static final int workoutsListScreenName = R.string.workoutsListScreenName;
}
