/*
 * Static integer resource identifiers for divider, ripple and horizontal progress drawables.
 */
package app.res3;

public final class ResourceIds {
    public static final int list_divider_material_dark = 2131231086;
    public static final int list_divider_material_dark_inset = 2131231087;
    /**
     * Assigned in the static block, so unlike its siblings it is not a compile-time constant: it
     * cannot label a switch case and is read at run time.
     */
    public static final int list_divider_material_light;
    public static final int list_divider_material_light_inset = 2131231089;
    public static final int material_blue_ripple = 2131231099;
    public static final int material_lightblue_ripple = 2131231100;
    public static final int progress_horizontal_material_dark = 2131231181;
    public static final int progress_horizontal_material_light = 2131231182;

    static {
        list_divider_material_light = 2131231088;
    }
}
