package app.resources2;

import com.linecorp.renvizo.R;

/** View, menu item and navigation ids, read by the activity shell and the screens it routes to. */
public final class IdRes {
  public static int drawer_layout = R.id.drawer_layout;

  public static int nav_view = R.id.nav_view;

  public static int nav_host_fragment = R.id.nav_host_fragment;

  public static int toolbar = R.id.toolbar;

  public static int txt_account_name = R.id.txt_account_name;

  public static int img_account = R.id.img_account;

  public static int badge_count = R.id.badge_count;

  public static int nav_my_shop = R.id.nav_my_shop;

  public static int nav_chat = R.id.nav_chat;

  public static int nav_notification = R.id.nav_notification;

  public static int nav_contact_staff = R.id.nav_contact_staff;

  public static int nav_link = R.id.nav_link;
  public static int channelDestination = R.id.channelDestination;
  public static int onboarding_back_destination = R.id.default_destination;

  public static int nav_top_level_main = R.id.nav_top_level_main;

  public static int nav_top_level_secondary = R.id.nav_top_level_secondary;

  public static int notification_list = R.id.notification_list;

  public static int thread_list = R.id.thread_list;

  public static int change_account = R.id.change_account;

  public static int unauthenticated_destination = R.id.unauthenticated_destination;

  public static int default_destination = R.id.default_destination;

  public static int terms_of_service_toolbar = R.id.terms_of_service_toolbar;

  public static int legal_terms_toolbar = R.id.legal_terms_toolbar;

  public static int terms_of_service_web_view = R.id.terms_of_service_web_view;

  public static int terms_of_service_placeholder = R.id.terms_of_service_placeholder;

  public static int legal_terms_web_view = R.id.legal_terms_web_view;

  public static int legal_terms_placeholder = R.id.legal_terms_placeholder;
  // The placeholder's buttons panel.
  public static int buttonsPanelFirstButton = R.id.buttons_panel_first_button;

  public static int buttonsPanelSecondButton = R.id.buttons_panel_second_button;

  public static int buttonsPanelIcon = R.id.buttons_panel_icon;

  public static int buttonsPanelLabel = R.id.buttons_panel_label;

  public static int accountList = R.id.account_list;
  // The notification detail page (fragment_notification_detail) and the home destination its push path reopens.
  public static int webView = R.id.notification_detail_web_view;
  public static int placeholder = R.id.notification_detail_placeholder;
  public static int deeplinkDestination = R.id.my_shop;
  // A chat message's context menu (context_menu*.xml).
  public static int menuContent = R.id.menu_content;
  public static int upArrow = R.id.up_arrow;
  public static int downArrow = R.id.down_arrow;
  public static int arrowGuideline = R.id.arrow_guideline;
  public static int buttonContainer = R.id.button_container;
  public static int rowDivider = R.id.row_divider;
  public static int buttonRow = R.id.button_row;
  public static int buttonDivider = R.id.button_divider;
  public static int buttonText = R.id.button_text;
  // The chat screen's actions to its note, order, product and tag-manager pages (ActionChatFragmentDirections).
  public static int actionChatFragmentToChatNoteFragment = R.id.actionChatFragmentToChatNoteFragment;
  public static int actionChatFragmentToChatOrderFragment = R.id.actionChatFragmentToChatOrderFragment;
  public static int actionChatFragmentToChatProductFragment = R.id.actionChatFragmentToChatProductFragment;
  public static int actionChatFragmentToTagManagerFragment = R.id.actionChatFragmentToTagManagerFragment;
  // The chat's note and product pages: toolbar, web view and placeholder.
  public static int chatNoteToolbar = R.id.chatNoteToolbar;
  public static int chatNoteWebView = R.id.chatNoteWebView;
  public static int chatNotePlaceholder = R.id.chatNotePlaceholder;
  public static int chat_product_web_view = R.id.chat_product_web_view;
  public static int chat_product_placeholder = R.id.chat_product_placeholder;
  // The failed message sheet's two rows (handle_message_sending_error_sheet.xml).
  public static int retryLinkOption = R.id.retryLinkOption;
  public static int resendOption = R.id.resendOption;
  // The image viewer's controls (viewer_controls.xml): close, save, share, their row, the image, its file name.
  public static int V = R.id.imageviewer_close;
  public static int W = R.id.imageviewer_save;
  public static int X = R.id.imageviewer_share;
  public static int Y = R.id.imageviewer_controls;
  public static int Z = R.id.imageviewer_imageview_preview;
  public static int a0 = R.id.imageviewer_file_name;
  // A chat message's row (chat_message_row.xml, ImageViewerBinding): its date title (TitleBinding's label), the sender's
  // picture, the message's frame, its time and the sender's name.
  public static int s = R.id.chat_message_title;
  public static int v = R.id.chat_message_title_label;
  public static int t = R.id.chat_message_sender_picture;
  public static int u = R.id.chat_message_frame;
  public static int x = R.id.chat_message_time;
  public static int y = R.id.chat_message_sender_name;
  // The seller's message row (chat_message_row_admin.xml, PageLayoutBinding): its read mark beside the time.
  public static int w = R.id.chat_message_read_status;
  // An icon with its label (icon_label.xml) and a card with its title, image and details (card_item.xml).
  public static int iconLabelIcon = R.id.icon_label_icon;
  public static int iconLabelLabel = R.id.icon_label_label;
  public static int cardItemTitle = R.id.card_item_title;
  public static int cardItemImage = R.id.card_item_image;
  public static int cardItemDetails = R.id.card_item_details;
  // A chat message's content (ChatMessageViewHolder2): the row's frame that holds it, a text's, an image's and a sticker's views.
  public static int messageContainer = R.id.chat_message_frame;
  public static int messageText = R.id.chat_message_text;
  public static int messageImage = R.id.chat_message_image;
  public static int imageProgress = R.id.chat_message_image_progress;
  public static int cancelButton = R.id.chat_message_image_cancel;
  public static int errorIcon = R.id.chat_message_image_error;
  public static int stickerImage = R.id.chat_message_sticker;
  // A gallery screen (gallery.xml, GalleryBinding): its Compose rows, divider, list of pictures and toolbar.
  public static int l = R.id.gallery_first_compose;
  public static int m = R.id.gallery_second_compose;
  public static int n = R.id.gallery_third_compose;
  public static int z = R.id.gallery_divider;
  public static int A = R.id.gallery_recycler_view;
  public static int C = R.id.gallery_fourth_compose;
  public static int D = R.id.gallery_toolbar;
  public static int Y0 = R.id.gallery_fifth_compose;
  // The walkthrough (view_pager.xml, ViewPagerBinding): Back, its pages with their tabs, the footer, Get started, Next, Skip.
  public static int viewPagerFirstButton = R.id.view_pager_first_button;
  public static int viewPagerContentLayout = R.id.view_pager_content_layout;
  public static int viewPagerPager = R.id.view_pager_pager;
  public static int viewPagerTabLayout = R.id.view_pager_tab_layout;
  public static int viewPagerFooterLayout = R.id.view_pager_footer_layout;
  public static int viewPagerSecondButton = R.id.view_pager_second_button;
  public static int viewPagerThirdButton = R.id.view_pager_third_button;
  public static int viewPagerFourthButton = R.id.view_pager_fourth_button;
}
