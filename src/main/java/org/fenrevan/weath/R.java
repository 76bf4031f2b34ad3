package org.fenrevan.weath;

public final class R {
    private R() {}

    public static final class drawable {
        public static int dot_active = 2131165318;
        public static int dot_inactive = 2131165319;
        public static int dot_indicator = 2131165320;
        public static int ic_launcher_background = 2131165331;
        public static int ic_launcher_foreground = 2131165332;
        private drawable() {}
    }

    public static final class layout {
        public static int activity_main = 2131427356;
        public static int fragment_settings = 2131427373;
        public static int fragment_weather = 2131427374;
        public static int item_advisory = 2131427377;
        public static int item_current_conditions = 2131427378;
        public static int item_forecast_row = 2131427379;
        public static int item_location_header = 2131427380;
        public static int item_section_label = 2131427381;
        private layout() {}
    }

    public static final class id {
        public static int viewPager = 2131231229;
        public static int dot0 = 2131230879;
        public static int dot1 = 2131230880;
        public static int recycler_weather = 2131231089;
        public static int layout_loading = 2131230959;
        public static int layout_error = 2131230958;
        public static int btn_retry = 2131230819;
        public static int tv_error = 2131231215;
        public static int tv_location = 2131231216;
        public static int tv_cur_name = 2131231209;
        public static int tv_cur_temp = 2131231212;
        public static int tv_cur_short = 2131231211;
        public static int tv_cur_wind = 2131231213;
        public static int tv_cur_dir = 2131231208;
        public static int tv_cur_precip = 2131231210;
        public static int tv_advisory_event = 2131231206;
        public static int tv_advisory_headline = 2131231207;
        public static int tv_day = 2131231214;
        public static int tv_temp = 2131231220;
        public static int tv_precip = 2131231217;
        public static int tv_wind_dir = 2131231221;
        public static int tv_wind_speed = 2131231222;
        public static int tv_swipe_hint = 2131231219;
        public static int tv_section_label = 2131231218;
        public static int et_zip = 2131230903;
        public static int rb_imperial = 2131231086;
        public static int rb_metric = 2131231087;
        public static int btn_apply = 2131230818;
        public static int rg_units = 2131231092;
        private id() {}
    }

    public static final class string {
        public static int app_name = 2131689501;
        public static int loading = 2131689532;
        public static int error_prefix = 2131689522;
        public static int label_current = 2131689530;
        public static int label_forecast = 2131689531;
        public static int label_advisories = 2131689529;
        public static int no_advisories = 2131689633;
        public static int no_precip = 2131689634;
        public static int swipe_hint = 2131689653;
        public static int settings_title = 2131689647;
        public static int settings_zip = 2131689649;
        public static int settings_units = 2131689648;
        public static int settings_imperial = 2131689645;
        public static int settings_metric = 2131689646;
        public static int settings_apply = 2131689644;
        public static int app_credit = 2131689500;
        private string() {}
    }

    public static final class color {
        public static int background = 2131034147;
        public static int divider = 2131034209;
        public static int advisory_color = 2131034139;
        public static int warning_color = 2131034895;
        public static int watch_color = 2131034896;
        public static int amber_primary = 2131034144;
        public static int amber_bright = 2131034140;
        public static int amber_dark = 2131034141;
        public static int amber_dim = 2131034142;
        public static int amber_faint = 2131034143;
        public static int text_primary = 2131034891;
        public static int text_secondary = 2131034892;
        public static int text_dim = 2131034890;
        public static int surface = 2131034883;
        public static int current_bg = 2131034166;
        private color() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 2131558400;
        public static int ic_launcher_round = 2131558401;
        private mipmap() {}
    }

    public static final class style {
        public static int Theme_Weath = 2131755633;
        private style() {}
    }

    public static final class xml {
        public static int network_security_config = 2131886080;
        private xml() {}
    }
}
