package resources;

import com.linecorp.renvizo.R;

/** Drawables of the activity shell. */
public final class DrawableRes {
  public static int placeholder_account = R.drawable.placeholder_account;
}
