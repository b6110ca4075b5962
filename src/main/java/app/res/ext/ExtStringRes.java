/*
 * Holds int identifiers for recent-search strings: three fixed numeric constants, then three ids
 * copied from this package's R class. All are non-final.
 */
package app.res.ext;

public final class ExtStringRes {
  public static int EXT_STRING_a = 2131953665;

  public static int EXT_STRING_b = 2131953666;

  public static int EXT_STRING_c = 2131953667;

  // The recent-search screens' strings, each a resource of values/strings_kit_holders.xml.
  public static int clearRecentSearchLabel = R.string.recent_search_clear;

  public static int recentSearchTitle = R.string.recent_search_title;

  public static int placeholderText = R.string.search_no_result;
}
