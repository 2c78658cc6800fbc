/*
 * ORMLite entity for a workout plan, owning its workouts and tags as eagerly loaded foreign
 * collections, plus a name, trainer, color, repeat settings and a bit set of flags. Both
 * constructors need HelperManager's helper, because the collections come from the plan DAO and the
 * named constructor reads every existing plan to pick an unused color. The repeat columns are read
 * and written only through WorkoutRepeat, which uses the package-private accessors and setFlag.
 * Equality and hashing rest on the id alone.
 */
package com.drabedex.home.workouts.database.workout.plan;

import android.content.Context;

import com.drabedex.database.ParcelableCreator;
import com.drabedex.home.workouts.data.HelperManager;
import com.drabedex.home.workouts.database.R;
import com.drabedex.home.workouts.database.model.trainer.TrainerDb;
import com.drabedex.home.workouts.database.workout.BaseOrmObject;
import com.drabedex.home.workouts.database.workout.WorkoutDb;
import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Plan treningowy
 */
@DatabaseTable(tableName = WorkoutPlanDb.TABLE_NAME)
public class WorkoutPlanDb extends BaseOrmObject {
    public static final String TABLE_NAME = "WorkoutPlans";

    /**
     * Oznacza że workoutplan_ma ustawioną datę zakończenia.
     */
    public static final int FLAG_LOCK_END_DATE = 16;
    /**
     * Oznacza że workoutplan_nie podlega żadnym aktualizacjom.
     */
    public static final int FLAG_IS_EDITION_BLOCKED = 8192;
    /**
     * Oznacza że workoutplan_był wygenerowany na podstawie jednego treninigu
     */
    public static final int FLAG_IS_SINGLE_WORKOUT_PLAN = 32768;
    /**
     * Flaga aby określić czy tworzony plan jest utworzony z szablonu, czy przez użytkownika
     */
    public final static int FLAG_IS_USER_PLAN = 256;

    @DatabaseField(columnName = "_id", generatedId = true, index = true)
    private int mId;

    @DatabaseField(columnName = "name")
    private String mName;

    @DatabaseField(foreign = true, foreignAutoRefresh = true, columnName = "trainer_id")
    private TrainerDb mTrainer;

    @DatabaseField(columnName = "color")
    private WorkoutPlanColor mColor;

    /**
     * Bit set that combines the FLAG_ constants, each of which is a distinct power of two (16,
     * 256, 8192, 32768).
     */
    @DatabaseField(columnName = "flag")
    private int mFlag;

    @ForeignCollectionField(eager = true, columnName = "workouts")
    private ForeignCollection<WorkoutDb> mWorkouts;

    @ForeignCollectionField(eager = true, columnName = "tags")
    private ForeignCollection<WorkoutPlanTagDb> mTags;
    /**
     * Its meaning depends on repeatType: a day interval for EVERY_X_DAYS, or a weekday bitmask for
     * WEEK_DAYS.
     */
    @DatabaseField(columnName = "repeatEvery")
    private int mRepeatEvery;
    @DatabaseField(columnName = "repeatType")
    private WorkoutRepeat.Type repeatType;
    @DatabaseField(columnName = "suggestedWorkoutDays")
    private int suggestedWorkoutDays;
    /**
     * Transient cached copy of mWorkouts, built lazily by getWorkoutList and never stored in the
     * database.
     */
    private transient List<WorkoutDb> workoutList;

    /**
     * Leaves mId at 0, and the name and color null.
     */
    public WorkoutPlanDb() {
        RuntimeExceptionDao<WorkoutPlanDb, Long> dao = HelperManager.getHelper().getWorkoutPlanDao();
        mWorkouts = dao.getEmptyForeignCollection("workouts");
        mTags = dao.getEmptyForeignCollection("tags");
    }

    /**
     * The id of -1 marks a plan that has not been saved yet.
     */
    public WorkoutPlanDb(String name) {
        RuntimeExceptionDao<WorkoutPlanDb, Long> dao = HelperManager.getHelper().getWorkoutPlanDao();
        mName = name;
        mId = -1;
        mWorkouts = dao.getEmptyForeignCollection("workouts");
        mTags = dao.getEmptyForeignCollection("tags");

        // Pierwszy kolor, którego nie używa jeszcze żaden plan
        List<WorkoutPlanDb> plans = HelperManager.getHelper().getWorkoutPlanProvider().getWorkoutPlans();
        // Color search: each color in palette order is checked against every existing plan, and
        // the labelled continue moves on to the next color as soon as one plan already uses it.
        // For example, if plans use COLOR_13 and COLOR_2, COLOR_1 is chosen.
        WorkoutPlanColor[] allColors = WorkoutPlanColor.getAllColors();
        WorkoutPlanColor colorToChose = null;

        workplanloop:
        for (int i = 0; i < allColors.length; i++) {
            WorkoutPlanColor c = allColors[i];
            for (int p = 0; p < plans.size(); p++) {
                WorkoutPlanDb pl = plans.get(p);
                if (c == pl.getColor()) {
                    continue workplanloop;
                }
            }

            colorToChose = c;
            break workplanloop;
        }
        // When all nineteen colors are already in use, plans start sharing COLOR_1.
        if (colorToChose == null)
            colorToChose = WorkoutPlanColor.COLOR_1;

        mColor = colorToChose;
    }

