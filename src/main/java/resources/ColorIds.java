package resources;

import com.linecorp.renvizo.R;

/** Colour ids of the shared widgets. */
public final class ColorIds {
  public static int PLACEHOLDER_BACKGROUND = R.color.placeholder_background;
  // The tag manager's remove icon on a thread's tag.
  public static int removeIcon = R.color.chat_tag_remove_icon;
}
