/*
 * Keeps the product screens' text ids as public static int fields. A long run of numbered fields
 * takes literal values. The named fields copy product_filter_, product_text_,
 * product_delete_confirmation_, product_variant_, product_error_ and product_preorder_ fields
 * once, when the class initialises. The named groups cover filter tag labels, general screen
 * labels, delete and image-upload confirmations, error dialogs and pre-order toasts. No field is
 * final, so each read gets the value current at that moment, and none can appear in a switch case
 * label or another constant expression.
 */
package app.product.di;

public final class TextIds {
  /**
   * text7f1300d7, text7f1300da, text7f1300e3, text7f130103 and text7f130128 hold the same numbers
   * as the like-suffixed fields in app.dashboard.di.StringIds, with no link between them. The
   * numbered fields keep ascending value order across the whole class, this first group rising
   * from 2131951830 to 2131951944 at text7f130148.
   */
  public static int text7f1300d6 = 2131951830;

  public static int text7f1300d7 = 2131951831;

  public static int text7f1300d8 = 2131951832;

  public static int text7f1300d9 = 2131951833;

  public static int text7f1300da = 2131951834;

  public static int text7f1300dc = 2131951836;

  public static int text7f1300dd = 2131951837;

  public static int text7f1300df = 2131951839;

  public static int text7f1300e3 = 2131951843;

  public static int text7f1300e4 = 2131951844;

  public static int text7f1300e5 = 2131951845;

  public static int text7f1300e6 = 2131951846;

  public static int text7f1300e9 = 2131951849;

  public static int text7f1300eb = 2131951851;

  public static int text7f1300f1 = 2131951857;

  public static int text7f1300fa = 2131951866;

  public static int text7f1300fc = 2131951868;

  public static int text7f130103 = 2131951875;

  public static int text7f130120 = 2131951904;

  public static int text7f130123 = 2131951907;

  public static int text7f130124 = 2131951908;

  public static int text7f130125 = 2131951909;

  public static int text7f130128 = 2131951912;

  public static int text7f130136 = 2131951926;

  public static int text7f130138 = 2131951928;

  public static int text7f13013b = 2131951931;

  public static int text7f13013d = 2131951933;

  public static int text7f13013e = 2131951934;

  public static int text7f13013f = 2131951935;

  public static int text7f130140 = 2131951936;

  public static int text7f130148 = 2131951944;

  /**
   * A second group, text7f130363 to text7f130427, rises from 2131952483 to 2131952679.
   */
  public static int text7f130363 = 2131952483;

  public static int text7f130364 = 2131952484;

  public static int text7f13036a = 2131952490;

  public static int text7f13036b = 2131952491;

  public static int text7f130387 = 2131952519;

  public static int text7f13038f = 2131952527;

  public static int text7f130390 = 2131952528;

  public static int text7f130393 = 2131952531;

  public static int text7f130394 = 2131952532;

  public static int text7f130427 = 2131952679;

  /**
   * text7f1304d1 to text7f1304dd form a third group, from 2131952849 to 2131952861.
   */
  public static int text7f1304d1 = 2131952849;

  public static int text7f1304d2 = 2131952850;

  public static int text7f1304d3 = 2131952851;

  public static int text7f1304d5 = 2131952853;

  public static int text7f1304d7 = 2131952855;

  public static int text7f1304d9 = 2131952857;

  public static int text7f1304da = 2131952858;

  public static int text7f1304dd = 2131952861;

  /**
   * text7f1306c6 stands alone at 2131953350, just below the long run that starts with the next
   * field.
   */
  public static int text7f1306c6 = 2131953350;

  /**
   * From here to text7f13073c the values rise from 2131953388 to 2131953468, still in declaration
   * order.
   */
  public static int text7f1306ec = 2131953388;

  public static int text7f1306ed = 2131953389;

  public static int text7f1306ee = 2131953390;

  public static int text7f1306ef = 2131953391;

  public static int text7f1306f0 = 2131953392;

  public static int text7f1306f1 = 2131953393;

