/*
 * Keeps the product screens' drawable ids as public static int fields. The numbered ones start
 * from literals; the named ones copy fields prefixed product_icon_, read once when the class
 * initialises. No field is final, so a later write is seen by every reader after it, and none can
 * serve as a switch case label.
 */
package app.product.di;

public final class DrawableIds {
  /**
   * The numbered fields rise in declaration order, from 2131231006 here to 2131231283 at
   * drawable7f080233.
   */
  public static int drawable7f08011e = 2131231006;

  public static int drawable7f080127 = 2131231015;

  public static int drawable7f080128 = 2131231016;

  public static int drawable7f080129 = 2131231017;

  public static int drawable7f08013d = 2131231037;

  public static int drawable7f08013f = 2131231039;

  public static int drawable7f080147 = 2131231047;

  public static int drawable7f080148 = 2131231048;

  /**
   * drawable7f08014e, drawable7f080189, drawable7f08018f, drawable7f0801a1 and drawable7f0801ac
   * share their numbers with the like-suffixed fields of app.dashboard.di.IconIds, 2131231054 for
   * this one, yet each class keeps its own copy.
   */
  public static int drawable7f08014e = 2131231054;

  public static int drawable7f080156 = 2131231062;

  public static int drawable7f08015a = 2131231066;

  public static int drawable7f08015c = 2131231068;

  public static int drawable7f080160 = 2131231072;

  public static int drawable7f08017c = 2131231100;

  public static int drawable7f080189 = 2131231113;

  public static int drawable7f08018f = 2131231119;

  public static int drawable7f080195 = 2131231125;

  public static int drawable7f08019c = 2131231132;

  public static int drawable7f0801a1 = 2131231137;

  public static int drawable7f0801a6 = 2131231142;

  public static int drawable7f0801a9 = 2131231145;

  public static int drawable7f0801aa = 2131231146;

  public static int drawable7f0801ab = 2131231147;

  public static int drawable7f0801ac = 2131231148;

  public static int drawable7f0801ae = 2131231150;

  public static int drawable7f0801af = 2131231151;

  public static int drawable7f0801b0 = 2131231152;

  public static int drawable7f0801c7 = 2131231175;

  public static int drawable7f0801c9 = 2131231177;

  public static int drawable7f080232 = 2131231282;

  public static int drawable7f080233 = 2131231283;

  // The product screens' icons and images that their callers name (placeholder art).
  public static int buttonIcon = com.linecorp.renvizo.R.drawable.product_icon_button_icon;

  /**
   * Each named field copies the product_icon_ field whose remainder is its own name in snake case,
   * for example changeIcon to product_icon_change_icon and img_close_circle to
   * product_icon_img_close_circle.
   */
  public static int changeIcon = com.linecorp.renvizo.R.drawable.product_icon_change_icon;

  public static int deleteIcon = com.linecorp.renvizo.R.drawable.product_icon_delete_icon;

  /**
   * The action icons run first through sixth and pair by ordinal with the six action labels in
   * TextIds; tintedActionIcon is a separate seventh field.
   */
  public static int fifthActionIcon = com.linecorp.renvizo.R.drawable.product_icon_fifth_action_icon;

  public static int firstActionIcon = com.linecorp.renvizo.R.drawable.product_icon_first_action_icon;

  /**
   * firstOptionIcon and secondOptionIcon sit beside optionIcon, a third, unnumbered option icon.
   */
  public static int firstOptionIcon = com.linecorp.renvizo.R.drawable.product_icon_first_option_icon;

  /**
   * The four target images, first through fourth, pair by ordinal with the four target labels in
   * TextIds.
   */
  public static int firstTargetImage = com.linecorp.renvizo.R.drawable.product_icon_first_target_image;

  public static int fourthActionIcon = com.linecorp.renvizo.R.drawable.product_icon_fourth_action_icon;

  public static int fourthTargetImage = com.linecorp.renvizo.R.drawable.product_icon_fourth_target_image;

  /**
   * imageLoadError and imageUploadIcon are separate from placeholderIcon and placeholderImage
   * further down; each copies its own field.
   */
  public static int imageLoadError = com.linecorp.renvizo.R.drawable.product_icon_image_load_error;

  public static int imageUploadIcon = com.linecorp.renvizo.R.drawable.product_icon_image_upload_icon;

  public static int img_close_circle = com.linecorp.renvizo.R.drawable.product_icon_img_close_circle;

  public static int infoIcon = com.linecorp.renvizo.R.drawable.product_icon_info_icon;

  public static int navigationIcon = com.linecorp.renvizo.R.drawable.product_icon_navigation_icon;

  public static int noticeIcon = com.linecorp.renvizo.R.drawable.product_icon_notice_icon;

  public static int optionIcon = com.linecorp.renvizo.R.drawable.product_icon_option_icon;

  public static int placeholderIcon = com.linecorp.renvizo.R.drawable.product_icon_placeholder_icon;

  public static int placeholderImage = com.linecorp.renvizo.R.drawable.product_icon_placeholder_image;

  /**
   * preorderNoticeIcon and preorderSectionIcon copy two separate pre-order fields.
   */
  public static int preorderNoticeIcon = com.linecorp.renvizo.R.drawable.product_icon_preorder_notice_icon;

  public static int preorderSectionIcon = com.linecorp.renvizo.R.drawable.product_icon_preorder_section_icon;

  public static int secondActionIcon = com.linecorp.renvizo.R.drawable.product_icon_second_action_icon;

  public static int secondOptionIcon = com.linecorp.renvizo.R.drawable.product_icon_second_option_icon;

  public static int secondTargetImage = com.linecorp.renvizo.R.drawable.product_icon_second_target_image;

  /**
   * setAsPrimaryIcon matches setAsPrimaryLabel in TextIds by name; the two copy different fields.
   */
  public static int setAsPrimaryIcon = com.linecorp.renvizo.R.drawable.product_icon_set_as_primary_icon;

  public static int sixthActionIcon = com.linecorp.renvizo.R.drawable.product_icon_sixth_action_icon;

  public static int thirdActionIcon = com.linecorp.renvizo.R.drawable.product_icon_third_action_icon;

  public static int thirdTargetImage = com.linecorp.renvizo.R.drawable.product_icon_third_target_image;

  public static int tintedActionIcon = com.linecorp.renvizo.R.drawable.product_icon_tinted_action_icon;

  public static int warningIcon = com.linecorp.renvizo.R.drawable.product_icon_warning_icon;
}
