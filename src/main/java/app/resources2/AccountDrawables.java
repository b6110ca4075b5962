package app.resources2;

import com.linecorp.renvizo.R;

/** Drawable ids of the account screens and the announcement dialog. */
public final class AccountDrawables {
  public static int ic_close = R.drawable.ic_close;
  public static int navIcon = R.drawable.account_navigation_icon;
}
