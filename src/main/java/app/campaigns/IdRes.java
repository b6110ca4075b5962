/*
 * Holds int identifiers that other code reads by field name: first a run of fixed numeric ID_
 * constants, then drawable ids copied from an R class in another package when IdRes is
 * initialized. Every field is public static but not final. None is a compile-time constant, so
 * none can serve as a switch case label, and any code can reassign one and change what later
 * readers see.
 */
package app.campaigns;

public final class IdRes {
  /**
   * ID_A holds the largest value here. The lowercase ID_a to ID_z run rises in value from a to z,
   * so declaration order is not value order for ID_A.
   */
  public static int ID_A = 2131231285;

  public static int ID_a = 2131230896;

  public static int ID_b = 2131230897;

  public static int ID_c = 2131230898;

  public static int ID_d = 2131230899;

  public static int ID_e = 2131231019;

  public static int ID_f = 2131231034;

  public static int ID_g = 2131231037;

  public static int ID_h = 2131231046;

  public static int ID_i = 2131231053;

  public static int ID_j = 2131231054;

  public static int ID_k = 2131231062;

  public static int ID_l = 2131231078;

  public static int ID_m = 2131231100;

  public static int ID_n = 2131231108;

  public static int ID_o = 2131231117;

  public static int ID_p = 2131231119;

  public static int ID_q = 2131231120;

  public static int ID_r = 2131231125;

  public static int ID_s = 2131231137;

  public static int ID_t = 2131231148;

  public static int ID_u = 2131231153;

  public static int ID_v = 2131231175;

  public static int ID_w = 2131231177;

  public static int ID_x = 2131231178;

  public static int ID_y = 2131231276;

  public static int ID_z = 2131231283;

  // The discount targets' hero images, pointing at the app's resources.
  public static int ic_coupon_discount_product = com.linecorp.renvizo.R.drawable.ic_coupon_discount_product;
  public static int ic_coupon_discount_shipping = com.linecorp.renvizo.R.drawable.ic_coupon_discount_shipping;
  // The coupon listing's and search's icons, pointing at the app's resources.
  public static int backIcon = com.linecorp.renvizo.R.drawable.ic_header_back_24dp_ffffff;
  public static int filterIcon = com.linecorp.renvizo.R.drawable.ic_header_filter_24dp_stroke;
  public static int searchIcon = com.linecorp.renvizo.R.drawable.ic_search;
  public static int tagCloseIcon = com.linecorp.renvizo.R.drawable.ic_close;
  /**
   * Copies the same drawable as backIcon. Each field keeps its own int, so reassigning one leaves
   * the other as it was.
   */
  public static int searchNavIcon = com.linecorp.renvizo.R.drawable.ic_header_back_24dp_ffffff;
  public static int warningIcon = com.linecorp.renvizo.R.drawable.product_icon_warning_icon;
  /**
   * Shares ic_close with tagCloseIcon, under a name that does not say which screen reads it.
   */
  public static int icon = com.linecorp.renvizo.R.drawable.ic_close;
  public static int titleIcon = com.linecorp.renvizo.R.drawable.ic_calendar;
  public static int linkIcon = com.linecorp.renvizo.R.drawable.ic_copy_link;
  /**
   * createIcon, button_icon and add_image_icon all copy account_ic_plus. Changing the plus icon
   * everywhere means editing all three fields.
   */
  public static int createIcon = com.linecorp.renvizo.R.drawable.account_ic_plus;
  // The coupon listing's empty placeholders: the picture and the create button's icon.
  public static int placeholder_image = com.linecorp.renvizo.R.drawable.img_coupon_empty;
  public static int button_icon = com.linecorp.renvizo.R.drawable.account_ic_plus;
  // The coupon editor's add-image button's icon.
  public static int add_image_icon = com.linecorp.renvizo.R.drawable.account_ic_plus;
}
