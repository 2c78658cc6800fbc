/*
 * Reads and writes bit flags in a workout definition's mCountdownFlag field. Bits 1, 2, 4, 8, 16
 * and 32 each have a test method, and each test is true only when that bit is set, whatever the
 * other bits.
 */
package app.workout.model.workout;

import com.drabedex.home.workouts.database.model.plan.workout.WorkoutDefinitionDb;

public class WorkoutFlags {
    public WorkoutDefinitionDb workout;

    public WorkoutFlags(WorkoutDefinitionDb workout) {
        this.workout = workout;
    }

    /**
     * Setting ORs the mask in and clearing ANDs with its complement. With mask 5 (0b101) on value
     * 6 (0b110), setting gives 7 and clearing gives 2.
     */
    public final void setFlags(boolean set, int flag) {
        if (set) {
            workout.mCountdownFlag |= flag;
        }
        else {
            workout.mCountdownFlag &= ~flag;
        }
    }

    public boolean isFlag8Set() {
        return (workout.mCountdownFlag & 8) == 8;
    }

    public boolean isFlag4Set() {
        return (workout.mCountdownFlag & 4) == 4;
    }

    public boolean isFlag32Set() {
        return (workout.mCountdownFlag & 32) == 32;
    }

    public boolean isFlag2Set() {
        return (workout.mCountdownFlag & 2) == 2;
    }

    public boolean isFlag1Set() {
        return (workout.mCountdownFlag & 1) == 1;
    }

    /**
     * The low six bits become all ones (63) and higher bits keep their values; the order of the
     * calls does not change the result.
     */
    public void setAllFlags() {
        setFlags(true, 4);
        setFlags(true, 1);
        setFlags(true, 2);
        setFlags(true, 8);
        setFlags(true, 16);
        setFlags(true, 32);
    }

    public boolean isFlag16Set() {
        return (workout.mCountdownFlag & 16) == 16;
    }
}
