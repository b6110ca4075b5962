/*
 * Keeps one view id in a public static int field that is not final.
 */
package app.dashboard.di;

public final class ViewIds {
  public static int view7f0a0258 = 2131362392;
}
