/*
 * Supplies the spoken text-to-speech phrases for workout announcements and exercise cues, backed
 * by the app's default SharedPreferences with a built-in table of fallback texts. The constructor
 * fills that table from localized string resources, builds two entries by decrypting and joining
 * pairs of resources, adds the numbers "1" to "60", and only then binds the preferences. getValue
 * copies a missing key's default into the preferences on first read and then returns the stored
 * string, and getValues applies it to a whole array. clearAll deletes every key the table knows,
 * so the next read seeds that key from its default again.
 */
package app.tts2;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.exercises.ExerciseTtsDataStore;
import app.resources3.StringIds;
import crypto.aes.AesDecryptor;

import java.util.HashMap;
import java.util.Set;

/**
 * Subclasses inherit the default table and the lookup methods; the cast in the constructor limits
 * which subclasses can be built without failing.
 */
public abstract class TtsDataStore {

    /**
     * Assigned as the last step of the constructor; getValue checks and seeds keys through it, and
     * clearAll removes keys through it.
     */
    public SharedPreferences prefs;
    /**
     * Maps each preference key to its fallback text. Its key set also decides which keys getValue
     * accepts and which keys clearAll removes.
     */
    public HashMap<String,String> defaults;

    /**
     * The cast below throws ClassCastException for any subclass that isn't an
     * ExerciseTtsDataStore, before any default is built. Any missing string resource also aborts
     * construction.
     */
    public TtsDataStore(Context ctx){
        // Only the exercise subclass is expected to be constructed here.
        ExerciseTtsDataStore self = (ExerciseTtsDataStore) this;
        // A HashMap keeps no insertion order, so the order of the puts below has no effect. A key
        // put twice keeps only its later text.
        defaults = new HashMap<String,String>();
        // The first six entries are the workout-level phrases, one string resource each, for start
        // and end of workout, next exercise, start and end of an exercise, and break.
        defaults.put("wlwdata_d",ctx.getString(StringIds.hw_settings_textToSpeech_startOfWorkout_defValue));
        defaults.put("wlwdata_e",ctx.getString(StringIds.hw_settings_textToSpeech_endOfWorkout_defValue));
        defaults.put("wlwdata_x",ctx.getString(StringIds.hw_settings_textToSpeech_nextExercise_defValue));
        defaults.put("wlwdata_t",ctx.getString(StringIds.hw_settings_textToSpeech_startOfExercise_defValue));
        defaults.put("wlwdata_u",ctx.getString(StringIds.hw_settings_textToSpeech_endOfExercise_defValue));
        defaults.put("wlwdata_y",ctx.getString(StringIds.hw_settings_textToSpeech_break_defValue));
        // From here, each exercise name entry is followed by its cue texts. For example,
        // wlwdata_ae holds the abdominal crunches name, and wlwdata_ak and wlwdata_al hold its up
        // and down texts. The key letters don't follow exercise order.
        defaults.put("wlwdata_ae",ctx.getString(StringIds.exercises_AbdominalCrunches));
        defaults.put("wlwdata_ak",ctx.getString(StringIds.exerciseCountdownSettings_abdominalCrunches_UpText_defaultValue));
        defaults.put("wlwdata_al",ctx.getString(StringIds.exerciseCountdownSettings_abdominalCrunches_DownText_defaultValue));
        defaults.put("wlwdata_dt",ctx.getString(StringIds.exercises_BurpeeSquatThrustPushUpJump));
        defaults.put("wlwdata_de",ctx.getString(StringIds.exerciseCountdownSettings_burpee_SquatText_defaultValue));
        defaults.put("wlwdata_df",ctx.getString(StringIds.exerciseCountdownSettings_burpee_ThrustText_defaultValue));
        defaults.put("wlwdata_dg",ctx.getString(StringIds.exerciseCountdownSettings_burpee_PushUpText_defaultValue));
        defaults.put("wlwdata_dh",ctx.getString(StringIds.exerciseCountdownSettings_burpee_JumpText_defaultValue));
        defaults.put("wlwdata_ck",ctx.getString(StringIds.exercises_ButtBridge));
        defaults.put("wlwdata_cl",ctx.getString(StringIds.exerciseCountdownSettings_buttBridge_UpText_defaultValue));
        defaults.put("wlwdata_cm",ctx.getString(StringIds.exerciseCountdownSettings_buttBridge_DownText_defaultValue));
        defaults.put("wlwdata_cn",ctx.getString(StringIds.exercises_ButtBridgeSingleLeg));
        defaults.put("wlwdata_co",ctx.getString(StringIds.exerciseCountdownSettings_buttBridgeSingleLeg_UpText_defaultValue));
        defaults.put("wlwdata_cp",ctx.getString(StringIds.exerciseCountdownSettings_buttBridgeSingleLeg_DownText_defaultValue));
        defaults.put("wlwdata_ds",ctx.getString(StringIds.exercises_ButtKicks));
        defaults.put("wlwdata_bx",ctx.getString(StringIds.exercises_CalfRaises));
        defaults.put("wlwdata_ce",ctx.getString(StringIds.exercises_ChairSquat));
        defaults.put("wlwdata_cc",ctx.getString(StringIds.exercises_ChestExpansions));
        defaults.put("wlwdata_cd",ctx.getString(StringIds.exercises_ChestSqueeze));
        defaults.put("wlwdata_cb",ctx.getString(StringIds.exercises_CrissCrossArms));
        defaults.put("wlwdata_cf",ctx.getString(StringIds.exerciseCountdownSettings_crissCrossArms_PalmsDown));
        defaults.put("wlwdata_ch",ctx.getString(StringIds.exerciseCountdownSettings_crissCrossArms_PalmsInside));
        defaults.put("wlwdata_cg",ctx.getString(StringIds.exerciseCountdownSettings_crissCrossArms_PalmsUp));
        defaults.put("wlwdata_cr",ctx.getString(StringIds.exercises_DonkeyKick));
        defaults.put("wlwdata_cs",ctx.getString(StringIds.exerciseCountdownSettings_donkeyKick_RightText_defaultValue));
        defaults.put("wlwdata_ct",ctx.getString(StringIds.exerciseCountdownSettings_donkeyKick_LeftText_defaultValue));
        defaults.put("wlwdata_dl",ctx.getString(StringIds.exercises_FireHydrant));
        defaults.put("wlwdata_dm",ctx.getString(StringIds.exerciseCountdownSettings_fireHydrant_UpText_defaultValue));
        defaults.put("wlwdata_dn",ctx.getString(StringIds.exerciseCountdownSettings_fireHydrant_DownText_defaultValue));
        defaults.put("wlwdata_m",ctx.getString(StringIds.exercises_HighKnees));
        defaults.put("wlwdata_n",ctx.getString(StringIds.exerciseCountdownSettings_highKnees_RightText_defaultValue));
        defaults.put("wlwdata_o",ctx.getString(StringIds.exerciseCountdownSettings_highKnees_LeftText_defaultValue));
        defaults.put("wlwdata_bm",ctx.getString(StringIds.exercises_JackPushClimb));
        defaults.put("wlwdata_bn",ctx.getString(StringIds.exerciseCountdownSettings_jackpushclimb_JackText_defaultValue));
        defaults.put("wlwdata_bo",ctx.getString(StringIds.exerciseCountdownSettings_jackpushclimb_PushText_defaultValue));
        defaults.put("wlwdata_bp",ctx.getString(StringIds.exerciseCountdownSettings_jackpushclimb_ClimbText_defaultValue));
        defaults.put("wlwdata_ac",ctx.getString(StringIds.exercises_JumpingJacks));
        defaults.put("wlwdata_br",ctx.getString(StringIds.exercises_JumpingLunges));
        defaults.put("wlwdata_bs",ctx.getString(StringIds.exerciseCountdownSettings_jumpinglunges_RightText_defaultValue));
        defaults.put("wlwdata_bt",ctx.getString(StringIds.exerciseCountdownSettings_jumpinglunges_LeftText_defaultValue));
        defaults.put("wlwdata_cw",ctx.getString(StringIds.exercises_JumpSquats));
        defaults.put("wlwdata_s",ctx.getString(StringIds.exercises_KneeTuckJumps));
        defaults.put("wlwdata_r",ctx.getString(StringIds.exercises_LegRaises));
        defaults.put("wlwdata_bd",ctx.getString(StringIds.exerciseCountdownSettings_legraises_UpText_defaultValue));
        defaults.put("wlwdata_be",ctx.getString(StringIds.exerciseCountdownSettings_legraises_DownText_defaultValue));
        defaults.put("wlwdata_l",ctx.getString(StringIds.exercises_Lunges));
        defaults.put("wlwdata_j",ctx.getString(StringIds.exerciseCountdownSettings_lunges_RightText_defaultValue));
        defaults.put("wlwdata_k",ctx.getString(StringIds.exerciseCountdownSettings_lunges_LeftText_defaultValue));
        defaults.put("wlwdata_cu",ctx.getString(StringIds.exercises_LungesBackward));
        defaults.put("wlwdata_do",ctx.getString(StringIds.exercises_LyingSideLegRaises));
        defaults.put("wlwdata_dp",ctx.getString(StringIds.exerciseCountdownSettings_lyingsidelegraises_RightText_defaultValue));
        defaults.put("wlwdata_dr",ctx.getString(StringIds.exerciseCountdownSettings_lyingsidelegraises_LeftText_defaultValue));
        defaults.put("wlwdata_bl",ctx.getString(StringIds.exercises_MountainClimber));
        defaults.put("wlwdata_ah",ctx.getString(StringIds.exercises_Plank));
        defaults.put("wlwdata_cx",ctx.getString(StringIds.exercises_PlieSquat));
        defaults.put("wlwdata_cy",ctx.getString(StringIds.exerciseCountdownSettings_pliesquat_UpText_defaultValue));
        defaults.put("wlwdata_cz",ctx.getString(StringIds.exerciseCountdownSettings_pliesquat_DownText_defaultValue));
        defaults.put("wlwdata_z",ctx.getString(StringIds.exercises_Punches));
        defaults.put("wlwdata_ao",ctx.getString(StringIds.exerciseCountdownSettings_punches_RightText_defaultValue));
        defaults.put("wlwdata_ap",ctx.getString(StringIds.exerciseCountdownSettings_punches_LeftText_defaultValue));
        defaults.put("wlwdata_a",ctx.getString(StringIds.exercises_PushUps));
        defaults.put("wlwdata_h",ctx.getString(StringIds.exerciseCountdownSettings_pushUps_UpText_defaultValue));
        defaults.put("wlwdata_i",ctx.getString(StringIds.exerciseCountdownSettings_pushUps_DownText_defaultValue));
        defaults.put("wlwdata_ai",ctx.getString(StringIds.exercises_PushUpsWithRotation));
        defaults.put("wlwdata_ar",ctx.getString(StringIds.exerciseCountdownSettings_pushUpsWithRotation_UpText_defaultValue));
        defaults.put("wlwdata_as",ctx.getString(StringIds.exerciseCountdownSettings_pushUpsWithRotation_DownText_defaultValue));
        defaults.put("wlwdata_at",ctx.getString(StringIds.exerciseCountdownSettings_pushUpsWithRotation_RightText_defaultValue));
        defaults.put("wlwdata_au",ctx.getString(StringIds.exerciseCountdownSettings_pushUpsWithRotation_LeftText_defaultValue));
        defaults.put("wlwdata_by",ctx.getString(StringIds.exercises_SideLegRaises));
        defaults.put("wlwdata_bz",ctx.getString(StringIds.exerciseCountdownSettings_sidelegraises_RightText_defaultValue));
        defaults.put("wlwdata_ca",ctx.getString(StringIds.exerciseCountdownSettings_sidelegraises_LeftText_defaultValue));
        defaults.put("wlwdata_aa",ctx.getString(StringIds.exercises_SideLunges));
        defaults.put("wlwdata_bj",ctx.getString(StringIds.exerciseCountdownSettings_sidelunges_RightText_defaultValue));
        defaults.put("wlwdata_bk",ctx.getString(StringIds.exerciseCountdownSettings_sidelunges_LeftText_defaultValue));
        defaults.put("wlwdata_aj",ctx.getString(StringIds.exercises_SidePlank));
        defaults.put("wlwdata_da",ctx.getString(StringIds.exercises_SitUps));
        defaults.put("wlwdata_db",ctx.getString(StringIds.exerciseCountdownSettings_sitUps_UpText_defaultValue));
        defaults.put("wlwdata_dc",ctx.getString(StringIds.exerciseCountdownSettings_sitUps_DownText_defaultValue));
        defaults.put("wlwdata_b",ctx.getString(StringIds.exercises_Squats));
        defaults.put("wlwdata_aw",ctx.getString(StringIds.exerciseCountdownSettings_squats_UpText_defaultValue));
        defaults.put("wlwdata_ax",ctx.getString(StringIds.exerciseCountdownSettings_squats_DownText_defaultValue));
        defaults.put("wlwdata_ab",ctx.getString(StringIds.exercises_SquatThrustJump));
        defaults.put("wlwdata_ay",ctx.getString(StringIds.exerciseCountdownSettings_squatthrustjump_SquatText_defaultValue));
        defaults.put("wlwdata_az",ctx.getString(StringIds.exerciseCountdownSettings_squatthrustjump_ThrustText_defaultValue));
        defaults.put("wlwdata_ba",ctx.getString(StringIds.exerciseCountdownSettings_squatthrustjump_JumpText_defaultValue));
        defaults.put("wlwdata_af",ctx.getString(StringIds.exercises_StepUpOntoChair));
        defaults.put("wlwdata_bf",ctx.getString(StringIds.exerciseCountdownSettings_stepUpOntoChair_RightUpText_defaultValue));
        defaults.put("wlwdata_bg",ctx.getString(StringIds.exerciseCountdownSettings_stepUpOntoChair_RightDownText_defaultValue));
        defaults.put("wlwdata_bh",ctx.getString(StringIds.exerciseCountdownSettings_stepUpOntoChair_LeftUpText_defaultValue));
        defaults.put("wlwdata_bi",ctx.getString(StringIds.exerciseCountdownSettings_stepUpOntoChair_LeftDownText_defaultValue));
        defaults.put("wlwdata_ag",ctx.getString(StringIds.exercises_TricepsDipOnChair));
        defaults.put("wlwdata_bb",ctx.getString(StringIds.exerciseCountdownSettings_tricepsdiponchair_UpText_defaultValue));
        defaults.put("wlwdata_bc",ctx.getString(StringIds.exerciseCountdownSettings_tricepsdiponchair_DownText_defaultValue));
        defaults.put("wlwdata_ad",ctx.getString(StringIds.exercises_WallSit));
        
        // These two defaults are each joined from two encoded resource strings.
        AesDecryptor dec = new AesDecryptor("klayoeswiustouto");
        // The two decoded halves are concatenated in this order, and the stored default is their
        // join. Swapping the calls changes the default text.
        // Text that doesn't decode stays as the raw resource text, as StringLocalizer keeps it.
        try {
            // Each half is decrypted separately and the results are joined. If either decrypt
            // throws IllegalArgumentException, nothing is stored here, and the catch stores both
            // raw texts instead, even when the first half had decoded.
            defaults.put("wlwdata_bu",dec.decrypt(ctx.getString(StringIds.froestlutroaxiuqlecluyIuwroewrOe)) + dec.decrypt(ctx.getString(StringIds.xlUXLeqIufrOAproeMiesPLeBRoEJlam)));
        } catch (IllegalArgumentException e) {
            // Fallback joins the two raw resource strings in the same order as the decrypted join
            // above. Exceptions of other types are not caught and end construction.
            defaults.put("wlwdata_bu",ctx.getString(StringIds.froestlutroaxiuqlecluyIuwroewrOe) + ctx.getString(StringIds.xlUXLeqIufrOAproeMiesPLeBRoEJlam));
        }
        // Built the same way as wlwdata_bu, from its own pair of resources. A failure in one entry
        // doesn't affect the other.
        try {
            // Like wlwdata_bu, the two decoded halves are concatenated in this order to form the
            // stored default.
            defaults.put("wlwdata_bw",dec.decrypt(ctx.getString(StringIds.miathletrlEzlaylEsPlaWlukoagiaZi)) + dec.decrypt(ctx.getString(StringIds.pietrOechoedrietroerluCroekoupoA)) );
        } catch (IllegalArgumentException e) {
            // Raw-text fallback for wlwdata_bw, joined in the same order as the decrypted pair.
            defaults.put("wlwdata_bw",ctx.getString(StringIds.miathletrlEzlaylEsPlaWlukoagiaZi) + ctx.getString(StringIds.pietrOechoedrietroerluCroekoupoA));
        }
        
        // Keys wlwdata_f_1 through wlwdata_f_60 map to their own number as text. For example,
        // wlwdata_f_7 gives "7". A key such as wlwdata_f_61 has no default, so getValue throws for
        // it unless the preference already exists.
        defaults.put("wlwdata_f_1","1");
        defaults.put("wlwdata_f_2","2");
        defaults.put("wlwdata_f_3","3");
        defaults.put("wlwdata_f_4","4");
        defaults.put("wlwdata_f_5","5");
        defaults.put("wlwdata_f_6","6");
        defaults.put("wlwdata_f_7","7");
        defaults.put("wlwdata_f_8","8");
        defaults.put("wlwdata_f_9","9");
        defaults.put("wlwdata_f_10","10");
        defaults.put("wlwdata_f_11","11");
        defaults.put("wlwdata_f_12","12");
        defaults.put("wlwdata_f_13","13");
        defaults.put("wlwdata_f_14","14");
        defaults.put("wlwdata_f_15","15");
        defaults.put("wlwdata_f_16","16");
        defaults.put("wlwdata_f_17","17");
        defaults.put("wlwdata_f_18","18");
        defaults.put("wlwdata_f_19","19");
        defaults.put("wlwdata_f_20","20");
        defaults.put("wlwdata_f_21","21");
        defaults.put("wlwdata_f_22","22");
        defaults.put("wlwdata_f_23","23");
        defaults.put("wlwdata_f_24","24");
        defaults.put("wlwdata_f_25","25");
        defaults.put("wlwdata_f_26","26");
        defaults.put("wlwdata_f_27","27");
        defaults.put("wlwdata_f_28","28");
        defaults.put("wlwdata_f_29","29");
        defaults.put("wlwdata_f_30","30");
        defaults.put("wlwdata_f_31","31");
        defaults.put("wlwdata_f_32","32");
        defaults.put("wlwdata_f_33","33");
        defaults.put("wlwdata_f_34","34");
        defaults.put("wlwdata_f_35","35");
        defaults.put("wlwdata_f_36","36");
        defaults.put("wlwdata_f_37","37");
        defaults.put("wlwdata_f_38","38");
        defaults.put("wlwdata_f_39","39");
        defaults.put("wlwdata_f_40","40");
        defaults.put("wlwdata_f_41","41");
        defaults.put("wlwdata_f_42","42");
        defaults.put("wlwdata_f_43","43");
        defaults.put("wlwdata_f_44","44");
        defaults.put("wlwdata_f_45","45");
        defaults.put("wlwdata_f_46","46");
        defaults.put("wlwdata_f_47","47");
        defaults.put("wlwdata_f_48","48");
        defaults.put("wlwdata_f_49","49");
        defaults.put("wlwdata_f_50","50");
        defaults.put("wlwdata_f_51","51");
        defaults.put("wlwdata_f_52","52");
        defaults.put("wlwdata_f_53","53");
        defaults.put("wlwdata_f_54","54");
        defaults.put("wlwdata_f_55","55");
        defaults.put("wlwdata_f_56","56");
        defaults.put("wlwdata_f_57","57");
        defaults.put("wlwdata_f_58","58");
        defaults.put("wlwdata_f_59","59");
        defaults.put("wlwdata_f_60","60");
        // Set only after the table is complete. getValue and clearAll dereference this field, so
        // the constructor must finish before they are used.
        prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
    }
    
