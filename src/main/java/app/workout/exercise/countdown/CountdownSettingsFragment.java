package app.workout.exercise.countdown;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.R;
import app.ads.WorkoutHelper;
import app.fragment.FragmentId;
import app.helper.AppHelper;
import app.resources2.ResourceProvider;
import app.settings.countdown.CountdownSettingsFactory;
import app.settings.countdown.CountdownSettingsFragment2;
import app.workout.definition.ExerciseDefinitionBaseFragment;
import app.workout.definition.ExerciseHolder;
import app.workout.exercise.InvalidExerciseException;
import app.workout.exercise.fragments.settings.ButtBridgeSingleLegFragment;
import app.workout.exercise.fragments.settings.CrissCrossArmsFragment;
import app.workout.exercise.fragments.settings.DonkeyKickFragment;
import app.workout.exercise.fragments.settings.FireHydrantFragment;
import app.workout.exercise.fragments.settings.LungesFragment;
import app.workout.exercise.fragments.settings.LyingSideLegRaisesSettingsFragment;
import app.workout.exercise.fragments.settings.PlieSquatSettingsFragment;
import app.workout.exercise.fragments.settings.SideLegRaisesSettingsFragment;
import app.workout.exercise.fragments.settings.SidePlankSettingsFragment;
import app.workout.exercise.fragments.settings.SettingsFragment;
import app.workouts.database.exercise.ExerciseNames;
import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;
import com.drabedex.home.workouts.view.TtsSoundSelector;
import com.drabedex.preference.Separator;
import com.drabedex.preference.TimerPreference;
import com.drabedex.preference.TogglePreference;

/**
 * Settings host for choosing countdown type and excercise type
 */
@FragmentId(6)
public class CountdownSettingsFragment extends BaseWorkoutFragment implements SharedPreferences.OnSharedPreferenceChangeListener {

