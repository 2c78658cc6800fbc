/*
 * Holds Android string resource ids as public static final int constants: all but the last four
 * are literal numbers, and the last four read the generated R.string fields of the same names.
 * There are no methods and no mutable state, so nothing depends on call order and the class is
 * only read. Across the literal fields, ids rise with the case-sensitive sorted order of the
 * names, so related names form consecutive runs wherever no other name sorts between them. A
 * literal reaches its string only while it equals the id the resource build assigns, and because
 * literal constants are copied into the classes that read them, changing one means recompiling
 * those classes.
 */
package app.resources3;

import com.drabedex.home.workouts.R;

/** String resource ids. */
public final class StringIds
{
    /**
     * The value 2131755321 belongs inside the cx_ttsSelection run further down, between
     * cx_ttsSelection_OpenDeviceTtsSettings (2131755320) and cx_ttsSelection_availableTtsEngines
     * (2131755322), because an uppercase letter after the shared prefix sorts before a lowercase
     * one. Declaring it here instead of beside its neighbours changes nothing, since where a field
     * sits in the class has no effect on its value.
     */
    public static final int cx_ttsSelection_PleaseInstallTtsLanguageData                       = 2131755321;
    /**
     * 2131755884 falls between incorrectValue (2131755882) and
     * killActivities_btnGoToDeveloperSettings (2131755943) in the alphabetical run near the end of
     * the class. Checking that a new literal lands in the range its name implies is a quick way to
     * confirm it against its neighbours.
     */
    public static final int item_is_selected                                                   = 2131755884;

    /**
     * The six settings_textToSpeech_English ids are consecutive, 2131756039 to 2131756044, in
     * alphabetical order of the last word: break, endOfExercise, endOfWorkout, nextExercise,
     * startOfExercise, startOfWorkout. They are declared in a different order, which does not
     * matter because each field carries its own literal.
     */
    public static final int settings_textToSpeech_English_startOfWorkout_defValue              = 2131756044;
    public static final int settings_textToSpeech_English_nextExercise_defValue                = 2131756042;
    /**
     * break has the lowest of the six ids, 2131756039, because 'b' sorts before the 'e', 'n' and
     * 's' that start the other five suffixes.
     */
    public static final int settings_textToSpeech_English_break_defValue                       = 2131756039;
    public static final int settings_textToSpeech_English_startOfExercise_defValue             = 2131756043;
    /**
     * endOfExercise (2131756040) comes before endOfWorkout (2131756041) because 'E' sorts before
     * 'W' at the first position where the two names differ.
     */
    public static final int settings_textToSpeech_English_endOfExercise_defValue               = 2131756040;
    public static final int settings_textToSpeech_English_endOfWorkout_defValue                = 2131756041;

    /**
     * 2131755868 lies above hw_Week (2131755866) because the lowercase 'g' of guides sorts after
     * every uppercase letter, and below the hw_settings ids, which start at 2131755871, because
     * 'g' sorts before 's'.
     */
    public static final int hw_guides_info                                                     = 2131755868;

    /**
     * The same six suffixes as the settings_textToSpeech_English group appear here in the same
     * alphabetical order, from 2131755871 for break to 2131755878 for startOfWorkout. These
     * numbers are not contiguous (endOfWorkout is 2131755874, not 873), so the next id of this
     * group cannot be found by adding one.
     */
    public static final int hw_settings_textToSpeech_startOfWorkout_defValue                   = 2131755878;
    public static final int hw_settings_textToSpeech_nextExercise_defValue                     = 2131755875;
    public static final int hw_settings_textToSpeech_break_defValue                            = 2131755871;
    public static final int hw_settings_textToSpeech_startOfExercise_defValue                  = 2131755876;
    public static final int hw_settings_textToSpeech_endOfExercise_defValue                    = 2131755872;
    public static final int hw_settings_textToSpeech_endOfWorkout_defValue                     = 2131755874;

    /**
     * countdown_UpText_defaultValue (2131755492) is one above countdown_UpText (2131755491), and
     * countdown_DownText_defaultValue (2131755486) is one above countdown_DownText (2131755485). A
     * name with _defaultValue appended sorts straight after the bare name when no other name
     * shares that prefix.
     */
    public static final int exerciseCountdownSettings_countdown_UpText_defaultValue            = 2131755492;
    public static final int exerciseCountdownSettings_countdown_DownText_defaultValue          = 2131755486;

    /**
     * exercises_Squats (2131755814) and exercises_Squats_englishDefault (2131755815) are adjacent.
     * The pattern of a name followed by the same name plus _englishDefault repeats for most
     * exercises_ fields, but the step is not always one; ButtBridge below is three apart.
     */
    public static final int exercises_Squats                                                   = 2131755814;
    public static final int exercises_Squats_englishDefault                                    = 2131755815;

    /**
     * 2131755738 is the lowest exercises_ id because 'A' sorts first. It lies above
     * exerciseSettings_variation (2131755725) because 'exerciseS', with its uppercase S, sorts
     * before 'exercises'.
     */
    public static final int exercises_AbdominalCrunches                                        = 2131755738;
    public static final int exercises_AbdominalCrunches_englishDefault                         = 2131755739;

    /**
     * Break (2131755740 and 741) falls between AbdominalCrunches (738 and 739) and
     * BurpeeSquatThrustPushUpJump (742 and 743) because 'Br' sorts before 'Bu'.
     */
    public static final int exercises_Break                                                    = 2131755740;
    public static final int exercises_Break_englishDefault                                     = 2131755741;

    /**
     * Plank (2131755788) precedes PlieSquat (2131755790) because 'a' sorts before 'i' in the third
     * letter.
     */
    public static final int exercises_Plank                                                    = 2131755788;
    public static final int exercises_Plank_englishDefault                                     = 2131755789;

    /**
     * CalfRaises (2131755750 and 751) sits after ButtKicks (748 and 749) and before ChairSquat
     * (752 and 753); 'Ca' sorts before 'Ch'.
     */
    public static final int exercises_CalfRaises                                               = 2131755750;
    public static final int exercises_CalfRaises_englishDefault                                = 2131755751;

    public static final int firstObscuredString                                                = 2131755830;

    /**
     * The promo_ ids form one sorted block from 2131755997 (a6w) to 2131756016 (tm). The two
     * separators, 2131756011 for Fitness and 2131756012 for Utils, come after the hw entries and
     * before the st entries because 'se' sorts between 'hw' and 'st'. They are not next to the
     * groups they are declared with.
     */
    public static final int promo_separator_Fitness                                            = 2131756011;
    /**
     * Each promo app_name id is followed directly by its app_name_description id, here 2131756013
     * and 2131756014, because the longer name only adds a suffix and nothing else sorts between
     * the two.
     */
    public static final int promo_st_app_name                                                  = 2131756013;
    public static final int promo_st_app_name_description                                      = 2131756014;
    /**
     * bmi takes 2131756003 and 2131756004, after alarmclock (2131756001 and 002) because 'b' sorts
     * after 'a'.
     */
    public static final int promo_bmi_app_name                                                 = 2131756003;
    public static final int promo_bmi_app_name_description                                     = 2131756004;

    /**
     * Utils gets 2131756012, one above Fitness (2131756011), because 'F' sorts before 'U'.
     */
    public static final int promo_separator_Utils                                              = 2131756012;
    public static final int promo_hourlychime_app_name                                         = 2131756007;
    public static final int promo_hourlychime_app_name_description                             = 2131756008;
    /**
     * a6w holds the lowest promo id, 2131755997, because the digit 6 sorts before every letter,
     * which puts it ahead of abs at 2131755999.
     */
    public static final int promo_a6w_app_name                                                 = 2131755997;
    public static final int promo_a6w_app_name_description                                     = 2131755998;
    public static final int secondObscuredString                                               = 2131755952;
    public static final int thirdObscuredString                                                = 2131755978;
    public static final int fourthObscuredString                                               = 2131756144;

    /**
     * The abs pair crosses a decimal boundary, 2131755999 to 2131756000, but the step between name
     * and description is still one.
     */
    public static final int promo_abs_app_name                                                 = 2131755999;
    public static final int promo_abs_app_name_description                                     = 2131756000;

    /**
     * The hw promo pair, 2131756009 and 2131756010, comes after hourlychime (2131756007 and 008)
     * because 'w' sorts after 'o'.
     */
    public static final int promo_hw_app_name                                                  = 2131756009;
    public static final int promo_hw_app_name_description                                      = 2131756010;
    /**
     * Within hw_ the ids rise in the order 1Series, 2Series, 3Series (2131755856 to 858), Day
     * (859), LoadingContent_PleaseWait (861), Rest (863), Week (866), because digits sort before
     * uppercase letters.
     */
    public static final int hw_Rest                                                            = 2131755863;
    public static final int hw_Day                                                             = 2131755859;
    public static final int hw_Week                                                            = 2131755866;
    /**
     * hw_1Series, at 2131755856, is the lowest hw_ id, one above hour_picker_description
     * (2131755855); 'ho' sorts before 'hw'.
     */
    public static final int hw_1Series                                                         = 2131755856;
    public static final int hw_2Series                                                         = 2131755857;
    public static final int hw_3Series                                                         = 2131755858;
    public static final int hw_LoadingContent_PleaseWait                                       = 2131755861;

    /**
     * DonkeyKick (2131755760 and 761) comes after CrissCrossArms (758 and 759) and before
     * FireHydrant (762 and 763).
     */
    public static final int exercises_DonkeyKick                                               = 2131755760;
    public static final int exercises_DonkeyKick_englishDefault                                = 2131755761;
    /**
     * Each donkeyKick default value is one above its text id: LeftText is 2131755498 and its
     * default 499, RightText is 500 and its default 501. The block ends with
     * speakRightAndLeftCountdown at 2131755502.
     */
    public static final int exerciseCountdownSettings_donkeyKick_LeftText_defaultValue         = 2131755499;
    public static final int exerciseCountdownSettings_donkeyKick_RightText_defaultValue        = 2131755501;

