package app.resources.misc;

/**
 * The name suffix is the value in hex: 0x7f080112 = 2131230994.
 */
public final class BoolIds {
  public static int bool7f080112 = 2131230994;

  public static int bool7f080113 = 2131230995;
}
