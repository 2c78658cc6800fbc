/*
 * Names the wav files produced for workout cues. The no-argument constructor hands the full
 * SOUND_FILES list to TtsFileStorage, which is how SpeechEngine builds its store. The other
 * constructor takes any list the caller passes instead, such as a subset of these names.
 */
package app.speech;

import app.tts.generation.TtsFileStorage;

public class WorkoutSoundFiles extends TtsFileStorage
{
  /**
   * Entries run in this order: count1 to count60, then eight workout flow cues from startofround
   * through break, then one entry per exercise. Each exercise entry is followed by its variants,
   * named with suffixes such as _up, _down, _right or _left. Entries are bare file names with no
   * folder; where they are stored is left to TtsFileStorage. A new cue needs its name added here
   * to be part of the default list.
   */
  public final static String[] SOUND_FILES = new String[] {"count1.wav", "count2.wav", "count3.wav", "count4.wav", "count5.wav", "count6.wav", "count7.wav", "count8.wav", "count9.wav", "count10.wav", "count11.wav", "count12.wav", "count13.wav",
      "count14.wav", "count15.wav", "count16.wav", "count17.wav", "count18.wav", "count19.wav", "count20.wav", "count21.wav", "count22.wav", "count23.wav", "count24.wav", "count25.wav", "count26.wav", "count27.wav", "count28.wav",
      "count29.wav", "count30.wav", "count31.wav", "count32.wav", "count33.wav", "count34.wav", "count35.wav", "count36.wav", "count37.wav", "count38.wav", "count39.wav", "count40.wav", "count41.wav", "count42.wav", "count43.wav",
      "count44.wav", "count45.wav", "count46.wav", "count47.wav", "count48.wav", "count49.wav", "count50.wav", "count51.wav", "count52.wav", "count53.wav", "count54.wav", "count55.wav", "count56.wav", "count57.wav", "count58.wav",
      "count59.wav", "count60.wav", "startofround.wav", "endofround.wav", "startofworkout.wav", "endofworkout.wav", "nextexercise.wav", "startofexercise.wav", "endofexercise.wav", "break.wav", "exercise_abdominalcrunches.wav",
      "exercise_abdominalcrunches_up.wav", "exercise_abdominalcrunches_down.wav", "exercise_burpee.wav", "exercise_burpee_squat.wav", "exercise_burpee_thrust.wav", "exercise_burpee_pushup.wav", "exercise_burpee_jump.wav",
      "exercise_buttbridge.wav", "exercise_buttbridge_up.wav", "exercise_buttbridge_down.wav", "exercise_buttbridge_singleleg.wav", "exercise_buttbridge_singleleg_up.wav", "exercise_buttbridge_singleleg_down.wav", "exercise_buttkicks.wav",
      "exercise_calfraises.wav", "exercise_chairsquat.wav", "exercise_chestexpansions.wav", "exercise_chestsqueeze.wav", "exercise_crisscrossarms.wav", "exercise_crisscrossarms_palmsdown.wav", "exercise_crisscrossarms_palmsinside.wav",
      "exercise_crisscrossarms_palmsup.wav", "exercise_donkeykick.wav", "exercise_donkeykick_right.wav", "exercise_donkeykick_left.wav", "exercise_firehydrant.wav", "exercise_firehydrant_up.wav", "exercise_firehydrant_down.wav",
      "exercise_highknees.wav", "exercise_highknees_right.wav", "exercise_highknees_left.wav", "exercise_jackpushclimb.wav", "exercise_jackpushclimb_jack.wav", "exercise_jackpushclimb_push.wav", "exercise_jackpushclimb_climb.wav",
      "exercise_jumpingjacks.wav", "exercise_jumpinglunges.wav", "exercise_jumpinglunges_right.wav", "exercise_jumpinglunges_left.wav", "exercise_jumpsquats.wav", "exercise_kneetuckjumps.wav", "exercise_legraises.wav",
      "exercise_legraises_up.wav", "exercise_legraises_down.wav", "exercise_lunges.wav", "exercise_lunges_right.wav", "exercise_lunges_left.wav", "exercise_lunges_backward.wav", "exercise_lyingsidelegraises.wav",
      "exercise_lyingsidelegraises_up.wav", "exercise_lyingsidelegraises_own.wav", "exercise_mountainclimber.wav", "exercise_pilatesswimming.wav", "exercise_plank.wav", "exercise_pliesquat.wav", "exercise_pliesquat_up.wav",
      "exercise_pliesquat_down.wav", "exercise_punches.wav", "exercise_punches_right.wav", "exercise_punches_left.wav", "exercise_pushups.wav", "exercise_pushups_up.wav", "exercise_pushups_down.wav",
      "exercise_pushupswithrotation.wav", "exercise_pushupswithrotation_up.wav", "exercise_pushupswithrotation_down.wav", "exercise_pushupswithrotation_right.wav", "exercise_pushupswithrotation_left.wav",
      "exercise_sidelegraises.wav", "exercise_sidelegraises_right.wav", "exercise_sidelegraises_left.wav", "exercise_sidelunges.wav", "exercise_sidelunges_right.wav", "exercise_sidelunges_left.wav", "exercise_sideplank.wav",
      "exercise_situps.wav", "exercise_situps_up.wav", "exercise_situps_down.wav", "exercise_squats.wav", "exercise_squats_up.wav", "exercise_squats_down.wav", "exercise_squatthrustjump.wav", "exercise_squatthrustjump_squat.wav",
      "exercise_squatthrustjump_thrust.wav", "exercise_squatthrustjump_jump.wav", "exercise_stepupontochair.wav", "exercise_stepupontochair_rightup.wav", "exercise_stepupontochair_rightdown.wav", "exercise_stepupontochair_leftup.wav",
      "exercise_stepupontochair_leftdown.wav", "exercise_tricepsdiponchair.wav", "exercise_tricepsdiponchair_up.wav", "exercise_tricepsdiponchair_down.wav", "exercise_wallsit.wav"};

  /**
   * Default full list, as used by SpeechEngine.
   */
  public WorkoutSoundFiles()
  {
    super(SOUND_FILES);
  }

  /**
   * Stores exactly the list given, for example just {"count1.wav", "break.wav"}, instead of the
   * full set.
   */
  public WorkoutSoundFiles(String[] filesToGenerate)
  {
    super(filesToGenerate);
  }
}
