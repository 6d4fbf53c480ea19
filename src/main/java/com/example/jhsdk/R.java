package com.example.jhsdk;

public final class R {

    public static final class color {
        public static final int bg_border_white = 2130968589;
        public static final int bg_code = 2130968582;
        public static final int bg_code_after = 2130968583;
        public static final int bg_gray = 2130968579;
        public static final int bg_login = 2130968577;
        public static final int bg_login_pressed = 2130968578;
        public static final int bg_pink = 2130968587;
        public static final int bg_pink_after = 2130968588;
        public static final int bg_white = 2130968576;
        public static final int black = 2130968581;
        public static final int cal_blue_dark = 2130968597;
        public static final int cal_blue_light = 2130968596;
        public static final int cal_color_green = 2130968604;
        public static final int cal_color_point_blue = 2130968605;
        public static final int cal_color_red = 2130968603;
        public static final int cal_color_white = 2130968602;
        public static final int cal_days_title = 2130968599;
        public static final int cal_line_grey = 2130968601;
        public static final int cal_stroke = 2130968598;
        public static final int cal_text_light = 2130968594;
        public static final int cal_text_normal = 2130968593;
        public static final int cal_text_super_light = 2130968595;
        public static final int cal_vertical_line = 2130968600;
        public static final int green = 2130968586;
        public static final int possible_result_points = 2130968590;
        public static final int tv_gray = 2130968585;
        public static final int tv_green = 2130968584;
        public static final int verify_gray = 2130968580;
        public static final int viewfinder_laser = 2130968591;
        public static final int viewfinder_mask = 2130968592;
    }

    public static final class drawable {
        public static final int ic_action_search = 2130837504;
        public static final int ic_launcher = 2130837505;
        public static final int photo_bottom_normal = 2130837507;
        public static final int photo_bottom_pressed = 2130837508;
        public static final int photo_bottom_selector = 2130837509;
        public static final int photo_middle_normal = 2130837510;
        public static final int photo_middle_pressed = 2130837511;
        public static final int photo_middle_selector = 2130837512;
        public static final int photo_single_normal = 2130837513;
        public static final int photo_single_pressed = 2130837514;
        public static final int photo_single_selector = 2130837515;
        public static final int photo_top_normal = 2130837516;
        public static final int photo_top_pressed = 2130837517;
        public static final int photo_top_selector = 2130837518;
        public static final int progressbar = 2130837519;
    }

    public static final class id {
        public static final int cancle = 2131296263;
        public static final int img = 2131296262;
        public static final int lLayout_content = 2131296267;
        public static final int layout = 2131296270;
        public static final int menu_settings = 2131296273;
        public static final int net_webview = 2131296261;
        public static final int progressBar1 = 2131296271;
        public static final int sLayout_content = 2131296266;
        public static final int save = 2131296264;
        public static final int txt_cancel = 2131296268;
        public static final int txt_title = 2131296265;
        public static final int usdk_dialog_view = 2131296269;
        public static final int usdk_tipTextView = 2131296272;
    }

    public static final class layout {
        public static final int activity_net = 2130903041;
        public static final int activity_splash = 2130903042;
        public static final int cut_image = 2130903043;
        public static final int toast_select = 2130903044;
        public static final int usdk_loading = 2130903045;
    }

    public static final class menu {
        public static final int activity_splash = 2131230720;
    }

    public static final class string {
        public static final int app_name = 2131165184;
        public static final int hello_world = 2131165185;
        public static final int login_verify = 2131165188;
        public static final int menu_settings = 2131165186;
        public static final int title_activity_splash = 2131165187;
    }

    public static final class style {
        public static final int AppTheme = 2131034114;
        public static final int CutImage = 2131034112;
        public static final int PGMPAppTheme = 2131034113;
        public static final int usdk_loading_dialog = 2131034115;
    }

    public static final class dimen {
        public static final int padding_large = 2131099650;
        public static final int padding_medium = 2131099649;
        public static final int padding_small = 2131099648;
    }
}
