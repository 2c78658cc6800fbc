/*
 * Maps audio stream kinds to fixed integer codes 0 to 6 and back, renders each kind as its code in
 * text, and ranks kinds by a priority number.
 */
package audio.stream;

public enum StreamType {
    STREAM_TYPE_PERCENTAGE(0),
    STREAM_TYPE_NOTIFICATION(1),
    STREAM_TYPE_MUSIC(2),
    STREAM_TYPE_ALARM(3),
    STREAM_TYPE_RINGER(4),
    STREAM_TYPE_SYSTEM(5),
    STREAM_TYPE_PERCENTAGE_NOTIFICATION(6);

    public int value;

    StreamType(int newValue) {
        value = newValue;
    }

    /**
     * Turns a code back into a kind; any code outside 0 to 6, such as -1 or 7, falls back to
     * STREAM_TYPE_PERCENTAGE, so the result is never null.
     */
    public static StreamType fromValue(int newValue) {
        switch (newValue) {
            case 0:
                return StreamType.STREAM_TYPE_PERCENTAGE;
            case 1:
                return StreamType.STREAM_TYPE_NOTIFICATION;
            case 2:
                return StreamType.STREAM_TYPE_MUSIC;
            case 3:
                return StreamType.STREAM_TYPE_ALARM;
            case 4:
                return StreamType.STREAM_TYPE_RINGER;
            case 5:
                return StreamType.STREAM_TYPE_SYSTEM;
            case 6:
                return StreamType.STREAM_TYPE_PERCENTAGE_NOTIFICATION;
            default:
                return StreamType.STREAM_TYPE_PERCENTAGE;
        }
    }

    /**
     * Returns the same digit the constructor stored in value, so the text parsed as an int and
     * passed to fromValue gives back the same kind.
     */
    @Override
    public String toString() {
        switch (this) {
            case STREAM_TYPE_PERCENTAGE:
                return "0";
            case STREAM_TYPE_NOTIFICATION:
                return "1";
            case STREAM_TYPE_MUSIC:
                return "2";
            case STREAM_TYPE_ALARM:
                return "3";
            case STREAM_TYPE_RINGER:
                return "4";
            case STREAM_TYPE_SYSTEM:
                return "5";
            case STREAM_TYPE_PERCENTAGE_NOTIFICATION:
                return "6";
            default:
                return "0";
        }
    }

    /**
     * Higher numbers mean higher priority: both notification kinds get 5, music 3, ringer 2 and
     * system 1, while percentage, alarm and a null argument fall through to 4.
     */
    public static int getPriority(StreamType stmTp) {

        if ((stmTp == StreamType.STREAM_TYPE_NOTIFICATION)||(stmTp==StreamType.STREAM_TYPE_PERCENTAGE_NOTIFICATION))
            return 5;
        if (stmTp == StreamType.STREAM_TYPE_MUSIC)
            return 3;
        if (stmTp == StreamType.STREAM_TYPE_RINGER)
            return 2;
        if (stmTp == StreamType.STREAM_TYPE_SYSTEM)
            return 1;
        return 4;
    }
}
