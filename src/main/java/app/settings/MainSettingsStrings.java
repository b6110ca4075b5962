/*
 * Gives the settings screens' string resource IDs one home, so Java and Kotlin callers pass these
 * ints to stringResource or getString instead of reaching into R. The Kotlin type aliases in
 * app.settings.resources and app.settings.strings point at this class. Most fields map their name
 * to the resource named settings_ plus the same name.
 */
package app.settings;

import com.linecorp.renvizo.R;

/** Strings of the settings screens. */
public final class MainSettingsStrings {
  /**
   * These fields are not final, so they are not compile-time constants. Code reads them through
   * the field rather than an inlined number, and Java can't use them as switch case labels.
   */
  public static int actionButtonText = R.string.settings_actionButtonText;
  public static int buttonLabelText = R.string.settings_buttonLabelText;
  public static int cancel = R.string.settings_cancel;
  public static int detailBodyText = R.string.settings_detailBodyText;
  public static int detailTitleText = R.string.settings_detailTitleText;
  public static int developerOptionsTitle = R.string.settings_developerOptionsTitle;
  /**
   * Each policy has a heading field and a separate ...Url field, two resources rather than one.
   */
  public static int feePolicy = R.string.settings_feePolicy;
  public static int feePolicyUrl = R.string.settings_feePolicyUrl;
  /**
   * Fields run in alphabetical order, so the numbered row texts (first through seventh) are not
   * adjacent.
   */
  public static int fifthRowText = R.string.settings_fifthRowText;
  public static int firstRowText = R.string.settings_firstRowText;
  public static int fourthRowText = R.string.settings_fourthRowText;
  public static int languageRowText = R.string.settings_languageRowText;
  public static int languageSelectorText = R.string.settings_languageSelectorText;
  public static int last = R.string.settings_last;
  public static int led = R.string.settings_led;
  public static int logOut = R.string.settings_logOut;
  public static int logOutMessage = R.string.settings_logOutMessage;
  public static int logOutTitle = R.string.settings_logOutTitle;
  public static int noticeText = R.string.settings_noticeText;
  /**
   * These two keep the resource names whole, with no settings_ prefix, so they point at the
   * notification_ resources.
   */
  public static int notification_settings_title = R.string.notification_settings_title;
  public static int notification_update_failed = R.string.notification_update_failed;
  public static int notifications = R.string.settings_notifications;
  public static int outlinedButtonLabelText = R.string.settings_outlinedButtonLabelText;
  public static int preview = R.string.settings_preview;
  public static int privacyPolicy = R.string.settings_privacyPolicy;
  public static int privacyPolicyUrl = R.string.settings_privacyPolicyUrl;
  public static int secondRowText = R.string.settings_secondRowText;
  public static int settingsSubtitleText = R.string.settings_settingsSubtitleText;
  public static int settingsTitleText = R.string.settings_settingsTitleText;
  /**
   * From here to settings_notification_title, field names equal the resource names: a heading and
   * description for each of quick reply, push and system notifications, then the title.
   */
  public static int settings_notification_experimental_quick_reply_on_notification_description = R.string.settings_notification_experimental_quick_reply_on_notification_description;
  public static int settings_notification_experimental_quick_reply_on_notification_heading = R.string.settings_notification_experimental_quick_reply_on_notification_heading;
  public static int settings_notification_push_description = R.string.settings_notification_push_description;
  public static int settings_notification_push_heading = R.string.settings_notification_push_heading;
  public static int settings_notification_system_description = R.string.settings_notification_system_description;
  public static int settings_notification_system_heading = R.string.settings_notification_system_heading;
  public static int settings_notification_title = R.string.settings_notification_title;
  public static int seventhRowText = R.string.settings_seventhRowText;
  public static int sixthRowText = R.string.settings_sixthRowText;
  public static int sound = R.string.settings_sound;
  public static int systemDefaultsTitle = R.string.settings_systemDefaultsTitle;
  public static int termsFirstText = R.string.settings_termsFirstText;
  public static int termsOfService = R.string.settings_termsOfService;
  public static int termsOfServiceUrl = R.string.settings_termsOfServiceUrl;
  public static int termsSecondText = R.string.settings_termsSecondText;
  public static int termsThirdText = R.string.settings_termsThirdText;
  public static int titleText = R.string.settings_titleText;
  public static int versionRowText = R.string.settings_versionRowText;
  public static int vibration = R.string.settings_vibration;
}