  public static int text7f1306f2 = 2131953394;

  public static int text7f1306f3 = 2131953395;

  public static int text7f1306f4 = 2131953396;

  public static int text7f1306f5 = 2131953397;

  public static int text7f1306f6 = 2131953398;

  public static int text7f1306f7 = 2131953399;

  public static int text7f1306f8 = 2131953400;

  public static int text7f1306f9 = 2131953401;

  public static int text7f1306fa = 2131953402;

  public static int text7f1306fb = 2131953403;

  public static int text7f1306fc = 2131953404;

  public static int text7f1306fd = 2131953405;

  public static int text7f1306fe = 2131953406;

  public static int text7f1306ff = 2131953407;

  public static int text7f130700 = 2131953408;

  public static int text7f130701 = 2131953409;

  public static int text7f130702 = 2131953410;

  public static int text7f130703 = 2131953411;

  public static int text7f130704 = 2131953412;

  public static int text7f130705 = 2131953413;

  public static int text7f130706 = 2131953414;

  public static int text7f130707 = 2131953415;

  public static int text7f130708 = 2131953416;

  public static int text7f130709 = 2131953417;

  public static int text7f13070a = 2131953418;

  public static int text7f13070b = 2131953419;

  public static int text7f13070c = 2131953420;

  public static int text7f13070d = 2131953421;

  public static int text7f13070e = 2131953422;

  public static int text7f13070f = 2131953423;

  public static int text7f130710 = 2131953424;

  public static int text7f130711 = 2131953425;

  public static int text7f130712 = 2131953426;

  public static int text7f130713 = 2131953427;

  public static int text7f130714 = 2131953428;

  public static int text7f130715 = 2131953429;

  public static int text7f130716 = 2131953430;

  public static int text7f130717 = 2131953431;

  public static int text7f130718 = 2131953432;

  public static int text7f130719 = 2131953433;

  public static int text7f13071a = 2131953434;

  public static int text7f13071b = 2131953435;

  public static int text7f13071c = 2131953436;

  public static int text7f13071e = 2131953438;

  public static int text7f13071f = 2131953439;

  public static int text7f130720 = 2131953440;

  public static int text7f130721 = 2131953441;

  public static int text7f130722 = 2131953442;

  public static int text7f130723 = 2131953443;

  public static int text7f130724 = 2131953444;

  public static int text7f130725 = 2131953445;

  public static int text7f130726 = 2131953446;

  public static int text7f130727 = 2131953447;

  public static int text7f130728 = 2131953448;

  public static int text7f130729 = 2131953449;

  public static int text7f13072a = 2131953450;

  public static int text7f13072b = 2131953451;

  public static int text7f13072c = 2131953452;

  public static int text7f13072d = 2131953453;

  public static int text7f13072e = 2131953454;

  public static int text7f13072f = 2131953455;

  public static int text7f130730 = 2131953456;

  public static int text7f130731 = 2131953457;

  public static int text7f130732 = 2131953458;

  public static int text7f130733 = 2131953459;

  public static int text7f130734 = 2131953460;

  public static int text7f130735 = 2131953461;

  public static int text7f130736 = 2131953462;

  public static int text7f130737 = 2131953463;

  public static int text7f130738 = 2131953464;

  public static int text7f130739 = 2131953465;

  public static int text7f13073a = 2131953466;

  public static int text7f13073b = 2131953467;

  public static int text7f13073c = 2131953468;

  /**
   * text7f130749 to text7f130762 are 26 fields whose values run one by one, from 2131953481 to
   * 2131953506.
   */
  public static int text7f130749 = 2131953481;

  public static int text7f13074a = 2131953482;

  public static int text7f13074b = 2131953483;

  public static int text7f13074c = 2131953484;

  public static int text7f13074d = 2131953485;

  public static int text7f13074e = 2131953486;

  public static int text7f13074f = 2131953487;

  public static int text7f130750 = 2131953488;

  public static int text7f130751 = 2131953489;

  public static int text7f130752 = 2131953490;

