package com.belveria.sqibs;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int white = 0x7f05039e;
  }

  public static final class drawable {
    private drawable() {}

    public static int node_modules_reactnativeelementdropdown_src_assets_close = 0x7f0700ed;
    public static int node_modules_reactnativeelementdropdown_src_assets_down = 0x7f0700ee;
    public static int node_modules_reactnativepaper_src_assets_backchevron = 0x7f0700ef;
    public static int node_modules_reactnativepellricheditor_img_blockquote = 0x7f0700f0;
    public static int node_modules_reactnativepellricheditor_img_bold = 0x7f0700f1;
    public static int node_modules_reactnativepellricheditor_img_checkbox = 0x7f0700f2;
    public static int node_modules_reactnativepellricheditor_img_code = 0x7f0700f3;
    public static int node_modules_reactnativepellricheditor_img_fontsize = 0x7f0700f4;
    public static int node_modules_reactnativepellricheditor_img_heading1 = 0x7f0700f5;
    public static int node_modules_reactnativepellricheditor_img_image = 0x7f0700f6;
    public static int node_modules_reactnativepellricheditor_img_indent = 0x7f0700f7;
    public static int node_modules_reactnativepellricheditor_img_italic = 0x7f0700f8;
    public static int node_modules_reactnativepellricheditor_img_justify_center = 0x7f0700f9;
    public static int node_modules_reactnativepellricheditor_img_justify_full = 0x7f0700fa;
    public static int node_modules_reactnativepellricheditor_img_justify_left = 0x7f0700fb;
    public static int node_modules_reactnativepellricheditor_img_justify_right = 0x7f0700fc;
    public static int node_modules_reactnativepellricheditor_img_keyboard = 0x7f0700fd;
    public static int node_modules_reactnativepellricheditor_img_line = 0x7f0700fe;
    public static int node_modules_reactnativepellricheditor_img_link = 0x7f0700ff;
    public static int node_modules_reactnativepellricheditor_img_ol = 0x7f070100;
    public static int node_modules_reactnativepellricheditor_img_outdent = 0x7f070101;
    public static int node_modules_reactnativepellricheditor_img_redo = 0x7f070102;
    public static int node_modules_reactnativepellricheditor_img_remove_format = 0x7f070103;
    public static int node_modules_reactnativepellricheditor_img_strikethrough = 0x7f070104;
    public static int node_modules_reactnativepellricheditor_img_subscript = 0x7f070105;
    public static int node_modules_reactnativepellricheditor_img_superscript = 0x7f070106;
    public static int node_modules_reactnativepellricheditor_img_table = 0x7f070107;
    public static int node_modules_reactnativepellricheditor_img_ul = 0x7f070108;
    public static int node_modules_reactnativepellricheditor_img_underline = 0x7f070109;
    public static int node_modules_reactnativepellricheditor_img_undo = 0x7f07010a;
    public static int node_modules_reactnativepellricheditor_img_video = 0x7f07010b;
    public static int node_modules_reactnavigation_drawer_lib_module_views_assets_toggledrawericon = 0x7f07010c;
    public static int node_modules_reactnavigation_elements_lib_module_assets_backicon = 0x7f07010d;
    public static int node_modules_reactnavigation_elements_lib_module_assets_backiconmask = 0x7f07010e;
    public static int node_modules_reactnavigation_elements_lib_module_assets_clearicon = 0x7f07010f;
    public static int node_modules_reactnavigation_elements_lib_module_assets_closeicon = 0x7f070110;
    public static int node_modules_reactnavigation_elements_lib_module_assets_searchicon = 0x7f070111;
    public static int notification_icon = 0x7f070119;
    public static int rn_edit_text_material = 0x7f070124;
    public static int src_assets_icons_atsign = 0x7f070126;
    public static int src_assets_icons_beautify = 0x7f070127;
    public static int src_assets_icons_bell = 0x7f070128;
    public static int src_assets_icons_bellring = 0x7f070129;
    public static int src_assets_icons_clearfilter = 0x7f07012a;
    public static int src_assets_icons_clock = 0x7f07012b;
    public static int src_assets_icons_doubleleft = 0x7f07012c;
    public static int src_assets_icons_doubleright = 0x7f07012d;
    public static int src_assets_icons_doubletick = 0x7f07012e;
    public static int src_assets_icons_downsquare = 0x7f07012f;
    public static int src_assets_icons_emptyset = 0x7f070130;
    public static int src_assets_icons_expand = 0x7f070131;
    public static int src_assets_icons_eye = 0x7f070132;
    public static int src_assets_icons_filter = 0x7f070133;
    public static int src_assets_icons_flag = 0x7f070134;
    public static int src_assets_icons_incidentedit = 0x7f070135;
    public static int src_assets_icons_invisibleeye = 0x7f070136;
    public static int src_assets_icons_left = 0x7f070137;
    public static int src_assets_icons_leftarrow = 0x7f070138;
    public static int src_assets_icons_mailaccount = 0x7f070139;
    public static int src_assets_icons_menu = 0x7f07013a;
    public static int src_assets_icons_pages = 0x7f07013b;
    public static int src_assets_icons_reassign = 0x7f07013c;
    public static int src_assets_icons_right = 0x7f07013d;
    public static int src_assets_icons_smartphonedark = 0x7f07013e;
    public static int src_assets_icons_smartphonedefault = 0x7f07013f;
    public static int src_assets_icons_smartphonelight = 0x7f070140;
    public static int src_assets_icons_sms = 0x7f070141;
    public static int src_assets_icons_swap = 0x7f070142;
    public static int src_assets_icons_thumbsdown = 0x7f070143;
    public static int src_assets_icons_thumbsup = 0x7f070144;
    public static int src_assets_icons_timezone = 0x7f070145;
    public static int src_assets_icons_translation = 0x7f070146;
    public static int src_assets_icons_upsquare = 0x7f070147;
    public static int src_assets_icons_user = 0x7f070148;
    public static int src_assets_icons_verifiedbadge = 0x7f070149;
    public static int src_assets_no_data = 0x7f07014a;
    public static int src_assets_no_permission = 0x7f07014b;
  }

  public static final class integer {
    private integer() {}

    public static int react_native_dev_server_port = 0x7f090043;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 0x7f0d0000;
    public static int ic_launcher_background = 0x7f0d0001;
    public static int ic_launcher_foreground = 0x7f0d0002;
    public static int ic_launcher_round = 0x7f0d0003;
  }

  public static final class string {
    private string() {}

    public static int app_name = 0x7f10001d;
    public static int default_web_client_id = 0x7f10005e;
    public static int gcm_defaultSenderId = 0x7f100068;
    public static int google_api_key = 0x7f100069;
    public static int google_app_id = 0x7f10006a;
    public static int google_crash_reporting_api_key = 0x7f10006b;
    public static int google_storage_bucket = 0x7f10006c;
    public static int project_id = 0x7f1000e1;
  }

  public static final class style {
    private style() {}

    public static int AppTheme = 0x7f11000d;
  }
}
