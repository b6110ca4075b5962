package app.resources2;

import com.linecorp.renvizo.R;

/** Layouts of the activity shell and its first screens. */
public final class LayoutRes {
  public static int activity_main = R.layout.activity_main;

  public static int menu_badge_count = R.layout.menu_badge_count;

  public static int menu_badge_dot = R.layout.menu_badge_dot;

  public static int fragment_splash = R.layout.fragment_splash;

  public static int activity_terms_of_service = R.layout.activity_terms_of_service;

  public static int activity_legal_terms = R.layout.activity_legal_terms;
  public static int activityNotificationDetail = R.layout.activity_notification_detail;

  public static int fragment_terms_of_service = R.layout.fragment_terms_of_service;

  public static int fragment_legal_terms = R.layout.fragment_legal_terms;
  public static int buttonsPanel = R.layout.buttons_panel;
  public static int fragmentNotificationDetail = R.layout.fragment_notification_detail;
  public static int contextMenu = R.layout.context_menu;
  public static int buttons = R.layout.context_menu_buttons;
  public static int buttonRow = R.layout.context_menu_button_row;
  public static int buttonItem = R.layout.context_menu_button_item;
  // A failed chat message's sheet: send the text again, or upload the image again.
  public static int handleMessageSendingErrorSheet = R.layout.handle_message_sending_error_sheet;
  // The chat's note and product pages (their activities and web page fragments).
  public static int activityChatNote = R.layout.activity_chat_note;
  public static int fragmentChatNote = R.layout.fragment_chat_note;
  public static int activity_chat_product = R.layout.activity_chat_product;
  public static int fragment_chat_product = R.layout.fragment_chat_product;
  // The thread search's activity (its search screen's fragment).
  public static int activity_search_thread = R.layout.activity_search_thread;
  // The chat image viewer's activity and its fragment's controls.
  public static int activityImageViewer = R.layout.activity_image_viewer;
  public static int z = R.layout.viewer_controls;
  // A chat message's row.
  public static int p = R.layout.chat_message_row;
  public static int l = R.layout.chat_message_row_admin;
  public static int cardItem = R.layout.card_item;
  // A chat message's content (ChatMessageViewHolder2): a text, an image, a sticker.
  public static int textMessage = R.layout.chat_message_text;
  public static int imageMessage = R.layout.chat_message_image;
  public static int stickerMessage = R.layout.chat_message_sticker;
  // A gallery screen and the walkthrough's pages.
  public static int x = R.layout.gallery;
  public static int viewPager = R.layout.view_pager;
}