  public static int text7f130753 = 2131953491;

  public static int text7f130754 = 2131953492;

  public static int text7f130755 = 2131953493;

  public static int text7f130756 = 2131953494;

  public static int text7f130757 = 2131953495;

  public static int text7f130758 = 2131953496;

  public static int text7f130759 = 2131953497;

  public static int text7f13075a = 2131953498;

  public static int text7f13075b = 2131953499;

  public static int text7f13075c = 2131953500;

  public static int text7f13075d = 2131953501;

  public static int text7f13075e = 2131953502;

  public static int text7f13075f = 2131953503;

  public static int text7f130760 = 2131953504;

  public static int text7f130761 = 2131953505;

  public static int text7f130762 = 2131953506;

  /**
   * text7f130766 to text7f13077e are 25 fields whose values run one by one, from 2131953510 to
   * 2131953534, the highest literal in the class.
   */
  public static int text7f130766 = 2131953510;

  public static int text7f130767 = 2131953511;

  public static int text7f130768 = 2131953512;

  public static int text7f130769 = 2131953513;

  public static int text7f13076a = 2131953514;

  public static int text7f13076b = 2131953515;

  public static int text7f13076c = 2131953516;

  public static int text7f13076d = 2131953517;

  public static int text7f13076e = 2131953518;

  public static int text7f13076f = 2131953519;

  public static int text7f130770 = 2131953520;

  public static int text7f130771 = 2131953521;

  public static int text7f130772 = 2131953522;

  public static int text7f130773 = 2131953523;

  public static int text7f130774 = 2131953524;

  public static int text7f130775 = 2131953525;

  public static int text7f130776 = 2131953526;

  public static int text7f130777 = 2131953527;

  public static int text7f130778 = 2131953528;

  public static int text7f130779 = 2131953529;

  public static int text7f13077a = 2131953530;

  public static int text7f13077b = 2131953531;

  public static int text7f13077c = 2131953532;

  public static int text7f13077d = 2131953533;

  public static int text7f13077e = 2131953534;

  /** The labels of the product filter tags (app.product.filter.FilterTag). */
  public static int onSale = com.linecorp.renvizo.R.string.product_filter_on_sale;
  /**
   * The doc comment above attaches only to onSale, the field right after it. The filter labels
   * copy product_filter_ fields one to one, and hidden and onSale copy fields other than those
   * behind StringIds.hiddenName and StringIds.onSaleName.
   */
  public static int hidden = com.linecorp.renvizo.R.string.product_filter_hidden;
  public static int discounted = com.linecorp.renvizo.R.string.product_filter_discounted;
  /**
   * The three gift labels, noGift, allowGift and giftOnly, copy three separate fields.
   */
  public static int noGift = com.linecorp.renvizo.R.string.product_filter_no_gift;
  public static int allowGift = com.linecorp.renvizo.R.string.product_filter_allow_gift;
  public static int giftOnly = com.linecorp.renvizo.R.string.product_filter_gift_only;
  /**
   * The pre-order and stock labels come in opposite pairs: preorderEnabled with preorderDisabled,
   * and inStock with outOfStock.
   */
  public static int preorderEnabled = com.linecorp.renvizo.R.string.product_filter_preorder_enabled;
  public static int preorderDisabled = com.linecorp.renvizo.R.string.product_filter_preorder_disabled;
  public static int inStock = com.linecorp.renvizo.R.string.product_filter_in_stock;
  public static int outOfStock = com.linecorp.renvizo.R.string.product_filter_out_of_stock;

  // The product screens' labels that their callers name.
  public static int addProduct = com.linecorp.renvizo.R.string.product_text_add_product;

  /**
   * From addProduct to weightValueUpdateDialogLabel, each field copies the product_text_ field
   * whose remainder is its own name in snake case. The fields run in alphabetical order of name,
   * save for variantEditorTitle, which sits right after appBarTitle.
   */
  public static int addedValues = com.linecorp.renvizo.R.string.product_text_added_values;

