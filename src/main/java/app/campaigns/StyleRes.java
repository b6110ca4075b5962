package app.campaigns;

/**
 * Non-final like the other holders here, so nothing prevents reassignment.
 */
public final class StyleRes {
  public static int STYLE_a = 2131820546;

  public static int STYLE_b = 2131820560;

  public static int STYLE_c = 2131820564;

  // The applicable items' count labels (plurals), pointing at the app's resources.
  public static int shippingLabel = com.linecorp.renvizo.R.plurals.coupon_applicable_shipping_methods;
  public static int productLabel = com.linecorp.renvizo.R.plurals.coupon_applicable_products;
}