    public ExerciseHolder model;
    public TtsSoundSelector ttsSelector;
    public TimerPreference repetitionPreference;
    public TogglePreference speakCountdownToggle;
    public TogglePreference beepsCountdownToggle;
    public Separator timerSeparator;
    public Separator detailSeparator;
    public SettingsFragment exerciseView;
    public app.settings.countdown.CountdownSettingsFragment detailFragment;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.yaw_dzyllobg_ghutriec_yicshvopkbuttfgvex, parent, false);

        repetitionPreference = (TimerPreference) root.findViewById(R.id.gmedaqqj_zqxRgzuvxtumvTnlo);
        // onSharedPreferenceChanged tells the preferences apart by key, so each key here must be
        // distinct.
        repetitionPreference.setKey("m");

        timerSeparator = (Separator) root.findViewById(R.id.gmedaqqjSohgipqi_hebyzyynbBnsgSuviizea);
        ttsSelector = (TtsSoundSelector) root.findViewById(R.id.gmedaqqjCyiatfympSefrqllr_hktEhutriecNyrd);
        ttsSelector.setTheme(ResourceProvider.getInstance(getActivity()));
        // This is only a starting key; onHolderReady replaces it with the exercise's first data
        // column name.
        ttsSelector.setKey("wlw_pref_e0_countdown");

        detailSeparator = (Separator) root.findViewById(R.id.gmedaqqjSohgipqi_hebyzyynbAqdkdyqcaxSmryhxuf);
        speakCountdownToggle = (TogglePreference) root.findViewById(R.id.eduzrlmbmSsgtkxwu_tsjSnjzu123Cykpidauv);
        speakCountdownToggle.setKey("wlw_pref_t1_countdown");

        beepsCountdownToggle = (TogglePreference) root.findViewById(R.id.eduzrlmbmSsgtkxwu_tsjUqjBoscsCykpidauv);
        beepsCountdownToggle.setKey("wlw_pref_t2_countdown");


        ResourceProvider resources = ResourceProvider.getInstance(getActivity());

        timerSeparator.setTheme(resources);
        timerSeparator.setTitle(getStringById(R.string.gmedaqqj_lofeSojvxnsq));

        repetitionPreference.setTheme(resources);
        repetitionPreference.setShowDays(false);
        repetitionPreference.setLongFormat(true);
        repetitionPreference.setTitle(AppHelper.getString2(R.string.gmedaqqj_bscevsjkdnTguc, getActivity()));

        ttsSelector.setTheme(resources);
        ttsSelector.setTitle(getStringById(R.string.gmedaqqj_xoze));
        ttsSelector.setTtsGeneratorActions(this);

        speakCountdownToggle.setTheme(resources);
        speakCountdownToggle.setTitle(R.string.exerciseCountdownSettings_speak123Countdown);
        beepsCountdownToggle.setTheme(resources);
        beepsCountdownToggle.setTitle(R.string.exerciseCountdownSettings_useBeepsCountdown);

        // Spoken and beep countdowns are mutually exclusive. If both are stored as checked, beeps
        // are cleared so the spoken countdown wins, and each toggle is then disabled while the
        // other is on.
        if (speakCountdownToggle.isChecked() && beepsCountdownToggle.isChecked()) {
            beepsCountdownToggle.setChecked(false);
        }
        speakCountdownToggle.setEnabled(!beepsCountdownToggle.isChecked());
        beepsCountdownToggle.setEnabled(!speakCountdownToggle.isChecked());

        detailSeparator.setTheme(resources);
        detailSeparator.setTitle(getStringById(R.string.gmedaqqj_krqivsepplScbrnmqg));

        Separator separator = (Separator) root.findViewById(R.id.gmedaqqjSohgipqi_hebyzyynbCbupdtqlnScbrnmqg);
        separator.setTheme(resources);
        separator.setTitle(getStringById(R.string.gmedaqqj_CchnvneycSqrbgsfc));
        return root;
    }

    @Override
    public void onSettingsChanged() {
        ((SettingsParent) getParentFragment()).onSettingsChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasToolbar(true);
        getPresenter().getTitleBar().setTitle(getStringById(R.string.Srrqcv_EwofpiuoSgituloq));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the listeners attached at the end of onHolderReady, so later preference changes
        // no longer reach this fragment.
        ttsSelector.setOnPreferenceChangedListener(null);
        speakCountdownToggle.setOnPreferenceChangedListener(null);
        beepsCountdownToggle.setOnPreferenceChangedListener(null);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

        // Changes that arrive before a holder has been delivered are ignored; exercise and model
        // are both set in onHolderReady.
        if (exercise == null) return;

        if (ttsSelector.getKey().equals(key)) {

            // set default exercise name if tts selector is empty
            if (TextUtils.isEmpty(ttsSelector.getText()) || TextUtils.isEmpty(ttsSelector.getText()
                    .trim())) {
                ttsSelector.setText(getString(ExerciseNames.getNameResId(exercise.getExerciseType())));
            }

            model.countdown.exerciseName = ttsSelector.getText();
            ExerciseDefinitionBaseFragment.tempFiles.add(key);
            onSettingsChanged();

        } else if (beepsCountdownToggle.getKey().equals(key)) {
            model.countdown.useBeepsCountdown = beepsCountdownToggle.isChecked();
            speakCountdownToggle.setEnabled(!beepsCountdownToggle.isChecked());
            // The detail fragment's enabled states depend on these toggles, so they are refreshed
            // only when it is a CountdownSettingsFragment2.
            if (detailFragment != null && detailFragment instanceof CountdownSettingsFragment2) {
                ((CountdownSettingsFragment2) detailFragment).updateEnabledStates();
            }
            onSettingsChanged();
        } else if (speakCountdownToggle.getKey().equals(key)) {
            model.countdown.speak123Countdown = speakCountdownToggle.isChecked();
            beepsCountdownToggle.setEnabled(!speakCountdownToggle.isChecked());
            if (detailFragment != null && detailFragment instanceof CountdownSettingsFragment2) {
                ((CountdownSettingsFragment2) detailFragment).updateEnabledStates();
            }
            onSettingsChanged();
        }

        // This is a separate if rather than another else-if, so the repetition key is checked
        // whichever branch above ran.
        if (repetitionPreference.getKey().equals(key)) {
            exercise.setRepetitionTimeInMillis(repetitionPreference.getTimeInMillis());
            onSettingsChanged();
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        if (visible) {
            // The holder is requested only while no exercise has been received; later visibility
            // changes do nothing.
            if (exercise == null) requestParentSettings();
        }
    }

    @Override
    public void onHolderReady(ExerciseHolder holder) {
        super.onHolderReady(holder);
        model = holder;
        // WorkoutExerciseDb exercises hide the repetition timer. Others show it with a maximum of
        // 5 * 60 * 1000 = 300000 ms for timed types, or 15 * 1000 = 15000 ms otherwise. For
        // untimed types, the exercise's own minimum is applied only when it exceeds 1000 ms.
        if (model.exercise instanceof WorkoutExerciseDb) {
            timerSeparator.setVisibility(View.GONE);
            repetitionPreference.setVisibility(View.GONE);
        } else {
            timerSeparator.setVisibility(View.VISIBLE);
            repetitionPreference.setVisibility(View.VISIBLE);

            if (model.exercise.getExerciseType().isTimed()) {
                repetitionPreference.setMaxSelectionTimeInMillis(5 * 60 * 1000);
            } else {
                repetitionPreference.setMaxSelectionTimeInMillis(15 * 1000);
                if (model.exercise.getMinRepetitionTimeInMillis() > 1000)
                    repetitionPreference.setMinSelectionTimeInMillis(model.exercise.getMinRepetitionTimeInMillis());
            }

            repetitionPreference.setTimeInMillis(model.exercise.getRepetitionTimeInMillis());
        }
        // exercise was set to holder.exercise by super.onHolderReady, so it is the same object as
        // model.exercise.
        if (exercise.getExerciseType().isTimed())
            repetitionPreference.setTitle(getStringById(R.string.gmedaqqj_olrresigTiyc));

        String[] names = WorkoutHelper.getExerciseDataColumns(model.exercise.getExerciseType());

        // Rekeys the selector to the exercise's first data column, and onSharedPreferenceChanged
        // matches against that new key. The names array must hold at least one entry.
        ttsSelector.setKey(names[0]);
        // Only null falls back to the default name; an empty stored name is kept as it is.
        ttsSelector.setText(model.countdown.exerciseName == null
                ? model.countdown.getDefaultExerciseName() :
                model.countdown.exerciseName);

        // Beeps take precedence when both flags are set. The checked toggle stays enabled and the
        // other is unchecked and disabled; when neither flag is set, both toggles are enabled and
        // unchecked.
        if (model.countdown.getUseBeepsCountdown()) {
            beepsCountdownToggle.setChecked(true);
            beepsCountdownToggle.setEnabled(true);
            speakCountdownToggle.setChecked(false);
            speakCountdownToggle.setEnabled(false);
        } else {
            if (model.countdown.getSpeak123Countdown()) {
                speakCountdownToggle.setChecked(true);
                speakCountdownToggle.setEnabled(true);
                beepsCountdownToggle.setChecked(false);
                beepsCountdownToggle.setEnabled(false);
            } else {
                speakCountdownToggle.setChecked(false);
                speakCountdownToggle.setEnabled(true);
                beepsCountdownToggle.setChecked(false);
                beepsCountdownToggle.setEnabled(true);
            }
        }

        CountdownSettingsFactory settingsFactory = new CountdownSettingsFactory();
        try {
            // If the factory throws InvalidExerciseException for a type, no detail fragment is
            // added and detailFragment keeps its previous value.
            detailFragment = settingsFactory.createFragment(model.exercise.getExerciseType());
            try {
                // commit throws IllegalStateException once the fragment manager has saved its
                // state. The exception is only logged, and the detail area is left as it was.
                getChildFragmentManager().beginTransaction()
                        .replace(R.id.gmedaqqjCyiatfympSefrqllr_znyCykpidauv, detailFragment)
                        .commit();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        } catch (InvalidExerciseException ignored) {
        }

        // Without settings, or for a type not listed below, the detail separator is hidden and no
        // exercise settings fragment is added.
        if (model.settings == null) {
            detailSeparator.setVisibility(View.GONE);
        } else {

            final WlwExerciseType exerciseType = model.exercise.getExerciseType();

            exerciseView =
                    WlwExerciseType.EXERCISE_BUTT_BRIDGE_SINGLE_LEG == exerciseType ? new ButtBridgeSingleLegFragment() :
                    WlwExerciseType.EXERCISE_CRISS_CROSS_ARMS == exerciseType ? new CrissCrossArmsFragment() :
                    WlwExerciseType.EXERCISE_DONKEY_KICK == exerciseType ? new DonkeyKickFragment() :
                    WlwExerciseType.EXERCISE_FIRE_HYDRANT == exerciseType ? new FireHydrantFragment() :
                    WlwExerciseType.EXERCISE_LUNGES == exerciseType ? new LungesFragment() :
                    WlwExerciseType.EXERCISE_LYING_SIDE_LEG_RAISES == exerciseType ? new LyingSideLegRaisesSettingsFragment() :
                    WlwExerciseType.EXERCISE_PLIE_SQUAT == exerciseType ? new PlieSquatSettingsFragment() :
                    WlwExerciseType.EXERCISE_SIDE_LEG_RAISES == exerciseType ? new SideLegRaisesSettingsFragment() :
                    WlwExerciseType.EXERCISE_SIDE_PLANK == exerciseType ? new SidePlankSettingsFragment() : null;
            if (exerciseView == null)
                detailSeparator.setVisibility(View.GONE);
            else getChildFragmentManager().beginTransaction()
                    .replace(R.id.gmedaqqjSohgipqi_aakAlbnsscaanSuviizea, exerciseView).commit();
        }

        // Listeners are attached only after every value above has been set, so any notifications
        // caused by that setup do not reach this fragment.
        repetitionPreference.setOnPreferenceChangedListener(this);
        ttsSelector.setOnPreferenceChangedListener(this);
        speakCountdownToggle.setOnPreferenceChangedListener(this);
        beepsCountdownToggle.setOnPreferenceChangedListener(this);

    }
}