  public static int appBarAction = com.linecorp.renvizo.R.string.product_text_app_bar_action;

  public static int appBarTitle = com.linecorp.renvizo.R.string.product_text_app_bar_title;

  // The variant editor's app bar title.
  public static int variantEditorTitle = com.linecorp.renvizo.R.string.product_text_variant_editor_title;

  /**
   * The four applyToAll fields copy four distinct fields: a button, a label, a text and a text
   * button.
   */
  public static int applyToAllButton = com.linecorp.renvizo.R.string.product_text_apply_to_all_button;

  public static int applyToAllLabel = com.linecorp.renvizo.R.string.product_text_apply_to_all_label;

  public static int applyToAllText = com.linecorp.renvizo.R.string.product_text_apply_to_all_text;

  public static int applyToAllTextButton = com.linecorp.renvizo.R.string.product_text_apply_to_all_text_button;

  public static int bodyText = com.linecorp.renvizo.R.string.product_text_body_text;

  public static int bottomButtonText = com.linecorp.renvizo.R.string.product_text_bottom_button_text;

  public static int buttonLabel = com.linecorp.renvizo.R.string.product_text_button_label;

  public static int buttonText = com.linecorp.renvizo.R.string.product_text_button_text;

  /**
   * The category fields form a trio of label, placeholder and selector title; description, price,
   * product name, quantity, value and variant name follow the same label-and-placeholder pairing.
   */
  public static int categoryLabel = com.linecorp.renvizo.R.string.product_text_category_label;

  public static int categoryPlaceholder = com.linecorp.renvizo.R.string.product_text_category_placeholder;

  public static int categorySelectorTitle = com.linecorp.renvizo.R.string.product_text_category_selector_title;

  public static int changeLabel = com.linecorp.renvizo.R.string.product_text_change_label;

  public static int close = com.linecorp.renvizo.R.string.product_text_close;

  public static int contentLabel = com.linecorp.renvizo.R.string.product_text_content_label;

  public static int deleteLabel = com.linecorp.renvizo.R.string.product_text_delete_label;

  public static int descriptionLabel = com.linecorp.renvizo.R.string.product_text_description_label;

  public static int descriptionPlaceholder = com.linecorp.renvizo.R.string.product_text_description_placeholder;

  public static int dialogButtonText = com.linecorp.renvizo.R.string.product_text_dialog_button_text;

  public static int dialogText = com.linecorp.renvizo.R.string.product_text_dialog_text;

  public static int emptyValuesText = com.linecorp.renvizo.R.string.product_text_empty_values_text;

  /**
   * errorMessage and the errorReport title, message and confirm are separate from
   * genericErrorMessage and preconditionErrorMessage further down; each copies its own field.
   */
  public static int errorMessage = com.linecorp.renvizo.R.string.product_text_error_message;

  public static int errorReportConfirm = com.linecorp.renvizo.R.string.product_text_error_report_confirm;

  public static int errorReportMessage = com.linecorp.renvizo.R.string.product_text_error_report_message;

  public static int errorReportTitle = com.linecorp.renvizo.R.string.product_text_error_report_title;

  public static int fieldHint = com.linecorp.renvizo.R.string.product_text_field_hint;

  /**
   * The six action labels, first to sixth, are scattered by the alphabetical order rather than
   * kept together; they pair by ordinal with the action icons in DrawableIds.
   */
  public static int fifthActionLabel = com.linecorp.renvizo.R.string.product_text_fifth_action_label;

  public static int filledButtonText = com.linecorp.renvizo.R.string.product_text_filled_button_text;

  public static int filter = com.linecorp.renvizo.R.string.product_text_filter;

  public static int firstActionLabel = com.linecorp.renvizo.R.string.product_text_first_action_label;

  /**
   * Each of the two options has a title and a description: firstOptionTitle with
   * firstOptionDescription here, secondOptionTitle with secondOptionDescription later.
   * noOptionSelected belongs to neither.
   */
  public static int firstOptionDescription = com.linecorp.renvizo.R.string.product_text_first_option_description;

