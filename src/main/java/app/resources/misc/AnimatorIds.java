package app.resources.misc;

/**
 * There are twelve consecutive values, 2131099847 to 2131099858, and each name suffix is its value
 * in hex, from 0x7f0600c7 to 0x7f0600d2.
 */
public final class AnimatorIds {
  public static int animator7f0600c7 = 2131099847;

  public static int animator7f0600c8 = 2131099848;

  public static int animator7f0600c9 = 2131099849;

  public static int animator7f0600ca = 2131099850;

  public static int animator7f0600cb = 2131099851;

  public static int animator7f0600cc = 2131099852;

  public static int animator7f0600cd = 2131099853;

  public static int animator7f0600ce = 2131099854;

  public static int animator7f0600cf = 2131099855;

  public static int animator7f0600d0 = 2131099856;

  public static int animator7f0600d1 = 2131099857;

  public static int animator7f0600d2 = 2131099858;

  /** The flex buttons' colours (app.flex.FlexButton), by style (values/colors_chat.xml). */
  public static int buttonPrimaryBackground = com.linecorp.renvizo.R.color.flex_button_primary_background;
  public static int buttonSecondaryBackground = com.linecorp.renvizo.R.color.flex_button_secondary_background;
  public static int buttonDefaultBackground = com.linecorp.renvizo.R.color.flex_button_default_background;
  public static int buttonPrimaryText = com.linecorp.renvizo.R.color.flex_button_primary_text;
  public static int buttonSecondaryText = com.linecorp.renvizo.R.color.flex_button_secondary_text;
  public static int buttonDefaultText = com.linecorp.renvizo.R.color.flex_button_default_text;
  /** A pressed flex button's overlay (values/colors_flex.xml). */
  public static int pressedColor = com.linecorp.renvizo.R.color.flex_button_pressed;
}
