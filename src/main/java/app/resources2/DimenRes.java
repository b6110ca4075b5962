package app.resources2;

import com.linecorp.renvizo.R;

/** Dimensions, as the announcement buttons' renderer (a chat message's context menu) reads them. */
public final class DimenRes {
  public static int buttonMinWidth = R.dimen.context_menu_button_min_width;
  /** A chat text bubble's paddings and an image message's corners (ChatMessageViewHolder2; values/dimens_flex.xml). */
  public static int bubblePaddingSmall = R.dimen.chat_bubble_padding_small;
  public static int bubblePaddingLarge = R.dimen.chat_bubble_padding_large;
  public static int imageCornerRadius = R.dimen.chat_image_corner_radius;
}