    /**
     * LyingSideLegRaises (2131755782 and 783) falls between Lunges_englishDefault (781) and
     * MountainClimber (784), because 'Ly' sorts after 'Lu' and 'L' before 'M'.
     */
    public static final int exercises_LyingSideLegRaises                                       = 2131755782;
    public static final int exercises_LyingSideLegRaises_englishDefault                        = 2131755783;
    /**
     * In the countdown names lyingsidelegraises sorts after lunges (2131755530 to 534), so its
     * block starts at 2131755535. Left comes before Right, each text followed by its default
     * value: 535/536 and 537/538.
     */
    public static final int exerciseCountdownSettings_lyingsidelegraises_LeftText_defaultValue = 2131755536;
    public static final int exerciseCountdownSettings_lyingsidelegraises_RightText_defaultValue= 2131755538;

    /**
     * BurpeeSquatThrustPushUpJump (2131755742 and 743) sits between Break and ButtBridge because
     * 'Bur' sorts before 'But'.
     */
    public static final int exercises_BurpeeSquatThrustPushUpJump                              = 2131755742;
    public static final int exercises_BurpeeSquatThrustPushUpJump_englishDefault               = 2131755743;
    /**
     * The burpee countdown ids follow the alphabet of the middle word, not the order declared
     * here: Jump 2131755466/467, PushUp 468/469, Squat 470/471, Thrust 472/473, then
     * speakUpAndDownCountdown at 474.
     */
    public static final int exerciseCountdownSettings_burpee_JumpText_defaultValue             = 2131755467;
    public static final int exerciseCountdownSettings_burpee_SquatText_defaultValue            = 2131755471;
    public static final int exerciseCountdownSettings_burpee_ThrustText_defaultValue           = 2131755473;
    public static final int exerciseCountdownSettings_burpee_PushUpText_defaultValue           = 2131755469;

    /**
     * JackPushClimb (2131755766 and 767) precedes JumpSquats (768) because 'Ja' sorts before 'Ju'.
     */
    public static final int exercises_JackPushClimb                                            = 2131755766;
    public static final int exercises_JackPushClimb_englishDefault                             = 2131755767;
    /**
     * jackpushclimb has Climb at 2131755513/514, Jack at 515/516 and Push at 517/518, with the
     * speak entry at 519. Climb gets the lowest id even though it is declared last.
     */
    public static final int exerciseCountdownSettings_jackpushclimb_JackText_defaultValue      = 2131755516;
    public static final int exerciseCountdownSettings_jackpushclimb_PushText_defaultValue      = 2131755518;
    public static final int exerciseCountdownSettings_jackpushclimb_ClimbText_defaultValue     = 2131755514;

    /**
     * ButtBridge (2131755744) and ButtBridge_englishDefault (2131755747) are three apart.
     * ButtBridgeSingleLeg and its _englishDefault (745 and 746) sort between them because 'S'
     * comes before '_', so adding one to the bare id lands on ButtBridgeSingleLeg.
     */
    public static final int exercises_ButtBridge                                               = 2131755744;
    public static final int exercises_ButtBridge_englishDefault                                = 2131755747;
    /**
     * In the buttBridge countdown block Down comes before Up: DownText 2131755480 with its default
     * at 481, then UpText 482 with its default at 483, and speakUpAndDownCountdown at 484.
     */
    public static final int exerciseCountdownSettings_buttBridge_UpText_defaultValue           = 2131755483;
    public static final int exerciseCountdownSettings_buttBridge_DownText_defaultValue         = 2131755481;

    /**
     * FireHydrant (2131755762 and 763) falls between DonkeyKick (760 and 761) and HighKnees (764
     * and 765).
     */
    public static final int exercises_FireHydrant                                              = 2131755762;
    public static final int exercises_FireHydrant_englishDefault                               = 2131755763;
    /**
     * The fireHydrant countdown ids run 2131755503 to 507: DownText, its default, UpText, its
     * default, then the speak entry.
     */
    public static final int exerciseCountdownSettings_fireHydrant_UpText_defaultValue          = 2131755506;
    public static final int exerciseCountdownSettings_fireHydrant_DownText_defaultValue        = 2131755504;

    /**
     * ButtBridgeSingleLeg (2131755745) and its _englishDefault (746) are adjacent and lie inside
     * the ButtBridge pair.
     */
    public static final int exercises_ButtBridgeSingleLeg                                      = 2131755745;
    public static final int exercises_ButtBridgeSingleLeg_englishDefault                       = 2131755746;
    /**
     * The whole buttBridgeSingleLeg countdown block (2131755475 to 479) precedes the buttBridge_
     * block (480 to 484), for the same 'S' before '_' reason as the exercise names.
     */
    public static final int exerciseCountdownSettings_buttBridgeSingleLeg_UpText_defaultValue      = 2131755478;
    public static final int exerciseCountdownSettings_buttBridgeSingleLeg_DownText_defaultValue    = 2131755476;

    /**
     * ChestSqueeze (2131755756 and 757) comes after ChestExpansions (754 and 755) because 'E'
     * sorts before 'S'.
     */
    public static final int exercises_ChestSqueeze                                             = 2131755756;
    public static final int exercises_ChestSqueeze_englishDefault                              = 2131755757;

    public static final int exercises_ChestExpansions                                          = 2131755754;
    public static final int exercises_ChestExpansions_englishDefault                           = 2131755755;

    /**
     * CrissCrossArms (2131755758 and 759) follows ChestSqueeze because 'Cr' sorts after 'Ch'.
     */
    public static final int exercises_CrissCrossArms                                           = 2131755758;
    public static final int exercises_CrissCrossArms_englishDefault                            = 2131755759;
    /**
     * PalmsDown, PalmsInside and PalmsUp take 2131755495 to 497 in a row. None of them has a
     * _defaultValue field in this class, so no partner ids sit between them.
     */
    public static final int exerciseCountdownSettings_crissCrossArms_PalmsDown                 = 2131755495;
    public static final int exerciseCountdownSettings_crissCrossArms_PalmsInside               = 2131755496;
    public static final int exerciseCountdownSettings_crissCrossArms_PalmsUp                   = 2131755497;

    /**
     * HighKnees (2131755764 and 765) comes after FireHydrant and before JackPushClimb.
     */
    public static final int exercises_HighKnees                                                = 2131755764;
    public static final int exercises_HighKnees_englishDefault                                 = 2131755765;
    /**
     * The highKnees countdown ids run 2131755508 to 512: LeftText, its default, RightText, its
     * default, then speakRightAndLeftCountdown.
     */
    public static final int exerciseCountdownSettings_highKnees_LeftText_defaultValue          = 2131755509;
    public static final int exerciseCountdownSettings_highKnees_RightText_defaultValue         = 2131755511;

    /**
     * noGuides (2131755852) comes before noInternet (853) because 'G' sorts before 'I'. Both sit
     * just below hide_bottom_view_on_scroll_behavior (854).
     */
    public static final int guidesList_noGuides                                                = 2131755852;
    public static final int guidesList_noInternet                                              = 2131755853;

    /**
     * Names that start with an uppercase letter have the lowest of the literal ids:
     * BuyAppOnGooglePlay 2131755016, Rate 027, RateInfo 028, RateNoThanks 029, RateRemindMeLater
     * 030 and SuggestedWorkouts 061. All of them are below abc_action_bar_home_description at 072.
     */
    public static final int Rate                                                               = 2131755027;
    public static final int RateInfo                                                           = 2131755028;
    public static final int RateNoThanks                                                       = 2131755029;
    public static final int RateRemindMeLater                                                  = 2131755030;
    public static final int SuggestedWorkouts                                                  = 2131755061;
    /**
     * BuyAppOnGooglePlay (2131755016) is lower than Rate (027) because 'B' sorts before 'R'.
     */
    public static final int BuyAppOnGooglePlay                                                 = 2131755016;
    /**
     * cx_button_add (2131755230) comes straight after the last cx_batteryWarning id (229), and
     * cx_button_subtract (235) comes before cx_preferences, which starts at 255.
     */
    public static final int cx_button_add                                                      = 2131755230;
    public static final int cx_button_subtract                                                 = 2131755235;

