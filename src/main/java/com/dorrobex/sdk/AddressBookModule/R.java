package com.dorrobex.sdk.AddressBookModule;

public final class R {
    public static final class attr {
        public static final int font = 2130772017;
        public static final int fontProviderAuthority = 2130772010;
        public static final int fontProviderCerts = 2130772013;
        public static final int fontProviderFetchStrategy = 2130772014;
        public static final int fontProviderFetchTimeout = 2130772015;
        public static final int fontProviderPackage = 2130772011;
        public static final int fontProviderQuery = 2130772012;
        public static final int fontStyle = 2130772016;
        public static final int fontWeight = 2130772018;
    }

    public static final class color {
        public static final int nextbackground = 2131296292;
        public static final int notification_action_color_filter = 2131296256;
        public static final int notification_icon_bg_color = 2131296293;
        public static final int notification_material_background_media_default_color = 2131296294;
        public static final int primary_text_default_material_dark = 2131296301;
        public static final int ripple_material_light = 2131296307;
        public static final int secondary_text_default_material_dark = 2131296308;
        public static final int secondary_text_default_material_light = 2131296309;
        public static final int text = 2131296323;
        public static final int textgreen = 2131296324;
        public static final int yi_address_blue = 2131296327;
        public static final int yi_address_dark_gray_bg = 2131296328;
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131230732;
        public static final int compat_button_inset_vertical_material = 2131230733;
        public static final int compat_button_padding_horizontal_material = 2131230734;
        public static final int compat_button_padding_vertical_material = 2131230735;
        public static final int compat_control_corner_material = 2131230736;
        public static final int notification_action_icon_size = 2131230759;
        public static final int notification_action_text_size = 2131230760;
        public static final int notification_big_circle_margin = 2131230761;
        public static final int notification_content_margin_start = 2131230724;
        public static final int notification_large_icon_height = 2131230762;
        public static final int notification_large_icon_width = 2131230763;
        public static final int notification_main_column_padding_top = 2131230725;
        public static final int notification_media_narrow_margin = 2131230726;
        public static final int notification_right_icon_size = 2131230764;
        public static final int notification_right_side_padding_top = 2131230723;
        public static final int notification_small_icon_background_padding = 2131230765;
        public static final int notification_small_icon_size_as_large = 2131230766;
        public static final int notification_subtext_size = 2131230767;
        public static final int notification_top_pad = 2131230768;
        public static final int notification_top_pad_large_text = 2131230769;
    }

    public static final class drawable {
        public static final int ic_back_action = 2130837506;
        public static final int ic_next = 2130837507;
        public static final int ic_next_icon = 2130837508;
        public static final int ic_person = 2130837509;
        public static final int ll_customer_normal = 2130837517;
        public static final int ll_customer_selected = 2130837518;
        public static final int ll_customer_selector = 2130837519;
        public static final int notification_action_background = 2130837540;
        public static final int notification_bg = 2130837541;
        public static final int notification_bg_low = 2130837542;
        public static final int notification_bg_low_normal = 2130837543;
        public static final int notification_bg_low_pressed = 2130837544;
        public static final int notification_bg_normal = 2130837545;
        public static final int notification_bg_normal_pressed = 2130837546;
        public static final int notification_icon_background = 2130837547;
        public static final int notification_template_icon_bg = 2130837559;
        public static final int notification_template_icon_low_bg = 2130837560;
        public static final int notification_tile_bg = 2130837548;
        public static final int notify_panel_notification_icon_bg = 2130837549;
    }

