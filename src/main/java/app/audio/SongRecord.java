/*
 * Reads one row of a MediaStore audio cursor into this record; only the MIME type is stored, and
 * isOgg tests that type. Column indexes are looked up once and cached in static fields that every
 * instance shares. All cursors passed in must therefore use the same column layout.
 */
package app.audio;

import android.database.Cursor;
import android.provider.MediaStore;

public class SongRecord {

    // FIELDS

    public String mimeType;

    // INDEXES

    public static int idColumn = -1;
    /**
     * -1 means the index is not yet resolved. getColumnIndex also returns -1 for a missing column,
     * so if any column is absent the lookup repeats on every call.
     */
    public static int dataColumn = -1;
    public static int titleColumn = -1;
    public static int artistColumn = -1;
    public static int albumColumn = -1;
    public static int durationColumn = -1;
    public static int mimeTypeColumn = -1;

    // PUBLIC METHODS

    public SongRecord fromCursor(Cursor cursor, StorageLocation location) {
        // Ustalenie ID
        if ((idColumn == -1)
                || (dataColumn == -1)
                || (titleColumn == -1)
                || (artistColumn == -1)
                || (albumColumn == -1)
                || (durationColumn == -1)
                || (mimeTypeColumn == -1)) {
            // ID
            idColumn = cursor.getColumnIndex(MediaStore.Audio.Media._ID);
            // DATA
            dataColumn = cursor.getColumnIndex(MediaStore.Audio.Media.DATA);
            // TITLE
            titleColumn = cursor.getColumnIndex(MediaStore.Audio.Media.TITLE);
            // ARTIST
            artistColumn = cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST);
            // ALBUM
            albumColumn = cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM);
            // DURATION
            durationColumn = cursor.getColumnIndex(MediaStore.Audio.Media.DURATION);
            // MIME TYPE
            mimeTypeColumn = cursor.getColumnIndex(MediaStore.Audio.Media.MIME_TYPE);
        }
        // ID
        try {
            // Only a failing id read rejects the row with null; failures on the other columns are
            // ignored.
            cursor.getLong(idColumn);
        } catch (Exception e) {
            return null;
        }
        // TITLE
        try {
            cursor.getString(titleColumn);
        } catch (Exception e) {
        }

        // ALBUM
        try {
            cursor.getString(albumColumn);
        } catch (Exception ex) {
        }
        // ARTIST
        try {
            cursor.getString(artistColumn);
        } catch (Exception ex) {
        }
        // DURATION
        try {
            cursor.getString(durationColumn);
        } catch (Exception ex) {
        }
        // DATA
        try {
            cursor.getString(dataColumn);
        } catch (Exception ex) {
        }
        // MIME TYPE
        try {
            this.mimeType = cursor.getString(mimeTypeColumn);
        } catch (Exception e) {
        }
        // Returns the same instance, so reusing one record for many rows overwrites its MIME type
        // each time.
        return this;
    }

    public boolean isOgg() {
        // The match is case-sensitive: "audio/ogg" matches through contains, null gives false, and
        // "audio/OGG" gives false.
        return ("application/ogg".equals(this.mimeType)) || ((this.mimeType != null) && (this.mimeType.contains("ogg")));
    }
}