    /**
     * The abc_ ids form one unbroken run from 2131755072 to 2131755098, one per field, and here
     * the declaration order matches the id order.
     */
    public static final int abc_action_bar_home_description                                    = 2131755072;
    public static final int abc_action_bar_up_description                                      = 2131755073;
    public static final int abc_action_menu_overflow_description                               = 2131755074;
    public static final int abc_action_mode_done                                               = 2131755075;
    public static final int abc_activity_chooser_view_see_all                                  = 2131755076;
    public static final int abc_activitychooserview_choose_application                         = 2131755077;
    public static final int abc_capital_off                                                    = 2131755078;
    public static final int abc_capital_on                                                     = 2131755079;
    /**
     * The abc_menu shortcut labels take 2131755080 to 088 in alphabetical order of the key word:
     * alt, ctrl, delete, enter, function, meta, shift, space, sym.
     */
    public static final int abc_menu_alt_shortcut_label                                        = 2131755080;
    public static final int abc_menu_ctrl_shortcut_label                                       = 2131755081;
    public static final int abc_menu_delete_shortcut_label                                     = 2131755082;
    public static final int abc_menu_enter_shortcut_label                                      = 2131755083;
    public static final int abc_menu_function_shortcut_label                                   = 2131755084;
    public static final int abc_menu_meta_shortcut_label                                       = 2131755085;
    public static final int abc_menu_shift_shortcut_label                                      = 2131755086;
    public static final int abc_menu_space_shortcut_label                                      = 2131755087;
    public static final int abc_menu_sym_shortcut_label                                        = 2131755088;
    /**
     * abc_prepend_shortcut_label (2131755089) follows abc_menu_sym_shortcut_label (088) because
     * 'p' sorts after 'm'.
     */
    public static final int abc_prepend_shortcut_label                                         = 2131755089;
    public static final int abc_search_hint                                                    = 2131755090;
    public static final int abc_searchview_description_clear                                   = 2131755091;
    public static final int abc_searchview_description_query                                   = 2131755092;
    public static final int abc_searchview_description_search                                  = 2131755093;
    public static final int abc_searchview_description_submit                                  = 2131755094;
    public static final int abc_searchview_description_voice                                   = 2131755095;
    public static final int abc_shareactionprovider_share_with                                 = 2131755096;
    public static final int abc_shareactionprovider_share_with_application                     = 2131755097;
    public static final int abc_toolbar_collapse_description                                   = 2131755098;
    /**
     * ampm (2131755100) sorts before app_name (101) because 'm' precedes 'p'. app_name comes
     * before appbar_scrolling_view_behavior (104) because '_' precedes 'b'.
     */
    public static final int ampm_circle_radius_multiplier                                      = 2131755100;
    public static final int app_name                                                           = 2131755101;
    public static final int appbar_scrolling_view_behavior                                     = 2131755104;
    public static final int bottom_sheet_behavior                                              = 2131755105;
    /**
     * btnClose (2131755106) comes before btnEulaAccept (107) and btnEulaClose (108), and
     * bottom_sheet_behavior (105) sorts before all three because 'o' precedes 't'.
     */
    public static final int btnClose                                                           = 2131755106;
    public static final int btnEulaAccept                                                      = 2131755107;
    public static final int btnEulaClose                                                       = 2131755108;
    /**
     * The two character_counter ids (2131755118 and 119) come just before the circle ones (120 and
     * 121) because 'h' sorts before 'i'.
     */
    public static final int character_counter_content_description                              = 2131755118;
    public static final int character_counter_pattern                                          = 2131755119;
    public static final int circle_radius_multiplier                                           = 2131755120;
    /**
     * circle_radius_multiplier_24HourMode (2131755121) is one above circle_radius_multiplier
     * (120), because a name that is a prefix of another sorts first.
     */
    public static final int circle_radius_multiplier_24HourMode                                = 2131755121;
    /**
     * cxPromo_drabedexAd (2131755158) comes before every cx_ id, starting at 2131755178, because
     * uppercase 'P' has a lower character code than '_'.
     */
    public static final int cxPromo_drabedexAd                                                   = 2131755158;
    /**
     * The cx_appExpiration ids 2131755178 to 180 open the cx_ literals. ThisAppVersionHasExpired
     * comes before ThisAppVersionWillExpireOn because 'H' sorts before 'W'.
     */
    public static final int cx_appExpiration_PleaseDownloadLatestAppVersion                    = 2131755178;
    public static final int cx_appExpiration_ThisAppVersionHasExpired                          = 2131755179;
    public static final int cx_appExpiration_ThisAppVersionWillExpireOn                        = 2131755180;
    /**
     * The eleven cx_appVersionUtils ids run unbroken from 2131755189 to 199. CurrentAppVersion
     * (190) precedes CurrentAppVersionIsUpToDate (191), and Download (192) precedes
     * DownloadingLatestAppVersion (193) and its Failed variant (194), because each shorter prefix
     * sorts first.
     */
    public static final int cx_appVersionUtils_CheckingForLatestAppVersion                     = 2131755189;
    public static final int cx_appVersionUtils_CurrentAppVersion                               = 2131755190;
    public static final int cx_appVersionUtils_CurrentAppVersionIsUpToDate                     = 2131755191;
    public static final int cx_appVersionUtils_Download                                        = 2131755192;
    public static final int cx_appVersionUtils_DownloadingLatestAppVersion                     = 2131755193;
    public static final int cx_appVersionUtils_DownloadingLatestAppVersionFailed               = 2131755194;
    public static final int cx_appVersionUtils_GettingNewAppVersionInfoFailed                  = 2131755195;
    public static final int cx_appVersionUtils_GoToMarket                                      = 2131755196;
    public static final int cx_appVersionUtils_NewAppVersion                                   = 2131755197;
    public static final int cx_appVersionUtils_NewAppVersionAvailable                          = 2131755198;
    public static final int cx_appVersionUtils_ThereIsNoInternetConnection                     = 2131755199;
    /**
     * The thirty cx_batteryWarning ids run unbroken from 2131755200 to 229. BatterySettings (200)
     * and Failed (201) come before batteryOptimizationInfo (202) because uppercase sorts before
     * lowercase after the shared prefix.
     */
    public static final int cx_batteryWarning_BatterySettings                                  = 2131755200;
    public static final int cx_batteryWarning_Failed                                           = 2131755201;
    public static final int cx_batteryWarning_batteryOptimizationInfo                          = 2131755202;
    public static final int cx_batteryWarning_close_app_on_screen_lock                         = 2131755203;
    public static final int cx_batteryWarning_close_app_on_screen_lock_summary                 = 2131755204;
    public static final int cx_batteryWarning_deviceSpecificBatterySettings                    = 2131755205;
    public static final int cx_batteryWarning_deviceSpecificBatterySettingsSummary             = 2131755206;
    public static final int cx_batteryWarning_dont_show_again                                  = 2131755207;
    /**
     * huaweiAndroidPie (2131755208) is one below huaweiAndroidPieSummary (209). The same prefix
     * rule keeps each title directly before its Summary here.
     */
    public static final int cx_batteryWarning_huaweiAndroidPie                                 = 2131755208;
    public static final int cx_batteryWarning_huaweiAndroidPieSummary                          = 2131755209;
    public static final int cx_batteryWarning_huaweiAppLaunch                                  = 2131755210;
    public static final int cx_batteryWarning_huaweiAppLaunchSummary                           = 2131755211;
    /**
     * lge_summary (2131755212) comes before lge_title (213) because 's' precedes 't', so in these
     * vendor pairs the summary id is the lower one.
     */
    public static final int cx_batteryWarning_lge_summary                                      = 2131755212;
    public static final int cx_batteryWarning_lge_title                                        = 2131755213;
    public static final int cx_batteryWarning_nokia_summary                                    = 2131755214;
    public static final int cx_batteryWarning_nokia_title                                      = 2131755215;
    public static final int cx_batteryWarning_optimization_for_app_off                         = 2131755216;
    public static final int cx_batteryWarning_optimization_for_app_on                          = 2131755217;
    /**
     * samsungPowerManagement_summary (2131755218) sorts before samsung_summary (220) because 'P'
     * precedes '_'.
     */
    public static final int cx_batteryWarning_samsungPowerManagement_summary                   = 2131755218;
    public static final int cx_batteryWarning_samsungPowerManagement_title                     = 2131755219;
    public static final int cx_batteryWarning_samsung_summary                                  = 2131755220;
    public static final int cx_batteryWarning_samsung_title                                    = 2131755221;
    /**
     * saver_off (2131755222) comes before saver_on (223) because 'f' sorts before 'n'. The
     * optimization_for_app pair above follows the same rule (216 and 217).
     */
    public static final int cx_batteryWarning_saver_off                                        = 2131755222;
    public static final int cx_batteryWarning_saver_on                                         = 2131755223;
    public static final int cx_batteryWarning_sony_summary                                     = 2131755224;
    public static final int cx_batteryWarning_sony_title                                       = 2131755225;
    public static final int cx_batteryWarning_xiaomi_autostart                                 = 2131755226;
    public static final int cx_batteryWarning_xiaomi_autostart_summary                         = 2131755227;
    public static final int cx_batteryWarning_xiaomi_backgroundSettings                        = 2131755228;
    public static final int cx_batteryWarning_xiaomi_backgroundSettingsSummary                 = 2131755229;
    /**
     * The cx_preferences ids run unbroken from 2131755255 to 275, in the same order as the fields
     * are declared, across the ringtone, sunrisesunset and timer groups.
     */
    public static final int cx_preferences_ringtone_alarmclock                                 = 2131755255;
    public static final int cx_preferences_ringtone_gettingRingtoneName                        = 2131755256;
    public static final int cx_preferences_ringtone_notification                               = 2131755257;
    public static final int cx_preferences_ringtone_search                                     = 2131755258;
    /**
     * The sunrisesunset ids run from CantCalculateTimeForLocation (2131755259) to WrongValue
     * (270). Cant comes before CoordinatesWerentSet because 'a' sorts before 'o'.
     */
    public static final int cx_preferences_sunrisesunset_CantCalculateTimeForLocation           = 2131755259;
    public static final int cx_preferences_sunrisesunset_CoordinatesWerentSet                  = 2131755260;
    public static final int cx_preferences_sunrisesunset_Dawn                                  = 2131755261;
    public static final int cx_preferences_sunrisesunset_Dusk                                  = 2131755262;
    public static final int cx_preferences_sunrisesunset_GetCurrentLocation                    = 2131755263;
    public static final int cx_preferences_sunrisesunset_Latitude                              = 2131755264;
    public static final int cx_preferences_sunrisesunset_Longitude                             = 2131755265;
    public static final int cx_preferences_sunrisesunset_NoGpsPermissionInfo                   = 2131755266;
    public static final int cx_preferences_sunrisesunset_Sunrise                               = 2131755267;
    public static final int cx_preferences_sunrisesunset_Sunset                                = 2131755268;
    public static final int cx_preferences_sunrisesunset_TurnOnGps                             = 2131755269;
    public static final int cx_preferences_sunrisesunset_WrongValue                            = 2131755270;
    /**
     * maxAllowedValue (2131755271) comes before maxValueReached (272) because 'A' precedes 'V',
     * and millis (273) comes before minAllowedValue (274) because 'l' precedes 'n'.
     */
    public static final int cx_preferences_timer_maxAllowedValue                               = 2131755271;
    public static final int cx_preferences_timer_maxValueReached                               = 2131755272;
    public static final int cx_preferences_timer_millis                                        = 2131755273;
    public static final int cx_preferences_timer_minAllowedValue                               = 2131755274;
    public static final int cx_preferences_timer_smallerValueThanMinValueSet                   = 2131755275;
    /**
     * The six cx_soundSelector ids (2131755302 to 307) are ordered couldNot, custom, notification,
     * select, selectedCustom, standard. select comes before selectedCustomSound because it is a
     * prefix of it.
     */
    public static final int cx_soundSelector_couldNotDetermineSoundPath                        = 2131755302;
    public static final int cx_soundSelector_customSound                                       = 2131755303;
    public static final int cx_soundSelector_notificationSound                                 = 2131755304;
    public static final int cx_soundSelector_selectSound                                       = 2131755305;
    public static final int cx_soundSelector_selectedCustomSound                               = 2131755306;
    public static final int cx_soundSelector_standardSound                                     = 2131755307;
    /**
     * The cx_ttsGeneration ids 2131755308 to 313 come before cx_ttsSelection because 'G' sorts
     * before 'S'.
     */
    public static final int cx_ttsGeneration_checkingTtsAudioFiles                             = 2131755308;
    public static final int cx_ttsGeneration_connectingToTtsService                            = 2131755309;
    public static final int cx_ttsGeneration_dialogGenerationFailed                            = 2131755310;
    public static final int cx_ttsGeneration_dialogMessage                                     = 2131755311;
    public static final int cx_ttsGeneration_lostConnectionWithTtsService                      = 2131755312;
    public static final int cx_ttsGeneration_noTtsSupport                                      = 2131755313;
    /**
     * The cx_ttsSelection ids run from 2131755317 to 340. The one value in that range not declared
     * here, 321, is held by the field at the top of the class.
     */
    public static final int cx_ttsSelection_LanguageData                                       = 2131755317;
    public static final int cx_ttsSelection_LanguageDataSummary                                = 2131755318;
    public static final int cx_ttsSelection_NoTtsEnginesFound                                  = 2131755319;
    public static final int cx_ttsSelection_OpenDeviceTtsSettings                              = 2131755320;
    public static final int cx_ttsSelection_availableTtsEngines                                = 2131755322;
    public static final int cx_ttsSelection_checkingTtsEngine                                  = 2131755323;
    public static final int cx_ttsSelection_goToDownload                                       = 2131755324;
    public static final int cx_ttsSelection_informToInstallTtsData                             = 2131755325;
    public static final int cx_ttsSelection_installedLanguages                                 = 2131755326;
    public static final int cx_ttsSelection_noLanguagesInstalled                               = 2131755327;
    public static final int cx_ttsSelection_notSupportedTtsLanguage1                           = 2131755328;
    public static final int cx_ttsSelection_notSupportedTtsLanguage2                           = 2131755329;
    public static final int cx_ttsSelection_ttsEngine                                          = 2131755330;
    public static final int cx_ttsSelection_ttsEngineSettings                                  = 2131755331;
    /**
     * The ttsFeature ids sort Female (2131755332), HighQuality (333), Male (334), VeryHighQuality
     * (335); ttsState follows at 336 because 'F' precedes 'S'.
     */
    public static final int cx_ttsSelection_ttsFeature_Female                                  = 2131755332;
    public static final int cx_ttsSelection_ttsFeature_HighQuality                             = 2131755333;
    public static final int cx_ttsSelection_ttsFeature_Male                                    = 2131755334;
    public static final int cx_ttsSelection_ttsFeature_VeryHighQuality                         = 2131755335;
    public static final int cx_ttsSelection_ttsState_NotInstalled                               = 2131755336;
    public static final int cx_ttsSelection_ttsState_RequiresInternetConnection                 = 2131755337;
    public static final int cx_ttsSelection_ttsVoice_LanguageNotSupported                      = 2131755338;
    public static final int cx_ttsSelection_ttsVoice_MissingData                               = 2131755339;
    public static final int cx_ttsSelection_ttsVoices                                          = 2131755340;
    /**
     * The long_ ids (2131755352 to 355) come before the short_ ids (356 to 369), and within each
     * group the singular comes directly before its plural, for example hour 352 and hours 353.
     */
    public static final int cx_utils_calendar_long_hour                                        = 2131755352;
    public static final int cx_utils_calendar_long_hours                                       = 2131755353;
    public static final int cx_utils_calendar_long_minute                                      = 2131755354;
    public static final int cx_utils_calendar_long_minutes                                     = 2131755355;
    public static final int cx_utils_calendar_short_day                                        = 2131755356;
    public static final int cx_utils_calendar_short_days                                       = 2131755357;
    public static final int cx_utils_calendar_short_hour                                       = 2131755358;
    public static final int cx_utils_calendar_short_hours                                      = 2131755359;
    /**
     * short_milliseconds (2131755360) falls between short_hours (359) and short_minute (361)
     * because 'mil' sorts before 'min'.
     */
    public static final int cx_utils_calendar_short_milliseconds                               = 2131755360;
    public static final int cx_utils_calendar_short_minute                                     = 2131755361;
    public static final int cx_utils_calendar_short_minutes                                    = 2131755362;
    public static final int cx_utils_calendar_short_month                                      = 2131755363;
    public static final int cx_utils_calendar_short_months                                     = 2131755364;
    public static final int cx_utils_calendar_short_seconds                                    = 2131755365;
    public static final int cx_utils_calendar_short_week                                       = 2131755366;
    public static final int cx_utils_calendar_short_weeks                                      = 2131755367;
    public static final int cx_utils_calendar_short_year                                       = 2131755368;
    public static final int cx_utils_calendar_short_years                                      = 2131755369;
    /**
     * day_of_week_label_typeface (2131755370) comes before day_picker_description (371) because
     * 'o' sorts before 'p'.
     */
    public static final int day_of_week_label_typeface                                         = 2131755370;
    public static final int day_picker_description                                             = 2131755371;
    /**
     * deleted_key (2131755373) through drawer_open (378) are ordered de, do, dow, dow(nloads), dr.
     * dow_DaysOfWeekNotSet (375) comes before downloads (376) because '_' sorts before 'n'.
     */
    public static final int deleted_key                                                        = 2131755373;
    public static final int done_label                                                         = 2131755374;
    public static final int dow_DaysOfWeekNotSet                                               = 2131755375;
    public static final int downloads                                                          = 2131755376;
    public static final int drawer_close                                                       = 2131755377;
    public static final int drawer_open                                                        = 2131755378;
    /**
     * err_UseDifferentAppToPickAFile (2131755458) comes one before error_player (459) because '_'
     * sorts before 'o'.
     */
    public static final int err_UseDifferentAppToPickAFile                                     = 2131755458;
    public static final int error_player                                                       = 2131755459;
    /**
     * For abdominalCrunches each text id is followed by its default value, and the speak entry
     * closes the run: DownText 2131755461, its default 462, UpText 463, its default 464,
     * speakUpAndDownCountdown 465.
     */
    public static final int exerciseCountdownSettings_abdominalCrunches_DownText               = 2131755461;
    public static final int exerciseCountdownSettings_abdominalCrunches_DownText_defaultValue  = 2131755462;
    public static final int exerciseCountdownSettings_abdominalCrunches_UpText                 = 2131755463;
    public static final int exerciseCountdownSettings_abdominalCrunches_UpText_defaultValue    = 2131755464;
    public static final int exerciseCountdownSettings_abdominalCrunches_speakUpAndDownCountdown= 2131755465;
    public static final int exerciseCountdownSettings_buttBridge_DownText                      = 2131755480;
    public static final int exerciseCountdownSettings_buttBridge_UpText                        = 2131755482;
    public static final int exerciseCountdownSettings_buttBridge_speakUpAndDownCountdown       = 2131755484;
    /**
     * burpee_speakUpAndDownCountdown (2131755474) is declared after the buttBridge lines but has
     * the lower id, because 'bur' sorts before 'but'.
     */
    public static final int exerciseCountdownSettings_burpee_speakUpAndDownCountdown          = 2131755474;

