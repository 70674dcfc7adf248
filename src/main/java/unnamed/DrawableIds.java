/*
 * Holds int drawable ids as static constants: most have inline initializers, which makes them
 * compile-time constants that javac copies into the code that uses them, while twelve are blank
 * finals assigned in the static block, so callers read those from this class at run time.
 */
package unnamed;

/**
 * Declared abstract so it cannot be instantiated; it has only static members.
 */
public abstract class DrawableIds {
	/**
	 * Values rise with the name order all the way down, e.g. avd_hide_password is 2131230933 and
	 * avd_show_password 2131230934.
	 */
	public static final int avd_hide_password = 2131230933;
	public static final int avd_show_password = 2131230934;
	public static final int design_fab_background = 2131231010;
	public static final int design_ic_visibility = 2131231011;
	public static final int design_ic_visibility_off = 2131231012;
	/**
	 * Blank final: it has no initializer here and is assigned exactly once in the static block;
	 * javac rejects the class if that assignment is removed or repeated. Its value 2131231013
	 * fills the gap between 2131231012 and 2131231014.
	 */
	public static final int design_password_eye;
	public static final int design_snackbar_background = 2131231014;
	public static final int ic_arrow_back_black_24;
	public static final int ic_clear_black_24 = 2131231115;
	public static final int ic_clock_black_24dp = 2131231116;
	public static final int ic_expand_less_22px = 2131231125;
	public static final int ic_expand_more_22px = 2131231126;
	public static final int ic_keyboard_black_24dp = 2131231139;
	/**
	 * The three m3 chip icons take consecutive values 2131231160 to 2131231162.
	 */
	public static final int ic_m3_chip_check = 2131231160;
	public static final int ic_m3_chip_checked_circle = 2131231161;
	public static final int ic_m3_chip_close = 2131231162;
	public static final int ic_mtrl_arrow_circle = 2131231193;
	public static final int ic_mtrl_checked_circle = 2131231194;
	public static final int ic_mtrl_chip_checked_black = 2131231195;
	public static final int ic_mtrl_chip_checked_circle = 2131231196;
	public static final int ic_mtrl_chip_close_circle = 2131231197;
	public static final int ic_search_black_24;
	/**
	 * The m3 entries run without gaps from 2131231277 to 2131231288.
	 */
	public static final int m3_avd_hide_password = 2131231277;
	public static final int m3_avd_show_password = 2131231278;
	public static final int m3_bottom_sheet_drag_handle = 2131231279;
	public static final int m3_password_eye = 2131231280;
	public static final int m3_popupmenu_background_overlay = 2131231281;
	public static final int m3_radiobutton_ripple = 2131231282;
	public static final int m3_selection_control_ripple = 2131231283;
	public static final int m3_split_button_chevron_avd = 2131231284;
	public static final int m3_tabs_background = 2131231285;
	public static final int m3_tabs_line_indicator = 2131231286;
	public static final int m3_tabs_rounded_line_indicator = 2131231287;
	public static final int m3_tabs_transparent_background = 2131231288;
	public static final int material_cursor_drawable = 2131231289;
	public static final int material_ic_calendar_black_24dp;
	public static final int material_ic_clear_black_24dp = 2131231291;
	public static final int material_ic_edit_black_24dp;
	public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231293;
	public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231294;
	public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231295;
	public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231296;
	public static final int material_ic_menu_arrow_down_black_24dp = 2131231297;
	public static final int material_ic_menu_arrow_up_black_24dp = 2131231298;
	public static final int mtrl_bottomsheet_drag_handle = 2131231299;
	/**
	 * These three blank finals get 2131231300 to 2131231302 in the static block, between
	 * mtrl_bottomsheet_drag_handle at 2131231299 and the icon entries that start at 2131231303.
	 */
	public static final int mtrl_checkbox_button;
	public static final int mtrl_checkbox_button_checked_unchecked;
	public static final int mtrl_checkbox_button_icon;
	/**
	 * The six checkbox icon transitions take consecutive values 2131231303 to 2131231308 in the
	 * same order as their names.
	 */
	public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131231303;
	public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131231304;
	public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131231305;
	public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231306;
	public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131231307;
	public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231308;
	public static final int mtrl_checkbox_button_unchecked_checked = 2131231309;
	public static final int mtrl_dialog_background = 2131231310;
	public static final int mtrl_dropdown_arrow;
	public static final int mtrl_ic_arrow_drop_down = 2131231312;
	public static final int mtrl_ic_arrow_drop_up = 2131231313;
	public static final int mtrl_ic_cancel;
	public static final int mtrl_ic_check_mark = 2131231315;
	public static final int mtrl_ic_checkbox_checked = 2131231316;
	public static final int mtrl_ic_checkbox_unchecked = 2131231317;
	public static final int mtrl_ic_error = 2131231318;
	public static final int mtrl_ic_indeterminate = 2131231319;
	public static final int mtrl_navigation_bar_item_background;
	public static final int mtrl_popupmenu_background = 2131231321;
	public static final int mtrl_popupmenu_background_overlay = 2131231322;
	/**
	 * The ten switch thumb states run from 2131231323 to 2131231332, followed by the two track
	 * entries at 2131231333 and 2131231334.
	 */
	public static final int mtrl_switch_thumb = 2131231323;
	public static final int mtrl_switch_thumb_checked = 2131231324;
	public static final int mtrl_switch_thumb_checked_pressed = 2131231325;
	public static final int mtrl_switch_thumb_checked_unchecked = 2131231326;
	public static final int mtrl_switch_thumb_pressed = 2131231327;
	public static final int mtrl_switch_thumb_pressed_checked = 2131231328;
	public static final int mtrl_switch_thumb_pressed_unchecked = 2131231329;
	public static final int mtrl_switch_thumb_unchecked = 2131231330;
	public static final int mtrl_switch_thumb_unchecked_checked = 2131231331;
	public static final int mtrl_switch_thumb_unchecked_pressed = 2131231332;
	public static final int mtrl_switch_track = 2131231333;
	public static final int mtrl_switch_track_decoration = 2131231334;
	public static final int mtrl_tabs_default_indicator = 2131231335;
	public static final int navigation_empty_icon;

	static {
		// Runs once when the class is initialized. Since these fields are not constant
		// expressions, they cannot be used as case labels in a switch, while the inline ones can.
		design_password_eye = 2131231013;
		ic_arrow_back_black_24 = 2131231094;
		ic_search_black_24 = 2131231236;
		material_ic_calendar_black_24dp = 2131231290;
		material_ic_edit_black_24dp = 2131231292;
		mtrl_checkbox_button = 2131231300;
		mtrl_checkbox_button_checked_unchecked = 2131231301;
		mtrl_checkbox_button_icon = 2131231302;
		mtrl_dropdown_arrow = 2131231311;
		mtrl_ic_cancel = 2131231314;
		mtrl_navigation_bar_item_background = 2131231320;
		// At 2131231336, one past mtrl_tabs_default_indicator, this is the largest value in the
		// class.
		navigation_empty_icon = 2131231336;
	}
}
