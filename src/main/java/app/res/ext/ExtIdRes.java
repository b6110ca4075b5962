/*
 * Holds int identifiers for recent-search screens: four fixed numeric constants, then drawable ids
 * copied from this package's R class.
 */
package app.res.ext;

public final class ExtIdRes {
  public static int EXT_ID_a = 2131231026;

  public static int EXT_ID_b = 2131231042;

  public static int EXT_ID_c = 2131231063;

  /**
   * Holds the same value as IdRes.ID_s.
   */
  public static int EXT_ID_d = 2131231137;

  // The recent-search screens' icons.
  public static int clearSearch = R.drawable.ic_close;

  public static int recentSearchItemIcon = R.drawable.ic_recent_search;

  public static int ic_recent_search = R.drawable.ic_recent_search;

  public static int placeholder = R.drawable.ic_search;
}
