package app.myshop;

import com.linecorp.renvizo.R;

/** Drawable ids of the shop's recent searches. */
public final class DrawableResources {
  public static final int searchIcon = R.drawable.ic_recent_search;
}