  public static int firstOptionTitle = com.linecorp.renvizo.R.string.product_text_first_option_title;

  public static int firstTargetLabel = com.linecorp.renvizo.R.string.product_text_first_target_label;

  public static int floatingButtonLabel = com.linecorp.renvizo.R.string.product_text_floating_button_label;

  public static int formSectionTitle = com.linecorp.renvizo.R.string.product_text_form_section_title;

  public static int fourthActionLabel = com.linecorp.renvizo.R.string.product_text_fourth_action_label;

  public static int fourthTargetLabel = com.linecorp.renvizo.R.string.product_text_fourth_target_label;

  public static int genericErrorMessage = com.linecorp.renvizo.R.string.product_text_generic_error_message;

  /**
   * The gifting group has five fields, info, label, label note, message and title, each copying
   * its own product_text_gifting_ field.
   */
  public static int giftingInfo = com.linecorp.renvizo.R.string.product_text_gifting_info;

  public static int giftingLabel = com.linecorp.renvizo.R.string.product_text_gifting_label;

  public static int giftingLabelNote = com.linecorp.renvizo.R.string.product_text_gifting_label_note;

  public static int giftingMessage = com.linecorp.renvizo.R.string.product_text_gifting_message;

  public static int giftingTitle = com.linecorp.renvizo.R.string.product_text_gifting_title;

  public static int headerLabel = com.linecorp.renvizo.R.string.product_text_header_label;

  public static int headingText = com.linecorp.renvizo.R.string.product_text_heading_text;

  public static int helperText = com.linecorp.renvizo.R.string.product_text_helper_text;

  public static int iconButtonLabel = com.linecorp.renvizo.R.string.product_text_icon_button_label;

  /**
   * The three imageUpload texts match imageUploadIcon in DrawableIds by name.
   */
  public static int imageUploadDescription = com.linecorp.renvizo.R.string.product_text_image_upload_description;

  public static int imageUploadLabel = com.linecorp.renvizo.R.string.product_text_image_upload_label;

  public static int imageUploadTitle = com.linecorp.renvizo.R.string.product_text_image_upload_title;

  public static int instantDiscountLabel = com.linecorp.renvizo.R.string.product_text_instant_discount_label;

  public static int instantDiscountSubtext = com.linecorp.renvizo.R.string.product_text_instant_discount_subtext;

  public static int listButtonLabel = com.linecorp.renvizo.R.string.product_text_list_button_label;

  public static int listingLabel = com.linecorp.renvizo.R.string.product_text_listing_label;

  public static int noOptionSelected = com.linecorp.renvizo.R.string.product_text_no_option_selected;

  /**
   * outlinedButtonFirst, outlinedButtonSecond and outlinedButtonText are three separate
   * outlined-button texts, apart from filledButtonText and textButtonLabel.
   */
  public static int outlinedButtonFirst = com.linecorp.renvizo.R.string.product_text_outlined_button_first;

  public static int outlinedButtonSecond = com.linecorp.renvizo.R.string.product_text_outlined_button_second;

  public static int outlinedButtonText = com.linecorp.renvizo.R.string.product_text_outlined_button_text;

  public static int placeholderDescription = com.linecorp.renvizo.R.string.product_text_placeholder_description;

  public static int placeholderTitle = com.linecorp.renvizo.R.string.product_text_placeholder_title;

  public static int preconditionErrorMessage = com.linecorp.renvizo.R.string.product_text_precondition_error_message;

  /**
   * Price, stock and weight each get the same four ids: an apply-to-all-variants dialog title, a
   * single-variant dialog title, a title and a value dialog label. Only price also has priceLabel
   * and pricePlaceholder.
   */
  public static int priceApplyToAllVariantsUpdateDialogTitle = com.linecorp.renvizo.R.string.product_text_price_apply_to_all_variants_update_dialog_title;

  public static int priceLabel = com.linecorp.renvizo.R.string.product_text_price_label;

  public static int pricePlaceholder = com.linecorp.renvizo.R.string.product_text_price_placeholder;

