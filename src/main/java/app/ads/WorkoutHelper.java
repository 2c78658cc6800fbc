/*
 * Static helpers for a workout app that share no instance state: SQL text for adding table
 * columns, fixed tables that map exercise types to key lists and timings, and plan names and tags
 * to localized text or drawables, flags and timestamps kept in preferences, text-to-speech
 * dialogs, rating-dialog setup, and RSA checks of purchase signatures. Most persistent state lives
 * in the default SharedPreferences under short keys such as "al", "ae", "d", "wlwdata_p" and "ap_"
 * plus a plan id, and the workout state lives in the separate "task_state" file.
 * saveCooldownTimestamp writes the per-plan key that isWithinCooldown reads, and initTtsStrings
 * stores the map built by getDefaultVoiceStrings. isTvOrLargeScreen and getTagLabel compute a
 * value once and reuse it afterwards, from a preference and from a static map.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Build;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Display;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import app.res.ids2.ConfigIds;
import app.res.ids2.ResourceIds;
import app.tts2.VoicePreferences;
import app.task.TaskFuture;
import app.task.TaskKey;
import app.task.TaskManager;
import app.prefs2.RatingDialog;
import app.strings.StringSource;
import app.locale2.LocaleTag;
import app.workout.dialog.MessageDialogFragment;
import app.workout.dialog.TitledDialogFragment;
import app.resources3.StringIds;
import app.resources3.TagResources;
import app.helper.AppHelper;
import app.tts.generation.TtsFileStorage;
import app.speech.SettingsStore;
import app.speech.SpeechEngine;
import app.speech.WorkoutSoundFiles;
import crypto.aes.AesDecryptor;
import survey.poll.Question;
import survey.poll.Survey;
import app.billing.BillingLogger;
import app.util.TextBuilder;

import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;
import com.drabedex.home.workouts.database.model.plan.WorkoutPlanDefinitionDb;
import com.j256.ormlite.dao.LazyForeignCollection;
import com.j256.ormlite.field.SqlType;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;

public class WorkoutHelper {

    /**
     * Builds one SQLite ALTER statement and takes the type from the enum constant's name(). Table
     * and column names are wrapped in backticks but inserted verbatim.
     */
    public static String addColumnSql(String tableName, String columnName, SqlType sqliteType) {
        return String.format("ALTER TABLE `%s` ADD COLUMN `%s` %s;", tableName, columnName, sqliteType.name());
    }

    /**
     * Same statement with the type text given directly, e.g. ("plan", "note", "TEXT") gives "ALTER
     * TABLE `plan` ADD COLUMN `note` TEXT;".
     */
    public static String addColumnSql(String tableName, String columnName, String sqliteType) {
        return String.format("ALTER TABLE `%s` ADD COLUMN `%s` %s;", tableName, columnName, sqliteType);
    }

    /**
     * 16 h × 60 min × 60 s × 1000 ms = 57,600,000 ms. The long suffix on the last factor makes the
     * product a long.
     */
    private static final long REWARD_COOLDOWN_MS = 16 * 60 * 60 * 1000L;

    public static AesDecryptor cachedHelper;

    /**
     * Maps an exercise type, compared by identity, to its fixed list of "wlwdata_" key strings,
     * which holds one to five entries depending on the type. Each call builds a new array. Any
     * type not listed here, including null, gets an empty array, so callers can loop over the
     * result without a null check.
     */
    public static final String[] getExerciseDataColumns(WlwExerciseType exerciseType) {
        if (WlwExerciseType.EXERCISE_ABDOMINAL_CRUNCHES == exerciseType) {
            return new String[]{"wlwdata_ae", "wlwdata_ak", "wlwdata_al"};
        } else if (WlwExerciseType.EXERCISE_BURPEE == exerciseType) {
            return new String[]{"wlwdata_dt", "wlwdata_de", "wlwdata_df",
                    "wlwdata_dg", "wlwdata_dh"};
        } else if (WlwExerciseType.EXERCISE_BUTT_BRIDGE == exerciseType) {
            return new String[]{"wlwdata_ck", "wlwdata_cl", "wlwdata_cm"};
        } else if (WlwExerciseType.EXERCISE_BUTT_BRIDGE_SINGLE_LEG == exerciseType) {
            return new String[]{"wlwdata_cn", "wlwdata_co", "wlwdata_cp"};
        } else if (WlwExerciseType.EXERCISE_BUTT_KICKS == exerciseType) {
            return new String[]{"wlwdata_ds"};
        } else if (WlwExerciseType.EXERCISE_CALF_RAISES == exerciseType) {
            return new String[]{"wlwdata_bx"};
        } else if (WlwExerciseType.EXERCISE_CHAIR_SQUAT == exerciseType) {
            return new String[]{"wlwdata_ce"};
        } else if (WlwExerciseType.EXERCISE_CHEST_EXPANSIONS == exerciseType) {
            return new String[]{"wlwdata_cc"};
        } else if (WlwExerciseType.EXERCISE_CHEST_SQUEEZE == exerciseType) {
            return new String[]{"wlwdata_cd"};
        } else if (WlwExerciseType.EXERCISE_CRISS_CROSS_ARMS == exerciseType) {
            return new String[]{"wlwdata_cb", "wlwdata_cf",
                    "wlwdata_ch", "wlwdata_cg"};
        } else if (WlwExerciseType.EXERCISE_DONKEY_KICK == exerciseType) {
            return new String[]{"wlwdata_cr", "wlwdata_cs", "wlwdata_ct"};
        } else if (WlwExerciseType.EXERCISE_FIRE_HYDRANT == exerciseType) {
            return new String[]{"wlwdata_dl", "wlwdata_dm", "wlwdata_dn"};
        } else if (WlwExerciseType.EXERCISE_HIGH_KNEES == exerciseType) {
            return new String[]{"wlwdata_m", "wlwdata_n", "wlwdata_o"};
        } else if (WlwExerciseType.EXERCISE_JACK_PUSH_CLIMB == exerciseType) {
            return new String[]{"wlwdata_bm", "wlwdata_bn", "wlwdata_bo", "wlwdata_bp"};
        } else if (WlwExerciseType.EXERCISE_JUMPING_JACKS == exerciseType) {
            return new String[]{"wlwdata_ac"};
        } else if (WlwExerciseType.EXERCISE_JUMPING_LUNGES == exerciseType) {
            return new String[]{"wlwdata_br", "wlwdata_bs", "wlwdata_bt"};
        } else if (WlwExerciseType.EXERCISE_JUMP_SQUATS == exerciseType) {
            return new String[]{"wlwdata_cw"};
        } else if (WlwExerciseType.EXERCISE_KNEE_TUCK_JUMPS == exerciseType) {
            return new String[]{"wlwdata_s"};
        } else if (WlwExerciseType.EXERCISE_LEG_RAISES == exerciseType) {
            return new String[]{"wlwdata_r", "wlwdata_bd", "wlwdata_be"};
        } else if (WlwExerciseType.EXERCISE_LUNGES == exerciseType) {
            return new String[]{"wlwdata_l", "wlwdata_j", "wlwdata_k", "wlwdata_cu"};
        } else if (WlwExerciseType.EXERCISE_LYING_SIDE_LEG_RAISES == exerciseType) {
            return new String[]{"wlwdata_do", "wlwdata_dp", "wlwdata_dr"};
        } else if (WlwExerciseType.EXERCISE_MOUNTAIN_CLIMBER == exerciseType) {
            return new String[]{"wlwdata_bl"};
        } else if (WlwExerciseType.EXERCISE_PILATES_SWIMMING == exerciseType) {
            return new String[]{"wlwdata_cy"};
        } else if (WlwExerciseType.EXERCISE_PLANK == exerciseType) {
            return new String[]{"wlwdata_ah"};
        } else if (WlwExerciseType.EXERCISE_PLIE_SQUAT == exerciseType) {
            return new String[]{"wlwdata_cx", "wlwdata_cy", "wlwdata_cz"};
        } else if (WlwExerciseType.EXERCISE_PUNCHES == exerciseType) {
            return new String[]{"wlwdata_z", "wlwdata_ao", "wlwdata_ap"};
        } else if (WlwExerciseType.EXERCISE_PUSH_UPS == exerciseType) {
            return new String[]{"wlwdata_a", "wlwdata_h", "wlwdata_i"};
        } else if (WlwExerciseType.EXERCISE_PUSH_UPS_WITH_ROTATION == exerciseType) {
            return new String[]{"wlwdata_ai", "wlwdata_ar", "wlwdata_as",
                    "wlwdata_at", "wlwdata_au"};
        } else if (WlwExerciseType.EXERCISE_SIDE_LEG_RAISES == exerciseType) {
            return new String[]{"wlwdata_by", "wlwdata_bz", "wlwdata_ca"};
        } else if (WlwExerciseType.EXERCISE_SIDE_LUNGES == exerciseType) {
            return new String[]{"wlwdata_aa", "wlwdata_bj", "wlwdata_bk"};
        } else if (WlwExerciseType.EXERCISE_SIDE_PLANK == exerciseType) {
            return new String[]{"wlwdata_aj"};
        } else if (WlwExerciseType.EXERCISE_SIT_UPS == exerciseType) {
            return new String[]{"wlwdata_da", "wlwdata_db", "wlwdata_dc"};
        } else if (WlwExerciseType.EXERCISE_SQUATS == exerciseType) {
            return new String[]{"wlwdata_b", "wlwdata_aw", "wlwdata_ax"};
        } else if (WlwExerciseType.EXERCISE_SQUAT_THRUST_JUMP == exerciseType) {
            return new String[]{"wlwdata_ab", "wlwdata_ay", "wlwdata_az", "wlwdata_ba"};
        } else if (WlwExerciseType.EXERCISE_STEP_UP_ONTO_CHAIR == exerciseType) {
            return new String[]{"wlwdata_af", "wlwdata_bf", "wlwdata_bg",
                    "wlwdata_bh", "wlwdata_bi"};
        } else if (WlwExerciseType.EXERCISE_TRICEPS_DIP_ON_CHAIR == exerciseType) {
            return new String[]{"wlwdata_ag", "wlwdata_bb", "wlwdata_bc"};
        } else if (WlwExerciseType.EXERCISE_WALL_SIT == exerciseType) {
            return new String[]{"wlwdata_ad"};
        } else {
            // Fallback for unmatched types: a zero-length array rather than null.
            return new String[0];
        }
    }

    /**
     * Turns the stored voice choice from getTtsVoicePref into a config id. "0", "2", "3" and "4"
     * have their own ids. "1", which is also the stored default, falls to the default branch
     * together with any other string.
     */
    public static int getTtsVoiceOption(Context context) {
        final String ttsVoicePref = getTtsVoicePref(context);
        switch (ttsVoicePref) {
            case "0":
                return ConfigIds.prefValue0;
            case "2":
                return ConfigIds.prefValue2;
            case "3":
                return ConfigIds.prefValue3;
            case "4":
                return ConfigIds.prefValue4;
            default:
                return ConfigIds.prefValueDefault;
        }
    }

    /**
     * Reads key "al" from the default preferences. It returns "1" when nothing was saved, so a
     * fresh install lands on getTtsVoiceOption's default case.
     */
    public static String getTtsVoicePref(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("al", "1");
    }

    /**
     * Prefers the network country reported by the telephony service, but only when it matches one
     * of Java's ISO country codes, compared without regard to case. The network value is returned
     * as reported, so its letter case is not normalized. If the service call throws (caught
     * below), or the value is empty or unknown, the result is the default locale's country, which
     * may itself be empty.
     */
    public static String getCountryCode(Context context) {
        String countryCode = null;
        try {
            final TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String networkCountryIso = telephonyManager.getNetworkCountryIso();
            if (!TextUtils.isEmpty(networkCountryIso)) {
                // Linear scan over roughly 250 ISO codes. It stops at the first case-insensitive
                // match.
                for (String isoCountry : Locale.getISOCountries()) {
                    if (networkCountryIso.equalsIgnoreCase(isoCountry)) {
                        countryCode = networkCountryIso;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached with null when the lookup threw or found no match, so both cases use the locale
        // fallback.
        if (TextUtils.isEmpty(countryCode)) {
            return Locale.getDefault().getCountry();
        }
        return countryCode;
    }

    /**
     * Builds a new map from six "wlwdata_" keys to the English default phrases, one each for
     * workout start and end, next exercise, exercise start and end, and break. initTtsStrings
     * writes this map into preferences.
     */
    public static HashMap<String, String> getDefaultVoiceStrings(Context context) {
        HashMap<String, String> pairs = new HashMap<>();
        pairs.put("wlwdata_d", context.getString(StringIds.settings_textToSpeech_English_startOfWorkout_defValue));
        pairs.put("wlwdata_e", context.getString(StringIds.settings_textToSpeech_English_endOfWorkout_defValue));
        pairs.put("wlwdata_x", context.getString(StringIds.settings_textToSpeech_English_nextExercise_defValue));
        pairs.put("wlwdata_t", context.getString(StringIds.settings_textToSpeech_English_startOfExercise_defValue));
        pairs.put("wlwdata_u", context.getString(StringIds.settings_textToSpeech_English_endOfExercise_defValue));
        pairs.put("wlwdata_y", context.getString(StringIds.settings_textToSpeech_English_break_defValue));
        return pairs;
    }

    /**
     * Returns the resource string for the default language name, resolved through AppHelper with
     * the given context.
     */
    public static String getLocalizedString(Context context) {
        return AppHelper.getString(ResourceIds.defaultLanguageName, context);
    }

    /**
     * The display size sets only the default. A saved boolean under "ae" overrides it either way.
     * For example, a 320×480 display defaults to true, and 480×800 defaults to false because both
     * sides must be within the limits.
     */
    public static boolean isSmallScreen(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;
        // Both width and height must be at or below the limits. Landscape 480×320 fails the width
        // test and counts as not small.
        boolean isSmallDefault = width <= 320 && height <= 480;
        return prefs.getBoolean("ae", isSmallDefault);
    }

    /**
     * Counts a workout as running only when "isPaused" and "isStopped" in the "task_state" file
     * are both explicitly false. Each flag defaults to true, so a missing file or missing key
     * means not running.
     */
    public static boolean isWorkoutRunning(Context context) {
        return !context.getSharedPreferences("task_state", 0).getBoolean("isPaused", true)
                && !context.getSharedPreferences("task_state", 0).getBoolean("isStopped", true);
    }

    /**
     * Copies every default phrase into the default preferences. Any value the user stored under
     * the same keys is overwritten. commit() writes synchronously, so the values can be read right
     * after the call returns.
     */
    public static void initTtsStrings(Context context) {
        final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        HashMap<String, String> defaults = getDefaultVoiceStrings(context);
        for (String key : defaults.keySet()) {
            editor.putString(key, defaults.get(key));
        }
        editor.commit();
    }

    // The result is computed once and then kept under the "d" preference.
    public static boolean isTvOrLargeScreen(Context context) {
        final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        // Runs detection only while "d" is absent. After the first call, the stored boolean is
        // returned without checking again.
        if (!pref.contains("d")) {
            boolean isTv = false;
            try {
                // A failure in the feature query is logged and treated as not a TV, so the
                // screen-size test below still runs.
                isTv = context.getPackageManager().hasSystemFeature("com.google.android.tv");
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (isTv) {
                pref.edit().putBoolean("d", true).commit();
            } else {
                SharedPreferences.Editor editor = pref.edit();
                // The masked size values are ordered (small < normal < large < xlarge), so >=
                // LARGE accepts both large and xlarge layouts.
                if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
                    isTv = true;
                }
                // Stores false as well as true, so "d" is present from then on and detection is
                // never repeated.
                editor.putBoolean("d", isTv).commit();
            }
        }
        return pref.getBoolean("d", false);
    }

    // Detaches the callback and drops the task from its manager's pending tasks.
    public static void cancelTask(TaskFuture future) {
        // A null future does nothing. A future that is not a TaskManager.PendingTask fails the
        // cast, and the ClassCastException is caught and logged.
        if (future != null) {
            try {
                TaskManager.PendingTask task = (TaskManager.PendingTask) future;

                task.callback = null;
                TaskManager manager = task.owner;
                manager.removeRequest(task.key);
                TaskKey key = task.key;
                TaskFuture removed = manager.pendingTasks.remove(key);
                // provider.bind runs only when the key was still in pendingTasks. Cancelling the
                // same task a second time therefore removes nothing and does not bind again.
                if (removed != null) {
                    manager.provider.bind(key);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Calls iterator() only on ORMLite LazyForeignCollection instances and discards the iterator.
     * Null and other collection types are left alone.
     */
    public static void loadLazyCollection(Collection collection) {
        if (collection != null && collection instanceof LazyForeignCollection) {
            collection.iterator();
        }
    }

    /**
     * Returns true while less than 16 hours have passed since saveCooldownTimestamp stored the
     * time under "ap_" plus the plan id. For example, a time saved at T gives true at T+10 h and
     * false at T+17 h. A missing key reads as 0 and always gives false. A clock set earlier than
     * the saved time gives a negative difference and therefore true.
     */
    public static boolean isWithinCooldown(long planId, Context context) {
        long lastRewardTime = PreferenceManager.getDefaultSharedPreferences(context).getLong("ap_" + planId, 0);
        return lastRewardTime != 0 && System.currentTimeMillis() - lastRewardTime < REWARD_COOLDOWN_MS;
    }

    /**
     * Configures a RatingDialog with a 4.0 threshold and 5 sessions, then attaches a four-choice
     * poll question and a 1-to-5 rating question to a Survey. It also pre-fills answers for
     * locale, SDK level, app version and device model. The numeric strings are ids that pass
     * unchanged to Question and addPollAnswer.
     */
    public static RatingDialog buildRatingDialog(AppCompatActivity activity) {
        RatingDialog.RatingConfig config = new RatingDialog.RatingConfig(activity);
        config.ratingThreshold = 4.0F;
        config.minSessions = 5;
        RatingDialog ratingDialog = new RatingDialog(config.context, config);

        // Labels and values are parallel arrays: the label at index i is paired with the value at
        // the same index.
        Question pollQuestion = new Question(
                AppHelper.getString(ResourceIds.pollQuestionText, activity),
                new String[]{
                        AppHelper.getString(ResourceIds.pollAnswerLabel1, activity),
                        AppHelper.getString(ResourceIds.pollAnswerLabel2, activity),
                        AppHelper.getString(ResourceIds.pollAnswerLabel3, activity),
                        AppHelper.getString(ResourceIds.pollAnswerLabel4, activity)
                },
                new String[]{
                        AppHelper.getString(ResourceIds.pollAnswerValue1, activity),
                        AppHelper.getString(ResourceIds.pollAnswerValue2, activity),
                        AppHelper.getString(ResourceIds.pollAnswerValue3, activity),
                        AppHelper.getString(ResourceIds.pollAnswerValue4, activity)
                },
                "1257442320"
        );

        // Three-argument constructor: the same strings "1" to "5" serve as the choices, and no
        // separate value array is given.
        ratingDialog.pollQuestionAlt = new Question(
                "Rating",
                new String[]{
                        "1",
                        "2",
                        "3",
                        "4",
                        "5"
                },
                "1474847546"
        );
        ratingDialog.pollQuestion = pollQuestion;

        // The Survey lists the main question first and the rating question second.
        ratingDialog.pollData = new Survey(
                "YOUR_FORM_ID",
                new Question[]{ratingDialog.pollQuestion, ratingDialog.pollQuestionAlt}
        );

        String versionName;
        // A failed package lookup leaves an empty version. If versionName itself is null, the "" +
        // concatenation below records the text "null".
        try {
            versionName = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (Exception ignored) {
            versionName = "";
        }
        // Recorded as language and country joined by "-", e.g. "en-US". With no country it becomes
        // "en-".
        ratingDialog.addPollAnswer("2000472539", TextBuilder.start("").append(Locale.getDefault().getLanguage()).append("-").append(Locale.getDefault().getCountry()).toString());
        ratingDialog.addPollAnswer("1509680595", "" + Build.VERSION.SDK_INT);
        ratingDialog.addPollAnswer("133244475", "" + versionName);
        ratingDialog.addPollAnswer("1642928138", "" + Build.MODEL);
        return ratingDialog;
    }

    /**
     * Reads "wlwdata_p" from the default preferences and returns "0" when no plan was saved. The
     * id is kept as a string.
     */
    public static String getSelectedPlanId(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("wlwdata_p", "0");
    }

    /**
     * Shows a non-cancelable dialog that asks the user to install speech data. Every "{0}" in the
     * message is replaced by the language's display name, which is formatted in the device's
     * current locale. The dialog has an empty title, a neutral button text and fragment tag "aj".
     */
    public static void showTtsDownloadDialog(String languageCode, FragmentActivity activity) {
        String language = new LocaleTag(languageCode).toLocale().getDisplayName();
        String title = "";
        String message = activity.getString(ResourceIds.cx_ttsSelection_informToInstallTtsData);
        message = message.replace("{0}", language);

        final TitledDialogFragment dialogFragment = TitledDialogFragment.newInstance(title, message);
        dialogFragment.neutralText = activity.getString(ResourceIds.cx_ttsSelection_goToDownload);
        dialogFragment.setCancelable(false);
        dialogFragment.show(activity.getSupportFragmentManager(), "aj");
    }

    public static void saveCooldownTimestamp(long planId, Context context) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit().putLong("ap_" + planId, System.currentTimeMillis()).apply();
    }

    /**
     * Returns true only when the RSA public key (Base64 X.509) verifies the SHA1withRSA signature
     * over signedData. Empty inputs, undecodable signature text, an invalid key or a
     * SignatureException all log and return false. A malformed key spec is turned into an
     * IOException. A missing algorithm becomes a RuntimeException because RSA and SHA1withRSA are
     * standard on the platform.
     */
    public static boolean verifyPurchaseSignature(String base64PublicKey, String signedData, String signature) throws IOException {
        final String TAG = "cx_Billing/Security";

        // TextUtils.isEmpty treats null and "" alike, so either one in any argument stops the
        // check here.
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(signature)) {
            BillingLogger.log(TAG, "Purchase verification failed: missing data.");
            return false;
        }

        PublicKey key;
        try {
            byte[] decodedKey = Base64.decode(base64PublicKey, Base64.DEFAULT);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            key = keyFactory.generatePublic(new X509EncodedKeySpec(decodedKey));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (InvalidKeySpecException e) {
            String msg = "Invalid key specification: " + e;
            BillingLogger.log(TAG, msg);
            throw new IOException(msg);
        }

        byte[] signatureBytes;
        try {
            signatureBytes = Base64.decode(signature, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            BillingLogger.log(TAG, "Base64 decoding failed.");
            return false;
        }

        try {
            Signature sig = Signature.getInstance("SHA1withRSA");
            sig.initVerify(key);
            // getBytes() uses the platform default charset, which is UTF-8 on Android, so these
            // bytes must match what the signer hashed.
            sig.update(signedData.getBytes());
            if (!sig.verify(signatureBytes)) {
                BillingLogger.log(TAG, "Signature verification failed.");
                return false;
            }
            return true;
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (InvalidKeyException e) {
            BillingLogger.log(TAG, "Invalid key specification.");
        } catch (SignatureException e) {
            BillingLogger.log(TAG, "Signature exception.");
        }
        // Reached only after the InvalidKeyException or SignatureException branch has logged.
        return false;
    }

    /**
     * User-created plans keep their stored name. Built-in plans go through translatePlanName,
     * which falls back to the stored name when there is no match.
     */
    public static String getPlanDisplayName(StringSource stringSource, WorkoutPlanDefinitionDb planDefinition) {
        return planDefinition.isUserPlan()
                ? planDefinition.getName()
                : translatePlanName(stringSource, planDefinition.getName());
    }

    /**
     * Shows a message dialog with an empty title and fragment tag "ak" that explains the
     * text-to-speech language limitation.
     */
    public static void showTtsLanguageWarning(VoicePreferences preferences, FragmentActivity activity) {
        MessageDialogFragment dialogFragment = MessageDialogFragment.newInstance("", getNotSupportedTtsLanguageText(preferences, activity));
        dialogFragment.show(activity.getSupportFragmentManager(), "ak");
    }

    /**
     * The first paragraph always names the app locale. A second paragraph naming the voice locale
     * is added after a blank line unless both languages are non-empty and equal. For example, app
     * "de" with voice "en" gives both paragraphs, and "de" with "de" gives only the first.
     */
    private static String getNotSupportedTtsLanguageText(VoicePreferences preferences, FragmentActivity activity) {
        String translation = activity.getString(ResourceIds.cx_ttsSelection_notSupportedTtsLanguage1).replace("{0}", AppHelper.getLocale(activity).getDisplayName());
        return !TextUtils.isEmpty(AppHelper.getLocale(activity).getLanguage())
                && !TextUtils.isEmpty(preferences.getLocale(activity).getLanguage())
                && AppHelper.getLocale(activity).getLanguage().equals(preferences.getLocale(activity).getLanguage())
                ? translation
                : translation + "\n\n" + activity.getString(ResourceIds.cx_ttsSelection_notSupportedTtsLanguage2).replace("{0}", preferences.getLocale(activity).getDisplayName());
    }

    /**
     * Exact, case-sensitive match of a built-in English plan name against its string resource. Any
     * other name, including null, is returned unchanged. The two "Good Morning Workout" plans
     * share one resource, and their suffix " #1" or " #2" is appended after translation.
     */
    public static String translatePlanName(StringSource stringSource, String originalName) {
        if ("High Intensity Circuit Training".equals(originalName))
            return stringSource.getString(ResourceIds.planName_highIntensityCircuit);
        else if ("Office workout".equals(originalName))
            return stringSource.getString(ResourceIds.planName_officeWorkout);
        else if ("Tabata Cardio".equals(originalName))
            return stringSource.getString(ResourceIds.planName_tabataCardio);
        else if ("Tabata".equals(originalName))
            return stringSource.getString(ResourceIds.planName_tabata);
        else if ("30 Day Squat Challenge".equals(originalName))
            return stringSource.getString(ResourceIds.planName_squatChallenge30);
        else if ("30 Day Push-Up Challenge".equals(originalName))
            return stringSource.getString(ResourceIds.planName_pushUpChallenge30);
        else if ("30 Day Lunge Challenge".equals(originalName))
            return stringSource.getString(ResourceIds.planName_lungeChallenge30);
        else if ("30 Day Wall Sit Challenge".equals(originalName))
            return stringSource.getString(ResourceIds.planName_wallSitChallenge30);
        else if ("30 Day Plank Challenge".equals(originalName))
            return stringSource.getString(ResourceIds.planName_plankChallenge30);
        else if ("30 Day Crunches Challenge".equals(originalName))
            return stringSource.getString(ResourceIds.planName_crunchesChallenge30);
        else if ("30 Day Burpee Challenge".equals(originalName))
            return stringSource.getString(ResourceIds.planName_burpeeChallenge30);
        else if ("Butt Workout".equals(originalName))
            return stringSource.getString(ResourceIds.planName_buttWorkout);
        else if ("5-minutes Fat Burning Workout".equals(originalName))
            return stringSource.getString(ResourceIds.planName_fatBurning5min);
        else if ("Bedtime Glutes".equals(originalName))
            return stringSource.getString(ResourceIds.planName_bedtimeGlutes);
        else if ("Good Morning Workout #1".equals(originalName))
            return stringSource.getString(ResourceIds.planName_goodMorningWorkout) + " #1";
        else if ("Good Morning Workout #2".equals(originalName))
            return stringSource.getString(ResourceIds.planName_goodMorningWorkout) + " #2";
        else if ("Burn Fat Fast".equals(originalName))
            return stringSource.getString(ResourceIds.planName_burnFatFast);
        else if ("10's Beginner Workout".equals(originalName))
            return stringSource.getString(ResourceIds.planName_beginnerWorkout10);
        else if ("Full Body Workout".equals(originalName))
            return stringSource.getString(ResourceIds.planName_fullBodyWorkout);
        else if ("4 weeks beginner's workout plan".equals(originalName))
            return stringSource.getString(ResourceIds.planName_beginnerPlan4Weeks);
        else
            return originalName;
    }

    /**
     * Fixed duration in milliseconds for each exercise type, compared by identity. Values range
     * from 1000 to 30000. High knees, Pilates swimming and butt kicks share one branch at 30000.
     * Any unlisted type, including null, gets 1000.
     */
    public static long getExerciseDurationMs(WlwExerciseType exerciseType) {
        if (WlwExerciseType.EXERCISE_ABDOMINAL_CRUNCHES == exerciseType)
            return 1500L;
        else if (WlwExerciseType.EXERCISE_BURPEE == exerciseType)
            return 4000L;
        else if (WlwExerciseType.EXERCISE_BUTT_BRIDGE == exerciseType)
            return 3000L;
        else if (WlwExerciseType.EXERCISE_BUTT_BRIDGE_SINGLE_LEG == exerciseType)
            return 3000L;
        else if (WlwExerciseType.EXERCISE_CALF_RAISES == exerciseType)
            return 2500L;
        else if (WlwExerciseType.EXERCISE_CHAIR_SQUAT == exerciseType)
            return 2000L;
        else if (WlwExerciseType.EXERCISE_CHEST_EXPANSIONS == exerciseType)
            return 1500L;
        else if (WlwExerciseType.EXERCISE_CHEST_SQUEEZE == exerciseType)
            return 30000L;
        else if (WlwExerciseType.EXERCISE_CRISS_CROSS_ARMS == exerciseType)
            return 30000L;
        else if (WlwExerciseType.EXERCISE_DONKEY_KICK == exerciseType)
            return 4000L;
        else if (WlwExerciseType.EXERCISE_FIRE_HYDRANT == exerciseType)
            return 3000L;
        else if (WlwExerciseType.EXERCISE_HIGH_KNEES == exerciseType || WlwExerciseType.EXERCISE_PILATES_SWIMMING == exerciseType || WlwExerciseType.EXERCISE_BUTT_KICKS == exerciseType)
            return 30000L;
        else if (WlwExerciseType.EXERCISE_JACK_PUSH_CLIMB == exerciseType)
            return 6000L;
        else if (WlwExerciseType.EXERCISE_JUMPING_JACKS == exerciseType)
            return 1000L;
        else if (WlwExerciseType.EXERCISE_JUMPING_LUNGES == exerciseType)
            return 2000L;
        else if (WlwExerciseType.EXERCISE_JUMP_SQUATS == exerciseType)
            return 1750L;
        else if (WlwExerciseType.EXERCISE_KNEE_TUCK_JUMPS == exerciseType)
            return 1500L;
        else if (WlwExerciseType.EXERCISE_LEG_RAISES == exerciseType)
            return 2250L;
        else if (WlwExerciseType.EXERCISE_LUNGES == exerciseType)
            return 5000L;
        else if (WlwExerciseType.EXERCISE_LYING_SIDE_LEG_RAISES == exerciseType)
            return 2500L;
        else if (WlwExerciseType.EXERCISE_MOUNTAIN_CLIMBER == exerciseType)
            return 1000L;
        else if (WlwExerciseType.EXERCISE_PLANK == exerciseType)
            return 30000L;
        else if (WlwExerciseType.EXERCISE_PLIE_SQUAT == exerciseType)
            return 2000L;
        else if (WlwExerciseType.EXERCISE_PUNCHES == exerciseType)
            return 30000L;
        else if (WlwExerciseType.EXERCISE_PUSH_UPS == exerciseType)
            return 1000L;
        else if (WlwExerciseType.EXERCISE_PUSH_UPS_WITH_ROTATION == exerciseType)
            return 2500L;
        else if (WlwExerciseType.EXERCISE_SIDE_LEG_RAISES == exerciseType)
            return 1750L;
        else if (WlwExerciseType.EXERCISE_SIDE_LUNGES == exerciseType)
            return 4500L;
        else if (WlwExerciseType.EXERCISE_SIDE_PLANK == exerciseType)
            return 30000L;
        else if (WlwExerciseType.EXERCISE_SIT_UPS == exerciseType)
            return 2250L;
        else if (WlwExerciseType.EXERCISE_SQUAT_THRUST_JUMP == exerciseType)
            return 3000L;
        else if (WlwExerciseType.EXERCISE_SQUATS == exerciseType)
            return 1500L;
        else if (WlwExerciseType.EXERCISE_STEP_UP_ONTO_CHAIR == exerciseType)
            return 8000L;
        else if (WlwExerciseType.EXERCISE_WALL_SIT == exerciseType)
            return 30000L;
        else if (WlwExerciseType.EXERCISE_TRICEPS_DIP_ON_CHAIR == exerciseType)
            return 2000L;
        else
            return 1000L;
    }

    /**
     * Non-cancelable dialog shown when no speech languages are installed. It has a neutral
     * download button and a positive button whose text comes from rateButtonText, and it uses
     * fragment tag "ai".
     */
    public static void showNoTtsDialog(FragmentActivity activity) {
        String title = "";
        String message = activity.getString(ResourceIds.cx_ttsSelection_noLanguagesInstalled);

        final TitledDialogFragment dialogFragment = TitledDialogFragment.newInstance(title, message);
        dialogFragment.neutralText = activity.getString(ResourceIds.cx_ttsSelection_goToDownload);
        dialogFragment.positiveText = AppHelper.getString(ResourceIds.rateButtonText, activity);
        dialogFragment.setCancelable(false);
        dialogFragment.show(activity.getSupportFragmentManager(), "ai");
    }

    /**
     * Deletes the generated sound files from both the internal and the external path, then resets
     * every setting in SettingsStore. Only after that are the static SettingsStore and
     * SpeechEngine instances cleared. The order matters because resetAll is called through
     * getInstance, so it runs on the existing instance before the field is set to null.
     */
    public static void resetCachedState(Context context) {
        TtsFileStorage recorder = new WorkoutSoundFiles();
        recorder.deleteFiles(recorder.getInternalPath(context), context);
        recorder.deleteFiles(recorder.getExternalPath(context), context);

        SettingsStore.getInstance(context).resetAll();
        SettingsStore.instance = null;

        SpeechEngine.instance = null;
    }

    /**
     * Maps a tag string to a drawable resource id. Unknown tags keep the fat-burning drawable set
     * at the start, so the result is never 0 from this method. "30dayfitnesschallenges" and
     * "challenge" share one drawable. A null tag throws at the first equals call.
     */
    public static int getTagResId(String tag) {
        int drawableId = TagResources.tag_fat_burning;
        if (tag.equals("abs"))
            drawableId = TagResources.tag_abs;
        else if (tag.equals("advanced_users"))
            drawableId = TagResources.tag_advanced_users;
        else if (tag.equals("arms"))
            drawableId = TagResources.tag_arms;
        else if (tag.equals("back"))
            drawableId = TagResources.tag_back;
        else if (tag.equals("beginners_users"))
            drawableId = TagResources.tag_beginner;
        else if (tag.equals("butt"))
            drawableId = TagResources.tag_butt;
        else if (tag.equals("30dayfitnesschallenges") || tag.equals("challenge"))
            drawableId = TagResources.tag_challenges;
        else if (tag.equals("chest"))
            drawableId = TagResources.tag_chest;
        else if (tag.equals("endurance"))
            drawableId = TagResources.tag_endurance;
        else if (tag.equals("fat_burning"))
            drawableId = TagResources.tag_fat_burning;
        else if (tag.equals("high_intensity"))
            drawableId = TagResources.tag_high_intensity;
        else if (tag.equals("intervals"))
            drawableId = TagResources.tag_interval;
        else if (tag.equals("ladies"))
            drawableId = TagResources.tag_ladies;
        else if (tag.equals("legs"))
            drawableId = TagResources.tag_legs;
        else if (tag.equals("office"))
            drawableId = TagResources.tag_office;
        else if (tag.equals("shoulders"))
            drawableId = TagResources.tag_shoulders;
        else if (tag.equals("strength"))
            drawableId = TagResources.tag_strength;
        else if (tag.equals("stretching"))
            drawableId = TagResources.tag_stretching;
        else if (tag.equals("thighs"))
            drawableId = TagResources.tag_thighs;
        else if (tag.equals("warm-up"))
            drawableId = TagResources.tag_warmup;
        return drawableId;
    }

    /**
     * Lazily created static cache from the raw tag to its formatted label. Entries are never
     * removed here, so a label keeps the text from its first lookup for the life of the process.
     */
    public static HashMap<String, String> tagLabelCache;

    /**
     * Returns the cached label if present. Otherwise it takes the tag's string resource, or the
     * raw tag when no case matches, removes one leading "#", splits camel case into lower-case
     * words and caches the result. For example, a resource text "#FatBurning" becomes "Fat
     * burning". The tag "30dayfitnesschallenges" has no case in the switch, so it stays as
     * written.
     */
    public static String getTagLabel(String tag, Context context) {
        if (tagLabelCache == null)
            tagLabelCache = new HashMap<>();
        if (tagLabelCache.containsKey(tag))
            return tagLabelCache.get(tag);

        String tagName = tag;
        // A switch on a String throws NullPointerException for a null tag. Tags without a case
        // keep tagName equal to the raw tag.
        switch (tag) {
            case "abs":
                tagName = context.getString(StringIds.workoutPlanTag_Abs);
                break;
            case "arms":
                tagName = context.getString(StringIds.workoutPlanTag_Arms);
                break;
            case "advanced_users":
                tagName = context.getString(StringIds.workoutPlanTag_AdvancedUsers);
                break;
            case "back":
                tagName = context.getString(StringIds.workoutPlanTag_Back);
                break;
            case "beginners_users":
                tagName = context.getString(StringIds.workoutPlanTag_BeginnersUsers);
                break;
            case "butt":
                tagName = context.getString(StringIds.workoutPlanTag_Butt);
                break;
            case "challenge":
                tagName = context.getString(StringIds.workoutPlanTag_Challenge);
                break;
            case "chest":
                tagName = context.getString(StringIds.workoutPlanTag_Chest);
                break;
            case "endurance":
                tagName = context.getString(StringIds.workoutPlanTag_Endurance);
                break;
            case "fat_burning":
                tagName = context.getString(StringIds.workoutPlanTag_FatBurning);
                break;
            case "high_intensity":
                tagName = context.getString(StringIds.workoutPlanTag_HighIntensity);
                break;
            case "intervals":
                tagName = context.getString(StringIds.workoutPlanTag_Intervals);
                break;
            case "legs":
                tagName = context.getString(StringIds.workoutPlanTag_Legs);
                break;
            case "ladies":
                tagName = context.getString(StringIds.workoutPlanTag_Ladies);
                break;
            case "office":
                tagName = context.getString(StringIds.workoutPlanTag_Office);
                break;
            case "shoulders":
                tagName = context.getString(StringIds.workoutPlanTag_Shoulders);
                break;
            case "strength":
                tagName = context.getString(StringIds.workoutPlanTag_Strength);
                break;
            case "stretching":
                tagName = context.getString(StringIds.workoutPlanTag_Stretching);
                break;
            case "thighs":
                tagName = context.getString(StringIds.workoutPlanTag_Thighs);
                break;
            case "warm-up":
                tagName = context.getString(StringIds.workoutPlanTag_WarmUp);
                break;
        }

        // Only one leading "#" is removed, so "##abs" becomes "#abs".
        if (tagName.startsWith("#"))
            tagName = tagName.substring(1);

        // Splits camel case into words: inner capitals become " " plus the lower-case letter.
        StringBuilder tagNameFormatted = new StringBuilder();
        for (int i = 0; i < tagName.length(); i++) {
            // A capital at index 0 is kept as it is. Every later capital becomes a space plus its
            // lower-case form, so consecutive capitals split apart: "HIIT" becomes "H i i t".
            if (Character.isUpperCase(tagName.charAt(i))) {
                if (i > 0) {
                    tagNameFormatted.append(TextBuilder.start(" ")
                            .append(Character.toLowerCase(tagName.charAt(i)))
                            .toString());
                } else {
                    tagNameFormatted.append(tagName.charAt(i));
                }
            } else {
                tagNameFormatted.append(tagName.charAt(i));
            }
        }

        String result = tagNameFormatted.toString();
        // Caches under the raw tag, not the formatted label, so the lookup at the top matches on
        // the next call with the same tag.
        tagLabelCache.put(tag, result);
        return result;
    }

}
