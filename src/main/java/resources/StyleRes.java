package resources;

import com.linecorp.renvizo.R;

/** Themes of the activities. */
public final class StyleRes {
  public static int theme_main = R.style.Theme_Seller_Main;
}
