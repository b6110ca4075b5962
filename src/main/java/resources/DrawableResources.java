package resources;

import com.linecorp.renvizo.R;

/** Drawables of the product selection's sort button and empty list. */
public final class DrawableResources {
  public static final int sortIcon = R.drawable.ic_sort;
  public static final int emptyIcon = R.drawable.ic_empty_product;
}
