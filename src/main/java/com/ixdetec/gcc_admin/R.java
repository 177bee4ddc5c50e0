package com.ixdetec.gcc_admin;

public final class R {
    private R() {}
    public static final class anim {
        private anim() {}
        public static final int enter_right_to_left = 0x7f01001c;
        public static final int entet_none = 0x7f01001d;
        public static final int exit_left_right = 0x7f01001e;
        public static final int exit_none = 0x7f01001f;
        public static final int modal_enter = 0x7f01002b;
        public static final int modal_exit = 0x7f01002c;
    }
    public static final class color {
        private color() {}
        public static final int app_background_color = 0x7f05001d;
        public static final int app_color = 0x7f05001e;
        public static final int app_color2 = 0x7f05001f;
        public static final int black = 0x7f050024;
        public static final int black1 = 0x7f050025;
        public static final int blue1 = 0x7f050026;
        public static final int call_color = 0x7f05002f;
        public static final int chat_color = 0x7f050034;
        public static final int control_background = 0x7f050035;
        public static final int gcc_launcher_background = 0x7f050064;
        public static final int gray1 = 0x7f050065;
        public static final int gray2 = 0x7f050066;
        public static final int gray3 = 0x7f050067;
        public static final int gray5 = 0x7f050068;
        public static final int kakao_color = 0x7f05006b;
        public static final int red1 = 0x7f050281;
        public static final int ripple_color_for_gray = 0x7f050282;
        public static final int ripple_color_for_red = 0x7f050283;
        public static final int ripple_color_for_white = 0x7f050284;
        public static final int ripple_color_for_white_to_white = 0x7f050285;
        public static final int ripple_color_for_yellow = 0x7f050286;
        public static final int text_color1 = 0x7f050293;
        public static final int trans = 0x7f050296;
        public static final int trans_black1 = 0x7f050297;
        public static final int trans_black2 = 0x7f050298;
        public static final int white = 0x7f050299;
    }
    public static final class dimen {
        private dimen() {}
        public static final int app_bar_contents_medium_size = 0x7f060051;
        public static final int app_bar_contents_size = 0x7f060052;
        public static final int app_bar_contents_small_size = 0x7f060053;
        public static final int app_bar_height = 0x7f060054;
        public static final int app_bar_title_font_size = 0x7f060055;
        public static final int fab_margin = 0x7f060098;
    }
    public static final class drawable {
        private drawable() {}
        public static final int apps_24px = 0x7f070078;
        public static final int baseline_add_20 = 0x7f07007b;
        public static final int baseline_add_24 = 0x7f07007c;
        public static final int baseline_add_white_18 = 0x7f07007d;
        public static final int baseline_add_white_20 = 0x7f07007e;
        public static final int baseline_add_white_24 = 0x7f07007f;
        public static final int baseline_add_white_36 = 0x7f070080;
        public static final int baseline_add_white_48 = 0x7f070081;
        public static final int baseline_arrow_drop_down_18 = 0x7f070082;
        public static final int baseline_arrow_drop_down_20 = 0x7f070083;
        public static final int baseline_arrow_drop_down_24 = 0x7f070084;
        public static final int baseline_arrow_drop_down_36 = 0x7f070085;
        public static final int baseline_arrow_drop_down_black_18 = 0x7f070086;
        public static final int baseline_arrow_drop_down_black_20 = 0x7f070087;
        public static final int baseline_arrow_drop_down_black_24 = 0x7f070088;
        public static final int baseline_arrow_drop_down_black_36 = 0x7f070089;
        public static final int baseline_arrow_drop_down_black_48 = 0x7f07008a;
        public static final int baseline_call_24 = 0x7f07008b;
        public static final int baseline_call_black_18 = 0x7f07008c;
        public static final int baseline_call_black_20 = 0x7f07008d;
        public static final int baseline_call_black_24 = 0x7f07008e;
        public static final int baseline_call_black_36 = 0x7f07008f;
        public static final int baseline_call_black_48 = 0x7f070090;
        public static final int baseline_chat_24 = 0x7f070091;
        public static final int baseline_chat_black_18 = 0x7f070092;
        public static final int baseline_chat_black_20 = 0x7f070093;
        public static final int baseline_chat_black_24 = 0x7f070094;
        public static final int baseline_chat_black_36 = 0x7f070095;
        public static final int baseline_chat_black_48 = 0x7f070096;
        public static final int baseline_close_18 = 0x7f070097;
        public static final int baseline_close_20 = 0x7f070098;
        public static final int baseline_close_24 = 0x7f070099;
        public static final int baseline_close_36 = 0x7f07009a;
        public static final int baseline_close_black_18 = 0x7f07009b;
        public static final int baseline_close_black_20 = 0x7f07009c;
        public static final int baseline_close_black_24 = 0x7f07009d;
        public static final int baseline_close_black_36 = 0x7f07009e;
        public static final int baseline_close_black_48 = 0x7f07009f;
        public static final int baseline_edit_24 = 0x7f0700a0;
        public static final int baseline_edit_black_18 = 0x7f0700a1;
        public static final int baseline_edit_black_20 = 0x7f0700a2;
        public static final int baseline_edit_black_24 = 0x7f0700a3;
        public static final int baseline_edit_black_36 = 0x7f0700a4;
        public static final int baseline_edit_black_48 = 0x7f0700a5;
        public static final int baseline_emoji_events_20 = 0x7f0700a6;
        public static final int baseline_emoji_events_24 = 0x7f0700a7;
        public static final int baseline_emoji_events_black_18 = 0x7f0700a8;
        public static final int baseline_emoji_events_black_20 = 0x7f0700a9;
        public static final int baseline_emoji_events_black_24 = 0x7f0700aa;
        public static final int baseline_emoji_events_black_36 = 0x7f0700ab;
        public static final int baseline_emoji_events_black_48 = 0x7f0700ac;
        public static final int baseline_image_20 = 0x7f0700ad;
        public static final int baseline_image_24 = 0x7f0700ae;
        public static final int baseline_image_black_18 = 0x7f0700af;
        public static final int baseline_image_black_20 = 0x7f0700b0;
        public static final int baseline_image_black_24 = 0x7f0700b1;
        public static final int baseline_image_black_36 = 0x7f0700b2;
        public static final int baseline_image_black_48 = 0x7f0700b3;
        public static final int baseline_logout_24 = 0x7f0700b4;
        public static final int baseline_logout_black_18 = 0x7f0700b5;
        public static final int baseline_logout_black_20 = 0x7f0700b6;
        public static final int baseline_logout_black_24 = 0x7f0700b7;
        public static final int baseline_logout_black_36 = 0x7f0700b8;
        public static final int baseline_logout_black_48 = 0x7f0700b9;
        public static final int baseline_rotate_left_24 = 0x7f0700ba;
        public static final int baseline_rotate_left_black_18 = 0x7f0700bb;
        public static final int baseline_rotate_left_black_20 = 0x7f0700bc;
        public static final int baseline_rotate_left_black_24 = 0x7f0700bd;
        public static final int baseline_rotate_left_black_36 = 0x7f0700be;
        public static final int baseline_rotate_left_black_48 = 0x7f0700bf;
        public static final int baseline_visibility_off_24 = 0x7f0700c0;
        public static final int baseline_visibility_off_black_18 = 0x7f0700c1;
        public static final int baseline_visibility_off_black_20 = 0x7f0700c2;
        public static final int baseline_visibility_off_black_24 = 0x7f0700c3;
        public static final int baseline_visibility_off_black_36 = 0x7f0700c4;
        public static final int baseline_visibility_off_black_48 = 0x7f0700c5;
        public static final int ixdetec_logo = 0x7f0700c6;
        public static final int button_a = 0x7f0700d0;
        public static final int button_b = 0x7f0700d1;
        public static final int button_c = 0x7f0700d2;
        public static final int button_d = 0x7f0700d3;
        public static final int button_drawable_a = 0x7f0700d4;
        public static final int camera_alt_24px = 0x7f0700d5;
        public static final int edittext_a = 0x7f0700db;
        public static final int filter_vintage_24px = 0x7f0700dc;
        public static final int ic_action_info = 0x7f0700dd;
        public static final int ic_launcher = 0x7f0700e3;
        public static final int ic_launcher_background = 0x7f0700e4;
        public static final int ic_launcher_foreground = 0x7f0700e5;
        public static final int kakao_logo = 0x7f0700ef;
        public static final int loading_image = 0x7f0700f0;
        public static final int login = 0x7f0700f1;
        public static final int login2 = 0x7f0700f2;
        public static final int modal_radius = 0x7f070108;
        public static final int modal_radius_a = 0x7f070109;
        public static final int modal_radius_b = 0x7f07010a;
        public static final int navigate_next_24px = 0x7f070130;
        public static final int noimage = 0x7f070132;
        public static final int photo_24px = 0x7f07013f;
        public static final int photo_24px_white = 0x7f070140;
        public static final int ripple = 0x7f070141;
        public static final int select_click_ripple = 0x7f070142;
        public static final int shadow = 0x7f070143;
        public static final int splash = 0x7f070144;
        public static final int tile = 0x7f070146;
        public static final int x_btn = 0x7f070149;
        public static final int x_btn_white = 0x7f07014a;
    }
    public static final class id {
        private id() {}
        public static final int EditCmraA = 0x7f080004;
        public static final int EditImgA = 0x7f080005;
        public static final int EditPConA = 0x7f080006;
        public static final int ProdConA = 0x7f08000a;
        public static final int ProdConB = 0x7f08000b;
        public static final int ProdDLayerA = 0x7f08000c;
        public static final int ProdDLayerB = 0x7f08000d;
        public static final int action_EditCmraA_to_EditPConA = 0x7f08003a;
        public static final int action_EditCmraA_to_ImageEdit = 0x7f08003b;
        public static final int action_EditImgA_to_EditCmraA = 0x7f08003c;
        public static final int action_EditImgA_to_EditPConA = 0x7f08003d;
        public static final int action_EditPConA_to_EditCmraA = 0x7f08003e;
        public static final int action_EditPConA_to_ImageEdit = 0x7f08003f;
        public static final int action_ProdConA_to_EditCmraA = 0x7f080040;
        public static final int action_ProdConA_to_EditPConA = 0x7f080041;
        public static final int action_ProdConA_to_ProdConB = 0x7f080042;
        public static final int action_ProdConA_to_ProdDLayerA = 0x7f080043;
        public static final int action_ProdConB_to_EditPConA = 0x7f080044;
        public static final int action_ProdDLayerA_to_ProdDLayerB = 0x7f080045;
        public static final int action_basket = 0x7f08004d;
        public static final int action_menu = 0x7f080052;
        public static final int action_settings = 0x7f080058;
        public static final int adapterLayout = 0x7f08005c;
        public static final int add_picture_btn = 0x7f08005e;
        public static final int add_ranking_recyclerview = 0x7f08005f;
        public static final int album_btn = 0x7f080060;
        public static final int album_btn_layout = 0x7f080061;
        public static final int all_category_txt = 0x7f080066;
        public static final int auto_login = 0x7f080074;
        public static final int bottom_layout = 0x7f08007d;
        public static final int capture_btn = 0x7f080087;
        public static final int capture_btn_layout = 0x7f080088;
        public static final int category = 0x7f08008a;
        public static final int categoryTitleA = 0x7f08008b;
        public static final int categoryTitleB = 0x7f08008c;
        public static final int category_a = 0x7f08008d;
        public static final int category_a_layout = 0x7f08008e;
        public static final int category_and_views = 0x7f08008f;
        public static final int category_b = 0x7f080090;
        public static final int category_b_layout = 0x7f080091;
        public static final int category_recyclerviewA = 0x7f080092;
        public static final int category_recyclerviewB = 0x7f080093;
        public static final int category_txt = 0x7f080094;
        public static final int contact_btn_a = 0x7f0800aa;
        public static final int contact_btn_b = 0x7f0800ab;
        public static final int contact_btn_c = 0x7f0800ac;
        public static final int contact_btn_d = 0x7f0800ad;
        public static final int contents = 0x7f0800b1;
        public static final int contents_recyclerview = 0x7f0800b2;
        public static final int control = 0x7f0800b5;
        public static final int dLayerLayout = 0x7f0800be;
        public static final int dOpenLayout = 0x7f0800bf;
        public static final int d_layer = 0x7f0800c0;
        public static final int d_open = 0x7f0800c1;
        public static final int dropdown_item = 0x7f0800e0;
        public static final int edit_btn = 0x7f0800e6;
        public static final int edit_contents_btn = 0x7f0800e7;
        public static final int id_save = 0x7f080116;
        public static final int image_recyclerview = 0x7f08011b;
        public static final int image_view = 0x7f08011c;
        public static final int info = 0x7f080120;
        public static final int left_rotate_btn = 0x7f08012b;
        public static final int left_rotate_layout = 0x7f08012c;
        public static final int login_btn = 0x7f080135;
        public static final int login_id = 0x7f080136;
        public static final int login_pw = 0x7f080137;
        public static final int main_layout = 0x7f08013b;
        public static final int nav_graph = 0x7f080178;
        public static final int nav_host_fragment_content_main = 0x7f08017a;
        public static final int next_btn = 0x7f080185;
        public static final int next_btn_layout = 0x7f080186;
        public static final int photo_view = 0x7f0801a2;
        public static final int picture = 0x7f0801a3;
        public static final int picture_count = 0x7f0801a4;
        public static final int progress_indicator_a = 0x7f0801ab;
        public static final int progress_indicator_a_layout = 0x7f0801ac;
        public static final int ranking_recyclerview = 0x7f0801ae;
        public static final int search_btn = 0x7f0801cc;
        public static final int search_text = 0x7f0801d4;
        public static final int second_layout = 0x7f0801e3;
        public static final int standard_bottom_sheet = 0x7f080205;
        public static final int standard_bottom_sheet_layout = 0x7f080206;
        public static final int tags = 0x7f080221;
        public static final int texture = 0x7f080235;
        public static final int texture_view = 0x7f080236;
        public static final int toolbar = 0x7f08023c;
        public static final int toolbarTitle = 0x7f08023d;
        public static final int toolbar_layout = 0x7f08023e;
        public static final int x_btn = 0x7f080260;
    }
    public static final class integer {
        private integer() {}
        public static final int config_enterAnimTime = 0x7f090005;
        public static final int config_exitAnimTime = 0x7f090006;
    }
    public static final class layout {
        private layout() {}
        public static final int activity_main = 0x7f0b001c;
        public static final int camera_adapter = 0x7f0b0020;
        public static final int category_adapter = 0x7f0b0021;
        public static final int category_bottom_sheet = 0x7f0b0022;
        public static final int edit_cmra_a_fragment = 0x7f0b0034;
        public static final int edit_img_a_fragment = 0x7f0b0035;
        public static final int edit_p_con_a_fragment = 0x7f0b0036;
        public static final int exposed_dropdown_popup_item_a = 0x7f0b0037;
        public static final int fragment_camera2_basic = 0x7f0b0038;
        public static final int login_activity = 0x7f0b0039;
        public static final int modal_bottom_sheet_content = 0x7f0b004d;
        public static final int prod_con_a_contesnts_list_adapter = 0x7f0b0074;
        public static final int prod_con_a_fragment = 0x7f0b0075;
        public static final int prod_con_b_fragment = 0x7f0b0076;
        public static final int prod_con_b_image_adapter = 0x7f0b0077;
        public static final int prod_con_c_fragment = 0x7f0b0078;
        public static final int prod_d_layer_a_contents_list_adapter = 0x7f0b0079;
        public static final int prod_d_layer_a_fragment = 0x7f0b007a;
        public static final int prod_d_layer_b_contents_list_adapter = 0x7f0b007b;
        public static final int prod_d_layer_b_fragment = 0x7f0b007c;
        public static final int toolbar_a = 0x7f0b0083;
        public static final int toolbar_a_backup = 0x7f0b0084;
        public static final int toolbar_b = 0x7f0b0085;
        public static final int toolbar_b_backup = 0x7f0b0086;
        public static final int toolbar_back_btn = 0x7f0b0087;
        public static final int toolbar_c = 0x7f0b0088;
        public static final int toolbar_c_backup = 0x7f0b0089;
        public static final int toolbar_d = 0x7f0b008a;
        public static final int toolbar_d_backup = 0x7f0b008b;
        public static final int toolbar_e = 0x7f0b008c;
        public static final int toolbar_f = 0x7f0b008d;
        public static final int toolbar_g = 0x7f0b008e;
        public static final int toolbar_none = 0x7f0b008f;
        public static final int toolbar_title_with_back_btn = 0x7f0b0090;
    }
    public static final class menu {
        private menu() {}
        public static final int actionbar_action_a = 0x7f0d0000;
        public static final int menu_main = 0x7f0d0001;
    }
    public static final class mipmap {
        private mipmap() {}
        public static final int gcc_launcher = 0x7f0e0000;
        public static final int gcc_launcher_foreground = 0x7f0e0001;
        public static final int gcc_launcher_round = 0x7f0e0002;
        public static final int ic_launcher = 0x7f0e0003;
        public static final int ic_launcher_round = 0x7f0e0004;
    }
    public static final class navigation {
        private navigation() {}
        public static final int nav_graph = 0x7f0f0000;
    }
    public static final class raw {
        private raw() {}
        public static final int check_loading = 0x7f110000;
        public static final int fireworks_display = 0x7f110001;
    }
    public static final class string {
        private string() {}
        public static final int ComNm = 0x7f120000;
        public static final int action_settings = 0x7f12001c;
        public static final int add_picture_btn_text = 0x7f12001d;
        public static final int app_name = 0x7f12001f;
        public static final int app_title = 0x7f120020;
        public static final int app_title_eng = 0x7f120021;
        public static final int camera_error = 0x7f120029;
        public static final int first_fragment_label = 0x7f120033;
        public static final int hello_first_fragment = 0x7f120034;
        public static final int hello_second_fragment = 0x7f120035;
        public static final int intro_message = 0x7f120038;
        public static final int login_btn_text = 0x7f12003a;
        public static final int login_checkbox_text_a = 0x7f12003b;
        public static final int login_checkbox_text_b = 0x7f12003c;
        public static final int login_id_hint = 0x7f12003d;
        public static final int login_pw_hint = 0x7f12003e;
        public static final int next = 0x7f1200a0;
        public static final int picture = 0x7f1200a6;
        public static final int previous = 0x7f1200a7;
        public static final int request_permission = 0x7f1200a8;
        public static final int second_fragment_label = 0x7f1200ad;
    }
    public static final class style {
        private style() {}
        public static final int ActionBarTitle = 0x7f130000;
        public static final int BottomSheetDialogTheme = 0x7f13011c;
        public static final int BottomSheetStyle = 0x7f13011d;
        public static final int ModalBottomSheet = 0x7f130135;
        public static final int ModalBottomSheetDialog = 0x7f130136;
        public static final int MyDialogTheme = 0x7f130137;
        public static final int SplashTheme = 0x7f13018c;
        public static final int Theme_Gcc_admin = 0x7f130221;
        public static final int Theme_Gcc_admin_MyActionBar = 0x7f130222;
        public static final int Theme_Gcc_admin_PopupOverlay = 0x7f130223;
    }
    public static final class xml {
        private xml() {}
        public static final int backup_rules = 0x7f150000;
        public static final int data_extraction_rules = 0x7f150001;
        public static final int network_security_config = 0x7f150002;
    }
}
