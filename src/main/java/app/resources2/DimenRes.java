package app.resources2;

import com.linecorp.renvizo.R;

/** Dimensions, as the announcement buttons' renderer (a chat message's context menu) reads them. */
public final class DimenRes {
  public static int buttonMinWidth = R.dimen.context_menu_button_min_width;
}
