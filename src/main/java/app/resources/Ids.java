/*
 * Maps view id names to fixed int values, listed roughly alphabetically. Most are literal
 * compile-time constants. graph, graph_title, legend, legend_key and legend_subkey are blank
 * finals filled in by the static block, so only those five are read from this class at run time.
 * The class is final and keeps no other state.
 */
package app.resources;

/**
 * Wrapper class for view id resources.
 */
public final class Ids {
    /**
     * A static final int set from a literal is inlined by javac into every class that uses it, so
     * a changed value here reaches those classes only after they are recompiled. Literal entries
     * like this one can also serve as switch case labels.
     */
    public static final int action0 = 2131361849;
    public static final int action_bar = 2131361851;
    public static final int action_bar_activity_content = 2131361852;
    public static final int action_bar_container = 2131361853;
    public static final int action_bar_root = 2131361854;
    public static final int action_bar_spinner = 2131361855;
    public static final int action_bar_subtitle = 2131361856;
    public static final int action_bar_title = 2131361857;
    public static final int action_container = 2131361859;
    public static final int action_context_bar = 2131361860;
    public static final int action_divider = 2131361861;
    public static final int action_image = 2131361862;
    public static final int action_menu_divider = 2131361863;
    public static final int action_menu_presenter = 2131361864;
    public static final int action_mode_bar = 2131361865;
    public static final int action_mode_bar_stub = 2131361866;
    public static final int action_mode_close_button = 2131361867;
    public static final int action_text = 2131361869;
    public static final int actions = 2131361870;
    public static final int activity_chooser_view_content = 2131361871;
    /**
     * Values rise with listing order but are not consecutive: actions is 2131361870 and
     * activity_chooser_view_content 2131361871, then add jumps to 2131361880. No value can be
     * derived from a neighbour, so each must be kept exactly as written.
     */
    public static final int add = 2131361880;
    public static final int alertTitle = 2131361891;
    public static final int always = 2131361895;
    public static final int beginning = 2131361946;
    public static final int bottom = 2131361954;
    public static final int buttonPanel = 2131361981;
    public static final int cancel_action = 2131361999;
    public static final int checkbox = 2131362062;
    public static final int chronometer = 2131362069;
    public static final int collapseActionView = 2131362094;
    public static final int contentPanel = 2131362136;
    public static final int custom = 2131362171;
    public static final int customPanel = 2131362172;
    public static final int decor_content_parent = 2131362192;
    public static final int default_activity_button = 2131362193;
    public static final int disableHome = 2131362217;
    public static final int edit_query = 2131362264;
    public static final int end = 2131362285;
    public static final int end_padder = 2131362287;
    public static final int expand_activities_button = 2131362353;
    public static final int expanded_menu = 2131362359;

    /**
     * Every value in the class, including the five set in the static block, is distinct, so
     * looking up a name by value finds at most one entry.
     */
    public static final int home = 2131362469;
    public static final int homeAsUp = 2131362470;
    public static final int icon = 2131362477;
    public static final int icon_group = 2131362478;
    public static final int ifRoom = 2131362481;
    public static final int image = 2131362484;
    public static final int info = 2131362495;
    public static final int line1 = 2131362566;
    public static final int line3 = 2131362567;
    public static final int listMode = 2131362573;
    public static final int list_item = 2131362574;
    public static final int media_actions = 2131362623;
    public static final int middle = 2131362642;
    public static final int multiply = 2131362731;
    public static final int never = 2131362751;
    public static final int none = 2131362766;
    public static final int normal = 2131362767;
    public static final int notification_background = 2131362771;
    public static final int notification_main_column = 2131362772;
    public static final int notification_main_column_container = 2131362773;
    public static final int parentPanel = 2131362833;
    public static final int progress_circular = 2131362939;
    public static final int progress_horizontal = 2131362941;
    public static final int radio = 2131362958;
    public static final int right_icon = 2131363014;
    public static final int right_side = 2131363016;
    public static final int screen = 2131363033;
    public static final int scrollIndicatorDown = 2131363036;
    public static final int scrollIndicatorUp = 2131363037;
    public static final int scrollView = 2131363038;
    public static final int search_badge = 2131363041;
    public static final int search_bar = 2131363042;
    public static final int search_button = 2131363043;
    public static final int search_close_btn = 2131363044;
    public static final int search_edit_frame = 2131363045;
    public static final int search_go_btn = 2131363050;
    public static final int search_mag_icon = 2131363053;
    public static final int search_plate = 2131363055;
    public static final int search_src_text = 2131363057;
    public static final int search_voice_btn = 2131363060;
    public static final int select_dialog_listview = 2131363066;
    public static final int shortcut = 2131363090;
    public static final int showCustom = 2131363091;
    public static final int showHome = 2131363092;
    public static final int showTitle = 2131363093;
    public static final int spacer = 2131363110;
    public static final int split_action_bar = 2131363114;
    public static final int src_atop = 2131363118;
    public static final int src_in = 2131363119;
    public static final int src_over = 2131363120;
    public static final int status_bar_latest_event_content = 2131363136;
    public static final int submenuarrow = 2131363154;
    public static final int submit_area = 2131363155;
    public static final int tabMode = 2131363168;
    public static final int text = 2131363186;
    public static final int text2 = 2131363187;
    public static final int textSpacerNoButtons = 2131363189;
    public static final int textSpacerNoTitle = 2131363190;
    public static final int time = 2131363219;
    public static final int title = 2131363222;
    public static final int titleDividerNoCustom = 2131363223;
    public static final int title_template = 2131363230;
    public static final int top = 2131363254;
    public static final int topPanel = 2131363255;
    public static final int up = 2131363288;
    public static final int useLogo = 2131363292;
    public static final int withText = 2131363332;
    public static final int wrap_content = 2131363349;

    /**
     * These blank finals have no initializer, so they are not constant expressions. Callers cannot
     * use them as switch case labels, and they see the values only after Ids has been initialized.
     */
    public static final int graph;
    public static final int graph_title;
    public static final int legend;
    public static final int legend_key;
    public static final int legend_subkey;


    static {
        // Runs once at class initialization and must assign each of the five blank finals exactly
        // once, or the class does not compile. Their values fall inside the range of the literal
        // entries: graph and graph_title between expanded_menu and home, and the legend ids
        // between info and line1.
        graph = 2131362440;
        graph_title = 2131362442;
        legend = 2131362560;
        legend_key = 2131362561;
        legend_subkey = 2131362562;
    }
}
