/*
 * Base persisted entity carrying a generated integer id and creation and modification times in
 * milliseconds. Subclasses add fields marked with the ORMLite annotations, and ParcelUtils uses
 * the same annotations to choose which fields it writes, so a field is parceled only if it is also
 * a database field or a foreign collection. equals and hashCode both rest on the pair of id and
 * creation time.
 */
package com.drabedex.database;

import android.os.Parcel;

import app.parcelable.ParcelContext;
import app.parcelable.ParcelUtils;

import com.drabedex.utils.system.android.parcelable.SmartParcelable;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;

import java.io.Serializable;

/**
 * Base object for database. This object provide database operations id, create date, last modification date
 * <p>
 * {@link DatabaseField} - annotated fields will be persisted in database.
 * {@link ForeignCollectionField} - annotated collections will be persisted in database.
 */
public abstract class DatabaseObject implements SmartParcelable, Serializable {

    /**
     * Generated by the database on insert; allowGeneratedIdInsert also lets an id that is already
     * set be written as it is.
     */
    @DatabaseField(columnName = "id", generatedId = true, allowGeneratedIdInsert = true, index = true)
    public int id;

    @DatabaseField(columnName = "creationDate")
    public long creationDate;

    @DatabaseField(columnName = "modificationDate")
    public long modificationDate;

    public DatabaseObject() {
    }

    /**
     * Copies only the three base fields; subclass fields are left at their defaults.
     */
    public DatabaseObject(DatabaseObject obj) {
        this();
        id = obj.id;
        creationDate = obj.creationDate;
        modificationDate = obj.modificationDate;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getCreateDate() {
        return creationDate;
    }

    public void setCreationDateOnNow() {
        this.creationDate = System.currentTimeMillis();
    }

    public long getModificationDate() {
        return modificationDate;
    }

    public void setModificationDateOnNow() {
        this.modificationDate = System.currentTimeMillis();
    }

    public void setCreationDate(long creationDate) {
        this.creationDate = creationDate;
    }

    public void setModificationDate(long modificationDate) {
        this.modificationDate = modificationDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Each write starts with a fresh ParcelContext.
        writeToParcel(out, flags, new ParcelContext());
    }

    @Override
    public void writeToParcel(Parcel out, int flags, ParcelContext context) {
        ParcelUtils.writeFields(this, out, context, DatabaseField.class, ForeignCollectionField.class);
    }

    /**
     * Checking equality by id {@link DatabaseObject#id} and create date {@link DatabaseObject#creationDate}
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;

        DatabaseObject object = (DatabaseObject) obj;

        if (id != object.id)
            return false;
        return creationDate == object.creationDate;

    }

    /**
     * Checking if objects fields contents are equal except id and modification date
     */
    public boolean equalsContent(Object obj) {
        // After the identity and class checks, only creationDate is compared.
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;

        DatabaseObject object = (DatabaseObject) obj;
        return creationDate == object.creationDate;
    }

    @Override
    public int hashCode() {
        int result = id;
        // Folds the 64-bit creationDate into 32 bits by XOR of its halves; for id 5 and
        // creationDate 0x100000002 the fold is 0x100000003, which casts to 3, giving 31 * 5 + 3 =
        // 158.
        result = 31 * result + (int) (creationDate ^ (creationDate >>> 32));
        return result;
    }
}
