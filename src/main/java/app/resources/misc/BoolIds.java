package app.resources.misc;

/**
 * The name suffix is the value in hex: 0x7f080112 = 2131230994.
 */
public final class BoolIds {
  public static int bool7f080112 = 2131230994;

  public static int bool7f080113 = 2131230995;

  /** The flex views: an image before it loads, a button's shape (values/colors_flex.xml, drawable/flex_*). */
  public static int placeholder = com.linecorp.renvizo.R.drawable.flex_image_placeholder;
  public static int pressedDrawable = com.linecorp.renvizo.R.drawable.flex_button_shape;
}
