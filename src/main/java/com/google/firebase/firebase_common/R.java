package com.google.firebase.firebase_common;

public final class R {

  private R() {}

  public static final class bool {

    private bool() {}

    public static final int abc_action_bar_embed_tabs = 2131034112;
  }

  public static final class color {

    private color() {}

    public static final int notification_action_color_filter = 2131099771;
    public static final int notification_icon_bg_color = 2131099772;
    public static final int notification_material_background_media_default_color = 2131099773;
    public static final int primary_text_default_material_dark = 2131099780;
    public static final int ripple_material_light = 2131099785;
    public static final int secondary_text_default_material_dark = 2131099788;
    public static final int secondary_text_default_material_light = 2131099789;
  }

  public static final class dimen {

    private dimen() {}

    public static final int compat_button_inset_horizontal_material = 2131165270;
    public static final int compat_button_inset_vertical_material = 2131165271;
    public static final int compat_button_padding_horizontal_material = 2131165272;
    public static final int compat_button_padding_vertical_material = 2131165273;
    public static final int compat_control_corner_material = 2131165274;
    public static final int notification_action_icon_size = 2131165390;
    public static final int notification_action_text_size = 2131165391;
    public static final int notification_big_circle_margin = 2131165392;
    public static final int notification_content_margin_start = 2131165393;
    public static final int notification_large_icon_height = 2131165394;
    public static final int notification_large_icon_width = 2131165395;
    public static final int notification_main_column_padding_top = 2131165396;
    public static final int notification_media_narrow_margin = 2131165397;
    public static final int notification_right_icon_size = 2131165398;
    public static final int notification_right_side_padding_top = 2131165399;
    public static final int notification_small_icon_background_padding = 2131165400;
    public static final int notification_small_icon_size_as_large = 2131165401;
    public static final int notification_subtext_size = 2131165402;
    public static final int notification_top_pad = 2131165403;
    public static final int notification_top_pad_large_text = 2131165404;
  }

  public static final class drawable {

    private drawable() {}

    public static final int notification_action_background = 2131230887;
    public static final int notification_bg = 2131230888;
    public static final int notification_bg_low = 2131230889;
    public static final int notification_bg_low_normal = 2131230890;
    public static final int notification_bg_low_pressed = 2131230891;
    public static final int notification_bg_normal = 2131230892;
    public static final int notification_bg_normal_pressed = 2131230893;
    public static final int notification_icon_background = 2131230894;
    public static final int notification_template_icon_bg = 2131230895;
    public static final int notification_template_icon_low_bg = 2131230896;
    public static final int notification_tile_bg = 2131230897;
    public static final int notify_panel_notification_icon_bg = 2131230898;
  }

  public static final class id {

    private id() {}

    public static final int action0 = 2131296265;
    public static final int action_container = 2131296273;
    public static final int action_divider = 2131296275;
    public static final int action_image = 2131296276;
    public static final int action_text = 2131296283;
    public static final int actions = 2131296284;
    public static final int async = 2131296297;
    public static final int blocking = 2131296301;
    public static final int cancel_action = 2131296318;
    public static final int chronometer = 2131296325;
    public static final int end_padder = 2131296355;
    public static final int forever = 2131296374;
    public static final int icon = 2131296387;
    public static final int icon_group = 2131296388;
    public static final int info = 2131296398;
    public static final int italic = 2131296400;
    public static final int line1 = 2131296406;
    public static final int line3 = 2131296407;
    public static final int media_actions = 2131296423;
    public static final int normal = 2131296444;
    public static final int notification_background = 2131296445;
    public static final int notification_main_column = 2131296446;
    public static final int notification_main_column_container = 2131296447;
    public static final int right_icon = 2131296468;
    public static final int right_side = 2131296469;
    public static final int status_bar_latest_event_content = 2131296516;
    public static final int text = 2131296529;
    public static final int text2 = 2131296530;
    public static final int time = 2131296543;
    public static final int title = 2131296544;
  }

  public static final class integer {

    private integer() {}

    public static final int cancel_button_image_alpha = 2131361796;
    public static final int google_play_services_version = 2131361800;
    public static final int status_bar_notification_info_maxnum = 2131361807;
  }

