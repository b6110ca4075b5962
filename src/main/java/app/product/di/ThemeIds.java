/*
 * Keeps four theme ids in public static int fields that are not final.
 */
package app.product.di;

public final class ThemeIds {
  public static int theme7f110000 = 2131820544;

  public static int theme7f110007 = 2131820551;

  public static int theme7f110010 = 2131820560;

  public static int theme7f110011 = 2131820561;
}
