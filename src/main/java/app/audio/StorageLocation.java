/*
 * Two-value enum passed to SongRecord.fromCursor to name a storage location.
 */
package app.audio;

public enum StorageLocation {

    /* FIELDS */

    INTERNAL,
    EXTERNAL;

    /* CONSTRUCTORS */

    StorageLocation() {

    }
}
