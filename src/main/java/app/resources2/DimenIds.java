package app.resources2;

import com.linecorp.renvizo.R;

/** Dimensions, as a chat message's context menu reads them. */
public final class DimenIds {
  public static int contextMenuPadding = R.dimen.context_menu_padding;
}