    /**
     * Returns an array of the same length and order as keys, with each slot filled by getValue. An
     * empty keys array gives an empty result. An unknown key throws partway through, and any
     * defaults already seeded for earlier keys stay committed.
     */
    public String[] getValues(String[] keys,Context ctx){
        String[] res = new String[keys.length];
        for(int i=0;i<res.length;++i){
            res[i] = getValue(keys[i],ctx);
        }
        return res;
    }
    
    /**
     * Seeds only when the preference is absent. A value already stored, including an empty string,
     * is kept and returned as is. Example: the first call for wlwdata_f_3 writes "3" and returns
     * it, and later calls read the stored text, even after it is changed elsewhere.
     */
    public String getValue(String key,Context ctx){
        if(!prefs.contains(key)){
            if(defaults.containsKey(key)){
                // commit writes synchronously, so the read below sees the seeded value. Its
                // boolean result is ignored.
                prefs.edit().putString(key,defaults.get(key)).commit();
            } else {
                // Reached only for a key that is neither stored nor in the default table. Nothing
                // is written in that case.
                throw new IllegalArgumentException("Missing default tts data for key: "+key);
            }
        }
        // This local shadows the field and reads through the default preferences obtained from
        // ctx. The seeded value is visible here when both refer to the same preferences file.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        // The "" fallback applies only if the key is absent in this instance.
        // SharedPreferences.getString throws ClassCastException if the stored value isn't a
        // String.
        return prefs.getString(key, ""); 
    }
    
    /**
     * Removes only the keys listed in the default table, leaving every other preference untouched.
     * Because getValue reseeds absent keys, this resets each phrase to its default on the next
     * read.
     */
    public void clearAll(){
        // The live key set of the table, which isn't changed during the loop.
        Set<String> keys = defaults.keySet();
        SharedPreferences.Editor e = prefs.edit();
        for(String key:keys){
            e.remove(key);
        }
        // All removals go into one editor and are applied in a single synchronous commit, rather
        // than one write per key.
        e.commit();
    }

}
