package com.drarevel.blinkup;

public final class R {
    public static final class style {
        public static final int BlinkUp_Header = 2131427550;
        public static final int BlinkUp_SelectableText = 2131427551;
    }

    public static final class string {
        public static final int __bu_blinkup_footer = 2131296327;
        public static final int __bu_interstitial_image = 2131296334;
        public static final int __bu_legacy_mode_link = 2131296337;

        public static final int __bu_blinkup_desc = 2131296326;
        public static final int __bu_change_network = 2131296328;
        public static final int __bu_choose_wifi_network = 2131296329;
        public static final int __bu_clear_device_settings = 2131296330;
        public static final int __bu_clear_wireless = 2131296331;
        public static final int __bu_connect_using_wps = 2131296332;
        public static final int __bu_countdown_desc = 2131296333;
        public static final int __bu_legacy_mode = 2131296335;
        public static final int __bu_legacy_mode_desc = 2131296336;
        public static final int __bu_logged_in_as = 2131296338;
        public static final int __bu_low_frame_rate_desc = 2131296339;
        public static final int __bu_low_frame_rate_go_to_settings = 2131296340;
        public static final int __bu_low_frame_rate_proceed_anyway = 2131296341;
        public static final int __bu_low_frame_rate_title = 2131296342;
        public static final int __bu_next = 2131296343;
        public static final int __bu_ok = 2131296344;
        public static final int __bu_password = 2131296345;
        public static final int __bu_remember_password = 2131296346;
        public static final int __bu_send_blinkup = 2131296347;
        public static final int __bu_show_password = 2131296348;
        public static final int __bu_ssid = 2131296349;
        public static final int __bu_wps_info = 2131296350;
        public static final int __bu_wps_pin = 2131296351;
    }

    public static final class layout {
        public static final int __bu_clear_wifi = 2130968576;
        public static final int __bu_interstitial = 2130968577;
        public static final int __bu_legacy_mode = 2130968578;
        public static final int __bu_network_list_item = 2130968579;
        public static final int __bu_wifi = 2130968580;
        public static final int __bu_wifi_select = 2130968581;
        public static final int __bu_wifi_select_header = 2130968582;
        public static final int __bu_wps = 2130968583;
    }

    public static final class id {
        public static final int __bu_blinkup_button = 2131755103;
        public static final int __bu_blinkup_desc = 2131755102;
        public static final int __bu_clear_wifi_header = 2131755101;
        public static final int __bu_interstitial = 2131755104;
        public static final int __bu_legacy_mode = 2131755105;
        public static final int __bu_legacy_mode_checkbox = 2131755106;
        public static final int __bu_network_list = 2131755111;
        public static final int __bu_remember_password = 2131755109;
        public static final int __bu_show_password = 2131755110;
        public static final int __bu_wifi_password = 2131755108;
        public static final int __bu_wifi_select_header = 2131755112;
        public static final int __bu_wifi_ssid = 2131755107;
        public static final int __bu_wps_info = 2131755114;
        public static final int __bu_wps_pin_optional = 2131755113;
    }

    public static final class drawable {
        public static final int __bu_border_background = 2130837504;
    }

    public static final class dimen {
        public static final int __bu_lbl_width = 2131361822;
        public static final int __bu_padding = 2131361823;
    }
}