  public static final class layout {

    private layout() {}

    public static final int notification_action = 2131492969;
    public static final int notification_action_tombstone = 2131492970;
    public static final int notification_media_action = 2131492971;
    public static final int notification_media_cancel_action = 2131492972;
    public static final int notification_template_big_media = 2131492973;
    public static final int notification_template_big_media_custom = 2131492974;
    public static final int notification_template_big_media_narrow = 2131492975;
    public static final int notification_template_big_media_narrow_custom = 2131492976;
    public static final int notification_template_custom_big = 2131492977;
    public static final int notification_template_icon_group = 2131492978;
    public static final int notification_template_lines_media = 2131492979;
    public static final int notification_template_media = 2131492980;
    public static final int notification_template_media_custom = 2131492981;
    public static final int notification_template_part_chronometer = 2131492982;
    public static final int notification_template_part_time = 2131492983;
  }

  public static final class string {

    private string() {}

    public static final int common_google_play_services_unknown_issue = 2131755074;
    public static final int status_bar_notification_info_overflow = 2131755122;
  }

  public static final class style {

    private style() {}

    public static final int TextAppearance_Compat_Notification = 2131820828;
    public static final int TextAppearance_Compat_Notification_Info = 2131820829;
    public static final int TextAppearance_Compat_Notification_Info_Media = 2131820830;
    public static final int TextAppearance_Compat_Notification_Line2 = 2131820831;
    public static final int TextAppearance_Compat_Notification_Line2_Media = 2131820832;
    public static final int TextAppearance_Compat_Notification_Media = 2131820833;
    public static final int TextAppearance_Compat_Notification_Time = 2131820834;
    public static final int TextAppearance_Compat_Notification_Time_Media = 2131820835;
    public static final int TextAppearance_Compat_Notification_Title = 2131820836;
    public static final int TextAppearance_Compat_Notification_Title_Media = 2131820837;
    public static final int Widget_Compat_NotificationActionContainer = 2131821003;
    public static final int Widget_Compat_NotificationActionText = 2131821004;
  }

  public static final class attr {

    private attr() {}

    public static final int font = 2130968809;
    public static final int fontProviderAuthority = 2130968811;
    public static final int fontProviderCerts = 2130968812;
    public static final int fontProviderFetchStrategy = 2130968813;
    public static final int fontProviderFetchTimeout = 2130968814;
    public static final int fontProviderPackage = 2130968815;
    public static final int fontProviderQuery = 2130968816;
    public static final int fontStyle = 2130968817;
    public static final int fontWeight = 2130968819;
  }

  public static final class styleable {

    private styleable() {}

    public static final int[] FontFamily =
        new int[] {
          2130968811, 2130968812, 2130968813, 2130968814, 2130968815, 2130968816
        };
    public static final int[] FontFamilyFont =
        new int[] {
          16844082,
          16844083,
          16844095,
          16844143,
          16844144,
          2130968809,
          2130968817,
          2130968818,
          2130968819,
          2130969131
        };
    public static final int FontFamilyFont_android_font = 0;
    public static final int FontFamilyFont_android_fontStyle = 2;
    public static final int FontFamilyFont_android_fontVariationSettings = 4;
    public static final int FontFamilyFont_android_fontWeight = 1;
    public static final int FontFamilyFont_android_ttcIndex = 3;
    public static final int FontFamilyFont_font = 5;
    public static final int FontFamilyFont_fontStyle = 6;
    public static final int FontFamilyFont_fontVariationSettings = 7;
    public static final int FontFamilyFont_fontWeight = 8;
    public static final int FontFamilyFont_ttcIndex = 9;
    public static final int FontFamily_fontProviderAuthority = 0;
    public static final int FontFamily_fontProviderCerts = 1;
    public static final int FontFamily_fontProviderFetchStrategy = 2;
    public static final int FontFamily_fontProviderFetchTimeout = 3;
    public static final int FontFamily_fontProviderPackage = 4;
    public static final int FontFamily_fontProviderQuery = 5;
  }
}
