package app.resources2;

import com.linecorp.renvizo.R;

/** Colours, as a chat message's context menu reads them. */
public final class ColorIds {
  public static int messageSelection = R.color.message_selection;
}