    /**
     * Unikalne Id
     */
    public long getId() {
        return mId;
    }

    /**
     * @return Kolor icony planu
     */
    public WorkoutPlanColor getColor() {
        return mColor;
    }

    /**
     * Ustaw kolor ikony planu
     */
    public void setColor(WorkoutPlanColor color) {
        mColor = color;
    }

    /**
     * @return Nazwa plany
     */
    public String getName() {
        return mName;
    }

    /**
     * Ustaw nazwe planu
     */
    public void setName(String name) {
        mName = name;
    }

    /**
     * @return Trener który stworzył plan
     */
    public TrainerDb getTrainer() {
        return mTrainer;
    }

    public void setTrainer(TrainerDb mTrainer) {
        this.mTrainer = mTrainer;
    }

    /**
     * Adds through the foreign collection that was created from the plan DAO.
     */
    public boolean addWorkout(WorkoutDb workout) {
        return mWorkouts.add(workout);
    }

    /**
     * @return Wszystkie treningi wchodzające w skład planu.
     */
    public Collection<WorkoutDb> getWorkouts() {
        return mWorkouts;
    }

    /**
     * @return Wszystkie treningi wchodzące w skład planu.
     */
    public List<WorkoutDb> getWorkoutList() {
        // The cached copy is reused as long as its size matches the collection's, and is rebuilt
        // from scratch otherwise.
        if (workoutList == null || workoutList.size() != mWorkouts.size()) {
            workoutList = new ArrayList<>(mWorkouts);
        }
        return workoutList;
    }

    public long getTotalTime() {
        List<WorkoutDb> list = getWorkoutList();
        // Sums getTime() over all workouts, so a plan with no workouts gives 0.
        long totalTime = 0;
        for (WorkoutDb w : list) {
            totalTime += w.getTime();
        }
        return totalTime;
    }

    /**
     * Package-private, so these repeat accessors are used only from this package, by
     * WorkoutRepeat.
     */
    int getRepeatEvery() {
        return mRepeatEvery;
    }

    void setRepeatEvery(int mRepeatEvery) {
        this.mRepeatEvery = mRepeatEvery;
    }

    WorkoutRepeat.Type getRepeatType() {
        return repeatType;
    }

    void setRepeatType(WorkoutRepeat.Type type) {
        this.repeatType = type;
    }

    /**
     * Returns a new view on each call, whose setters write straight back into this plan's fields.
     */
    public WorkoutRepeat getWorkoutRepeat() {
        return new WorkoutRepeat(this);
    }

    public int getSuggestedWorkoutDays() {
        return suggestedWorkoutDays;
    }

    public void setSuggestedWorkoutDays(int suggestedWorkoutDays) {
        this.suggestedWorkoutDays = suggestedWorkoutDays;
    }

    /**
     * Ustaw wartość flagi.
     *
     * @param enable  Czy ustawić flagę czy wyłączyć.
     * @param mFlagId FLAG_ID<id>
     */
    void setFlag(boolean enable, int mFlagId) {
        // OR sets the given bits and AND with the complement clears them, leaving every other flag
        // unchanged.
        if (enable)
            mFlag |= mFlagId;
        else
            mFlag &= ~mFlagId;
    }

    /**
     * Zwróci boolean czy dana flag
     *
     * @param mFlagId FLAG_ID<id>
     */
    public boolean isFlagEnabled(int mFlagId) {
        // True only if all bits of the argument are set, so passing 256|16 needs both flags.
        return (mFlag & mFlagId) == mFlagId;
    }

    /**
     * Ustaw czy plan jest utworzony przez użytkownika
     */
    public void setIsUserPlan(boolean priv) {
        setFlag(priv, FLAG_IS_USER_PLAN);
    }

    /**
     * Czy plan jest utworzony przez użytkownika
     */
    public boolean isUserPlan() {
        return isFlagEnabled(FLAG_IS_USER_PLAN);
    }

