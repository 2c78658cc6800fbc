/*
 * Named int constants. Names run in ASCII order, and values rise strictly with them from
 * 2131296296 to 2131297058, so no two names share a value. Each field is a compile-time constant,
 * so a class that reads it gets the number copied in when that class is compiled. A changed value
 * therefore reaches other classes only after they are recompiled as well.
 */
package app.res4;

public final class Ids {
   /**
    * From action_bar through add the values are consecutive, 2131296296 to 2131296315. A new value
    * placed inside this run would collide with an existing name.
    */
   public static final int action_bar = 2131296296;
   public static final int action_bar_activity_content = 2131296297;
   public static final int action_bar_container = 2131296298;
   public static final int action_bar_root = 2131296299;
   public static final int action_bar_spinner = 2131296300;
   public static final int action_bar_subtitle = 2131296301;
   public static final int action_bar_title = 2131296302;
   public static final int action_container = 2131296303;
   public static final int action_context_bar = 2131296304;
   public static final int action_divider = 2131296305;
   public static final int action_image = 2131296306;
   public static final int action_menu_divider = 2131296307;
   public static final int action_menu_presenter = 2131296308;
   public static final int action_mode_bar = 2131296309;
   public static final int action_mode_bar_stub = 2131296310;
   public static final int action_mode_close_button = 2131296311;
   public static final int action_text = 2131296312;
   public static final int actions = 2131296313;
   public static final int activity_chooser_view_content = 2131296314;
   public static final int add = 2131296315;
   /**
    * After add the numbering has gaps; for example, no name here holds 2131296316 or 2131296317.
    * Names that sit next to each other need not have consecutive values.
    */
   public static final int alertTitle = 2131296318;
   public static final int ampm_hitspace = 2131296321;
   public static final int ampm_label = 2131296322;
   public static final int animator = 2131296323;
   public static final int async = 2131296332;
   public static final int blocking = 2131296347;
   public static final int bottom = 2131296348;
   public static final int buttonPanel = 2131296354;
   public static final int cancel_button = 2131296364;
   public static final int center_view = 2131296395;
   public static final int checkbox = 2131296397;
   public static final int chronometer = 2131296399;
   public static final int content = 2131296405;
   public static final int contentPanel = 2131296406;
   public static final int custom = 2131296423;
   public static final int customPanel = 2131296424;
   /**
    * The date_picker_ names hold the consecutive values 2131296458 to 2131296462.
    */
   public static final int date_picker_day = 2131296458;
   public static final int date_picker_header = 2131296459;
   public static final int date_picker_month = 2131296460;
   public static final int date_picker_month_and_day = 2131296461;
   public static final int date_picker_year = 2131296462;
   public static final int day_picker_selected_date_layout = 2131296466;
   public static final int decor_content_parent = 2131296468;
   public static final int default_activity_button = 2131296469;
   /**
    * done and done_button are consecutive, at 2131296492 and 2131296493.
    */
   public static final int done = 2131296492;
   public static final int done_button = 2131296493;
   public static final int edit_query = 2131296495;
   public static final int end = 2131296502;
   public static final int expand_activities_button = 2131296509;
   public static final int expanded_menu = 2131296510;
   public static final int forever = 2131296519;
   public static final int group_divider = 2131296562;
   public static final int home = 2131296574;
   public static final int hour_space = 2131296577;
   public static final int hours = 2131296578;
   public static final int icon = 2131296602;
   public static final int icon_group = 2131296603;
   public static final int image = 2131296606;
   public static final int info = 2131296611;
   public static final int italic = 2131296612;
   public static final int left = 2131296636;
   /**
    * line1 and line3 take the consecutive values 2131296638 and 2131296639, even though their
    * names skip a digit.
    */
   public static final int line1 = 2131296638;
   public static final int line3 = 2131296639;
   public static final int listMode = 2131296641;
   public static final int list_item = 2131296644;
   public static final int message = 2131296658;
   public static final int minutes = 2131296661;
   public static final int minutes_space = 2131296662;
   public static final int month_text_view = 2131296663;
   public static final int multiply = 2131296672;
   public static final int none = 2131296675;
   public static final int normal = 2131296676;
   /**
    * The three notification_ values are consecutive, 2131296678 to 2131296680.
    */
   public static final int notification_background = 2131296678;
   public static final int notification_main_column = 2131296679;
   public static final int notification_main_column_container = 2131296680;
   public static final int parentPanel = 2131296721;
   public static final int progress_circular = 2131296770;
   public static final int progress_horizontal = 2131296771;
   public static final int radio = 2131296776;
   public static final int right = 2131296781;
   public static final int right_icon = 2131296782;
   public static final int right_side = 2131296783;
   public static final int screen = 2131296826;
   /**
    * scrollIndicatorDown, scrollIndicatorUp and scrollView take 2131296830 to 2131296832. The ten
    * search_ names that follow take 2131296834 to 2131296843 without a gap.
    */
   public static final int scrollIndicatorDown = 2131296830;
   public static final int scrollIndicatorUp = 2131296831;
   public static final int scrollView = 2131296832;
   public static final int search_badge = 2131296834;
   public static final int search_bar = 2131296835;
   public static final int search_button = 2131296836;
   public static final int search_close_btn = 2131296837;
   public static final int search_edit_frame = 2131296838;
   public static final int search_go_btn = 2131296839;
   public static final int search_mag_icon = 2131296840;
   public static final int search_plate = 2131296841;
   public static final int search_src_text = 2131296842;
   public static final int search_voice_btn = 2131296843;
   public static final int select_dialog_listview = 2131296848;
   public static final int separator = 2131296850;
   public static final int setNow_button = 2131296851;
   public static final int shortcut = 2131296855;
   public static final int spacer = 2131296878;
   public static final int split_action_bar = 2131296879;
   /**
    * src_atop, src_in and src_over are consecutive, 2131296880 to 2131296882.
    */
   public static final int src_atop = 2131296880;
   public static final int src_in = 2131296881;
   public static final int src_over = 2131296882;
   public static final int start = 2131296884;
   public static final int submenuarrow = 2131296890;
   public static final int submit_area = 2131296891;
   public static final int tabMode = 2131296893;
   /**
    * The tag_ names take 2131296899 to 2131296901.
    */
   public static final int tag_transition_group = 2131296899;
   public static final int tag_unhandled_key_event_manager = 2131296900;
   public static final int tag_unhandled_key_listeners = 2131296901;
   /**
    * text and text2 are consecutive, and the two textSpacer names follow directly at 2131296936
    * and 2131296937.
    */
   public static final int text = 2131296934;
   public static final int text2 = 2131296935;
   public static final int textSpacerNoButtons = 2131296936;
   public static final int textSpacerNoTitle = 2131296937;
   /**
    * Between time and time_picker the value 2131296948 is skipped; time_picker_dialog then follows
    * directly.
    */
   public static final int time = 2131296947;
   public static final int time_picker = 2131296949;
   public static final int time_picker_dialog = 2131296950;
   /**
    * title, titleDividerNoCustom, title_template, top and topPanel are consecutive, 2131296970 to
    * 2131296974.
    */
   public static final int title = 2131296970;
   public static final int titleDividerNoCustom = 2131296971;
   public static final int title_template = 2131296972;
   public static final int top = 2131296973;
   public static final int topPanel = 2131296974;
   /**
    * The last three names have the widest gaps, and wrap_content holds the largest value in the
    * table.
    */
   public static final int uniform = 2131297005;
   public static final int up = 2131297007;
   public static final int wrap_content = 2131297058;
}
