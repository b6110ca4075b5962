package app.campaigns;

/** The coupon list item's icons (discount target, redemption period, options), pointing at the app's drawables. */
public final class DrawableRes {
  public static int product = com.linecorp.renvizo.R.drawable.ic_coupon_discount_product;

  public static int shipping = com.linecorp.renvizo.R.drawable.ic_coupon_discount_shipping;

  public static int calendar = com.linecorp.renvizo.R.drawable.ic_calendar;

  public static int options = com.linecorp.renvizo.R.drawable.ic_option;
}
