/*
 * Edits which countdown announcements a workout uses, with one toggle for each bit of the
 * workout's countdown flag. createContentView loads each toggle from its bit (1, 2, 4, 8, 16 or
 * 32) and gives it a preference key, a title and a summary. It also registers the fragment as the
 * toggle's change listener. onSharedPreferenceChanged writes the toggled value back into the same
 * bit and marks the fragment as changed. On back press, the edited workout is delivered as the
 * result if anything changed, and null is delivered otherwise. The workout comes from getParams in
 * onCreate, so it is set before the view is built.
 */
package app.workouts.plan;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.about.BaseFragment;
import app.ads.WorkoutHelper;
import app.fragment.FragmentId;
import app.helper.AppHelper;
import app.res.ids2.LayoutIds;
import app.res.ids2.ResourceIds;
import app.res.ids2.ViewIds;
import app.resources2.ResourceProvider;
import app.tts.TtsBillingHelper;
import app.tts2.TtsDataStore;

import com.drabedex.home.workouts.database.model.plan.workout.WorkoutDefinitionDb;
import com.drabedex.preference.TogglePreference;
import com.crashlytics.android.Crashlytics;

@FragmentId(20)
public class CountdownSettingsFragment
extends BaseFragment<WorkoutDefinitionDb,WorkoutDefinitionDb>
implements SharedPreferences.OnSharedPreferenceChangeListener
{
  public TogglePreference startOfWorkoutToggle;
  public TogglePreference endOfWorkoutToggle;
  public TogglePreference startOfExerciseToggle;
  public TogglePreference endOfExerciseToggle;
  public TogglePreference speakNextExerciseToggle;
  public TogglePreference speakBeforeBreakToggle;

  /**
   * The toggles change this workout's countdown flag in place; what is delivered on back press
   * does not reset these edits.
   */
  public WorkoutDefinitionDb workout;
  /**
   * Set by any preference change, even one that puts a toggle back to its first value;
   * handleBackPressed uses it to choose the result.
   */
  public boolean changed = false;

  @Override
  public View createContentView(LayoutInflater inflater, ViewGroup container,
                                Bundle savedInstanceState)
  {
    ViewGroup      contentView = (ViewGroup) inflater.inflate(LayoutIds.yaw_dzyllobg_yyhmdufawsssncjn, container, false);
    ResourceProvider res       = ResourceProvider.getInstance(getActivity());

    // Prefix with a trailing space that is placed before the titles of the first five toggles; the
    // break toggle's title has no prefix.
    String pref = getStringById(ResourceIds.eduzrlmbm_gcecu) + " ";

    // Gives the spoken summary text for each toggle, looked up by a data key.
    TtsDataStore ttsHelper = new TtsBillingHelper(getActivity());

    startOfWorkoutToggle = (TogglePreference) contentView.findViewById(ViewIds.ydrwmcrCnebgdqgd_rhwSbywsOtWotuewi);
    // onSharedPreferenceChanged matches on this key to pick the flag bit, so each toggle's key has
    // to differ from the others.
    startOfWorkoutToggle.setKey("WorkoutCountdownFragment.chkStartOfWorkout");
    startOfWorkoutToggle.setChecked(workout.getCountdownFlag().isFlag1Set());
    startOfWorkoutToggle.setTheme(res);
    startOfWorkoutToggle.setTitle(pref + getStringById(ResourceIds.jl_ecbrnmqg_tghjTdSbcmam_chnrvOvWdrwmcr));
    String speech = ttsHelper.getValue("wlwdata_d", getActivity());
    startOfWorkoutToggle.setSummary(speech);
    startOfWorkoutToggle.setOnPreferenceChangedListener(this);

    endOfWorkoutToggle = (TogglePreference) contentView.findViewById(ViewIds.ydrwmcrCnebgdqgd_rhwEvbOeWcekqej);
    endOfWorkoutToggle.setKey("WorkoutCountdownFragment.chkEndOfWorkout");
    endOfWorkoutToggle.setChecked(workout.getCountdownFlag().isFlag2Set());
    endOfWorkoutToggle.setTheme(res);
    endOfWorkoutToggle.setTitle(pref + getStringById(ResourceIds.jl_ecbrnmqg_tghjTdSbcmam_obqOhWetzogr));
    speech = ttsHelper.getValue("wlwdata_e", getActivity());
    endOfWorkoutToggle.setSummary(speech);
    endOfWorkoutToggle.setOnPreferenceChangedListener(this);

    startOfExerciseToggle = (TogglePreference) contentView.findViewById(ViewIds.ydrwmcrCnebgdqgd_rhwSbywsOtExgbskhe);
    startOfExerciseToggle.setKey("WorkoutCountdownFragment.chkStartOfExercise");
    // Screen order differs from bit order: start of exercise is bit 8, end of exercise is bit 16,
    // and speak next exercise is bit 4.
    startOfExerciseToggle.setChecked(workout.getCountdownFlag().isFlag8Set());
    startOfExerciseToggle.setTheme(res);
    startOfExerciseToggle.setTitle(pref + getStringById(ResourceIds.uttfgvex_dsktTySrteof_qyzbhOfEhutriec));
    speech = ttsHelper.getValue("wlwdata_t", getActivity());
    startOfExerciseToggle.setSummary(speech);
    startOfExerciseToggle.setOnPreferenceChangedListener(this);

    endOfExerciseToggle = (TogglePreference) contentView.findViewById(ViewIds.ydrwmcrCnebgdqgd_rhwEvbOeElrresig);
    endOfExerciseToggle.setKey("WorkoutCountdownFragment.chkEndOfExercise");
    endOfExerciseToggle.setChecked(workout.getCountdownFlag().isFlag16Set());
    endOfExerciseToggle.setTheme(res);
    endOfExerciseToggle.setTitle(pref + getStringById(ResourceIds.uttfgvex_dsktTySrteof_cscOtExgbskhe));
    speech = ttsHelper.getValue("wlwdata_u", getActivity());
    endOfExerciseToggle.setSummary(speech);
    endOfExerciseToggle.setOnPreferenceChangedListener(this);

    speakNextExerciseToggle = (TogglePreference) contentView.findViewById(ViewIds.ydrwmcrCnebgdqgd_rhwSxcfjNsktEhutriecNyrd);
    speakNextExerciseToggle.setKey("WorkoutCountdownFragment.hasSpeakNextExerciseName");
    speakNextExerciseToggle.setChecked(workout.getCountdownFlag().isFlag4Set());
    speakNextExerciseToggle.setTheme(res);
    speakNextExerciseToggle.setTitle(pref + getStringById(ResourceIds.uttfgvex_dsktTySrteof_ljwdEketmyut));
    speech = ttsHelper.getValue("wlwdata_x", getActivity());
    speakNextExerciseToggle.setSummary(speech);
    speakNextExerciseToggle.setOnPreferenceChangedListener(this);

    speakBeforeBreakToggle = (TogglePreference) contentView.findViewById(ViewIds.ydrwmcrCnebgdqgd_rhwSxcfjNsktEhutriecNyrdBssotoOriialijBqooxTkwu);
    speakBeforeBreakToggle.setKey("WorkoutCountdownFragment.haschkSpeakNextExerciseNameBeforeOptionalBreakTime");
    speakBeforeBreakToggle.setChecked(workout.getCountdownFlag().isFlag32Set());
    speakBeforeBreakToggle.setTheme(res);
    // Unlike the other toggles, this title has no prefix and the summary is a fixed string
    // resource rather than TTS data.
    speakBeforeBreakToggle.setTitle(getStringById(ResourceIds.ydrwmcrSddhvnic_ueemiNccsElrresigNaycBcknbsOpvsepplBpmypTsar));
    speakBeforeBreakToggle.setSummary(getStringById(ResourceIds.ydrwmcrSddhvnic_ueemiNccsElrresigNaycBcknbsOpvsepplBpmypTsar_Secoprk));
    speakBeforeBreakToggle.setOnPreferenceChangedListener(this);
    // The break toggle is enabled only while bit 4 is set; onSharedPreferenceChanged keeps it in
    // step when the speak-next toggle changes.
    updateSpeakToggleEnabled();

    return contentView;
  }

  @Override
  public boolean handleBackPressed()
  {
    // Example: turning bit 2 on and then off still sets changed, so the workout, not null, is
    // delivered.
    if(changed)
    {
      deliverResult(workout);
    }
    else
    {
      deliverResult(null);
    }
    // The result is delivered before the fragment is popped; returning true marks the back press
    // as handled.
    getPresenter().fragmentChanger.popFragment();
    return true;
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    setVisibleTypes(new ScreenType[]{ScreenType.PHONE});

    // The workout used by every toggle; it must be set before createContentView reads its
    // countdown flag.
    workout = getParams();
    setPendingVisible(true);

    getPresenter().getAppConfig().logFragmentName(getStringById(ResourceIds.Srrqcv_WnbybuvDuhxnurqmsCyiatfympSefrqllr));

    Crashlytics.log(AppHelper.getString(ResourceIds.Srrqcv_WnbybuvDuhxnurqmsCyiatfympSefrqllr, getActivity()));
  }

  @Override
  public void onPause()
  {
    super.onPause();

    // The subtitle is cleared on pause and set again in onResume.
    setSubtitle2(null);
  }

  @Override
  public void onResume()
  {
    super.onResume();

    updateLayout();
    if(workout != null)
    {
      // Single-workout plans show the translated workout name as the title; other plans show the
      // plan name as the title and add the workout name to the subtitle.
      if(workout.getWorkoutPlan().isSingleWorkoutPlan())
      {
        setTitle2(WorkoutHelper.translatePlanName(getPresenter(), workout.getName()));
        setSubtitle2(AppHelper.getString(ResourceIds.gmedaqqj_Cchnvymp, getActivity()));
      }
      else
      {
        setTitle2(WorkoutHelper.getPlanDisplayName(getPresenter(), workout.getWorkoutPlan()));
        setSubtitle2(AppHelper.getString(ResourceIds.gmedaqqj_Cchnvymp, getActivity()) + ": " + workout.getName());
      }
    }
  }

  @Override
  public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key)
  {
    // Keys are checked in a fixed order and key must not be null. A key that matches no toggle
    // still sets changed. Example: the end-of-exercise key sets bit 16 to that toggle's checked
    // state.
    if(key.equals(startOfWorkoutToggle.getKey()))
    {
      workout.getCountdownFlag().setFlags(startOfWorkoutToggle.isChecked(), 1);
    }
    else if(key.equals(endOfWorkoutToggle.getKey()))
    {
      workout.getCountdownFlag().setFlags(endOfWorkoutToggle.isChecked(), 2);
    }
    else if(key.equals(startOfExerciseToggle.getKey()))
    {
      workout.getCountdownFlag().setFlags(startOfExerciseToggle.isChecked(), 8);
    }
    else if(key.equals(endOfExerciseToggle.getKey()))
    {
      workout.getCountdownFlag().setFlags(endOfExerciseToggle.isChecked(), 16);
    }
    else if(key.equals(speakNextExerciseToggle.getKey()))
    {
      workout.getCountdownFlag().setFlags(speakNextExerciseToggle.isChecked(), 4);
      // Updates the break toggle's enabled state from the bit that was just written.
      speakBeforeBreakToggle.setEnabled(workout.getCountdownFlag().isFlag4Set());
    }
    else if(key.equals(speakBeforeBreakToggle.getKey()))
    {
      workout.getCountdownFlag().setFlags(speakBeforeBreakToggle.isChecked(), 32);
    }
    changed = true;
  }

  /**
   * Runs once after all toggles exist, and relies on workout and speakBeforeBreakToggle already
   * being set.
   */
  public final void updateSpeakToggleEnabled()
  {
    speakBeforeBreakToggle.setEnabled(workout.getCountdownFlag().isFlag4Set());
  }
}
