/*
 * Maps names to integer identifiers, held as public static final int fields in one class that
 * other code reads by name. Most fields are initialized inline, which makes them constant
 * variables that the Java compiler copies into each class that reads them. Twelve are blank finals
 * that get their values in the static initializer at the end, so readers fetch those at run time,
 * and that read triggers this class's initialization. The values ascend in declaration order, and
 * no two fields share a value.
 */
package app.res;

/**
 * Declared final, so no subclass can add to or hide these identifiers, and it has no instance
 * state, so every use goes through the static fields.
 */
public final class DimenIds
{

	/**
	 * Inline-initialized constant: readers compiled against it keep their own copy of 2131099651,
	 * so a changed value reaches other classes only after they are recompiled.
	 */
	public static final int abc_action_bar_content_inset_material = 2131099651;
	public static final int abc_action_bar_content_inset_with_nav = 2131099652;
	public static final int abc_action_bar_default_height_material = 2131099653;
	public static final int abc_action_bar_default_padding_end_material = 2131099654;
	public static final int abc_action_bar_default_padding_start_material = 2131099655;
	public static final int abc_action_bar_elevation_material = 2131099656;
	public static final int abc_action_bar_icon_vertical_padding_material = 2131099657;
	public static final int abc_action_bar_overflow_padding_end_material = 2131099658;
	public static final int abc_action_bar_overflow_padding_start_material = 2131099659;
	/**
	 * Blank final, assigned once in the static initializer below (2131099660 here, 2131099661 for
	 * the next field), so it is not a constant expression: it cannot be a switch case label, and
	 * readers see a new value without being recompiled.
	 */
	public static final int abc_action_bar_stacked_max_height;
	public static final int abc_action_bar_stacked_tab_max_width;
	/**
	 * Resumes at 2131099662, right after the two blank finals above, so inline and static-block
	 * values interleave into one ascending run without gaps.
	 */
	public static final int abc_action_bar_subtitle_bottom_margin_material = 2131099662;
	public static final int abc_action_bar_subtitle_top_margin_material = 2131099663;
	public static final int abc_action_button_min_height_material = 2131099664;
	public static final int abc_action_button_min_width_material = 2131099665;
	public static final int abc_action_button_min_width_overflow_material = 2131099666;
	public static final int abc_alert_dialog_button_bar_height = 2131099667;
	public static final int abc_alert_dialog_button_dimen = 2131099668;
	public static final int abc_button_inset_horizontal_material = 2131099669;
	public static final int abc_button_inset_vertical_material = 2131099670;
	public static final int abc_button_padding_horizontal_material = 2131099671;
	public static final int abc_button_padding_vertical_material = 2131099672;
	/**
	 * A pair of blank finals whose block values, 2131099673 and 2131099674, fill the slot between
	 * 2131099672 above and 2131099675 below.
	 */
	public static final int abc_cascading_menus_min_smallest_width;
	public static final int abc_config_prefDialogWidth;
	public static final int abc_control_corner_material = 2131099675;
	public static final int abc_control_inset_material = 2131099676;
	public static final int abc_control_padding_material = 2131099677;
	public static final int abc_dialog_corner_radius_material = 2131099678;
	public static final int abc_dialog_fixed_height_major = 2131099679;
	public static final int abc_dialog_fixed_height_minor = 2131099680;
	public static final int abc_dialog_fixed_width_major = 2131099681;
	public static final int abc_dialog_fixed_width_minor = 2131099682;
	public static final int abc_dialog_list_padding_bottom_no_buttons = 2131099683;
	public static final int abc_dialog_list_padding_top_no_title = 2131099684;
	public static final int abc_dialog_min_width_major = 2131099685;
	public static final int abc_dialog_min_width_minor = 2131099686;
	public static final int abc_dialog_padding_material = 2131099687;
	public static final int abc_dialog_padding_top_material = 2131099688;
	public static final int abc_dialog_title_divider_material = 2131099689;
	public static final int abc_disabled_alpha_material_dark = 2131099690;
	public static final int abc_disabled_alpha_material_light = 2131099691;
	/**
	 * Blank finals set to 2131099692 and 2131099693 in the static block, so a value chosen for a
	 * new inline field here must avoid those two as well as its visible neighbours.
	 */
	public static final int abc_dropdownitem_icon_width;
	public static final int abc_dropdownitem_text_padding_left;
	public static final int abc_dropdownitem_text_padding_right = 2131099694;
	public static final int abc_edit_text_inset_bottom_material = 2131099695;
	public static final int abc_edit_text_inset_horizontal_material = 2131099696;
	public static final int abc_edit_text_inset_top_material = 2131099697;
	public static final int abc_floating_window_z = 2131099698;
	public static final int abc_list_item_height_large_material = 2131099699;
	public static final int abc_list_item_height_material = 2131099700;
	public static final int abc_list_item_height_small_material = 2131099701;
	public static final int abc_list_item_padding_horizontal_material = 2131099702;
	public static final int abc_panel_menu_list_width = 2131099703;
	public static final int abc_progress_bar_height_material = 2131099704;
	/**
	 * Blank finals again, taking 2131099705 and 2131099706 from the static block, between
	 * 2131099704 above and 2131099707 below.
	 */
	public static final int abc_search_view_preferred_height;
	public static final int abc_search_view_preferred_width;
	public static final int abc_seekbar_track_background_height_material = 2131099707;
	public static final int abc_seekbar_track_progress_height_material = 2131099708;
	public static final int abc_select_dialog_padding_start_material = 2131099709;
	public static final int abc_switch_padding = 2131099710;
	public static final int abc_text_size_body_1_material = 2131099711;
	public static final int abc_text_size_body_2_material = 2131099712;
	public static final int abc_text_size_button_material = 2131099713;
	public static final int abc_text_size_caption_material = 2131099714;
	public static final int abc_text_size_display_1_material = 2131099715;
	public static final int abc_text_size_display_2_material = 2131099716;
	public static final int abc_text_size_display_3_material = 2131099717;
	public static final int abc_text_size_display_4_material = 2131099718;
	public static final int abc_text_size_headline_material = 2131099719;
	public static final int abc_text_size_large_material = 2131099720;
	public static final int abc_text_size_medium_material = 2131099721;
	public static final int abc_text_size_menu_header_material = 2131099722;
	public static final int abc_text_size_menu_material = 2131099723;
	public static final int abc_text_size_small_material = 2131099724;
	public static final int abc_text_size_subhead_material = 2131099725;
	public static final int abc_text_size_subtitle_material_toolbar = 2131099726;
	public static final int abc_text_size_title_material = 2131099727;
	public static final int abc_text_size_title_material_toolbar = 2131099728;
	/**
	 * The run jumps from 2131099728 to 2131099737 here, so the values are not contiguous, and no
	 * identifier can be worked out by adding an offset to a neighbour.
	 */
	public static final int compat_button_inset_horizontal_material = 2131099737;
	public static final int compat_button_inset_vertical_material = 2131099738;
	public static final int compat_button_padding_horizontal_material = 2131099739;
	public static final int compat_button_padding_vertical_material = 2131099740;
	public static final int compat_control_corner_material = 2131099741;
	public static final int compat_notification_large_icon_max_height = 2131099742;
	public static final int compat_notification_large_icon_max_width = 2131099743;
	/**
	 * Another jump, from 2131099743 to 2131099792, and the next group starts at 2131099801 rather
	 * than 2131099794.
	 */
	public static final int disabled_alpha_material_dark = 2131099792;
	public static final int disabled_alpha_material_light = 2131099793;
	public static final int highlight_alpha_material_colored = 2131099801;
	public static final int highlight_alpha_material_dark = 2131099802;
	public static final int highlight_alpha_material_light = 2131099803;
	public static final int hint_alpha_material_dark = 2131099804;
	public static final int hint_alpha_material_light = 2131099805;
	public static final int hint_pressed_alpha_material_dark = 2131099806;
	public static final int hint_pressed_alpha_material_light = 2131099807;
	/**
	 * The largest jump in this class, from 2131099807 to 2131100023, after which values run
	 * without gaps to 2131100037.
	 */
	public static final int notification_action_icon_size = 2131100023;
	public static final int notification_action_text_size = 2131100024;
	public static final int notification_big_circle_margin = 2131100025;
	public static final int notification_content_margin_start = 2131100026;
	public static final int notification_large_icon_height = 2131100027;
	public static final int notification_large_icon_width = 2131100028;
	public static final int notification_main_column_padding_top = 2131100029;
	public static final int notification_media_narrow_margin = 2131100030;
	public static final int notification_right_icon_size = 2131100031;
	public static final int notification_right_side_padding_top = 2131100032;
	public static final int notification_small_icon_background_padding = 2131100033;
	public static final int notification_small_icon_size_as_large = 2131100034;
	public static final int notification_subtext_size = 2131100035;
	public static final int notification_top_pad = 2131100036;
	public static final int notification_top_pad_large_text = 2131100037;
	/**
	 * From here to the end, values run from 2131100044 to 2131100051 without gaps, with
	 * 2131100047, 2131100048, 2131100050 and 2131100051 supplied by the static block.
	 */
	public static final int tooltip_corner_radius = 2131100044;
	public static final int tooltip_horizontal_padding = 2131100045;
	public static final int tooltip_margin = 2131100046;
	public static final int tooltip_precise_anchor_extra_offset;
	public static final int tooltip_precise_anchor_threshold;
	public static final int tooltip_vertical_padding = 2131100049;
	public static final int tooltip_y_offset_non_touch;
	public static final int tooltip_y_offset_touch;

	/**
	 * Runs once, when the class is first initialized, and assigns each blank final exactly once.
	 * The compiler rejects the class if any of them is left unassigned or assigned twice, so
	 * adding or removing such a field needs a matching line here.
	 */
	static
	{
		abc_action_bar_stacked_max_height = 2131099660;
		abc_action_bar_stacked_tab_max_width = 2131099661;
		abc_cascading_menus_min_smallest_width = 2131099673;
		abc_config_prefDialogWidth = 2131099674;
		abc_dropdownitem_icon_width = 2131099692;
		abc_dropdownitem_text_padding_left = 2131099693;
		abc_search_view_preferred_height = 2131099705;
		abc_search_view_preferred_width = 2131099706;
		tooltip_precise_anchor_extra_offset = 2131100047;
		tooltip_precise_anchor_threshold = 2131100048;
		tooltip_y_offset_non_touch = 2131100050;
		tooltip_y_offset_touch = 2131100051;
	}

}