  public static int priceSingleVariantUpdateDialogTitle = com.linecorp.renvizo.R.string.product_text_price_single_variant_update_dialog_title;

  public static int priceTitle = com.linecorp.renvizo.R.string.product_text_price_title;

  public static int priceValueUpdateDialogLabel = com.linecorp.renvizo.R.string.product_text_price_value_update_dialog_label;

  public static int primaryButtonLabel = com.linecorp.renvizo.R.string.product_text_primary_button_label;

  public static int productCodeLabel = com.linecorp.renvizo.R.string.product_text_product_code_label;

  public static int productCountWithLimit = com.linecorp.renvizo.R.string.product_text_product_count_with_limit;

  /**
   * productCreatedMessage and productUpdatedMessage are separate fields, so creation and update
   * can show different texts.
   */
  public static int productCreatedMessage = com.linecorp.renvizo.R.string.product_text_product_created_message;

  /**
   * productInPromotionAction and productInPromotionNotice pair an action text with a notice for
   * the same promotion case.
   */
  public static int productInPromotionAction = com.linecorp.renvizo.R.string.product_text_product_in_promotion_action;

  public static int productInPromotionNotice = com.linecorp.renvizo.R.string.product_text_product_in_promotion_notice;

  public static int productNameLabel = com.linecorp.renvizo.R.string.product_text_product_name_label;

  public static int productNamePlaceholder = com.linecorp.renvizo.R.string.product_text_product_name_placeholder;

  public static int productUpdatedMessage = com.linecorp.renvizo.R.string.product_text_product_updated_message;

  /**
   * products_tab_prohibited_text and products_tab_sort_default keep snake-case names and still
   * follow the group's rule, copying product_text_products_tab_prohibited_text and
   * product_text_products_tab_sort_default.
   */
  public static int products_tab_prohibited_text = com.linecorp.renvizo.R.string.product_text_products_tab_prohibited_text;

  public static int products_tab_sort_default = com.linecorp.renvizo.R.string.product_text_products_tab_sort_default;

  /**
   * prohibitedProductNotice is distinct from products_tab_prohibited_text above, just as
   * sortingSheetText is distinct from products_tab_sort_default.
   */
  public static int prohibitedProductNotice = com.linecorp.renvizo.R.string.product_text_prohibited_product_notice;

  public static int quantityLabel = com.linecorp.renvizo.R.string.product_text_quantity_label;

  public static int quantityPlaceholder = com.linecorp.renvizo.R.string.product_text_quantity_placeholder;

  public static int save = com.linecorp.renvizo.R.string.product_text_save;

  public static int search = com.linecorp.renvizo.R.string.product_text_search;

  public static int searchAppBarTitle = com.linecorp.renvizo.R.string.product_text_search_app_bar_title;

  public static int searchBodyText = com.linecorp.renvizo.R.string.product_text_search_body_text;

  public static int secondActionLabel = com.linecorp.renvizo.R.string.product_text_second_action_label;

  public static int secondOptionDescription = com.linecorp.renvizo.R.string.product_text_second_option_description;

  public static int secondOptionTitle = com.linecorp.renvizo.R.string.product_text_second_option_title;

  public static int secondTargetLabel = com.linecorp.renvizo.R.string.product_text_second_target_label;

  public static int secondaryButtonLabel = com.linecorp.renvizo.R.string.product_text_secondary_button_label;

  public static int sectionText = com.linecorp.renvizo.R.string.product_text_section_text;

  public static int selectedCountFormat = com.linecorp.renvizo.R.string.product_text_selected_count_format;

  public static int setAsPrimaryLabel = com.linecorp.renvizo.R.string.product_text_set_as_primary_label;

  public static int sixthActionLabel = com.linecorp.renvizo.R.string.product_text_sixth_action_label;

  public static int sortingSheetText = com.linecorp.renvizo.R.string.product_text_sorting_sheet_text;

