/*
 * Keeps string ids as public static int fields. The numbered fields take literal values; the named
 * ones copy other fields during class initialisation, so they hold whatever those fields held at
 * that moment. None is final, so no field here is a constant expression: each use reads the
 * current value, and none can serve as a switch case label.
 */
package app.dashboard.di;

public final class StringIds {
  /**
   * string7f1300d7, string7f1300da, string7f1300e3, string7f130103 and string7f130128 hold the
   * same numbers as the fields of like suffix in app.product.di.TextIds, for example 2131951831
   * here and in text7f1300d7. The two classes do not read each other, so changing one leaves the
   * other as it was.
   */
  public static int string7f1300d7 = 2131951831;

  public static int string7f1300da = 2131951834;

  public static int string7f1300e3 = 2131951843;

  public static int string7f1300ec = 2131951852;

  public static int string7f1300ee = 2131951854;

  public static int string7f130103 = 2131951875;

  public static int string7f130128 = 2131951912;

  /**
   * From here to string7f130516 come 32 fields whose values rise in declaration order, from
   * 2131952886 to 2131952918, as the numbered values do throughout the class.
   */
  public static int string7f1304f6 = 2131952886;

  public static int string7f1304f7 = 2131952887;

  public static int string7f1304f8 = 2131952888;

  public static int string7f1304f9 = 2131952889;

  public static int string7f1304fa = 2131952890;

  public static int string7f1304fb = 2131952891;

  public static int string7f1304fc = 2131952892;

  public static int string7f1304fd = 2131952893;

  public static int string7f1304fe = 2131952894;

  public static int string7f1304ff = 2131952895;

  public static int string7f130500 = 2131952896;

  public static int string7f130501 = 2131952897;

  public static int string7f130502 = 2131952898;

  public static int string7f130503 = 2131952899;

  public static int string7f130504 = 2131952900;

  public static int string7f130505 = 2131952901;

  public static int string7f130506 = 2131952902;

  public static int string7f130507 = 2131952903;

  public static int string7f130509 = 2131952905;

  public static int string7f13050a = 2131952906;

  public static int string7f13050b = 2131952907;

  public static int string7f13050c = 2131952908;

  public static int string7f13050d = 2131952909;

  public static int string7f13050e = 2131952910;

  public static int string7f13050f = 2131952911;

  public static int string7f130510 = 2131952912;

  public static int string7f130511 = 2131952913;

  public static int string7f130512 = 2131952914;

  public static int string7f130513 = 2131952915;

  public static int string7f130514 = 2131952916;

  public static int string7f130515 = 2131952917;

  public static int string7f130516 = 2131952918;

  // Inventory
  public static int mainListingTitle = com.linecorp.renvizo.R.string.inventory_main_listing_title;
  public static int listingSearchTitle = com.linecorp.renvizo.R.string.inventory_listing_search_title;
  public static int listingSearchPlaceholder = com.linecorp.renvizo.R.string.inventory_listing_search_placeholder;
  public static int inventoryListText = com.linecorp.renvizo.R.string.inventory_list_text;
  public static int sortingAttributeTitle = com.linecorp.renvizo.R.string.inventory_sorting_attribute_title;
  /**
   * onSaleName and hiddenName copy inventory_filter_ fields, not the product_filter_ fields behind
   * TextIds.onSale and TextIds.hidden, so the two sets stay independent.
   */
  public static int onSaleName = com.linecorp.renvizo.R.string.inventory_filter_on_sale;
  public static int hiddenName = com.linecorp.renvizo.R.string.inventory_filter_hidden;
  /**
   * The absolute, increase and decrease ids come in matched threes: a full name for each here,
   * then a text field label for each below, six distinct fields in all.
   */
  public static int absoluteFullName = com.linecorp.renvizo.R.string.inventory_absolute_full_name;
  public static int increaseFullName = com.linecorp.renvizo.R.string.inventory_increase_full_name;
  public static int decreaseFullName = com.linecorp.renvizo.R.string.inventory_decrease_full_name;
  public static int absoluteTextFieldLabel = com.linecorp.renvizo.R.string.inventory_absolute_text_field_label;
  public static int increaseTextFieldLabel = com.linecorp.renvizo.R.string.inventory_increase_text_field_label;
  public static int decreaseTextFieldLabel = com.linecorp.renvizo.R.string.inventory_decrease_text_field_label;
  /**
   * The max-stock update title and message form a pair copied from two separate fields.
   */
  public static int UpdateMaxStock_Title = com.linecorp.renvizo.R.string.inventory_update_max_stock_title;
  public static int UpdateMaxStock_Message = com.linecorp.renvizo.R.string.inventory_update_max_stock_message;
  /**
   * Despite its name, this field copies inventory_local_data_timeout_title.
   */
  public static int StoreBusinessHours_EditDialog_Title = com.linecorp.renvizo.R.string.inventory_local_data_timeout_title;
  /**
   * Confirm, Cancel and BackToModal copy inventory_ fields, distinct from the product_text_ fields
   * in TextIds such as save and close.
   */
  public static int Confirm = com.linecorp.renvizo.R.string.inventory_confirm;
  public static int Cancel = com.linecorp.renvizo.R.string.inventory_cancel;
  public static int BackToModal = com.linecorp.renvizo.R.string.inventory_back_to_modal;
}