    public static final class id {
        public static final int action0 = 2131558510;
        public static final int action_container = 2131558507;
        public static final int action_divider = 2131558514;
        public static final int action_image = 2131558508;
        public static final int action_text = 2131558509;
        public static final int actions = 2131558524;
        public static final int async = 2131558408;
        public static final int blocking = 2131558409;
        public static final int cancel_action = 2131558511;
        public static final int chronometer = 2131558519;
        public static final int dept_content = 2131558417;
        public static final int end_padder = 2131558526;
        public static final int forever = 2131558410;
        public static final int hsv_nav = 2131558415;
        public static final int icon = 2131558521;
        public static final int icon_group = 2131558525;
        public static final int info = 2131558520;
        public static final int italic = 2131558411;
        public static final int iv_next = 2131558447;
        public static final int line1 = 2131558401;
        public static final int line3 = 2131558402;
        public static final int ll_dept_nav = 2131558416;
        public static final int media_actions = 2131558513;
        public static final int normal = 2131558412;
        public static final int notification_background = 2131558522;
        public static final int notification_main_column = 2131558516;
        public static final int notification_main_column_container = 2131558515;
        public static final int right_icon = 2131558523;
        public static final int right_side = 2131558517;
        public static final int rv_dept = 2131558442;
        public static final int rv_dept_user = 2131558443;
        public static final int status_bar_latest_event_content = 2131558512;
        public static final int text = 2131558403;
        public static final int text2 = 2131558404;
        public static final int time = 2131558518;
        public static final int title = 2131558405;
        public static final int tv_dept_item = 2131558444;
        public static final int tv_dept_name = 2131558445;
        public static final int tv_nav_name = 2131558448;
        public static final int tv_next_tree = 2131558446;
        public static final int tv_user_avatar = 2131558450;
        public static final int tv_user_item = 2131558449;
        public static final int tv_user_name = 2131558451;
        public static final int tv_user_position = 2131558452;
        public static final int yj_address_back_icon = 2131558419;
        public static final int yj_address_title = 2131558420;
        public static final int yj_address_top_bar = 2131558418;
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131623936;
        public static final int status_bar_notification_info_maxnum = 2131623940;
    }

    public static final class layout {
        public static final int activity_dept = 2130903040;
        public static final int activity_title = 2130903041;
        public static final int fragment_dept = 2130903049;
        public static final int item_dept = 2130903050;
        public static final int item_dept_name_show = 2130903051;
        public static final int item_dept_user = 2130903052;
        public static final int notification_action = 2130903068;
        public static final int notification_action_tombstone = 2130903069;
        public static final int notification_media_action = 2130903070;
        public static final int notification_media_cancel_action = 2130903071;
        public static final int notification_template_big_media = 2130903072;
        public static final int notification_template_big_media_custom = 2130903073;
        public static final int notification_template_big_media_narrow = 2130903074;
        public static final int notification_template_big_media_narrow_custom = 2130903075;
        public static final int notification_template_custom_big = 2130903076;
        public static final int notification_template_icon_group = 2130903077;
        public static final int notification_template_lines_media = 2130903078;
        public static final int notification_template_media = 2130903079;
        public static final int notification_template_media_custom = 2130903080;
        public static final int notification_template_part_chronometer = 2130903081;
        public static final int notification_template_part_time = 2130903082;
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131099648;
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131361792;
        public static final int TextAppearance_Compat_Notification_Info = 2131361793;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131361794;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131361857;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131361858;
        public static final int TextAppearance_Compat_Notification_Media = 2131361795;
        public static final int TextAppearance_Compat_Notification_Time = 2131361796;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131361797;
        public static final int TextAppearance_Compat_Notification_Title = 2131361798;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131361799;
        public static final int Widget_Compat_NotificationActionContainer = 2131361800;
        public static final int Widget_Compat_NotificationActionText = 2131361801;
    }

    public static final class styleable {
        public static final int[] FontFamily = {2130772010, 2130772011, 2130772012, 2130772013, 2130772014, 2130772015};
        public static final int[] FontFamilyFont = {2130772016, 2130772017, 2130772018};
        public static final int FontFamilyFont_font = 1;
        public static final int FontFamilyFont_fontStyle = 0;
        public static final int FontFamilyFont_fontWeight = 2;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 3;
        public static final int FontFamily_fontProviderFetchStrategy = 4;
        public static final int FontFamily_fontProviderFetchTimeout = 5;
        public static final int FontFamily_fontProviderPackage = 1;
        public static final int FontFamily_fontProviderQuery = 2;
    }
}
