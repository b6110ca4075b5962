/*
 * Keeps one plural id in a public static int field that is not final.
 */
package app.dashboard.di;

public final class PluralIds {
  public static int plural7f100004 = 2131755012;
}
