/*
 * View ids for battery warnings, in three groups. The not-optimized warning and the saver warning
 * each have a container, icon, message and settings view. A third, additional settings group has
 * its own icons, title and description.
 */
package app.res.ids;

import com.drabedex.home.workouts.R;

/**
 * View ids the code reads through this class, set from the generated R.
 */
public final class ViewIds {
    /**
     * Field names match the R names exactly, so renaming a resource also means changing the
     * reference here.
     */
    public static final int battery_waring_not_optimized = R.id.battery_waring_not_optimized;
    public static final int battery_waring_not_optimized_icon = R.id.battery_waring_not_optimized_icon;
    public static final int battery_waring_not_optimized_message = R.id.battery_waring_not_optimized_message;
    public static final int battery_waring_not_optimized_settings = R.id.battery_waring_not_optimized_settings;
    /**
     * Only the saver group has a divider id.
     */
    public static final int battery_waring_saver = R.id.battery_waring_saver;
    public static final int battery_waring_saver_divider = R.id.battery_waring_saver_divider;
    public static final int battery_waring_saver_icon = R.id.battery_waring_saver_icon;
    public static final int battery_waring_saver_message = R.id.battery_waring_saver_message;
    public static final int battery_waring_saver_settings = R.id.battery_waring_saver_settings;
    /**
     * The additional group has two icons, an action icon and a state icon, each with its own id.
     */
    public static final int cxBatteryWarning_additionalSettings = R.id.cxBatteryWarning_additionalSettings;
    public static final int cxBatteryWarning_additional_actionIcon = R.id.cxBatteryWarning_additional_actionIcon;
    public static final int cxBatteryWarning_additional_description = R.id.cxBatteryWarning_additional_description;
    public static final int cxBatteryWarning_additional_lay = R.id.cxBatteryWarning_additional_lay;
    public static final int cxBatteryWarning_additional_stateIcon = R.id.cxBatteryWarning_additional_stateIcon;
    public static final int cxBatteryWarning_additional_title = R.id.cxBatteryWarning_additional_title;
}
