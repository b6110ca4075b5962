package resources;

import com.linecorp.renvizo.R;

/** Colour ids of the shared widgets. */
public final class ColorIds {
  public static int PLACEHOLDER_BACKGROUND = R.color.placeholder_background;
}
