package app.dialog;

/**
 * Which button closed a dialog, with checks for the negative and positive ones.
 */
public enum DialogButton {
    POSITIVE,
    NEGATIVE,
    NEUTRAL,
    CANCEL;

    public boolean isNegative() {
        return this == NEGATIVE;
    }

    public boolean isPositive() {
        return this == POSITIVE;
    }
}
