package res;

import com.linecorp.renvizo.R;

/** String ids of the links that open other apps: the app store's page and the LINE app. */
public final class AppStrings {
  public static int storeUrlPrefix = R.string.store_url_prefix;

  public static int lineAppUrl = R.string.line_app_url;
}
