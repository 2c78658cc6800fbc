/*
 * Maps layout resource names to the integer ids that the generated R class assigns. Wherever a
 * layout id is expected, such as an inflate call, a LayoutIds field gives exactly the value
 * R.layout holds. There are no methods and no mutable state, and each field is a public static
 * final int filled in when the class is initialized. Two other classes in the program have the
 * simple name LayoutIds in other packages, so a file that uses more than one must qualify them by
 * package.
 */
package app.res.ids2;

import com.drabedex.home.workouts.R;

/**
 * Layout ids the code reads through this class, set from the generated R.
 */
public final class LayoutIds {
    /**
     * Each field is named after its R.layout entry. Renaming or deleting a layout file breaks the
     * build at the matching line here, so the right-hand side must change together with the
     * resource.
     */
    public static final int exercise_row = R.layout.exercise_row;
    public static final int fragment_workout_plan_list = R.layout.fragment_workout_plan_list;
    /**
     * Unlike most fields here, this name is camelCase while the resource is tts_settings_layout.
     * Searching the code for the resource name finds only this assignment, not the uses of the
     * field.
     */
    public static final int ttsSettingsLayout = R.layout.tts_settings_layout;
    /**
     * These nine fields share the wlw_exercise_additional_settings_ prefix and differ only by
     * suffix. Each is its own layout resource, so adding another one needs both a new layout file
     * and a new field in this block.
     */
    public static final int wlw_exercise_additional_settings_buttbridgesingleleg = R.layout.wlw_exercise_additional_settings_buttbridgesingleleg;
    public static final int wlw_exercise_additional_settings_crisscrossarms = R.layout.wlw_exercise_additional_settings_crisscrossarms;
    public static final int wlw_exercise_additional_settings_donkeykick = R.layout.wlw_exercise_additional_settings_donkeykick;
    public static final int wlw_exercise_additional_settings_firehydrant = R.layout.wlw_exercise_additional_settings_firehydrant;
    public static final int wlw_exercise_additional_settings_lunges = R.layout.wlw_exercise_additional_settings_lunges;
    public static final int wlw_exercise_additional_settings_lyingsidelegraises = R.layout.wlw_exercise_additional_settings_lyingsidelegraises;
    public static final int wlw_exercise_additional_settings_pliesquat = R.layout.wlw_exercise_additional_settings_pliesquat;
    public static final int wlw_exercise_additional_settings_sidelegraises = R.layout.wlw_exercise_additional_settings_sidelegraises;
    public static final int wlw_exercise_additional_settings_sideplank = R.layout.wlw_exercise_additional_settings_sideplank;
    /**
     * The three countdown_settings fields are separate resources even though their suffixes differ
     * only in the count word. Code that picks one of them must pass the matching field, because
     * the ids are distinct integers and no arithmetic between them can be relied on.
     */
    public static final int wlw_exercise_countdown_settings_basicfourstages = R.layout.wlw_exercise_countdown_settings_basicfourstages;
    public static final int wlw_exercise_countdown_settings_basicthreestages = R.layout.wlw_exercise_countdown_settings_basicthreestages;
    public static final int wlw_exercise_countdown_settings_basictwostages = R.layout.wlw_exercise_countdown_settings_basictwostages;
    /**
     * workoutItem and workoutItemSimple map to workout_item and workout_item_simple, and
     * workoutsListFragment maps to workouts_list_fragment. Like ttsSettingsLayout, they break the
     * rule that field and resource share a name.
     */
    public static final int workoutItem = R.layout.workout_item;
    public static final int workoutItemSimple = R.layout.workout_item_simple;
    /**
     * workout_multi_window, workout_phone and workout_tablet are three distinct ids. This class
     * only stores them; choosing which one to inflate is up to the caller.
     */
    public static final int workout_multi_window = R.layout.workout_multi_window;
    public static final int workout_phone = R.layout.workout_phone;
    public static final int workout_tablet = R.layout.workout_tablet;
    public static final int workoutsListFragment = R.layout.workouts_list_fragment;
    /**
     * The remaining fields keep their resource names exactly as they stand. Their content is
     * defined by the layout files, not by anything in this class, so these fields can be matched
     * to resources by name alone.
     */
    public static final int yaw_bqyqnq_jotuewi_bjil_byzbr = R.layout.yaw_bqyqnq_jotuewi_bjil_byzbr;
    public static final int yaw_bqyqnq_jotuewi_bjil_byzbr_sjgb = R.layout.yaw_bqyqnq_jotuewi_bjil_byzbr_sjgb;
    public static final int yaw_bqyqnq_jotuewibdcii = R.layout.yaw_bqyqnq_jotuewibdcii;
    public static final int yaw_bqyqnq_ndf_uzgcuqm_wng = R.layout.yaw_bqyqnq_ndf_uzgcuqm_wng;
    public static final int yaw_bqyqnq_ndf_uztrogac = R.layout.yaw_bqyqnq_ndf_uztrogac;
    public static final int yaw_bqyqnq_ndfgetzogrmjjlobg = R.layout.yaw_bqyqnq_ndfgetzogrmjjlobg;
    public static final int yaw_dzyllobg_clewiabn = R.layout.yaw_dzyllobg_clewiabn;
    public static final int yaw_dzyllobg_cnt_elml_bfx = R.layout.yaw_dzyllobg_cnt_elml_bfx;
    public static final int yaw_dzyllobg_cnt_elml_ljv = R.layout.yaw_dzyllobg_cnt_elml_ljv;
    public static final int yaw_dzyllobg_fl_kcfa = R.layout.yaw_dzyllobg_fl_kcfa;
    public static final int yaw_dzyllobg_fl_kcfa_qrjl = R.layout.yaw_dzyllobg_fl_kcfa_qrjl;
    public static final int yaw_dzyllobg_fl_vpbxc_gsey_vtgw = R.layout.yaw_dzyllobg_fl_vpbxc_gsey_vtgw;
    public static final int yaw_dzyllobg_ghutriec_bjesbvtkyd = R.layout.yaw_dzyllobg_ghutriec_bjesbvtkyd;
    public static final int yaw_dzyllobg_ghutriec_bjesbvtkyd_ianjmr = R.layout.yaw_dzyllobg_ghutriec_bjesbvtkyd_ianjmr;
    public static final int yaw_dzyllobg_ghutriec_bjesbvtkyd_kiquxyldb = R.layout.yaw_dzyllobg_ghutriec_bjesbvtkyd_kiquxyldb;
    public static final int yaw_dzyllobg_ghutriec_bjesbvtkyd_kiquxyldb_gadvuv = R.layout.yaw_dzyllobg_ghutriec_bjesbvtkyd_kiquxyldb_gadvuv;
    public static final int yaw_dzyllobg_ghutriec_kfhxgrtvsdih = R.layout.yaw_dzyllobg_ghutriec_kfhxgrtvsdih;
    public static final int yaw_dzyllobg_ghutriec_kfhxgrtvsdih_fyjjjs = R.layout.yaw_dzyllobg_ghutriec_kfhxgrtvsdih_fyjjjs;
    public static final int yaw_dzyllobg_ghutriecajnrd = R.layout.yaw_dzyllobg_ghutriecajnrd;
    public static final int yaw_dzyllobg_ieyft_fcfr_cohninc = R.layout.yaw_dzyllobg_ieyft_fcfr_cohninc;
    public static final int yaw_dzyllobg_ikckuioybgtm = R.layout.yaw_dzyllobg_ikckuioybgtm;
    public static final int yaw_dzyllobg_oi_ejrdcvr_vyfxowd_fttmgtq = R.layout.yaw_dzyllobg_oi_ejrdcvr_vyfxowd_fttmgtq;
    public static final int yaw_dzyllobg_oi_ejrdcvr_vyfxowd_fttmgtq_skpyev = R.layout.yaw_dzyllobg_oi_ejrdcvr_vyfxowd_fttmgtq_skpyev;
    public static final int yaw_dzyllobg_okyp_ptmvc = R.layout.yaw_dzyllobg_okyp_ptmvc;
    public static final int yaw_dzyllobg_okyp_ptmvc_nfselci = R.layout.yaw_dzyllobg_okyp_ptmvc_nfselci;
    public static final int yaw_dzyllobg_udqti = R.layout.yaw_dzyllobg_udqti;
    public static final int yaw_dzyllobg_uojvxnsq = R.layout.yaw_dzyllobg_uojvxnsq;
    public static final int yaw_dzyllobg_uojvxnsq_sn = R.layout.yaw_dzyllobg_uojvxnsq_sn;
    public static final int yaw_dzyllobg_urqtt_imzittd = R.layout.yaw_dzyllobg_urqtt_imzittd;
    public static final int yaw_dzyllobg_vbqkcedqtgxs = R.layout.yaw_dzyllobg_vbqkcedqtgxs;
    public static final int yaw_dzyllobg_yyhmduf_asrlkfl = R.layout.yaw_dzyllobg_yyhmduf_asrlkfl;
    public static final int yaw_dzyllobg_yyhmdufawsssncjn = R.layout.yaw_dzyllobg_yyhmdufawsssncjn;
    public static final int yaw_dzyllobg_yyhmdufewyqr = R.layout.yaw_dzyllobg_yyhmdufewyqr;
    public static final int yaw_dzyllobg_yyhmdufntysrvwft = R.layout.yaw_dzyllobg_yyhmdufntysrvwft;
    public static final int yaw_dzyllobg_yyhmdufntysrvwft_qecas = R.layout.yaw_dzyllobg_yyhmdufntysrvwft_qecas;
    public static final int yaw_dzyllobg_yyhmdufntysrvwft_sdnpy = R.layout.yaw_dzyllobg_yyhmdufntysrvwft_sdnpy;
    public static final int yaw_dzyllobg_yyhmdufqbyld_peecu = R.layout.yaw_dzyllobg_yyhmdufqbyld_peecu;
    public static final int yaw_dzyllobg_yyhmdufqbyld_sketmyut = R.layout.yaw_dzyllobg_yyhmdufqbyld_sketmyut;
    public static final int yaw_dzyllobg_yyhmdufqbyld_sketmyut_fyjjjs = R.layout.yaw_dzyllobg_yyhmdufqbyld_sketmyut_fyjjjs;
    public static final int yaw_dzyllobg_yyhmdufqbyld_wafqbcciial = R.layout.yaw_dzyllobg_yyhmdufqbyld_wafqbcciial;
    public static final int yaw_pwu_dhseckcu = R.layout.yaw_pwu_dhseckcu;
    public static final int yaw_pwu_li_putbupi_imzittdg_dci = R.layout.yaw_pwu_li_putbupi_imzittdg_dci;
    public static final int yaw_pwu_li_putbupi_imzittdg_lkcj = R.layout.yaw_pwu_li_putbupi_imzittdg_lkcj;
    public static final int yaw_pwu_sbovngb = R.layout.yaw_pwu_sbovngb;
    public static final int yaw_pwu_vyfxowdfnpn = R.layout.yaw_pwu_vyfxowdfnpn;
    public static final int yaw_pwu_vyfxowdwqpl = R.layout.yaw_pwu_vyfxowdwqpl;
    public static final int yaw_ykrnushl_nkkprhqp = R.layout.yaw_ykrnushl_nkkprhqp;
    public static final int yaw_ykrnushl_okyp_ptmvc = R.layout.yaw_ykrnushl_okyp_ptmvc;
    public static final int yaw_ykrnushl_okyp_tmztcy = R.layout.yaw_ykrnushl_okyp_tmztcy;
}