  public static int stockApplyToAllVariantsUpdateDialogTitle = com.linecorp.renvizo.R.string.product_text_stock_apply_to_all_variants_update_dialog_title;

  public static int stockSingleVariantUpdateDialogTitle = com.linecorp.renvizo.R.string.product_text_stock_single_variant_update_dialog_title;

  public static int stockTitle = com.linecorp.renvizo.R.string.product_text_stock_title;

  public static int stockValueUpdateDialogLabel = com.linecorp.renvizo.R.string.product_text_stock_value_update_dialog_label;

  public static int subtitleText = com.linecorp.renvizo.R.string.product_text_subtitle_text;

  public static int textButtonLabel = com.linecorp.renvizo.R.string.product_text_text_button_label;

  public static int thirdActionLabel = com.linecorp.renvizo.R.string.product_text_third_action_label;

  public static int thirdTargetLabel = com.linecorp.renvizo.R.string.product_text_third_target_label;

  /**
   * unpurchasablePreorderNotice copies a product_text_ field, separate from the product_preorder_
   * toasts at the end of the class.
   */
  public static int unpurchasablePreorderNotice = com.linecorp.renvizo.R.string.product_text_unpurchasable_preorder_notice;

  public static int untitledErrorItem = com.linecorp.renvizo.R.string.product_text_untitled_error_item;

  /**
   * valueCountExceeded, valueDuplicated and valueRequired are three distinct fields, kept apart
   * from valueLabel, valuePlaceholder and valueTitle.
   */
  public static int valueCountExceeded = com.linecorp.renvizo.R.string.product_text_value_count_exceeded;

  public static int valueDuplicated = com.linecorp.renvizo.R.string.product_text_value_duplicated;

  public static int valueLabel = com.linecorp.renvizo.R.string.product_text_value_label;

  public static int valuePlaceholder = com.linecorp.renvizo.R.string.product_text_value_placeholder;

  public static int valueRequired = com.linecorp.renvizo.R.string.product_text_value_required;

  public static int valueTitle = com.linecorp.renvizo.R.string.product_text_value_title;

  /**
   * The variant name texts are a label, placeholder and title trio; variantsLabel after them is a
   * separate field.
   */
  public static int variantNameLabel = com.linecorp.renvizo.R.string.product_text_variant_name_label;

  public static int variantNamePlaceholder = com.linecorp.renvizo.R.string.product_text_variant_name_placeholder;

  public static int variantNameTitle = com.linecorp.renvizo.R.string.product_text_variant_name_title;

  public static int variantsLabel = com.linecorp.renvizo.R.string.product_text_variants_label;

  /**
   * The four visibility fields cover a bulk edit's confirm, list header and title, plus an update
   * success text.
   */
  public static int visibilityBulkEditConfirm = com.linecorp.renvizo.R.string.product_text_visibility_bulk_edit_confirm;

  public static int visibilityBulkEditListHeader = com.linecorp.renvizo.R.string.product_text_visibility_bulk_edit_list_header;

  public static int visibilityBulkEditTitle = com.linecorp.renvizo.R.string.product_text_visibility_bulk_edit_title;

  public static int visibilityUpdateSuccess = com.linecorp.renvizo.R.string.product_text_visibility_update_success;

  /**
   * The weight fields mirror price's and stock's four ids, copying product_text_weight_ fields.
   */
  public static int weightApplyToAllVariantsUpdateDialogTitle = com.linecorp.renvizo.R.string.product_text_weight_apply_to_all_variants_update_dialog_title;

  public static int weightSingleVariantUpdateDialogTitle = com.linecorp.renvizo.R.string.product_text_weight_single_variant_update_dialog_title;

  public static int weightTitle = com.linecorp.renvizo.R.string.product_text_weight_title;

  public static int weightValueUpdateDialogLabel = com.linecorp.renvizo.R.string.product_text_weight_value_update_dialog_label;

  // The product delete confirmation's texts (errordialog.ProductDialogContentLambdas).
  public static int textRes1 = com.linecorp.renvizo.R.string.product_delete_confirmation_title;