    /**
     * burpee_JumpText (2131755466) is the lowest burpee id and follows
     * abdominalCrunches_speakUpAndDownCountdown (465) directly.
     */
    public static final int exerciseCountdownSettings_burpee_JumpText                          = 2131755466;

    public static final int exerciseCountdownSettings_burpee_ThrustText                        = 2131755472;

    public static final int exerciseCountdownSettings_burpee_SquatText                         = 2131755470;

    public static final int exerciseCountdownSettings_burpee_PushUpText                        = 2131755468;


    /**
     * buttBridgeSingleLeg_DownText (2131755475) comes straight after burpee's speak entry (474).
     */
    public static final int exerciseCountdownSettings_buttBridgeSingleLeg_DownText                = 2131755475;
    public static final int exerciseCountdownSettings_buttBridgeSingleLeg_UpText                  = 2131755477;
    public static final int exerciseCountdownSettings_buttBridgeSingleLeg_speakUpAndDownCountdown = 2131755479;

    /**
     * The countdown_ ids run unbroken from 2131755485 to 494. speakRightAndLeftCountdown (493)
     * comes before speakUpAndDownCountdown (494) because 'R' precedes 'U'.
     */
    public static final int exerciseCountdownSettings_countdown_DownText                       = 2131755485;
    public static final int exerciseCountdownSettings_countdown_LeftText                       = 2131755487;
    public static final int exerciseCountdownSettings_countdown_LeftText_defaultValue          = 2131755488;
    public static final int exerciseCountdownSettings_countdown_RightText                      = 2131755489;
    public static final int exerciseCountdownSettings_countdown_RightText_defaultValue         = 2131755490;
    public static final int exerciseCountdownSettings_countdown_UpText                         = 2131755491;
    public static final int exerciseCountdownSettings_countdown_speakRightAndLeftCountdown     = 2131755493;
    public static final int exerciseCountdownSettings_countdown_speakUpAndDownCountdown        = 2131755494;
    /**
     * The donkeyKick text ids (2131755498 and 500) alternate with their default values declared
     * near the top (499 and 501).
     */
    public static final int exerciseCountdownSettings_donkeyKick_LeftText                      = 2131755498;
    public static final int exerciseCountdownSettings_donkeyKick_RightText                     = 2131755500;
    public static final int exerciseCountdownSettings_donkeyKick_speakRightAndLeftCountdown    = 2131755502;

