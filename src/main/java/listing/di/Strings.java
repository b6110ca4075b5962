package listing.di;

import com.linecorp.renvizo.R;

/**
 * String ids of the pre-order dialogs: changing the shipping period (first), pre-order that the shop's
 * shipping methods can't carry (second), a shop without the trusted badge (third).
 */
public final class Strings {
  public static int firstDialogTitle = R.string.preorder_dialog_change_period_title;

  public static int firstDialogMessage = R.string.preorder_dialog_change_period_message;

  public static int firstDialogConfirm = R.string.preorder_dialog_change_period_confirm;

  public static int firstDialogDismiss = R.string.preorder_dialog_cancel;

  public static int secondDialogTitle = R.string.preorder_dialog_shipping_methods_title;

  public static int secondDialogMessage = R.string.preorder_dialog_shipping_methods_message;

  public static int secondDialogConfirm = R.string.preorder_dialog_ok;

  public static int thirdDialogTitle = R.string.preorder_dialog_untrusted_shop_title;

  public static int thirdDialogMessage = R.string.preorder_dialog_untrusted_shop_message;

  public static int thirdDialogConfirm = R.string.preorder_dialog_ok;
}
