/*
 * Builds a panel of battery-related settings shortcuts: a battery saver row, a per-app
 * optimization row and a list of device-specific settings entries. The constructor inflates the
 * layout, binds its children through SettingsViewHolder, then shows or hides each row by API level
 * and fills in its status text and tinted icon. The extra entries come from the static
 * settingsItems list. That list is built on first construction from brand checks and from the
 * knownItems table, keeping only intents that resolve to an activity. Each row's click handler
 * starts its intent and shows a failure toast if starting it throws.
 */
package com.drabedex.view;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.graphics.drawable.DrawableCompat;

import app.res.ids.DrawableIds;
import app.res.ids.ViewIds;
import app.res.ids.LayoutIds;
import app.res.ids.StringIds;

import com.drabedex.view.text.TextViewExtended;

import java.util.ArrayList;
import java.util.List;

public class BatterySettingsListView extends FrameLayout
{
    /**
     * Child views bound once in the constructor; it must be created after the layout is inflated,
     * or every lookup would return null.
     */
    public final SettingsViewHolder views;

    public BatterySettingsListView(Context context, @Nullable AttributeSet attrs){
        super(context, attrs);

        LayoutInflater from = LayoutInflater.from(context);
        // Inflating with this view as the parent attaches the layout's children directly under
        // this FrameLayout, which SettingsViewHolder then searches by id.
        from.inflate(LayoutIds.drabedex_battery_settings_list, BatterySettingsListView.this);

        views = new SettingsViewHolder(BatterySettingsListView.this);

        // Battery saver
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            // The battery saver row and its divider are shown only from API 22 on, where the
            // status read in updateBatterySaverView is available; older devices hide both.
            views.batterySaverLayout.setVisibility(View.VISIBLE);
            views.batterySaverDivider.setVisibility(View.VISIBLE);
            // Sets the row's message and icon from the current power save state; the value is read
            // once here and is not refreshed later by this class.
            updateBatterySaverView();

            views.batterySaverSettings.setOnClickListener(new View.OnClickListener()
            {
                @Override public void onClick(View v)
                {
                    try {
                        if (settingsClickListener != null) {
                        }
                        Intent intent = new Intent();
                        // Uses the raw action string for the battery saver screen; if no activity
                        // handles it, startActivity throws and the catch below shows the failure
                        // toast.
                        intent.setAction("android.settings.BATTERY_SAVER_SETTINGS");
                        context.startActivity(intent);
                    }
                    catch (Exception e){
                        Toast.makeText(getContext(), context.getString(StringIds.cx_batteryWarning_Failed), Toast.LENGTH_LONG).show();
                    }
                }
            });
        }
        else {
            views.batterySaverLayout.setVisibility(View.GONE);
            views.batterySaverDivider.setVisibility(View.GONE);
        }