    /**
     * fireHydrant_DownText (2131755503) comes straight after donkeyKick's speak entry (502).
     */
    public static final int exerciseCountdownSettings_fireHydrant_DownText                     = 2131755503;
    public static final int exerciseCountdownSettings_fireHydrant_UpText                       = 2131755505;
    public static final int exerciseCountdownSettings_fireHydrant_speakUpAndDownCountdown      = 2131755507;

    /**
     * highKnees_LeftText (2131755508) comes straight after the fireHydrant speak entry (507).
     */
    public static final int exerciseCountdownSettings_highKnees_LeftText                       = 2131755508;
    public static final int exerciseCountdownSettings_highKnees_RightText                      = 2131755510;
    public static final int exerciseCountdownSettings_highKnees_speakRightAndLeftCountdown     = 2131755512;


    /**
     * JackText (2131755515) is the middle of the three jackpushclimb texts; ClimbText below has
     * the lower id, 513.
     */
    public static final int exerciseCountdownSettings_jackpushclimb_JackText                   = 2131755515;
    public static final int exerciseCountdownSettings_jackpushclimb_PushText                   = 2131755517;
    public static final int exerciseCountdownSettings_jackpushclimb_ClimbText                  = 2131755513;

    /**
     * The jackpushclimb speak entry, at 2131755519, closes the block just before jumpinglunges
     * (520), because 'ja' sorts before 'ju'.
     */
    public static final int exerciseCountdownSettings_jackpushclimb_speakUpAndDownCountdown    = 2131755519;

    /**
     * The jumpinglunges ids run 2131755520 to 524, in the same pattern as the Left/Right groups:
     * text, default, text, default, speak.
     */
    public static final int exerciseCountdownSettings_jumpinglunges_LeftText                   = 2131755520;
    public static final int exerciseCountdownSettings_jumpinglunges_LeftText_defaultValue      = 2131755521;
    public static final int exerciseCountdownSettings_jumpinglunges_RightText                  = 2131755522;
    public static final int exerciseCountdownSettings_jumpinglunges_RightText_defaultValue     = 2131755523;
    public static final int exerciseCountdownSettings_jumpinglunges_speakRightAndLeftCountdown = 2131755524;

