/*
 * Maps one row of the Trainers table to an object with public column fields, and turns the stored
 * description and image names into Android resource ids at run time. Each has... check should come
 * before the matching resource-id call, because the ids come from name lookups in the app's own
 * package. Contact links are plain strings returned unchanged.
 */
package com.drabedex.home.workouts.database.model.trainer;

import android.content.Context;
import android.text.TextUtils;

import com.drabedex.database.OrmParcelableCreator;
import com.drabedex.home.workouts.database.model.BaseOrmObject;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = TrainerDb.TABLE_NAME)
public class TrainerDb extends BaseOrmObject {
    public static final String TABLE_NAME = "Trainers";
    public static final OrmParcelableCreator CREATOR = new OrmParcelableCreator(TrainerDb.class);
    /**
     * Generated by the database when the row is created; it stays 0 on an object built by either
     * constructor until then.
     */
    @DatabaseField(columnName = "_id", generatedId = true, index = true)
    public int id;

    @DatabaseField(columnName = "name")
    public String name;

    @DatabaseField(columnName = "tag")
    public String mTag;

    @DatabaseField(columnName = "country_code")
    public String mCountryCode;

    @DatabaseField(columnName = "sex")
    public Sex mSex;

    @DatabaseField(columnName = "description")
    public String mDescriptionString;

    @DatabaseField(columnName = "image")
    public String mImageString;

    @DatabaseField(columnName = "image_large")
    public String mImageLargeString;

    @DatabaseField(columnName = "website")
    public String mWebsite;

    @DatabaseField(columnName = "facebook")
    public String mFacebook;

    @DatabaseField(columnName = "twitter")
    public String mTwitter;

    @DatabaseField(columnName = "googleplus")
    public String mGooglePlus;

    /**
     * No-argument constructor so the ORM can build instances from rows; every column starts null,
     * or 0 for the id.
     */
    public TrainerDb() {
    }

    /**
     * Sets only name and tag; every other column stays null until filled in.
     */
    public TrainerDb(String name, String tag) {
        this.name = name;
        mTag = tag;
    }

    public String getName() {
        return name;
    }

    public String getCountryCode() {
        return mCountryCode;
    }

    public Sex getSex() {
        return mSex;
    }

    public boolean hasDescription() {
        return !TextUtils.isEmpty(mDescriptionString);
    }

    /**
     * Treats the stored string as the name of a layout resource in this app's package;
     * getIdentifier returns 0 when no layout has that name.
     */
    public int getDescriptionResId(Context context) {
        return context.getResources().getIdentifier(mDescriptionString, "layout", context.getPackageName());
    }

    public String getTag() {
        return mTag;
    }

    public void setTag(String tag) {
        mTag = tag;
    }

    public boolean hasTrainerImage() {
        return !TextUtils.isEmpty(mImageString);
    }

    /**
     * Same name lookup as the description but in the drawable type; a stored value such as
     * trainer_photo resolves to drawable trainer_photo, or 0 if there is none.
     */
    public int getImageResId(Context context) {
        return context.getResources().getIdentifier(mImageString, "drawable", context.getPackageName());
    }

    public boolean hasLargeTrainerImage() {
        return !TextUtils.isEmpty(mImageLargeString);
    }

    /**
     * Reads the separate large-image name, so a trainer may have a small image, a large one, both
     * or neither.
     */
    public int getLargeImageResId(Context context) {
        return context.getResources().getIdentifier(mImageLargeString, "drawable", context.getPackageName());
    }

    /**
     * True once any one of the four link fields is non-empty; all four null or empty gives false.
     */
    public boolean hasContactInformation() {
        return !TextUtils.isEmpty(mWebsite) ||
                !TextUtils.isEmpty(mFacebook) ||
                !TextUtils.isEmpty(mTwitter) ||
                !TextUtils.isEmpty(mGooglePlus);
    }

    public String getWebsiteLink() {
        return mWebsite;
    }

    public String getFacebookLink() {
        return mFacebook;
    }

    public String getTwitterLink() {
        return mTwitter;
    }

    public String getGooglePlusLink() {
        return mGooglePlus;
    }

    @Override
    public String toString() {
        return "id=" + id +
                ", name='" + name + '\'' +
                ", mTag='" + mTag + '\'' +
                ", mCountryCode='" + mCountryCode + '\'' +
                ", mSex=" + mSex +
                ", mDescriptionString='" + mDescriptionString + '\'' +
                ", mImageString='" + mImageString + '\'' +
                ", mImageLargeString='" + mImageLargeString + '\'' +
                ", mWebsite='" + mWebsite + '\'' +
                ", mFacebook='" + mFacebook + '\'' +
                ", mTwitter='" + mTwitter + '\'' +
                ", mGooglePlus='" + mGooglePlus;
    }

    public enum Sex {
        NONE(0),
        MALE(1),
        FEMALE(2);

        private int value;

        Sex(int i) {
            value = i;
        }
    }
}
