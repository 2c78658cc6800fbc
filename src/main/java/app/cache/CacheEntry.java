/*
 * Holds one cached Parcelable together with its tag, timestamp, class name and a file name taken
 * from a hash of the tag. The annotated fields are the ones marked for JSON persistence. The value
 * itself is held either strongly in value or through softReference. setValue and setSoftReference
 * switch between the two so that only one of them is set.
 */
package app.cache;

import android.os.Parcelable;

import app.diskcache.CacheField;
import app.diskcache.JsonLoader;
import app.diskcache.JsonResource;

import java.lang.ref.Reference;
import java.lang.ref.SoftReference;

@JsonResource(name = "SmartAdsUserStats")
public class CacheEntry
{
    @CacheField(name = "class")
    public String className;
    @CacheField(name = "tag")
    public String tag;
    @CacheField(name = "date")
    public long date;
    @CacheField(name = "file")
    public String file;

    public CacheEntry() {}

    public Parcelable value;
    public Reference<Parcelable> softReference;

    public CacheEntry(String tag, long date, Parcelable value)
    {
        this.tag = tag;
        this.date = date;
        this.value = value;
        // value must be non-null here, or this line throws NullPointerException.
        this.className = value.getClass().getName();

        // The file name is the hexadecimal text of JsonLoader.hashString applied to the tag.
        this.file = Long.toHexString(JsonLoader.hashString(this.tag));
    }

    /**
     * Prefers the strong value; otherwise returns the softly held one, which becomes null once the
     * garbage collector has cleared it.
     */
    public Parcelable getValue()
    {
        if(value != null)
            return value;
        else if(softReference != null && softReference.get() != null)
            return softReference.get();
        return null;
    }

    public void setValue(Parcelable value, boolean soft)
    {
        if (soft) {
            this.softReference = new SoftReference<Parcelable>(value);
            this.value = null;
        } else {
            this.softReference = null;
            this.value = value;
        }
    }

    /**
     * Moves the current value to the requested hold; does nothing when the value is null or
     * already collected.
     */
    public void setSoftReference(boolean soft)
    {
        Parcelable data = getValue();
        if (data != null) {
            if (soft) {
                softReference = new SoftReference<Parcelable>(data);
                value = null;
            } else {
                softReference = null;
                value = data;
            }
        }
    }
}
