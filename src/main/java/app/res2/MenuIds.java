package app.res2;

/**
 * Menu resource ids.
 */
public final class MenuIds {
    /**
     * Must match the id assigned to this menu resource. Java inlines the constant into the classes
     * that read it.
     */
    public static final int cx_share_popup_menu = 2131558400;
}