        // Disable Optimization for App
        boolean showAdditional = false;
        // The per-app optimization row needs API 23, the first level offering
        // isIgnoringBatteryOptimizations and the matching settings screen.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            views.notOptimizedLayout.setVisibility(View.VISIBLE);
            updateOptimizedForAppView();
            views.notOptimizedSettings.setOnClickListener(new View.OnClickListener()
            {
                @Override public void onClick(View v)
                {
                    // The tap first shows an explanatory dialog; the settings screen opens only
                    // after the dialog is dismissed.
                    AlertDialog alertDialog = new AlertDialog.Builder(getContext())
                            .setMessage(getContext().getString(StringIds.cx_batteryWarning_batteryOptimizationInfo))
                            .setPositiveButton(getContext().getString(android.R.string.ok), new DialogInterface.OnClickListener()
                            {
                                // The OK button does nothing itself, because pressing it dismisses
                                // the dialog and that triggers the dismiss listener below.
                                @Override public void onClick(DialogInterface dialog, int which)
                                {
                                }
                            })
                            .setOnDismissListener(new DialogInterface.OnDismissListener()
                            {
                                // Dismissal fires for the OK button, the back key or an outside
                                // tap, so each of these leads on to the optimization settings.
                                @Override
                                public void onDismiss(DialogInterface dialog)
                                {
                                    if (settingsClickListener != null) {
                                    }
                                    openBatteryOptimizationSettings();
                                }
                            })
                            .create();
                    alertDialog.show();
                }
            });
            // Marks that a row already sits above the extra entries, so the first extra entry also
            // gets a divider.
            showAdditional = true;
        }
        else {
            views.notOptimizedLayout.setVisibility(View.GONE);
        }

        // additional items
        if(settingsItems == null)
        {
            // The list is static, so it is built only by the first instance in the process; later
            // instances reuse it even if it is empty.
            PackageManager pm = context.getPackageManager();
            settingsItems = new ArrayList<>();

            // On a matching manufacturer or brand, an app-details entry for this package is added
            // first, with no resolve check.
            if("OPPO".equalsIgnoreCase(Build.MANUFACTURER) || "OPPO".equalsIgnoreCase(Build.BRAND))
            {
                SettingsItem settingsItem = new SettingsItem();
                settingsItem.intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The "package:" scheme plus this app's package name makes the details screen open
                // for this app.
                Uri uri = Uri.parse("package:" + context.getPackageName());
                settingsItem.intent.setData(uri);
                settingsItems.add(settingsItem);
            }

            // Keeps knownItems entries in table order, but only those whose intent is non-null and
            // resolves to an activity accepting the default category. This filters out vendor
            // screens that are absent on this device.
            for(SettingsItem settingsItem : knownItems) {
                final Intent intent = settingsItem.getIntent(context);
                // getIntent may be overridden to build the intent on demand, and one override can
                // return null when no launch intent exists.
                if(intent != null) {
                    if(pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null)
                        settingsItems.add(settingsItem);
                }
            }

            // These brand-matched entries only open the general settings screen with
            // brand-specific text; they are added after the resolved table entries, without a
            // resolve check.
            if("Nokia".equalsIgnoreCase(Build.MANUFACTURER) || "Nokia".equalsIgnoreCase(Build.BRAND))
            {
                SettingsItem nokiaSetting = new SettingsItem(StringIds.cx_batteryWarning_nokia_title,
                                                             StringIds.cx_batteryWarning_nokia_summary);
                nokiaSetting.intent.setAction(Settings.ACTION_SETTINGS);
                settingsItems.add(nokiaSetting);
            }
            if("Sony".equalsIgnoreCase(Build.MANUFACTURER) || "Sony".equalsIgnoreCase(Build.BRAND))
            {
                SettingsItem sonySettings = new SettingsItem(StringIds.cx_batteryWarning_sony_title,
                                                             StringIds.cx_batteryWarning_sony_summary);
                sonySettings.intent.setAction(Settings.ACTION_SETTINGS);
                settingsItems.add(sonySettings);
            }
            // This brand entry is added only from API 21 on.
            if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP) {
                if("Lge".equalsIgnoreCase(Build.MANUFACTURER) || "Lge".equalsIgnoreCase(Build.BRAND))
                {
                    SettingsItem lgeBatterySettings = new SettingsItem(StringIds.cx_batteryWarning_lge_title,
                                                                       StringIds.cx_batteryWarning_lge_summary);
                    lgeBatterySettings.intent.setAction(Settings.ACTION_SETTINGS);
                    settingsItems.add(lgeBatterySettings);
                }
            }
        }

        if(settingsItems != null)
        {
            for(final SettingsItem item : settingsItems)
            {
                // A divider precedes an entry only when something is shown above it. On a pre-23
                // device with two entries, the first gets no divider and the second does. From 23
                // on, both get one, since the optimization row is above.
                if(showAdditional) {
                    // Inflated with no parent so the item's root can be added to the container by
                    // hand.
                    View divider = from.inflate(LayoutIds.drabedex_battery_settings_list_item_divider, null);
                    views.additionalSettings.addView(divider);
                }
                View v = from.inflate(LayoutIds.drabedex_battery_settings_list_item, null);
                ViewGroup additional_actionIcon = (ViewGroup)v.findViewById(ViewIds.cxBatteryWarning_additional_actionIcon);
                ViewGroup additional_lay        = (ViewGroup)v.findViewById(ViewIds.cxBatteryWarning_additional_lay);
                View      additional_stateIcon  = v.findViewById(ViewIds.cxBatteryWarning_additional_stateIcon);
                TextView  additional_title      = (TextView)v.findViewById(ViewIds.cxBatteryWarning_additional_title);
                TextView  additional_description= (TextView)v.findViewById(ViewIds.cxBatteryWarning_additional_description);

                // A title of -1 resolves to null, so the title is cleared.
                additional_title.setText(item.getTitle(context));
                // An empty or null summary, such as one from a -1 resource, hides the description
                // line.
                String txt = item.getSummary(context);
                if(!TextUtils.isEmpty(txt)) {
                    additional_description.setVisibility(View.VISIBLE);
                    additional_description.setText(txt);
                }
                else {
                    additional_description.setVisibility(View.GONE);
                }

                additional_actionIcon.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v) {
                        try {
                            if (settingsClickListener != null) {
                            }
                            // getIntent is called again on click, so entries that build their
                            // intent on demand make a fresh one. A null intent or a missing
                            // activity throws and falls through to the toast.
                            context.startActivity(item.getIntent(context));
                        }
                        catch (Exception e){
                            Toast.makeText(getContext(), context.getString(StringIds.cx_batteryWarning_Failed), Toast.LENGTH_LONG).show();
                        }
                    }
                });
                Drawable ic = context.getResources().getDrawable(DrawableIds.ic_help_black_24dp);
                ic = DrawableCompat.wrap(ic);
                // mutate after wrap gives this copy its own state, so tinting it does not change
                // the icon drawn elsewhere from the same resource.
                ic = ic.mutate();
                DrawableCompat.setTint(ic, 0xFFFFA500);
                additional_stateIcon.setBackground(ic);
                views.additionalSettings.addView(v);
                // After the first extra entry, every later one is preceded by a divider.
                showAdditional = true;
            }
        }
    }

    /**
     * Shows one message and a tinted warning icon while power save mode is on, and the other
     * message with a tinted check icon while it is off. The views guard makes a call before
     * binding a no-op.
     */
    private void updateBatterySaverView()
    {
        if(views != null && Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP_MR1)
        {
            PowerManager powerManager = (PowerManager)getContext().getSystemService(Context.POWER_SERVICE);
            // isPowerSaveMode reports the device-wide battery saver state, not anything specific
            // to this app.
            boolean isOn = powerManager.isPowerSaveMode();
            if(isOn) {
                views.batterySaverMessage.setText(getContext().getString(StringIds.cx_batteryWarning_saver_on));

                Drawable ic = getContext().getDrawable(DrawableIds.ic_warning_black_24dp);
                ic = DrawableCompat.wrap(ic);
                ic = ic.mutate();
                DrawableCompat.setTint(ic, 0xFFE53935);
                views.batterySaverIcon.setBackground(ic);
            }
            else {
                views.batterySaverMessage.setText(getContext().getString(StringIds.cx_batteryWarning_saver_off));

                Drawable ic = getContext().getDrawable(DrawableIds.ic_done_black_24dp);
                ic = DrawableCompat.wrap(ic);
                ic = ic.mutate();
                DrawableCompat.setTint(ic, 0xFF43A047);
                views.batterySaverIcon.setBackground(ic);
            }
        }
    }

    /**
     * Mirrors updateBatterySaverView for this app's battery optimization. The warning state
     * applies while the app is still optimized, and the check state once it is exempt.
     */
    private void updateOptimizedForAppView()
    {
        if(views != null && Build.VERSION.SDK_INT>= Build.VERSION_CODES.M)
        {
            PowerManager powerManager = (PowerManager)getContext().getSystemService(Context.POWER_SERVICE);
            // Inverted because the warning is about optimization being active: not ignoring
            // optimizations means optimized, which triggers the warning.
            boolean isOn = !powerManager.isIgnoringBatteryOptimizations(getContext().getPackageName());
            if(isOn) {
                views.notOptimizedMessage.setText(getContext().getString(StringIds.cx_batteryWarning_optimization_for_app_on));

                Drawable ic = getContext().getDrawable(DrawableIds.ic_warning_black_24dp);
                ic = DrawableCompat.wrap(ic);
                ic = ic.mutate();
                DrawableCompat.setTint(ic, 0xFFE53935);
                views.notOptimizedIcon.setBackground(ic);
            }
            else {
                views.notOptimizedMessage.setText(getContext().getString(StringIds.cx_batteryWarning_optimization_for_app_off));

                Drawable ic = getContext().getDrawable(DrawableIds.ic_done_black_24dp);
                ic = DrawableCompat.wrap(ic);
                ic = ic.mutate();
                DrawableCompat.setTint(ic, 0xFF43A047);
                views.notOptimizedIcon.setBackground(ic);
            }
        }
    }

    /**
     * Opens the system list of battery optimization exemptions; the dismiss listener of the
     * optimization dialog calls it. Any exception while starting the activity shows the failure
     * toast instead of propagating.
     */
    public final void openBatteryOptimizationSettings()
    {
		try
		{
			Intent intent = new Intent();
			intent.setAction(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
			getContext().startActivity(intent);
		}
		catch(Exception e)
		{
			if (getContext() != null)
			{
				Toast.makeText(getContext(), getContext().getString(StringIds.cx_batteryWarning_Failed), Toast.LENGTH_LONG).show();
			}
		}
    }

    /**
     * Holds direct references to the inflated children, looked up once by id so the constructor
     * and update methods need no repeated searches.
     */
    public class SettingsViewHolder
    {
        public RelativeLayout batterySaverLayout;
        public View batterySaverIcon;
        public TextViewExtended batterySaverMessage;
        public LinearLayout batterySaverSettings;
        public View batterySaverDivider;

        public RelativeLayout notOptimizedLayout;
        public View notOptimizedIcon;
        public TextViewExtended notOptimizedMessage;
        public LinearLayout notOptimizedSettings;

        public LinearLayout additionalSettings;

        /**
         * Searches the given root, which must already contain the inflated layout. An id absent
         * from it leaves that field null.
         */
        SettingsViewHolder(View view)
        {
            batterySaverLayout = (RelativeLayout) view.findViewById(ViewIds.battery_waring_saver);
            batterySaverIcon = view.findViewById(ViewIds.battery_waring_saver_icon);
            batterySaverMessage = (TextViewExtended) view.findViewById(ViewIds.battery_waring_saver_message);
            batterySaverSettings = (LinearLayout) view.findViewById(ViewIds.battery_waring_saver_settings);

            notOptimizedLayout = (RelativeLayout) view.findViewById(ViewIds.battery_waring_not_optimized);
            notOptimizedIcon = view.findViewById(ViewIds.battery_waring_not_optimized_icon);
            notOptimizedMessage = (TextViewExtended) view.findViewById(ViewIds.battery_waring_not_optimized_message);
            notOptimizedSettings = (LinearLayout) view.findViewById(ViewIds.battery_waring_not_optimized_settings);

            additionalSettings = (LinearLayout) view.findViewById(ViewIds.cxBatteryWarning_additionalSettings);

            batterySaverDivider = view.findViewById(ViewIds.battery_waring_saver_divider);
        }
    }

    /**
     * Shared across instances and filled by the first constructor call; it stays null until then.
     */
    public static List<SettingsItem> settingsItems;
    /**
     * Candidate vendor screens in display order, filled once by the static initializer below.
     */
    public final static SettingsItem[] knownItems;

    public void setOnClickSettingsListener(OnSettingsClickListener settingsClickListener) {
    }

    public OnSettingsClickListener settingsClickListener;

    public interface OnSettingsClickListener {
    }


    /**
     * One settings shortcut: resource ids for the title and summary (-1 meaning none), plus an
     * intent.
     */
    public static class SettingsItem {
        public int titleRes, summaryRes;
        /**
         * A single intent per item, configured after construction; the base getIntent returns this
         * same object on every call.
         */
        public Intent intent = new Intent();

        public SettingsItem(int titleRes, int summaryRes) {
            this.titleRes = titleRes;
            this.summaryRes = summaryRes;
        }

        /**
         * Uses the generic device-specific battery settings title and summary, for entries whose
         * screen has no dedicated text.
         */
        public SettingsItem() {
            this.titleRes = StringIds.cx_batteryWarning_deviceSpecificBatterySettings;
            this.summaryRes = StringIds.cx_batteryWarning_deviceSpecificBatterySettingsSummary;
        }

        /**
         * Returns null instead of resolving a resource when the id is -1.
         */
        public String getTitle(Context context) {
            if (titleRes != -1)
                return context.getString(titleRes);
            return null;
        }

        public String getSummary(Context context) {
            if (summaryRes != -1)
                return context.getString(summaryRes);
            return null;
        }

        /**
         * Overridden by entries whose intent depends on the context or API level; the base form
         * ignores the context.
         */
        public Intent getIntent(Context context) {
            return intent;
        }
    }

    static {
        // Fixed size must match the highest index used, 35. A larger array would leave null slots,
        // which the filtering loop would dereference and fail on.
        SettingsItem[] items = new SettingsItem[36];
        SettingsItem item;

        // SAMSUNG
        item = new SettingsItem(StringIds.cx_batteryWarning_samsung_title, StringIds.cx_batteryWarning_samsung_summary);
        // Each entry here names an explicit component. It is shown only if that activity exists on
        // the device and resolves, so listing alternatives for one vendor is harmless.
        item.intent.setComponent(new ComponentName("com.samsung.android.sm", "com.samsung.android.sm.ui.applocking.AppLockingViewSecureActivity"));
        items[0] = item;
        item = new SettingsItem(StringIds.cx_batteryWarning_samsung_title, StringIds.cx_batteryWarning_samsung_summary);
        item.intent.setComponent(new ComponentName("com.samsung.android.lool", "com.samsung.android.sm.ui.applocking.AppLockingViewSecureActivity"));
        items[1] = item;
        item = new SettingsItem();
        item.intent.setComponent(new ComponentName("com.samsung.android.sm", "com.samsung.android.sm.ui.battery.BatteryActivity"));
        items[2] = item;
        item = new SettingsItem();
        item.intent.setComponent(new ComponentName("com.samsung.android.sm_cn", "com.samsung.android.sm.ui.battery.BatteryActivity"));
        items[3] = item;
        item = new SettingsItem();
        item.intent.setComponent(new ComponentName("com.samsung.android.lool", "com.samsung.android.sm.ui.battery.BatteryActivity"));
        items[4] = item;
        item = new SettingsItem();
        item.intent.setComponent(new ComponentName("com.samsung.memorymanager", "com.samsung.memorymanager.RamActivity"));
        items[5] = item;
        item = new SettingsItem(StringIds.cx_batteryWarning_samsungPowerManagement_title, StringIds.cx_batteryWarning_samsungPowerManagement_summary);
        item.intent.setComponent(new ComponentName("com.samsung.android.lool", "com.samsung.android.sm.battery.ui.BatteryActivity"));
        items[6] = item;
        item = new SettingsItem();
        item.intent.setAction("com.samsung.android.sm.ACTION_BATTERY");
        items[7] = item;

        // LETV
        item = new SettingsItem(StringIds.cx_batteryWarning_xiaomi_autostart, StringIds.cx_batteryWarning_xiaomi_autostart_summary);
        item.intent.setComponent(new ComponentName("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity"));
        items[8] = item;
        item = new SettingsItem();
        item.intent.setComponent(new ComponentName("com.letv.android.letvsafe", "com.letv.android.letvsafe.BackgroundAppManageActivity"));
        items[9] = item;

        // HUAWEI
        item = new SettingsItem(StringIds.cx_batteryWarning_xiaomi_autostart, StringIds.cx_batteryWarning_xiaomi_autostart_summary) {
            // From API 28 on, this entry swaps to different title and summary strings while
            // keeping the same intent action.
            @Override public String getTitle(Context context) {
                if (Build.VERSION.SDK_INT >= 28)
                    return context.getString(StringIds.cx_batteryWarning_huaweiAppLaunch);
                return super.getTitle(context);
            }
            @Override public String getSummary(Context context) {
                if (Build.VERSION.SDK_INT >= 28)
                    return context.getString(StringIds.cx_batteryWarning_huaweiAppLaunchSummary);
                return super.getSummary(context);
            }
        };
        item.intent.setAction("huawei.intent.action.HSM_BOOTAPP_MANAGER");
        items[10] = item;
        item = new SettingsItem(StringIds.cx_batteryWarning_close_app_on_screen_lock, StringIds.cx_batteryWarning_close_app_on_screen_lock_summary);
        item.intent.setAction("huawei.intent.action.HSM_PROTECTED_APPS");
        items[11] = item;
        // Builds its intent per call, choosing the target by API level: an explicit activity from
        // 28 on, the package's launch intent from 24 to 27, and another explicit activity below
        // 24.
        items[12] = new SettingsItem() {
            @Override public Intent getIntent(Context context) {
                if (Build.VERSION.SDK_INT >= 28) {
                    return new Intent().setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.power.ui.HwPowerManagerActivity"));
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // Returns null if the package has no launch activity; the filtering loop then
                    // skips this entry.
                    return context.getPackageManager().getLaunchIntentForPackage("com.huawei.systemmanager");
                } else {
                    return new Intent().setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"));
                }
            }
        };

        // VIVO
        item = new SettingsItem();
        item.intent.setComponent(new ComponentName("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity"));
        items[13] = item;
        item = new SettingsItem();
        item.intent.setComponent(new ComponentName("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.BgStartUpManager"));
        items[14] = item;
        item = new SettingsItem();
        item.intent.setComponent(new ComponentName("com.vivo.abe", "com.vivo.applicationbehaviorengine.ui.ExcessivePowerManagerActivity"));
        items[15] = item;
        item = new SettingsItem();
        item.intent.setComponent(new ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"));
        items[16] = item;

        // ASUS
        item = new SettingsItem();
        item.intent.setComponent(new ComponentName("com.asus.mobilemanager", "com.asus.mobilemanager.entry.FunctionActivity"));
        // The data URI is part of the intent, so resolveActivity matches it against the target's
        // intent filters.
        item.intent.setData(Uri.parse("mobilemanager://function/entry/AutoStart"));
        items[17] = item;
        item = new SettingsItem();
        item.intent.setComponent(new ComponentName("com.asus.mobilemanager", "com.asus.mobilemanager.autostart.AutoStartActivity"));
        items[18] = item;

        // OPPO
        item = new SettingsItem();
        item.intent.setComponent(new ComponentName("com.color.safecenter", "com.color.safecenter.permission.startup.StartupAppListActivity"));
        items[19] = item;
        item = new SettingsItem();
        item.intent.setComponent(new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"));
        items[20] = item;
        item = new SettingsItem();
        item.intent.setComponent(new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.startupapp.StartupAppListActivity"));
        items[21] = item;
        item = new SettingsItem();
        item.intent.setComponent(new ComponentName("com.oppo.safe", "com.oppo.safe.permission.startup.StartupAppListActivity"));
        items[22] = item;
        item = new SettingsItem();
        item.intent.setComponent(new ComponentName("com.coloros.oppoguardelf", "com.coloros.powermanager.fuelgaue.PowerUsageModelActivity"));
        items[23] = item;

        // MIUI devices
        item = new SettingsItem(StringIds.cx_batteryWarning_xiaomi_autostart, StringIds.cx_batteryWarning_xiaomi_autostart_summary);
        item.intent.setAction("miui.intent.action.OP_AUTO_START");
        items[24] = item;
        // Built per call because the extras carry this app's package name and label, which need a
        // context.
        items[25] = new SettingsItem(StringIds.cx_batteryWarning_xiaomi_backgroundSettings, StringIds.cx_batteryWarning_xiaomi_backgroundSettingsSummary) {
            @Override public Intent getIntent(Context context) {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName("com.miui.powerkeeper", "com.miui.powerkeeper.ui.HiddenAppsConfigActivity"));
                intent.putExtra("package_name", context.getPackageName());
                ApplicationInfo info = context.getApplicationInfo();
                intent.putExtra("package_label", context.getPackageManager().getApplicationLabel(info));
                return intent;
            }
        };

        // meizu
        items[26] = new SettingsItem(){
            @Override public Intent getIntent(Context context) {
                // Uses an action plus the default category instead of a component, passing this
                // app's package name as an extra.
                Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.putExtra("packageName", context.getPackageName());
                return intent;
            }
        };
        item = new SettingsItem();
        item.intent.setComponent(new ComponentName("com.meizu.safe", "com.meizu.safe.powerui.PowerAppPermissionActivity"));
        items[27] = item;

        // lenovo
        item = new SettingsItem();
        item.intent.setComponent(new ComponentName("com.lenovo.security", "com.lenovo.security.purebackground.PureBackgroundActivity"));
        items[28] = item;
        item = new SettingsItem();
        item.intent.setComponent(new ComponentName("com.lenovo.powersetting", "com.lenovo.powersetting.ui.Settings$HighPowerApplicationsActivity"));
        items[29] = item;

        // ZTE
        item = new SettingsItem(StringIds.cx_batteryWarning_xiaomi_autostart, StringIds.cx_batteryWarning_xiaomi_autostart_summary);
        item.intent.setComponent(new ComponentName("com.zte.heartyservice", "com.zte.heartyservice.autorun.AppAutoRunManager"));
        items[30] = item;
        item = new SettingsItem();
        item.intent.setComponent(new ComponentName("com.zte.heartyservice", "com.zte.heartyservice.setting.ClearAppSettingsActivity"));
        items[31] = item;

        // gionee
        item = new SettingsItem();
        item.intent.setComponent(new ComponentName("com.gionee.softmanage", "com.gionee.softmanager.MainActivity"));
        items[32] = item;

        // yulong
        item = new SettingsItem();
        item.intent.setComponent(new ComponentName("com.yulong.android.security", "com.yulong.android.seccenter.tabbarmain"));
        items[33] = item;

        // htc
        item = new SettingsItem();
        item.intent.setComponent(new ComponentName("com.htc.pitroad", "com.htc.pitroad.landingpage.activity.LandingPageActivity"));
        items[34] = item;

        // oneplus
        item = new SettingsItem();
        item.intent.setComponent(new ComponentName("com.oneplus.security", "com.oneplus.security.chainlaunch.view.ChainLaunchAppListActivity"));
        items[35] = item;

        // Assigned only once the table is complete, so knownItems never refers to a partly filled
        // array.
        knownItems = items;
    }
}
