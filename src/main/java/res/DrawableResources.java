package res;

import com.linecorp.renvizo.R;

/** Drawable ids of the product listing's sort orders and of the product selection's search and empty state. */
public final class DrawableResources {
  public static final int sortAscending = R.drawable.ic_sort_ascending;
  public static final int sortDescending = R.drawable.ic_sort_descending;
  public static final int search = R.drawable.ic_search;
  public static final int clear = R.drawable.product_icon_img_close_circle;
  public static final int empty = R.drawable.ic_empty_product;
}
