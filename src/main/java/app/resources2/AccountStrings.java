/*
 * Publishes drawable and string ids for the account, chat and sticker screens as public static int
 * fields, each copied from the app's R class when the class initializes. The fields are not final,
 * so any assignment at run time changes the id that every later reader gets. Several field names
 * share one resource, so replacing that drawable changes all of them at once.
 */
package app.resources2;

import com.linecorp.renvizo.R;

/** Drawable and string ids of the account, chat and sticker screens; new art is placeholder art. */
public final class AccountStrings {
  /**
   * PLACEHOLDER_ICON and placeholderIcon hold the same id.
   */
  public static int PLACEHOLDER_ICON = R.drawable.account_placeholder_icon;

  public static int PRIMARY_BUTTON_ICON = R.drawable.account_primary_button_icon;

  public static int SECONDARY_BUTTON_ICON = R.drawable.account_secondary_button_icon;

  public static int accountIcon = R.drawable.account_account_icon;

  public static int accountIconAlt = R.drawable.account_account_icon_alt;

  public static int adminBubble = R.drawable.account_admin_bubble;

  public static int buttonIcon = R.drawable.account_button_icon;

  public static int captionIcon = R.drawable.account_caption_icon;

  public static int chatOptionFirstIcon = R.drawable.account_chat_option_first_icon;

  public static int chatOptionFourthIcon = R.drawable.account_chat_option_fourth_icon;

  public static int chatOptionSecondIcon = R.drawable.account_chat_option_second_icon;

  public static int chatOptionThirdIcon = R.drawable.account_chat_option_third_icon;

  /**
   * The same close drawable as AccountDrawables.ic_close.
   */
  public static int clearQueryIcon = R.drawable.ic_close;

  /**
   * String ids sit among the drawable ids in this class, so each one must go to a string lookup,
   * not an image one.
   */
  public static int dataUseAgreementButtonLabel = R.string.account_data_use_agreement_button_label;

  /**
   * deleteIcon and deleteMenuIcon share ic_delete.
   */
  public static int deleteIcon = R.drawable.ic_delete;

  public static int deleteMenuIcon = R.drawable.ic_delete;

  public static int do_not_show_again = R.string.account_do_not_show_again;

  public static int editMenuIcon = R.drawable.account_edit_menu_icon;

  /**
   * errorImage and stickerError share img_error_placeholder, while stickerLoadErrorIcon uses the
   * separate ic_error.
   */
  public static int errorImage = R.drawable.img_error_placeholder;

  /**
   * fallbackImage, profileFallback and profilePlaceholder all point at placeholder_account.
   */
  public static int fallbackImage = R.drawable.placeholder_account;

  /**
   * filterTagIcon and searchTagIcon share ic_tag.
   */
  public static int filterTagIcon = R.drawable.ic_tag;

  public static int flexImagePlaceholder = R.drawable.account_flex_image_placeholder;

  public static int giftingIcon = R.drawable.account_gifting_icon;

  public static int ic_keyboard = R.drawable.account_ic_keyboard;

  public static int ic_plus = R.drawable.account_ic_plus;

  public static int ic_sticker = R.drawable.account_ic_sticker;

  public static int icon = R.drawable.account_icon;

  public static int iconDefault = R.drawable.account_icon_default;

  public static int iconRowIcon = R.drawable.account_icon_row_icon;

  public static int iconSpam = R.drawable.account_icon_spam;

  public static int imageOverlay = R.drawable.account_image_overlay;

  public static int indicatorIcon = R.drawable.account_indicator_icon;

  public static int infoMenuIcon = R.drawable.account_info_menu_icon;

  public static int labelIcon = R.drawable.account_label_icon;

  public static int listButtonIcon = R.drawable.account_list_button_icon;

  public static int listItemIcon = R.drawable.account_list_item_icon;

  /**
   * navIcon here is account_nav_icon, but AccountDrawables.navIcon is account_navigation_icon, the
   * id held by navigationIcon below; choose the field by the drawable you want.
   */
  public static int navIcon = R.drawable.account_nav_icon;

  public static int navigationIcon = R.drawable.account_navigation_icon;

  public static int notificationIcon = R.drawable.account_notification_icon;

  public static int placeholderIcon = R.drawable.account_placeholder_icon;

  public static int placeholderImage = R.drawable.account_placeholder_image;

  public static int previewButtonLabel = R.string.account_preview_button_label;

  /**
   * The preview labels declared here are numbered 3 to 8, next to a separate button label and
   * note.
   */
  public static int previewLabel3 = R.string.account_preview_label3;

  public static int previewLabel4 = R.string.account_preview_label4;

  public static int previewLabel5 = R.string.account_preview_label5;

  public static int previewLabel6 = R.string.account_preview_label6;

  public static int previewLabel7 = R.string.account_preview_label7;

  public static int previewLabel8 = R.string.account_preview_label8;

  public static int previewNote = R.string.account_preview_note;

  public static int profileFallback = R.drawable.placeholder_account;

  public static int profileMenuIcon = R.drawable.account_profile_menu_icon;

  public static int profilePlaceholder = R.drawable.placeholder_account;

  public static int rotatableIcon = R.drawable.account_rotatable_icon;

  public static int searchTagIcon = R.drawable.ic_tag;

  public static int secondPlaceholderIcon = R.drawable.account_second_placeholder_icon;

  public static int settingsMenuIcon = R.drawable.account_settings_menu_icon;

  public static int spamBannerIcon = R.drawable.account_spam_banner_icon;

  public static int stickerError = R.drawable.img_error_placeholder;

  public static int stickerLoadErrorIcon = R.drawable.ic_error;

  public static int stickerPlaceholderIcon = R.drawable.account_sticker_placeholder_icon;

  public static int stickerTabIcon = R.drawable.account_sticker_tab_icon;

  public static int textRowIcon = R.drawable.account_text_row_icon;

  public static int toolbarIcon = R.drawable.account_toolbar_icon;

  public static int toolbarMoreIcon = R.drawable.account_toolbar_more_icon;

  public static int toolbarStatusIcon = R.drawable.account_toolbar_status_icon;

  /**
   * Upload completion has both a background drawable and an icon drawable.
   */
  public static int uploadCompleteBackground = R.drawable.account_upload_complete_background;

  public static int uploadCompleteIcon = R.drawable.account_upload_complete_icon;

  /**
   * adminBubble and userBubble are the two chat bubble drawables.
   */
  public static int userBubble = R.drawable.account_user_bubble;
}
