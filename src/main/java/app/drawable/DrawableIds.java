/*
 * Maps names to fixed int IDs, one public static final field per name, which other code reads
 * instead of writing the numbers out. The class has no methods and no instance state, so callers
 * only ever read its fields. Most fields are compile-time constants, and four are blank finals
 * that the static initializer at the end assigns when the class is first initialized. Every value
 * is distinct, and in declaration order the values rise strictly, with runs of consecutive numbers
 * broken by gaps between name groups.
 */
package app.drawable;

/**
 * Final, so it cannot be subclassed; it is used only for its static fields, and nothing here
 * creates an instance. Fields with an initializer in the declaration are constant expressions, so
 * the compiler copies their numbers into each class that reads them. A changed number here reaches
 * those classes only when they are recompiled too.
 */
public final class DrawableIds {
    /**
     * Entries from here through abc_vector_test form one unbroken run from 2131230738 to
     * 2131230823: 86 names with no gaps, each one above the one before. That lets an entry's
     * offset in the run be found by subtraction; for example abc_btn_colored_material is
     * 2131230745, and 2131230745 minus 2131230738 is 7, so it is the eighth entry.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230738;
    public static final int abc_action_bar_item_background_material = 2131230739;
    public static final int abc_btn_borderless_material = 2131230740;
    public static final int abc_btn_check_material = 2131230741;
    public static final int abc_btn_check_material_anim = 2131230742;
    /**
     * Only the 000 and 015 suffixes exist for this name, and they hold adjacent IDs 2131230743 and
     * 2131230744, so the gap of 15 between the suffixes is not reflected in the IDs, which differ
     * by one.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230743;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230744;
    public static final int abc_btn_colored_material = 2131230745;
    public static final int abc_btn_default_mtrl_shape = 2131230746;
    public static final int abc_btn_radio_material = 2131230747;
    public static final int abc_btn_radio_material_anim = 2131230748;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230749;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230750;
    /**
     * The same holds here: suffixes 00001 and 00012 map to consecutive IDs 2131230751 and
     * 2131230752, so the suffix digits cannot be used to compute an ID.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230751;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230752;
    public static final int abc_cab_background_internal_bg = 2131230753;
    public static final int abc_cab_background_top_material = 2131230754;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230755;
    public static final int abc_control_background_material = 2131230756;
    public static final int abc_dialog_material_background = 2131230757;
    public static final int abc_edit_text_material = 2131230758;
    public static final int abc_ic_ab_back_material = 2131230759;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230760;
    public static final int abc_ic_clear_material = 2131230761;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230762;
    public static final int abc_ic_go_search_api_material = 2131230763;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230764;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230765;
    public static final int abc_ic_menu_overflow_material = 2131230766;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230767;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230768;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230769;
    public static final int abc_ic_search_api_material = 2131230770;
    public static final int abc_ic_star_black_16dp = 2131230771;
    public static final int abc_ic_star_black_36dp = 2131230772;
    public static final int abc_ic_star_black_48dp = 2131230773;
    public static final int abc_ic_star_half_black_16dp = 2131230774;
    public static final int abc_ic_star_half_black_36dp = 2131230775;
    public static final int abc_ic_star_half_black_48dp = 2131230776;
    public static final int abc_ic_voice_search_api_material = 2131230777;
    public static final int abc_item_background_holo_dark = 2131230778;
    public static final int abc_item_background_holo_light = 2131230779;
    public static final int abc_list_divider_material = 2131230780;
    public static final int abc_list_divider_mtrl_alpha = 2131230781;
    public static final int abc_list_focused_holo = 2131230782;
    public static final int abc_list_longpressed_holo = 2131230783;
    public static final int abc_list_pressed_holo_dark = 2131230784;
    public static final int abc_list_pressed_holo_light = 2131230785;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230786;
    public static final int abc_list_selector_background_transition_holo_light = 2131230787;
    public static final int abc_list_selector_disabled_holo_dark = 2131230788;
    public static final int abc_list_selector_disabled_holo_light = 2131230789;
    public static final int abc_list_selector_holo_dark = 2131230790;
    public static final int abc_list_selector_holo_light = 2131230791;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230792;
    public static final int abc_popup_background_mtrl_mult = 2131230793;
    public static final int abc_ratingbar_indicator_material = 2131230794;
    public static final int abc_ratingbar_material = 2131230795;
    public static final int abc_ratingbar_small_material = 2131230796;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230797;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230798;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230799;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230800;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230801;
    public static final int abc_seekbar_thumb_material = 2131230802;
    public static final int abc_seekbar_tick_mark_material = 2131230803;
    public static final int abc_seekbar_track_material = 2131230804;
    public static final int abc_spinner_mtrl_am_alpha = 2131230805;
    public static final int abc_spinner_textfield_background_material = 2131230806;
    public static final int abc_switch_thumb_material = 2131230807;
    public static final int abc_switch_track_mtrl_alpha = 2131230808;
    public static final int abc_tab_indicator_material = 2131230809;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230810;
    public static final int abc_text_cursor_material = 2131230811;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230812;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230813;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230814;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230815;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230816;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230817;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230818;
    public static final int abc_textfield_default_mtrl_alpha = 2131230819;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230820;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230821;
    public static final int abc_textfield_search_material = 2131230822;
    /**
     * Last entry of the first run. The next field jumps from 2131230823 to 2131230835, so the
     * eleven values 2131230824 to 2131230834 have no name in this class, and arithmetic that
     * assumes the run continues would land on an undeclared ID.
     */
    public static final int abc_vector_test = 2131230823;
    /**
     * Eight consecutive IDs, 2131230835 through 2131230842, ordered by name rather than by state.
     * For example btn_radio_off_mtrl at 2131230839 is followed by
     * btn_radio_off_to_on_mtrl_animation at 2131230840 and only then by btn_radio_on_mtrl at
     * 2131230841.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230835;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230836;
    public static final int btn_checkbox_unchecked_mtrl = 2131230837;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230838;
    public static final int btn_radio_off_mtrl = 2131230839;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230840;
    public static final int btn_radio_on_mtrl = 2131230841;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230842;
    /**
     * The ic_ entries from here are sparse. After this pair the next value is 2131231054 and then
     * 2131231066, so these names do not share one run and no offset arithmetic across them holds.
     */
    public static final int ic_audiotrack_dark = 2131231039;
    public static final int ic_audiotrack_light = 2131231040;
    public static final int ic_checked_checkbox = 2131231054;
    public static final int ic_dialog_close_dark = 2131231066;
    public static final int ic_dialog_close_light = 2131231067;
    /**
     * Sixteen frames numbered 00 to 15 occupy one unbroken run, so the ID of frame n is 2131231095
     * plus n; frame 7 gives 2131231102, which matches ic_group_collapse_07. Valid n is 0 to 15,
     * because n = 16 yields 2131231111, which is ic_group_expand_00 and not a collapse frame.
     */
    public static final int ic_group_collapse_00 = 2131231095;
    public static final int ic_group_collapse_01 = 2131231096;
    public static final int ic_group_collapse_02 = 2131231097;
    public static final int ic_group_collapse_03 = 2131231098;
    public static final int ic_group_collapse_04 = 2131231099;
    public static final int ic_group_collapse_05 = 2131231100;
    public static final int ic_group_collapse_06 = 2131231101;
    public static final int ic_group_collapse_07 = 2131231102;
    public static final int ic_group_collapse_08 = 2131231103;
    public static final int ic_group_collapse_09 = 2131231104;
    public static final int ic_group_collapse_10 = 2131231105;
    public static final int ic_group_collapse_11 = 2131231106;
    public static final int ic_group_collapse_12 = 2131231107;
    public static final int ic_group_collapse_13 = 2131231108;
    public static final int ic_group_collapse_14 = 2131231109;
    public static final int ic_group_collapse_15 = 2131231110;
    /**
     * The expand frames follow collapse frame 15 without a gap, so frame n here is 2131231111 plus
     * n, up to 2131231126 for n = 15. Together the two sets form one run of 32 values starting at
     * ic_group_collapse_00.
     */
    public static final int ic_group_expand_00 = 2131231111;
    public static final int ic_group_expand_01 = 2131231112;
    public static final int ic_group_expand_02 = 2131231113;
    public static final int ic_group_expand_03 = 2131231114;
    public static final int ic_group_expand_04 = 2131231115;
    public static final int ic_group_expand_05 = 2131231116;
    public static final int ic_group_expand_06 = 2131231117;
    public static final int ic_group_expand_07 = 2131231118;
    public static final int ic_group_expand_08 = 2131231119;
    public static final int ic_group_expand_09 = 2131231120;
    public static final int ic_group_expand_10 = 2131231121;
    public static final int ic_group_expand_11 = 2131231122;
    public static final int ic_group_expand_12 = 2131231123;
    public static final int ic_group_expand_13 = 2131231124;
    public static final int ic_group_expand_14 = 2131231125;
    public static final int ic_group_expand_15 = 2131231126;
    /**
     * Six consecutive IDs, 2131231160 to 2131231165. Each dark variant is exactly one below its
     * light variant, and pause, play and stop follow name order.
     */
    public static final int ic_media_pause_dark = 2131231160;
    public static final int ic_media_pause_light = 2131231161;
    public static final int ic_media_play_dark = 2131231162;
    public static final int ic_media_play_light = 2131231163;
    public static final int ic_media_stop_dark = 2131231164;
    public static final int ic_media_stop_light = 2131231165;
    /**
     * Frames 00 to 30 alternate dark and light, two IDs per frame, so frame n has dark ID
     * 2131231167 plus 2n and a light ID one higher. For n = 12 that gives 2131231191 and
     * 2131231192, matching the frame 12 entries, and n = 30 gives 2131231227 and 2131231228, the
     * last pair of this set.
     */
    public static final int ic_mr_button_connected_00_dark = 2131231167;
    public static final int ic_mr_button_connected_00_light = 2131231168;
    public static final int ic_mr_button_connected_01_dark = 2131231169;
    public static final int ic_mr_button_connected_01_light = 2131231170;
    public static final int ic_mr_button_connected_02_dark = 2131231171;
    public static final int ic_mr_button_connected_02_light = 2131231172;
    public static final int ic_mr_button_connected_03_dark = 2131231173;
    public static final int ic_mr_button_connected_03_light = 2131231174;
    public static final int ic_mr_button_connected_04_dark = 2131231175;
    public static final int ic_mr_button_connected_04_light = 2131231176;
    public static final int ic_mr_button_connected_05_dark = 2131231177;
    public static final int ic_mr_button_connected_05_light = 2131231178;
    public static final int ic_mr_button_connected_06_dark = 2131231179;
    public static final int ic_mr_button_connected_06_light = 2131231180;
    public static final int ic_mr_button_connected_07_dark = 2131231181;
    public static final int ic_mr_button_connected_07_light = 2131231182;
    public static final int ic_mr_button_connected_08_dark = 2131231183;
    public static final int ic_mr_button_connected_08_light = 2131231184;
    public static final int ic_mr_button_connected_09_dark = 2131231185;
    public static final int ic_mr_button_connected_09_light = 2131231186;
    public static final int ic_mr_button_connected_10_dark = 2131231187;
    public static final int ic_mr_button_connected_10_light = 2131231188;
    public static final int ic_mr_button_connected_11_dark = 2131231189;
    public static final int ic_mr_button_connected_11_light = 2131231190;
    public static final int ic_mr_button_connected_12_dark = 2131231191;
    public static final int ic_mr_button_connected_12_light = 2131231192;
    public static final int ic_mr_button_connected_13_dark = 2131231193;
    public static final int ic_mr_button_connected_13_light = 2131231194;
    public static final int ic_mr_button_connected_14_dark = 2131231195;
    public static final int ic_mr_button_connected_14_light = 2131231196;
    public static final int ic_mr_button_connected_15_dark = 2131231197;
    public static final int ic_mr_button_connected_15_light = 2131231198;
    public static final int ic_mr_button_connected_16_dark = 2131231199;
    public static final int ic_mr_button_connected_16_light = 2131231200;
    public static final int ic_mr_button_connected_17_dark = 2131231201;
    public static final int ic_mr_button_connected_17_light = 2131231202;
    public static final int ic_mr_button_connected_18_dark = 2131231203;
    public static final int ic_mr_button_connected_18_light = 2131231204;
    public static final int ic_mr_button_connected_19_dark = 2131231205;
    public static final int ic_mr_button_connected_19_light = 2131231206;
    public static final int ic_mr_button_connected_20_dark = 2131231207;
    public static final int ic_mr_button_connected_20_light = 2131231208;
    public static final int ic_mr_button_connected_21_dark = 2131231209;
    public static final int ic_mr_button_connected_21_light = 2131231210;
    public static final int ic_mr_button_connected_22_dark = 2131231211;
    public static final int ic_mr_button_connected_22_light = 2131231212;
    public static final int ic_mr_button_connected_23_dark = 2131231213;
    public static final int ic_mr_button_connected_23_light = 2131231214;
    public static final int ic_mr_button_connected_24_dark = 2131231215;
    public static final int ic_mr_button_connected_24_light = 2131231216;
    public static final int ic_mr_button_connected_25_dark = 2131231217;
    public static final int ic_mr_button_connected_25_light = 2131231218;
    public static final int ic_mr_button_connected_26_dark = 2131231219;
    public static final int ic_mr_button_connected_26_light = 2131231220;
    public static final int ic_mr_button_connected_27_dark = 2131231221;
    public static final int ic_mr_button_connected_27_light = 2131231222;
    public static final int ic_mr_button_connected_28_dark = 2131231223;
    public static final int ic_mr_button_connected_28_light = 2131231224;
    public static final int ic_mr_button_connected_29_dark = 2131231225;
    public static final int ic_mr_button_connected_29_light = 2131231226;
    public static final int ic_mr_button_connected_30_dark = 2131231227;
    public static final int ic_mr_button_connected_30_light = 2131231228;
    /**
     * Same two-per-frame layout, starting right after connected frame 30: dark is 2131231229 plus
     * 2n and light is one more. Frame 30 gives 2131231289 and 2131231290, while an index of 31
     * would reach 2131231291, which is ic_mr_button_disabled_dark and not a frame.
     */
    public static final int ic_mr_button_connecting_00_dark = 2131231229;
    public static final int ic_mr_button_connecting_00_light = 2131231230;
    public static final int ic_mr_button_connecting_01_dark = 2131231231;
    public static final int ic_mr_button_connecting_01_light = 2131231232;
    public static final int ic_mr_button_connecting_02_dark = 2131231233;
    public static final int ic_mr_button_connecting_02_light = 2131231234;
    public static final int ic_mr_button_connecting_03_dark = 2131231235;
    public static final int ic_mr_button_connecting_03_light = 2131231236;
    public static final int ic_mr_button_connecting_04_dark = 2131231237;
    public static final int ic_mr_button_connecting_04_light = 2131231238;
    public static final int ic_mr_button_connecting_05_dark = 2131231239;
    public static final int ic_mr_button_connecting_05_light = 2131231240;
    public static final int ic_mr_button_connecting_06_dark = 2131231241;
    public static final int ic_mr_button_connecting_06_light = 2131231242;
    public static final int ic_mr_button_connecting_07_dark = 2131231243;
    public static final int ic_mr_button_connecting_07_light = 2131231244;
    public static final int ic_mr_button_connecting_08_dark = 2131231245;
    public static final int ic_mr_button_connecting_08_light = 2131231246;
    public static final int ic_mr_button_connecting_09_dark = 2131231247;
    public static final int ic_mr_button_connecting_09_light = 2131231248;
    public static final int ic_mr_button_connecting_10_dark = 2131231249;
    public static final int ic_mr_button_connecting_10_light = 2131231250;
    public static final int ic_mr_button_connecting_11_dark = 2131231251;
    public static final int ic_mr_button_connecting_11_light = 2131231252;
    public static final int ic_mr_button_connecting_12_dark = 2131231253;
    public static final int ic_mr_button_connecting_12_light = 2131231254;
    public static final int ic_mr_button_connecting_13_dark = 2131231255;
    public static final int ic_mr_button_connecting_13_light = 2131231256;
    public static final int ic_mr_button_connecting_14_dark = 2131231257;
    public static final int ic_mr_button_connecting_14_light = 2131231258;
    public static final int ic_mr_button_connecting_15_dark = 2131231259;
    public static final int ic_mr_button_connecting_15_light = 2131231260;
    public static final int ic_mr_button_connecting_16_dark = 2131231261;
    public static final int ic_mr_button_connecting_16_light = 2131231262;
    public static final int ic_mr_button_connecting_17_dark = 2131231263;
    public static final int ic_mr_button_connecting_17_light = 2131231264;
    public static final int ic_mr_button_connecting_18_dark = 2131231265;
    public static final int ic_mr_button_connecting_18_light = 2131231266;
    public static final int ic_mr_button_connecting_19_dark = 2131231267;
    public static final int ic_mr_button_connecting_19_light = 2131231268;
    public static final int ic_mr_button_connecting_20_dark = 2131231269;
    public static final int ic_mr_button_connecting_20_light = 2131231270;
    public static final int ic_mr_button_connecting_21_dark = 2131231271;
    public static final int ic_mr_button_connecting_21_light = 2131231272;
    public static final int ic_mr_button_connecting_22_dark = 2131231273;
    public static final int ic_mr_button_connecting_22_light = 2131231274;
    public static final int ic_mr_button_connecting_23_dark = 2131231275;
    public static final int ic_mr_button_connecting_23_light = 2131231276;
    public static final int ic_mr_button_connecting_24_dark = 2131231277;
    public static final int ic_mr_button_connecting_24_light = 2131231278;
    public static final int ic_mr_button_connecting_25_dark = 2131231279;
    public static final int ic_mr_button_connecting_25_light = 2131231280;
    public static final int ic_mr_button_connecting_26_dark = 2131231281;
    public static final int ic_mr_button_connecting_26_light = 2131231282;
    public static final int ic_mr_button_connecting_27_dark = 2131231283;
    public static final int ic_mr_button_connecting_27_light = 2131231284;
    public static final int ic_mr_button_connecting_28_dark = 2131231285;
    public static final int ic_mr_button_connecting_28_light = 2131231286;
    public static final int ic_mr_button_connecting_29_dark = 2131231287;
    public static final int ic_mr_button_connecting_29_light = 2131231288;
    public static final int ic_mr_button_connecting_30_dark = 2131231289;
    public static final int ic_mr_button_connecting_30_light = 2131231290;
    /**
     * Five consecutive IDs, 2131231291 to 2131231295, ending with ic_mr_button_grey, which has no
     * dark or light variant.
     */
    public static final int ic_mr_button_disabled_dark = 2131231291;
    public static final int ic_mr_button_disabled_light = 2131231292;
    public static final int ic_mr_button_disconnected_dark = 2131231293;
    public static final int ic_mr_button_disconnected_light = 2131231294;
    public static final int ic_mr_button_grey = 2131231295;
    /**
     * Sits alone at 2131231346, a jump of 51 from ic_mr_button_grey, and is nowhere near
     * ic_checked_checkbox at 2131231054, so the two checkbox names share no offset rule.
     */
    public static final int ic_unchecked_checkbox = 2131231346;
    /**
     * Eight consecutive IDs from 2131231356 to 2131231363, ordered by full name rather than by
     * dark and light pair. Speaker_dark at 2131231357 is followed by speaker_group_dark and
     * speaker_group_light before speaker_light at 2131231360, so a light variant is not always its
     * dark variant plus one.
     */
    public static final int ic_vol_mute = 2131231356;
    public static final int ic_vol_type_speaker_dark = 2131231357;
    public static final int ic_vol_type_speaker_group_dark = 2131231358;
    public static final int ic_vol_type_speaker_group_light = 2131231359;
    public static final int ic_vol_type_speaker_light = 2131231360;
    public static final int ic_vol_type_tv_dark = 2131231361;
    public static final int ic_vol_type_tv_light = 2131231362;
    public static final int ic_vol_unmute = 2131231363;
    /**
     * Eight consecutive IDs, 2131231397 to 2131231404. Once the four blank finals below take their
     * values from the static initializer, the run continues without a gap through
     * mr_vol_type_audiotrack_light at 2131231424.
     */
    public static final int mr_button_connected_dark = 2131231397;
    public static final int mr_button_connected_light = 2131231398;
    public static final int mr_button_connecting_dark = 2131231399;
    public static final int mr_button_connecting_light = 2131231400;
    public static final int mr_button_dark = 2131231401;
    public static final int mr_button_dark_static = 2131231402;
    public static final int mr_button_light = 2131231403;
    public static final int mr_button_light_static = 2131231404;
    /**
     * Declared without a value, so it is a blank final and not a constant expression. Readers
     * fetch it from the field at run time, and it cannot serve as a switch case label or an
     * annotation element value. Its value 2131231405 comes from the static block and sits between
     * its neighbours 2131231404 and 2131231406.
     */
    public static final int mr_cast_checkbox;
    public static final int mr_cast_group_seekbar_track = 2131231406;
    /**
     * Also a blank final. The static block gives it 2131231407, which keeps the order ascending
     * between 2131231406 above and 2131231408 below.
     */
    public static final int mr_cast_mute_button;
    public static final int mr_cast_route_seekbar_track = 2131231408;
    public static final int mr_cast_stop = 2131231409;
    public static final int mr_cast_thumb = 2131231410;
    public static final int mr_dialog_close_dark = 2131231411;
    public static final int mr_dialog_close_light = 2131231412;
    public static final int mr_dialog_material_background_dark = 2131231413;
    public static final int mr_dialog_material_background_light = 2131231414;
    /**
     * This field and the next are blank finals too, set to 2131231415 and 2131231416. These lie
     * directly after mr_dialog_material_background_light at 2131231414 and before
     * mr_media_pause_dark at 2131231417.
     */
    public static final int mr_group_collapse;
    public static final int mr_group_expand;
    public static final int mr_media_pause_dark = 2131231417;
    public static final int mr_media_pause_light = 2131231418;
    public static final int mr_media_play_dark = 2131231419;
    public static final int mr_media_play_light = 2131231420;
    public static final int mr_media_stop_dark = 2131231421;
    public static final int mr_media_stop_light = 2131231422;
    public static final int mr_vol_type_audiotrack_dark = 2131231423;
    public static final int mr_vol_type_audiotrack_light = 2131231424;
    /**
     * Twelve consecutive IDs, 2131231438 through 2131231449, after a jump of 14 from
     * mr_vol_type_audiotrack_light at 2131231424.
     */
    public static final int notification_action_background = 2131231438;
    public static final int notification_bg = 2131231439;
    public static final int notification_bg_low = 2131231440;
    public static final int notification_bg_low_normal = 2131231441;
    public static final int notification_bg_low_pressed = 2131231442;
    public static final int notification_bg_normal = 2131231443;
    public static final int notification_bg_normal_pressed = 2131231444;
    public static final int notification_icon_background = 2131231445;
    public static final int notification_template_icon_bg = 2131231446;
    public static final int notification_template_icon_low_bg = 2131231447;
    public static final int notification_tile_bg = 2131231448;
    public static final int notify_panel_notification_icon_bg = 2131231449;
    /**
     * The two largest values in the class. tooltip_frame_dark at 2131231601 is 152 above
     * notify_panel_notification_icon_bg, and tooltip_frame_light follows it by one.
     */
    public static final int tooltip_frame_dark = 2131231601;
    public static final int tooltip_frame_light = 2131231602;

    // Assigned at class initialization, so these are not compile-time constants.
    static {
        // Each blank final must be assigned exactly once here, because Java requires a static
        // final field to be definitely assigned when class initialization ends; dropping a line or
        // assigning a field twice is a compile error. This runs the first time the class is
        // initialized, for example on the first read of one of these four fields, but not on reads
        // of the constant fields, which are inlined.
        mr_cast_checkbox = 2131231405;
        // 2131231407 fills the single missing value between mr_cast_group_seekbar_track and
        // mr_cast_route_seekbar_track, so every value in the class stays distinct.
        mr_cast_mute_button = 2131231407;
        // The collapse and expand values are adjacent, 2131231415 and 2131231416, so swapping the
        // numbers on these two lines would swap the IDs callers receive without any compile error.
        mr_group_collapse = 2131231415;
        // Order among these four assignments does not matter to Java, since each writes a
        // different field and none reads another.
        mr_group_expand = 2131231416;
    }
}
