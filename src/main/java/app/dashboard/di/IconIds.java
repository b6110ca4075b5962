package app.dashboard.di;

/**
 * Each field's name ends in its value written in hex, e.g. 0x7f08014e = 2131231054.
 */
public final class IconIds {
  public static int icon7f08014e = 2131231054;

  public static int icon7f080189 = 2131231113;

  public static int icon7f08018f = 2131231119;

  public static int icon7f0801a1 = 2131231137;

  public static int icon7f0801ac = 2131231148;

  public static int icon7f080236 = 2131231286;
}
