/*
 * Five deep link ids, the badge overflow text and the back-to-exit prompt. Every field name equals
 * its resource name, so deep_link_chat reads R.string.deep_link_chat.
 */
package resources;

import com.linecorp.renvizo.R;

/** Strings of the activity shell: drawer deep links and messages. */
public final class StringRes {
  public static int deep_link_my_shop = R.string.deep_link_my_shop;

  public static int deep_link_chat = R.string.deep_link_chat;

  public static int deep_link_notification = R.string.deep_link_notification;

  public static int deep_link_nav_link = R.string.deep_link_nav_link;

  public static int deep_link_navigation_target = R.string.deep_link_navigation_target;

  public static int badge_count_overflow = R.string.badge_count_overflow;

  public static int press_back_again_to_exit = R.string.press_back_again_to_exit;
}