    /**
     * legraises (2131755525 to 529) comes before lunges (530 to 534) because 'e' sorts before 'u'.
     */
    public static final int exerciseCountdownSettings_legraises_DownText                       = 2131755525;
    public static final int exerciseCountdownSettings_legraises_DownText_defaultValue          = 2131755526;
    public static final int exerciseCountdownSettings_legraises_UpText                         = 2131755527;
    public static final int exerciseCountdownSettings_legraises_UpText_defaultValue            = 2131755528;
    public static final int exerciseCountdownSettings_legraises_speakUpAndDownCountdown        = 2131755529;
    public static final int exerciseCountdownSettings_lunges_LeftText                          = 2131755530;
    public static final int exerciseCountdownSettings_lunges_LeftText_defaultValue             = 2131755531;
    public static final int exerciseCountdownSettings_lunges_RightText                         = 2131755532;
    public static final int exerciseCountdownSettings_lunges_RightText_defaultValue            = 2131755533;
    public static final int exerciseCountdownSettings_lunges_speakRightAndLeftCountdown        = 2131755534;
    /**
     * lyingsidelegraises_LeftText (2131755535) follows lunges because 'ly' sorts after 'lu'.
     */
    public static final int exerciseCountdownSettings_lyingsidelegraises_LeftText              = 2131755535;
    public static final int exerciseCountdownSettings_lyingsidelegraises_RightText             = 2131755537;
    public static final int exerciseCountdownSettings_lyingsidelegraises_speakRightAndLeftCountdown = 2131755539;
    /**
     * The pliesquat run has four ids (2131755540 to 543) and no speak entry in this class, so
     * punches_LeftText follows directly at 2131755544.
     */
    public static final int exerciseCountdownSettings_pliesquat_DownText                       = 2131755540;
    public static final int exerciseCountdownSettings_pliesquat_DownText_defaultValue          = 2131755541;
    public static final int exerciseCountdownSettings_pliesquat_UpText                         = 2131755542;
    public static final int exerciseCountdownSettings_pliesquat_UpText_defaultValue            = 2131755543;
    /**
     * The punches ids run 2131755544 to 548, text and default pairs followed by
     * speakRightAndLeftCountdown.
     */
    public static final int exerciseCountdownSettings_punches_LeftText                         = 2131755544;
    public static final int exerciseCountdownSettings_punches_LeftText_defaultValue            = 2131755545;
    public static final int exerciseCountdownSettings_punches_RightText                        = 2131755546;
    public static final int exerciseCountdownSettings_punches_RightText_defaultValue           = 2131755547;
    public static final int exerciseCountdownSettings_punches_speakRightAndLeftCountdown       = 2131755548;
    /**
     * pushUpsWithRotation takes ten ids, 2131755549 to 558: Down, Left, Right and Up, each
     * followed by its default, then the two speak entries. It comes before pushUps_ (559) because
     * 'W' sorts before '_'.
     */
    public static final int exerciseCountdownSettings_pushUpsWithRotation_DownText             = 2131755549;
    public static final int exerciseCountdownSettings_pushUpsWithRotation_DownText_defaultValue= 2131755550;
    public static final int exerciseCountdownSettings_pushUpsWithRotation_LeftText             = 2131755551;
    public static final int exerciseCountdownSettings_pushUpsWithRotation_LeftText_defaultValue= 2131755552;
    public static final int exerciseCountdownSettings_pushUpsWithRotation_RightText            = 2131755553;
    public static final int exerciseCountdownSettings_pushUpsWithRotation_RightText_defaultValue= 2131755554;
    public static final int exerciseCountdownSettings_pushUpsWithRotation_UpText               = 2131755555;
    public static final int exerciseCountdownSettings_pushUpsWithRotation_UpText_defaultValue  = 2131755556;
    public static final int exerciseCountdownSettings_pushUpsWithRotation_speakRightAndLeftCountdown = 2131755557;
    public static final int exerciseCountdownSettings_pushUpsWithRotation_speakUpAndDownCountdown = 2131755558;
    /**
     * The pushUps ids run 2131755559 to 563 and come after the WithRotation block.
     */
    public static final int exerciseCountdownSettings_pushUps_DownText                         = 2131755559;
    public static final int exerciseCountdownSettings_pushUps_DownText_defaultValue            = 2131755560;
    public static final int exerciseCountdownSettings_pushUps_UpText                           = 2131755561;
    public static final int exerciseCountdownSettings_pushUps_UpText_defaultValue              = 2131755562;
    public static final int exerciseCountdownSettings_pushUps_speakUpAndDownCountdown          = 2131755563;
    /**
     * sidelegraises (2131755564 to 568) comes before sidelunges (569 to 573) because 'e' sorts
     * before 'u'.
     */
    public static final int exerciseCountdownSettings_sidelegraises_LeftText                   = 2131755564;
    public static final int exerciseCountdownSettings_sidelegraises_LeftText_defaultValue      = 2131755565;
    public static final int exerciseCountdownSettings_sidelegraises_RightText                  = 2131755566;
    public static final int exerciseCountdownSettings_sidelegraises_RightText_defaultValue     = 2131755567;
    public static final int exerciseCountdownSettings_sidelegraises_speakRightAndLeftCountdown = 2131755568;
    public static final int exerciseCountdownSettings_sidelunges_LeftText                      = 2131755569;
    public static final int exerciseCountdownSettings_sidelunges_LeftText_defaultValue         = 2131755570;
    public static final int exerciseCountdownSettings_sidelunges_RightText                     = 2131755571;
    public static final int exerciseCountdownSettings_sidelunges_RightText_defaultValue        = 2131755572;
    public static final int exerciseCountdownSettings_sidelunges_speakRightAndLeftCountdown    = 2131755573;
    /**
     * sitUps (2131755574 to 578) comes after sidelunges because 'it' sorts after 'id'.
     */
    public static final int exerciseCountdownSettings_sitUps_DownText                          = 2131755574;
    public static final int exerciseCountdownSettings_sitUps_DownText_defaultValue             = 2131755575;
    public static final int exerciseCountdownSettings_sitUps_UpText                            = 2131755576;
    public static final int exerciseCountdownSettings_sitUps_UpText_defaultValue               = 2131755577;
    public static final int exerciseCountdownSettings_sitUps_speakUpAndDownCountdown           = 2131755578;
    /**
     * speak123Countdown (2131755579) falls between sitUps and squats because 'sp' sorts between
     * 'si' and 'sq'.
     */
    public static final int exerciseCountdownSettings_speak123Countdown                        = 2131755579;
    /**
     * squats_ (2131755580 to 584) comes before squatthrustjump (585 to 591): the sixth letters are
     * 's' and 't', and 's' sorts first.
     */
    public static final int exerciseCountdownSettings_squats_DownText                          = 2131755580;
    public static final int exerciseCountdownSettings_squats_DownText_defaultValue             = 2131755581;
    public static final int exerciseCountdownSettings_squats_UpText                            = 2131755582;
    public static final int exerciseCountdownSettings_squats_UpText_defaultValue               = 2131755583;
    public static final int exerciseCountdownSettings_squats_speakUpAndDownCountdown           = 2131755584;
    /**
     * squatthrustjump has Jump, Squat and Thrust, each followed by its default (585 to 590), then
     * the speak entry at 2131755591.
     */
    public static final int exerciseCountdownSettings_squatthrustjump_JumpText                 = 2131755585;
    public static final int exerciseCountdownSettings_squatthrustjump_JumpText_defaultValue    = 2131755586;
    public static final int exerciseCountdownSettings_squatthrustjump_SquatText                = 2131755587;
    public static final int exerciseCountdownSettings_squatthrustjump_SquatText_defaultValue   = 2131755588;
    public static final int exerciseCountdownSettings_squatthrustjump_ThrustText               = 2131755589;
    public static final int exerciseCountdownSettings_squatthrustjump_ThrustText_defaultValue  = 2131755590;
    public static final int exerciseCountdownSettings_squatthrustjump_speakUpAndDownCountdown  = 2131755591;
    /**
     * In stepUpOntoChair Left comes before Right, and on each side Down comes before Up, each with
     * its default (2131755592 to 599). The two speak entries close the run, Down at 600 and Up at
     * 601.
     */
    public static final int exerciseCountdownSettings_stepUpOntoChair_LeftDownText             = 2131755592;
    public static final int exerciseCountdownSettings_stepUpOntoChair_LeftDownText_defaultValue     = 2131755593;
    public static final int exerciseCountdownSettings_stepUpOntoChair_LeftUpText                   = 2131755594;
    public static final int exerciseCountdownSettings_stepUpOntoChair_LeftUpText_defaultValue      = 2131755595;
    public static final int exerciseCountdownSettings_stepUpOntoChair_RightDownText            = 2131755596;
    public static final int exerciseCountdownSettings_stepUpOntoChair_RightDownText_defaultValue   = 2131755597;
    public static final int exerciseCountdownSettings_stepUpOntoChair_RightUpText                  = 2131755598;
    public static final int exerciseCountdownSettings_stepUpOntoChair_RightUpText_defaultValue     = 2131755599;
    public static final int exerciseCountdownSettings_stepUpOntoChair_speakDownCountdown           = 2131755600;
    public static final int exerciseCountdownSettings_stepUpOntoChair_speakUpCountdown             = 2131755601;
    /**
     * tricepsdiponchair takes 2131755602 to 606, and useBeepsCountdown (607) closes the
     * exerciseCountdownSettings ids.
     */
    public static final int exerciseCountdownSettings_tricepsdiponchair_DownText               = 2131755602;
    public static final int exerciseCountdownSettings_tricepsdiponchair_DownText_defaultValue  = 2131755603;
    public static final int exerciseCountdownSettings_tricepsdiponchair_UpText                 = 2131755604;
    public static final int exerciseCountdownSettings_tricepsdiponchair_UpText_defaultValue    = 2131755605;
    public static final int exerciseCountdownSettings_tricepsdiponchair_speakUpAndDownCountdown= 2131755606;
    public static final int exerciseCountdownSettings_useBeepsCountdown                        = 2131755607;
    /**
     * exerciseDescription_SourceWikipedia (2131755608) opens the exerciseDescription ids because
     * its uppercase S sorts before every lowercase name. The whole group follows
     * exerciseCountdownSettings because 'C' precedes 'D'.
     */
    public static final int exerciseDescription_SourceWikipedia                                = 2131755608;
    /**
     * The numbered parts of one description are consecutive, so abdominalcrunches_1 to _4 take
     * 2131755609 to 612.
     */
    public static final int exerciseDescription_abdominalcrunches_1                            = 2131755609;
    public static final int exerciseDescription_abdominalcrunches_2                            = 2131755610;
    public static final int exerciseDescription_abdominalcrunches_3                            = 2131755611;
    public static final int exerciseDescription_abdominalcrunches_4                            = 2131755612;
    public static final int exerciseDescription_buttbridge_1                                   = 2131755613;
    public static final int exerciseDescription_buttbridge_2                                   = 2131755614;
    public static final int exerciseDescription_buttbridge_3                                   = 2131755615;
    public static final int exerciseDescription_buttbridge_4                                   = 2131755616;
    /**
     * buttbridgesingleleg_1 (2131755617) follows buttbridge_4 (616) because '_' sorts before 's'
     * in these lowercase names, the reverse of the exercises_ names, where ButtBridgeSingleLeg
     * came first.
     */
    public static final int exerciseDescription_buttbridgesingleleg_1                          = 2131755617;
    public static final int exerciseDescription_buttkicks_1                                    = 2131755618;
    public static final int exerciseDescription_buttkicks_2                                    = 2131755619;
    public static final int exerciseDescription_calfraises_1                                   = 2131755620;
    public static final int exerciseDescription_calfraises_2                                   = 2131755621;
    public static final int exerciseDescription_calfraises_3                                   = 2131755622;
    public static final int exerciseDescription_calfraises_4                                   = 2131755623;
    public static final int exerciseDescription_chairsquat_1                                   = 2131755624;
    public static final int exerciseDescription_chairsquat_2                                   = 2131755625;
    public static final int exerciseDescription_chestexpansions_1                              = 2131755626;
    public static final int exerciseDescription_chestsqueeze_1                                 = 2131755627;
    public static final int exerciseDescription_chestsqueeze_2                                 = 2131755628;
    public static final int exerciseDescription_crisscrossarms_1                               = 2131755629;
    public static final int exerciseDescription_crisscrossarms_2                               = 2131755630;
    /**
     * The parts 3a, 3b and 3c (2131755631 to 633) fall between crisscrossarms_2 (630) and _4
     * (634), because '3a' sorts after '3' and before '4'.
     */
    public static final int exerciseDescription_crisscrossarms_3a                              = 2131755631;
    public static final int exerciseDescription_crisscrossarms_3b                              = 2131755632;
    public static final int exerciseDescription_crisscrossarms_3c                              = 2131755633;
    public static final int exerciseDescription_crisscrossarms_4                               = 2131755634;
    public static final int exerciseDescription_donkeyKick_1                                   = 2131755635;
    public static final int exerciseDescription_donkeyKick_2                                   = 2131755636;
    public static final int exerciseDescription_highknees_1                                    = 2131755637;
    public static final int exerciseDescription_highknees_2                                    = 2131755638;
    public static final int exerciseDescription_highknees_3                                    = 2131755639;
    public static final int exerciseDescription_highknees_4                                    = 2131755640;
    public static final int exerciseDescription_highknees_5                                    = 2131755641;
    public static final int exerciseDescription_jackpushclimb_1                                = 2131755642;
    /**
     * jumpingjacks (2131755643) and jumpinglunges (644) come before jumpsquats (645) because
     * lowercase 'i' sorts before 's'. Among the exercises_ names, JumpSquats comes first instead,
     * since its 'S' is uppercase.
     */
    public static final int exerciseDescription_jumpingjacks_1                                 = 2131755643;
    public static final int exerciseDescription_jumpinglunges_1                                = 2131755644;
    public static final int exerciseDescription_jumpsquats_1                                   = 2131755645;
    public static final int exerciseDescription_jumpsquats_2                                   = 2131755646;
    public static final int exerciseDescription_jumpsquats_3                                   = 2131755647;
    public static final int exerciseDescription_jumpsquats_4                                   = 2131755648;
    public static final int exerciseDescription_kneetuckjumps_1                                = 2131755649;
    public static final int exerciseDescription_kneetuckjumps_2                                = 2131755650;
    public static final int exerciseDescription_kneetuckjumps_3                                = 2131755651;
    public static final int exerciseDescription_kneetuckjumps_4                                = 2131755652;
    public static final int exerciseDescription_legraises_1                                    = 2131755653;
    public static final int exerciseDescription_legraises_2                                    = 2131755654;
    public static final int exerciseDescription_legraises_3                                    = 2131755655;
    public static final int exerciseDescription_legraises_4                                    = 2131755656;
    public static final int exerciseDescription_lunges_1                                       = 2131755657;
    public static final int exerciseDescription_lunges_2                                       = 2131755658;
    public static final int exerciseDescription_lunges_3                                       = 2131755659;
    public static final int exerciseDescription_mountainclimber_1                              = 2131755660;
    public static final int exerciseDescription_mountainclimber_2                              = 2131755661;
    public static final int exerciseDescription_mountainclimber_3                              = 2131755662;
    public static final int exerciseDescription_mountainclimber_4                              = 2131755663;
    /**
     * The five pilates_swimming parts take 2131755664 to 668, straight after mountainclimber_4
     * (663).
     */
    public static final int exerciseDescription_pilates_swimming_1                             = 2131755664;
    public static final int exerciseDescription_pilates_swimming_2                             = 2131755665;
    public static final int exerciseDescription_pilates_swimming_3                             = 2131755666;
    public static final int exerciseDescription_pilates_swimming_4                             = 2131755667;
    public static final int exerciseDescription_pilates_swimming_5                             = 2131755668;
    /**
     * plank (2131755669 and 670) comes before pliesquat (671 to 674) because 'a' sorts before 'i'.
     */
    public static final int exerciseDescription_plank_1                                        = 2131755669;
    public static final int exerciseDescription_plank_2                                        = 2131755670;
    public static final int exerciseDescription_pliesquat_1                                    = 2131755671;
    public static final int exerciseDescription_pliesquat_2                                    = 2131755672;
    public static final int exerciseDescription_pliesquat_3                                    = 2131755673;
    public static final int exerciseDescription_pliesquat_4                                    = 2131755674;
    public static final int exerciseDescription_punches_1                                      = 2131755675;
    public static final int exerciseDescription_punches_2                                      = 2131755676;
    public static final int exerciseDescription_pushups_1                                      = 2131755677;
    public static final int exerciseDescription_pushups_2                                      = 2131755678;
    /**
     * pushupswithrotation_1 (2131755679) comes after pushups_2 (678) because '_' sorts before 'w',
     * the opposite of the countdown names, where the uppercase W put WithRotation first.
     */
    public static final int exerciseDescription_pushupswithrotation_1                          = 2131755679;
    public static final int exerciseDescription_sidelegraises_1                                = 2131755680;
    public static final int exerciseDescription_sidelegraises_2                                = 2131755681;
    public static final int exerciseDescription_sidelegraises_3                                = 2131755682;
    public static final int exerciseDescription_sidelegraises_4                                = 2131755683;
    public static final int exerciseDescription_sidelunges_1                                   = 2131755684;
    public static final int exerciseDescription_sideplank_1                                    = 2131755685;
    public static final int exerciseDescription_sideplank_2                                    = 2131755686;
    public static final int exerciseDescription_sideplank_3                                    = 2131755687;
    public static final int exerciseDescription_situps_1                                       = 2131755688;
    public static final int exerciseDescription_situps_2                                       = 2131755689;
    public static final int exerciseDescription_situps_3                                       = 2131755690;
    public static final int exerciseDescription_situps_4                                       = 2131755691;
    /**
     * squat_thrust_jump (2131755692 to 695) comes before squats (696 and 697) because '_' sorts
     * before 's'.
     */
    public static final int exerciseDescription_squat_thrust_jump_1                            = 2131755692;
    public static final int exerciseDescription_squat_thrust_jump_2                            = 2131755693;
    public static final int exerciseDescription_squat_thrust_jump_3                            = 2131755694;
    public static final int exerciseDescription_squat_thrust_jump_4                            = 2131755695;
    public static final int exerciseDescription_squats_1                                       = 2131755696;
    public static final int exerciseDescription_squats_2                                       = 2131755697;
    public static final int exerciseDescription_stepupontochair_1                              = 2131755698;
    public static final int exerciseDescription_stepupontochair_2                              = 2131755699;
    public static final int exerciseDescription_stepupontochair_3                              = 2131755700;
    public static final int exerciseDescription_stepupontochair_4                              = 2131755701;
    /**
     * tricepsdiponchair has five parts, 2131755702 to 706, and wallsit follows at 707.
     */
    public static final int exerciseDescription_tricepsdiponchair_1                            = 2131755702;
    public static final int exerciseDescription_tricepsdiponchair_2                            = 2131755703;
    public static final int exerciseDescription_tricepsdiponchair_3                            = 2131755704;
    public static final int exerciseDescription_tricepsdiponchair_4                            = 2131755705;
    public static final int exerciseDescription_tricepsdiponchair_5                            = 2131755706;
    /**
     * wallsit_1 to _4 (2131755707 to 710) close the exerciseDescription ids, and
     * exerciseSettings_alternateLegs takes the next id, 711.
     */
    public static final int exerciseDescription_wallsit_1                                      = 2131755707;
    public static final int exerciseDescription_wallsit_2                                      = 2131755708;
    public static final int exerciseDescription_wallsit_3                                      = 2131755709;
    public static final int exerciseDescription_wallsit_4                                      = 2131755710;
    /**
     * The exerciseSettings ids run unbroken from 2131755711 to 725, each setting title directly
     * before its option values, for example LiftedLeg 712, _Left 713, _Right 714.
     */
    public static final int exerciseSettings_alternateLegs                                     = 2131755711;
    public static final int exerciseSettings_buttBridgeSingleLeg_LiftedLeg                     = 2131755712;
    public static final int exerciseSettings_buttBridgeSingleLeg_LiftedLeg_Left                = 2131755713;
    public static final int exerciseSettings_buttBridgeSingleLeg_LiftedLeg_Right               = 2131755714;
    /**
     * PalmsPosition (2131755715) is followed by Down, Inside and Up (716 to 718), because each
     * option extends the title name.
     */
    public static final int exerciseSettings_crissCrossArms_PalmsPosition                      = 2131755715;
    public static final int exerciseSettings_crissCrossArms_PalmsPosition_Down                 = 2131755716;
    public static final int exerciseSettings_crissCrossArms_PalmsPosition_Inside               = 2131755717;
    public static final int exerciseSettings_crissCrossArms_PalmsPosition_Up                   = 2131755718;
    public static final int exerciseSettings_lyingSideLegRaises_LiftedLeg                      = 2131755719;
    public static final int exerciseSettings_lyingSideLegRaises_LiftedLeg_Left                 = 2131755720;
    public static final int exerciseSettings_lyingSideLegRaises_LiftedLeg_Right                = 2131755721;
    /**
     * The sidePlank_PlankSide title and its Left and Right options take 2131755722 to 724;
     * variation (725) ends the group.
     */
    public static final int exerciseSettings_sidePlank_PlankSide                               = 2131755722;
    public static final int exerciseSettings_sidePlank_PlankSide_Left                          = 2131755723;
    public static final int exerciseSettings_sidePlank_PlankSide_Right                         = 2131755724;
    public static final int exerciseSettings_variation                                         = 2131755725;
    /**
     * ButtKicks (2131755748 and 749) comes straight after ButtBridge_englishDefault (747) because
     * 'B' sorts before 'K'.
     */
    public static final int exercises_ButtKicks                                                = 2131755748;
    public static final int exercises_ButtKicks_englishDefault                                 = 2131755749;
    public static final int exercises_ChairSquat                                               = 2131755752;
    public static final int exercises_ChairSquat_englishDefault                                = 2131755753;
    public static final int exercises_JumpingJacks                                             = 2131755770;
    public static final int exercises_JumpingJacks_englishDefault                              = 2131755771;
    public static final int exercises_JumpingLunges                                            = 2131755772;
    public static final int exercises_JumpingLunges_englishDefault                             = 2131755773;
    /**
     * JumpSquats (2131755768) sorts before JumpingJacks (770) and JumpingLunges (772) because
     * uppercase 'S' precedes lowercase 'i', although it is declared after them.
     */
    public static final int exercises_JumpSquats                                               = 2131755768;
    public static final int exercises_JumpSquats_englishDefault                                = 2131755769;
    public static final int exercises_KneeTuckJumps                                            = 2131755774;
    public static final int exercises_KneeTuckJumps_englishDefault                             = 2131755775;
    public static final int exercises_LegRaises                                                = 2131755776;
    public static final int exercises_LegRaises_englishDefault                                 = 2131755777;
    /**
     * Lunges (2131755778) is followed by LungesBackward (779) and LungesBackward_englishDefault
     * (780), and only then by Lunges_englishDefault (781), because 'B' sorts before '_'.
     */
    public static final int exercises_Lunges                                                   = 2131755778;
    public static final int exercises_LungesBackward                                           = 2131755779;
    public static final int exercises_LungesBackward_englishDefault                            = 2131755780;
    public static final int exercises_Lunges_englishDefault                                    = 2131755781;
    public static final int exercises_MountainClimber                                          = 2131755784;
    public static final int exercises_MountainClimber_englishDefault                           = 2131755785;
    public static final int exercises_PilatesSwimming                                          = 2131755786;
    public static final int exercises_PilatesSwimming_englishDefault                           = 2131755787;
    /**
     * The PlieSquat names nest three deep, 2131755790 to 797: PlieSquat, PlusCalfRaises, its Down
     * and Down_englishDefault, its Up and Up_englishDefault, PlusCalfRaises_englishDefault, and
     * finally PlieSquat_englishDefault.
     */
    public static final int exercises_PlieSquat                                                = 2131755790;
    public static final int exercises_PlieSquatPlusCalfRaises                                  = 2131755791;
    public static final int exercises_PlieSquatPlusCalfRaisesDown                              = 2131755792;
    public static final int exercises_PlieSquatPlusCalfRaisesDown_englishDefault               = 2131755793;
    public static final int exercises_PlieSquatPlusCalfRaisesUp                                = 2131755794;
    public static final int exercises_PlieSquatPlusCalfRaisesUp_englishDefault                 = 2131755795;
    public static final int exercises_PlieSquatPlusCalfRaises_englishDefault                   = 2131755796;
    public static final int exercises_PlieSquat_englishDefault                                 = 2131755797;
    public static final int exercises_Punches                                                  = 2131755798;
    public static final int exercises_Punches_englishDefault                                   = 2131755799;
    /**
     * PushUps (2131755800) and PushUps_englishDefault (803) enclose PushUpsWithRotation and its
     * _englishDefault (801 and 802).
     */
    public static final int exercises_PushUps                                                  = 2131755800;
    public static final int exercises_PushUpsWithRotation                                      = 2131755801;
    public static final int exercises_PushUpsWithRotation_englishDefault                       = 2131755802;
    public static final int exercises_PushUps_englishDefault                                   = 2131755803;
    /**
     * SideLegRaises (2131755804 and 805), SideLunges (806 and 807) and SidePlank (808 and 809) are
     * ordered by the letter after 'Side': 'L' then 'P', and 'e' before 'u'.
     */
    public static final int exercises_SideLegRaises                                            = 2131755804;
    public static final int exercises_SideLegRaises_englishDefault                             = 2131755805;
    public static final int exercises_SideLunges                                               = 2131755806;
    public static final int exercises_SideLunges_englishDefault                                = 2131755807;
    public static final int exercises_SidePlank                                                = 2131755808;
    public static final int exercises_SidePlank_englishDefault                                 = 2131755809;
    /**
     * SitUps (2131755810 and 811) comes before SquatThrustJump (812 and 813), which comes before
     * Squats (814 and 815) because 'T' sorts before 's'.
     */
    public static final int exercises_SitUps                                                   = 2131755810;
    public static final int exercises_SitUps_englishDefault                                    = 2131755811;
    public static final int exercises_SquatThrustJump                                          = 2131755812;
    public static final int exercises_SquatThrustJump_englishDefault                           = 2131755813;
    /**
     * StepUpOntoChair (2131755816 and 817) and TricepsDipOnChair (818 and 819) follow Squats.
     */
    public static final int exercises_StepUpOntoChair                                          = 2131755816;
    public static final int exercises_StepUpOntoChair_englishDefault                           = 2131755817;
    public static final int exercises_TricepsDipOnChair                                        = 2131755818;
    public static final int exercises_TricepsDipOnChair_englishDefault                         = 2131755819;
    /**
     * WallSit, at 2131755820 and 821, is the last exercises_ pair;
     * fab_transformation_scrim_behavior takes 822.
     */
    public static final int exercises_WallSit                                                  = 2131755820;
    public static final int exercises_WallSit_englishDefault                                   = 2131755821;
    /**
     * The two fab_transformation ids (2131755822 and 823) come before the forum ids (827 to 829)
     * because 'a' sorts before 'o'.
     */
    public static final int fab_transformation_scrim_behavior                                  = 2131755822;
    public static final int fab_transformation_sheet_behavior                                  = 2131755823;
    public static final int forum_loading_text                                                 = 2131755827;
    public static final int forum_open_in_browser                                              = 2131755828;
    public static final int forum_title                                                        = 2131755829;
    public static final int hide_bottom_view_on_scroll_behavior                                = 2131755854;
    public static final int hour_picker_description                                            = 2131755855;
    public static final int incorrectValue                                                     = 2131755882;
    /**
     * The killActivities ids run 2131755943 to 945, with btnGoToDeveloperSettings first because
     * 'b' sorts before 'd'.
     */
    public static final int killActivities_btnGoToDeveloperSettings                            = 2131755943;
    public static final int killActivities_dialogMessage                                       = 2131755944;
    public static final int killActivities_dialogWarning                                       = 2131755945;
    /**
     * languageState_NEW (2131755947) comes before UPDATED (948) because 'N' sorts before 'U'.
     */
    public static final int languageState_NEW                                                  = 2131755947;
    public static final int languageState_UPDATED                                              = 2131755948;
    /**
     * kilometers_per_hour_string (2131755949) comes before kilometers_string (950) because 'p'
     * sorts before 's'.
     */
    public static final int metric_utils_kilometers_per_hour_string                            = 2131755949;
    public static final int metric_utils_kilometers_string                                     = 2131755950;
    public static final int metric_utils_meter_string                                          = 2131755951;
    public static final int minute_picker_description                                          = 2131755953;
    public static final int mtrl_chip_close_icon_content_description                           = 2131755954;
    public static final int noSuchEntry                                                        = 2131755963;
    /**
     * The notificationErrorReporter ids run 2131755964 to 967, with ApplicationError first because
     * 'A' sorts before 'S'.
     */
    public static final int notificationErrorReporter_ApplicationError                         = 2131755964;
    public static final int notificationErrorReporter_SqlError_DatabaseError                   = 2131755965;
    public static final int notificationErrorReporter_SqlError_DiskIOError                     = 2131755966;
    public static final int notificationErrorReporter_SqlError_UnableToOpenDatabaseFile        = 2131755967;
    /**
     * The numbers_radius_multiplier ids go inner, normal, outer (2131755968 to 970), the same
     * order as the text_size_multiplier ids further down.
     */
    public static final int numbers_radius_multiplier_inner                                    = 2131755968;
    public static final int numbers_radius_multiplier_normal                                   = 2131755969;
    public static final int numbers_radius_multiplier_outer                                    = 2131755970;
    /**
     * password_toggle_content_description (2131755973) comes before the path_ ids (974 to 977)
     * because 'pas' sorts before 'pat'.
     */
    public static final int password_toggle_content_description                                = 2131755973;
    /**
     * path_password_eye (2131755974) is followed by its two eye_mask variants (975 and 976), and
     * path_password_strike_through (977) comes last because 'e' sorts before 's'.
     */
    public static final int path_password_eye                                                  = 2131755974;
    public static final int path_password_eye_mask_strike_through                              = 2131755975;
    public static final int path_password_eye_mask_visible                                     = 2131755976;
    public static final int path_password_strike_through                                       = 2131755977;
    /**
     * alarmclock, hiit and tm belong to the promo block numbered near the top of the class:
     * 2131756001/002, 005/006 and 015/016.
     */
    public static final int promo_alarmclock_app_name                                          = 2131756001;
    public static final int promo_alarmclock_app_name_description                              = 2131756002;
    public static final int promo_hiit_app_name                                                = 2131756005;
    public static final int promo_hiit_app_name_description                                    = 2131756006;
    public static final int promo_tm_app_name                                                  = 2131756015;
    public static final int promo_tm_app_name_description                                      = 2131756016;
    /**
     * radial_numbers_typeface (2131756017) comes straight after the last promo id (016), and
     * ringtonePreference_selectFile follows at 021.
     */
    public static final int radial_numbers_typeface                                            = 2131756017;
    public static final int ringtonePreference_selectFile                                      = 2131756021;
    public static final int sans_serif                                                         = 2131756030;
    public static final int search_menu_title                                                  = 2131756032;
    /**
     * The select_ ids take 2131756033 to 036 (day, hours, minutes, year), and
     * selection_radius_multiplier comes after them at 037 because '_' sorts before 'i'.
     */
    public static final int select_day                                                         = 2131756033;
    public static final int select_hours                                                       = 2131756034;
    public static final int select_minutes                                                     = 2131756035;
    public static final int select_year                                                        = 2131756036;
    public static final int selection_radius_multiplier                                        = 2131756037;
    /**
     * The st_battery ids run 2131756049 to 055. st_battery precedes its suffixed variants, and off
     * comes before on in each pair.
     */
    public static final int st_battery                                                         = 2131756049;
    public static final int st_battery_dont_show_again                                         = 2131756050;
    public static final int st_battery_message                                                 = 2131756051;
    public static final int st_battery_optimization_for_app_off                                = 2131756052;
    public static final int st_battery_optimization_for_app_on                                 = 2131756053;
    public static final int st_battery_saver_off                                               = 2131756054;
    public static final int st_battery_saver_on                                                = 2131756055;
    public static final int st_turnOffDoze_Failed                                              = 2131756056;
    /**
     * status_bar_notification_info_overflow (2131756057) comes after st_turnOffDoze_Failed (056)
     * because '_' sorts before 'a'.
     */
    public static final int status_bar_notification_info_overflow                              = 2131756057;
    public static final int summary_logOperations                                              = 2131756058;
    /**
     * The text_size_multiplier ids go inner, normal, outer (2131756060 to 062), followed by
     * time_placeholder (063), time_separator (064) and title_logOperations (065).
     */
    public static final int text_size_multiplier_inner                                         = 2131756060;
    public static final int text_size_multiplier_normal                                        = 2131756061;
    public static final int text_size_multiplier_outer                                         = 2131756062;
    public static final int time_placeholder                                                   = 2131756063;
    public static final int time_separator                                                     = 2131756064;
    public static final int title_logOperations                                                = 2131756065;
    public static final int tp_setNow                                                          = 2131756068;
    /**
     * unknownTrackLength (2131756086) comes after tp_setNow (068) and before the workoutPlanTag
     * ids.
     */
    public static final int unknownTrackLength                                                 = 2131756086;
    /**
     * The twenty workoutPlanTag ids run unbroken from 2131756116 to 135 in alphabetical order, so
     * Abs comes before AdvancedUsers because 'b' precedes 'd'.
     */
    public static final int workoutPlanTag_Abs                                                 = 2131756116;
    public static final int workoutPlanTag_AdvancedUsers                                       = 2131756117;
    public static final int workoutPlanTag_Arms                                                = 2131756118;
    public static final int workoutPlanTag_Back                                                = 2131756119;
    public static final int workoutPlanTag_BeginnersUsers                                      = 2131756120;
    public static final int workoutPlanTag_Butt                                                = 2131756121;
    public static final int workoutPlanTag_Challenge                                           = 2131756122;
    public static final int workoutPlanTag_Chest                                               = 2131756123;
    public static final int workoutPlanTag_Endurance                                           = 2131756124;
    public static final int workoutPlanTag_FatBurning                                          = 2131756125;
    public static final int workoutPlanTag_HighIntensity                                       = 2131756126;
    public static final int workoutPlanTag_Intervals                                           = 2131756127;
    public static final int workoutPlanTag_Ladies                                              = 2131756128;
    public static final int workoutPlanTag_Legs                                                = 2131756129;
    public static final int workoutPlanTag_Office                                              = 2131756130;
    public static final int workoutPlanTag_Shoulders                                           = 2131756131;
    /**
     * Strength (2131756132) comes before Stretching (133) because 'n' sorts before 't' at the
     * first letter where they differ.
     */
    public static final int workoutPlanTag_Strength                                            = 2131756132;
    public static final int workoutPlanTag_Stretching                                          = 2131756133;
    public static final int workoutPlanTag_Thighs                                              = 2131756134;
    public static final int workoutPlanTag_WarmUp                                              = 2131756135;
    /**
     * year_picker_description, at 2131756198, is the highest of the literal ids in this class.
     */
    public static final int year_picker_description                                            = 2131756198;
    /**
     * This field and the three after it take their numbers from the generated R.string fields of
     * the same names, not from literals, so they follow any renumbering of resources without edits
     * here. They are the only fields that use the imported R class.
     */
    public static final int froestlutroaxiuqlecluyIuwroewrOe = R.string.froestlutroaxiuqlecluyIuwroewrOe;
    public static final int miathletrlEzlaylEsPlaWlukoagiaZi = R.string.miathletrlEzlaylEsPlaWlukoagiaZi;
    public static final int pietrOechoedrietroerluCroekoupoA = R.string.pietrOechoedrietroerluCroekoupoA;
    public static final int xlUXLeqIufrOAproeMiesPLeBRoEJlam = R.string.xlUXLeqIufrOAproeMiesPLeBRoEJlam;
}
