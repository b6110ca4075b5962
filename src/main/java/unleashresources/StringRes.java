package unleashresources;

import com.linecorp.renvizo.R;

/** Strings of the feature toggles. */
public final class StringRes {
  public static int unleash_name_suffix = R.string.unleash_name_suffix;
}
