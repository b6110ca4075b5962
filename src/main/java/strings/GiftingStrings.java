/*
 * Holds Android string resource ids for the gifting flow. These cover the title, message and
 * button text of four numbered dialogs, plus a name and a description for each of three gift
 * options.
 */
package strings;

import com.linecorp.renvizo.R;

/** String ids of the gift option names and the gifting wizard's dialogs. */
public final class GiftingStrings {
  /**
   * These fields are static but not final, so any code can reassign an id, and callers get
   * whatever value is current when they read it.
   */
  public static int firstDialogTitleFormat = R.string.gifting_terms_required_title;

  public static int firstDialogTitleArgument = R.string.gifting_terms_required_action;

  public static int firstDialogMessage = R.string.gifting_terms_required_message;

  /**
   * This is the one button id without a dialog number; only the second dialog has a button id of
   * its own.
   */
  public static int dialogButtonLabel = R.string.gifting_dialog_ok;

  public static int secondDialogTitle = R.string.gifting_payment_pending_title;

  public static int secondDialogMessage = R.string.gifting_payment_pending_message;

  public static int secondDialogButtonLabel = R.string.gifting_payment_pending_button;

  public static int thirdDialogTitle = R.string.gifting_no_shipping_title;

  public static int thirdDialogMessage = R.string.gifting_no_shipping_message;

  public static int fourthDialogTitle = R.string.gifting_invalid_option_title;

  public static int fourthDialogMessage = R.string.gifting_invalid_option_message;

  public static int noGiftName = R.string.gifting_option_no_gift;

  public static int noGiftDescription = R.string.gifting_option_no_gift_description;

  public static int allowGiftName = R.string.gifting_option_allow_gift;

  public static int allowGiftDescription = R.string.gifting_option_allow_gift_description;

  public static int giftOnlyName = R.string.gifting_option_gift_only;

  public static int giftOnlyDescription = R.string.gifting_option_gift_only_description;
}
