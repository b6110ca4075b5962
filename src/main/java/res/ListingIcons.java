package res;

import com.linecorp.renvizo.R;

/** Drawable ids of the pre-order settings' sections. */
public final class ListingIcons {
  public static int sectionIcon = R.drawable.ic_preorder_option;
}