  /**
   * textRes1 copies the delete confirmation's title and textRes2 its message. variantTextRes1 and
   * variantTextRes2 below run the other way round, message then title, so match them by the field
   * they copy, not by the number in the name.
   */
  public static int textRes2 = com.linecorp.renvizo.R.string.product_delete_confirmation_message;

  /**
   * buttonRes and outlinedButtonRes copy the delete and cancel fields of the same product delete
   * confirmation.
   */
  public static int buttonRes = com.linecorp.renvizo.R.string.product_delete_confirmation_delete;

  public static int outlinedButtonRes = com.linecorp.renvizo.R.string.product_delete_confirmation_cancel;

  public static int variantTextRes1 = com.linecorp.renvizo.R.string.product_variant_delete_confirmation_message;

  public static int variantTextRes2 = com.linecorp.renvizo.R.string.product_variant_delete_confirmation_title;

  /**
   * variantTextRes5, variantTextRes6 and variantButtonRes7 copy the image-uploading message, title
   * and ok fields; here too the message comes before the title.
   */
  public static int variantTextRes5 = com.linecorp.renvizo.R.string.product_variant_image_uploading_message;

  public static int variantTextRes6 = com.linecorp.renvizo.R.string.product_variant_image_uploading_title;

  public static int variantButtonRes7 = com.linecorp.renvizo.R.string.product_variant_image_uploading_ok;

  // The product error dialogs' titles, messages and button (errordialog.ErrorDialogContentComposables).
  public static int text1 = com.linecorp.renvizo.R.string.product_error_sku_exceeds_title;
  /**
   * The error dialog fields form title-and-message pairs, text1 with text2, text4 with text5, and
   * so on to text22 with text23, the number stepping by three from one pair to the next.
   * buttonLabel3 is the group's only button and follows the SKU-exceeds pair.
   */
  public static int text2 = com.linecorp.renvizo.R.string.product_error_sku_exceeds_message;
  public static int buttonLabel3 = com.linecorp.renvizo.R.string.product_error_sku_exceeds_button;
  public static int text4 = com.linecorp.renvizo.R.string.product_error_gift_consent_title;
  public static int text5 = com.linecorp.renvizo.R.string.product_error_gift_consent_message;
  /**
   * text7 and text8 hold the promotion error, text10 and text11 the prohibited error, each a title
   * then a message.
   */
  public static int text7 = com.linecorp.renvizo.R.string.product_error_promotion_title;
  public static int text8 = com.linecorp.renvizo.R.string.product_error_promotion_message;
  public static int text10 = com.linecorp.renvizo.R.string.product_error_prohibited_title;
  public static int text11 = com.linecorp.renvizo.R.string.product_error_prohibited_message;
  public static int text13 = com.linecorp.renvizo.R.string.product_error_overdue_title;
  public static int text14 = com.linecorp.renvizo.R.string.product_error_overdue_message;
  /**
   * text16 and text17 hold the no-product error, and text19 and text20 the fetch error, in the
   * same title-then-message order.
   */
  public static int text16 = com.linecorp.renvizo.R.string.product_error_no_product_title;
  public static int text17 = com.linecorp.renvizo.R.string.product_error_no_product_message;
  public static int text19 = com.linecorp.renvizo.R.string.product_error_fetch_title;
  public static int text20 = com.linecorp.renvizo.R.string.product_error_fetch_message;
  public static int text22 = com.linecorp.renvizo.R.string.product_error_preorder_title;
  public static int text23 = com.linecorp.renvizo.R.string.product_error_preorder_message;
  // The pre-order wizard's save toasts.
  public static int UNKNOWN_ERROR = com.linecorp.renvizo.R.string.product_preorder_unknown_error;
  /**
   * UNKNOWN_ERROR and PREORDER_SETTING_SAVED have upper-case names but are ordinary non-final ints
   * like the rest, copying product_preorder_ fields.
   */
  public static int PREORDER_SETTING_SAVED = com.linecorp.renvizo.R.string.product_preorder_setting_saved;
}