    /**
     * Ustawa czy ten plan został wygenerowany na podstawie jednego treningu.
     */
    public void setIsSingleWorkoutPlan(boolean enable) {
        setFlag(enable, FLAG_IS_SINGLE_WORKOUT_PLAN);
    }

    /**
     * @return Czy plan został wygenerowany na podstawie jednego treningu.
     */
    public boolean isSingleWorkoutPlan() {
        return isFlagEnabled(FLAG_IS_SINGLE_WORKOUT_PLAN);
    }

    /**
     * Blokuje możliwość edycji tego planu.
     */
    public void setIsEditionBlocked(boolean enable) {
        setFlag(enable, FLAG_IS_EDITION_BLOCKED);
    }

    /**
     * @return Czy plan nie podlega żadnym aktualizacjom.
     */
    public boolean isEditionBlocked() {
        return isFlagEnabled(FLAG_IS_EDITION_BLOCKED);
    }

    public Collection<WorkoutPlanTagDb> getTags() {
        return mTags;
    }

    public String getTagsAsString(Context context) {
        StringBuilder sb = new StringBuilder();
        // Joins the tag names in collection order, separated by ", ". An empty tag set gives "",
        // and tags "abs" and "custom" give the translated abs string followed by ", custom".
        for (WorkoutPlanTagDb w : mTags) {

            if (sb.length() > 0) {
                sb.append(", ");
            }


            sb.append(getTranslatedTagName(w.getName(), context));
        }

        return sb.toString();
    }

    private String getTranslatedTagName(String s, Context context) {
        // A string switch throws NullPointerException when the tag name is null.
        switch (s) {
            case "abs":
                return context.getString(R.string.workoutPlanTag_Abs);
            case "arms":
                return context.getString(R.string.workoutPlanTag_Arms);
            case "advanced_users":
                return context.getString(R.string.workoutPlanTag_AdvancedUsers);
            case "back":
                return context.getString(R.string.workoutPlanTag_Back);
            case "beginners_users":
                return context.getString(R.string.workoutPlanTag_BeginnersUsers);
            case "butt":
                return context.getString(R.string.workoutPlanTag_Butt);
            case "challenge":
                return context.getString(R.string.workoutPlanTag_Challenge);
            case "chest":
                return context.getString(R.string.workoutPlanTag_Chest);
            case "endurance":
                return context.getString(R.string.workoutPlanTag_Endurance);
            case "fat_burning":
                return context.getString(R.string.workoutPlanTag_FatBurning);
            case "high_intensity":
                return context.getString(R.string.workoutPlanTag_HighIntensity);
            case "intervals":
                return context.getString(R.string.workoutPlanTag_Intervals);
            case "legs":
                return context.getString(R.string.workoutPlanTag_Legs);
            case "ladies":
                return context.getString(R.string.workoutPlanTag_Ladies);
            case "office":
                return context.getString(R.string.workoutPlanTag_Office);
            case "shoulders":
                return context.getString(R.string.workoutPlanTag_Shoulders);
            case "strength":
                return context.getString(R.string.workoutPlanTag_Strength);
            case "stretching":
                return context.getString(R.string.workoutPlanTag_Stretching);
            case "thighs":
                return context.getString(R.string.workoutPlanTag_Thighs);
            case "warm-up":
                return context.getString(R.string.workoutPlanTag_WarmUp);
            // This tag is shown as fixed text and never goes through resources.
            case "30dayfitnesschallenges":
                return "#30dayfitnesschallenges.com";
            default:
                // Any name without a case, such as a user tag, is shown exactly as it is stored.
                return s;
        }
    }

    public boolean addTag(WorkoutPlanTagDb tag) {
        return mTags.add(tag);
    }

    public boolean addTag(String tagName) {
        // The new tag is created already linked to this plan as its owner.
        return mTags.add(new WorkoutPlanTagDb(tagName, this));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        WorkoutPlanDb that = (WorkoutPlanDb) o;

        // Two unsaved plans from the named constructor both have id -1, so they compare equal.
        return mId == that.mId;
    }

    @Override
    public int hashCode() {
        // Agrees with equals, because both use only mId.
        return mId;
    }

    @Override
    public String toString() {
        return "WorkoutPlanDb{" +
                "mName='" + mName + '\'' +
                ", mId=" + mId +
                '}';
    }

    /**
     * Rebuilds plans when they are unparcelled.
     */
    public final static ParcelableCreator CREATOR = new ParcelableCreator<WorkoutPlanDb>(WorkoutPlanDb.class);
}
