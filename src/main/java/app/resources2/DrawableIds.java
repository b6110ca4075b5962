/*
 * Each field is a non-final static int copied from an R.drawable id when the class first loads, so
 * reads see the current field value rather than R directly.
 */
package app.resources2;

/** Drawable ids of the notifications that the dispatchers post (placeholder art in res/drawable). */
public final class DrawableIds {
  public static int ic_announcement = com.linecorp.renvizo.R.drawable.ic_announcement;

  public static int ic_info = com.linecorp.renvizo.R.drawable.ic_info;

  public static int ic_other = com.linecorp.renvizo.R.drawable.ic_other;

  /**
   * The default and small notification icons are separate fields, so each can be pointed at its
   * own drawable.
   */
  public static int ic_notification_default = com.linecorp.renvizo.R.drawable.ic_notification_default;

  public static int ic_notification_small = com.linecorp.renvizo.R.drawable.ic_notification_small;

  public static int ic_logo = com.linecorp.renvizo.R.drawable.ic_logo;

  public static int ic_error = com.linecorp.renvizo.R.drawable.ic_error;
}
