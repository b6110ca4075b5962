/*
 * Keeps icon ids as public static int fields: the numbered ones start from literals, the named
 * ones copy other fields while the class initialises. None is final, so none can label a switch
 * case.
 */
package app.dashboard.di;

public final class IconIds {
  public static int icon7f08014e = 2131231054;

  public static int icon7f080189 = 2131231113;

  public static int icon7f08018f = 2131231119;

  public static int icon7f0801a1 = 2131231137;

  public static int icon7f0801ac = 2131231148;

  public static int icon7f080236 = 2131231286;

  // Inventory
  public static int mainListingNavIcon = com.linecorp.renvizo.R.drawable.inventory_nav_back;
  public static int mainListingSecondaryNavIcon = com.linecorp.renvizo.R.drawable.inventory_nav_menu;
  /**
   * Copies the same field as mainListingNavIcon, so the two hold one value.
   */
  public static int listingSearchNavIcon = com.linecorp.renvizo.R.drawable.inventory_nav_back;
  public static int INVENTORY_GRID = com.linecorp.renvizo.R.drawable.inventory_grid;
  public static int placeholder = com.linecorp.renvizo.R.drawable.inventory_image_placeholder;
}
