/*
 * Keeps one style id in a public static int field that is not final.
 */
package app.dashboard.di;

public final class StyleIds {
  public static int style7f110008 = 2131820552;
}
