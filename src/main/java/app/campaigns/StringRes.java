/*
 * Maps string resources to int fields that the campaigns screens read by name. The first block
 * holds fixed numeric STRING_ constants; after it, each named field copies an R.string id from
 * another package's R class when StringRes is initialized. All fields are public static and not
 * final. They are not compile-time constants, cannot be switch case labels, and any reassignment
 * is seen by every later reader. Several names differ from the resource they copy, so check the
 * right-hand side before reusing a field.
 */
package app.campaigns;

public final class StringRes {
  /**
   * STRING_A to STRING_Z step up by one per letter, except that one value is skipped between
   * STRING_H and STRING_I. So the letter position does not give the value by a fixed offset.
   */
  public static int STRING_A = 2131951960;

  public static int STRING_B = 2131951961;

  public static int STRING_C = 2131951962;

  public static int STRING_D = 2131951963;

  public static int STRING_E = 2131951964;

  public static int STRING_F = 2131951965;

  public static int STRING_G = 2131951966;

  public static int STRING_H = 2131951967;

  public static int STRING_I = 2131951969;

  public static int STRING_J = 2131951970;

  public static int STRING_K = 2131951971;

  public static int STRING_L = 2131951972;

  public static int STRING_M = 2131951973;

  public static int STRING_N = 2131951974;

  public static int STRING_O = 2131951975;

  public static int STRING_P = 2131951976;

  public static int STRING_Q = 2131951977;

  public static int STRING_R = 2131951978;

  public static int STRING_S = 2131951979;

  public static int STRING_T = 2131951980;

  public static int STRING_U = 2131951981;

  public static int STRING_V = 2131951982;

  public static int STRING_W = 2131951983;

  public static int STRING_X = 2131951984;

  public static int STRING_Y = 2131951985;

  public static int STRING_Z = 2131951986;

  /**
   * The lowercase run holds values below STRING_A and is spaced unevenly. Only STRING_v to
   * STRING_z are consecutive, and STRING_z is one less than STRING_A.
   */
  public static int STRING_a = 2131951831;

  public static int STRING_b = 2131951837;

  public static int STRING_c = 2131951842;

  public static int STRING_d = 2131951843;

  public static int STRING_e = 2131951846;

  public static int STRING_f = 2131951849;

  public static int STRING_g = 2131951859;

  public static int STRING_h = 2131951867;

  public static int STRING_i = 2131951868;

  public static int STRING_j = 2131951879;

  public static int STRING_k = 2131951880;

  public static int STRING_l = 2131951902;

  public static int STRING_m = 2131951906;

  public static int STRING_n = 2131951907;

  public static int STRING_o = 2131951908;

  public static int STRING_p = 2131951909;

  public static int STRING_q = 2131951912;

  public static int STRING_r = 2131951913;

  public static int STRING_s = 2131951925;

  public static int STRING_t = 2131951926;

  public static int STRING_u = 2131951944;

  public static int STRING_v = 2131951955;

  public static int STRING_w = 2131951956;

  public static int STRING_x = 2131951957;

  public static int STRING_y = 2131951958;

  public static int STRING_z = 2131951959;

  /**
   * In the suffix 0 group, STRING_a0 is one more than STRING_Z, STRING_a0 to STRING_z0 are
   * consecutive, and STRING_A0 to STRING_Z0 continue straight after them, though the uppercase
   * group is declared first.
   */
  public static int STRING_A0 = 2131952013;

  public static int STRING_B0 = 2131952014;

  public static int STRING_C0 = 2131952015;

  public static int STRING_D0 = 2131952016;

  public static int STRING_E0 = 2131952017;

  public static int STRING_F0 = 2131952018;

  public static int STRING_G0 = 2131952019;

  public static int STRING_H0 = 2131952020;

  public static int STRING_I0 = 2131952021;

  public static int STRING_J0 = 2131952022;

  public static int STRING_K0 = 2131952023;

  public static int STRING_L0 = 2131952024;

  public static int STRING_M0 = 2131952025;

  public static int STRING_N0 = 2131952026;

  public static int STRING_O0 = 2131952027;

  public static int STRING_P0 = 2131952028;

  public static int STRING_Q0 = 2131952029;

  public static int STRING_R0 = 2131952030;

  public static int STRING_S0 = 2131952031;

  public static int STRING_T0 = 2131952032;

  public static int STRING_U0 = 2131952033;

  public static int STRING_V0 = 2131952034;

  public static int STRING_W0 = 2131952035;

  public static int STRING_X0 = 2131952036;

  public static int STRING_Y0 = 2131952037;

  public static int STRING_Z0 = 2131952038;

  public static int STRING_a0 = 2131951987;

  public static int STRING_b0 = 2131951988;

  public static int STRING_c0 = 2131951989;

  public static int STRING_d0 = 2131951990;

  public static int STRING_e0 = 2131951991;

  public static int STRING_f0 = 2131951992;

  public static int STRING_g0 = 2131951993;

  public static int STRING_h0 = 2131951994;

  public static int STRING_i0 = 2131951995;

  public static int STRING_j0 = 2131951996;

  public static int STRING_k0 = 2131951997;

  public static int STRING_l0 = 2131951998;

  public static int STRING_m0 = 2131951999;

  public static int STRING_n0 = 2131952000;

  public static int STRING_o0 = 2131952001;

  public static int STRING_p0 = 2131952002;

  public static int STRING_q0 = 2131952003;

  public static int STRING_r0 = 2131952004;

  public static int STRING_s0 = 2131952005;

  public static int STRING_t0 = 2131952006;

  public static int STRING_u0 = 2131952007;

  public static int STRING_v0 = 2131952008;

  public static int STRING_w0 = 2131952009;

  public static int STRING_x0 = 2131952010;

  public static int STRING_y0 = 2131952011;

  public static int STRING_z0 = 2131952012;

  /**
   * In the suffix 1 group, STRING_a1 to STRING_j1 continue directly after STRING_Z0. STRING_k1 to
   * STRING_z1 and then STRING_A1 to STRING_V1 form one consecutive run, while STRING_W1 to
   * STRING_Z1 start a separate run.
   */
  public static int STRING_A1 = 2131952115;

  public static int STRING_B1 = 2131952116;

  public static int STRING_C1 = 2131952117;

  public static int STRING_D1 = 2131952118;

  public static int STRING_E1 = 2131952119;

  public static int STRING_F1 = 2131952120;

  public static int STRING_G1 = 2131952121;

  public static int STRING_H1 = 2131952122;

  public static int STRING_I1 = 2131952123;

  public static int STRING_J1 = 2131952124;

  public static int STRING_K1 = 2131952125;

  public static int STRING_L1 = 2131952126;

  public static int STRING_M1 = 2131952127;

  public static int STRING_N1 = 2131952128;

  public static int STRING_O1 = 2131952129;

  public static int STRING_P1 = 2131952130;

  public static int STRING_Q1 = 2131952131;

  public static int STRING_R1 = 2131952132;

  public static int STRING_S1 = 2131952133;

  public static int STRING_T1 = 2131952134;

  public static int STRING_U1 = 2131952135;

  public static int STRING_V1 = 2131952136;

  public static int STRING_W1 = 2131952714;

  public static int STRING_X1 = 2131952715;

  public static int STRING_Y1 = 2131952716;

  public static int STRING_Z1 = 2131952717;

  public static int STRING_a1 = 2131952039;

  public static int STRING_b1 = 2131952040;

  public static int STRING_c1 = 2131952041;

  public static int STRING_d1 = 2131952042;

  public static int STRING_e1 = 2131952043;

  public static int STRING_f1 = 2131952044;

  public static int STRING_g1 = 2131952045;

  public static int STRING_h1 = 2131952046;

  public static int STRING_i1 = 2131952047;

  public static int STRING_j1 = 2131952048;

  public static int STRING_k1 = 2131952099;

  public static int STRING_l1 = 2131952100;

  public static int STRING_m1 = 2131952101;

  public static int STRING_n1 = 2131952102;

  public static int STRING_o1 = 2131952103;

  public static int STRING_p1 = 2131952104;

  public static int STRING_q1 = 2131952105;

  public static int STRING_r1 = 2131952106;

  public static int STRING_s1 = 2131952107;

  public static int STRING_t1 = 2131952108;

  public static int STRING_u1 = 2131952109;

  public static int STRING_v1 = 2131952110;

  public static int STRING_w1 = 2131952111;

  public static int STRING_x1 = 2131952112;

  public static int STRING_y1 = 2131952113;

  public static int STRING_z1 = 2131952114;

  /**
   * The suffix 2 group is declared out of order. STRING_e2 to STRING_j2 rise with wide gaps, while
   * STRING_a2 to STRING_d2, declared after them, extend the STRING_W1 to STRING_Z1 run by one
   * each.
   */
  public static int STRING_e2 = 2131952923;

  public static int STRING_f2 = 2131953397;

  public static int STRING_g2 = 2131953504;

  public static int STRING_h2 = 2131953515;

  public static int STRING_i2 = 2131953919;

  public static int STRING_j2 = 2131953921;

  public static int STRING_a2 = 2131952718;

  public static int STRING_b2 = 2131952719;

  public static int STRING_c2 = 2131952720;

  public static int STRING_d2 = 2131952721;

  // The coupon listing's filter tags and tabs (coupon.listing2), pointing at the app's resources.
  public static int filterTagScheduled = com.linecorp.renvizo.R.string.coupon_filter_tag_scheduled;
  /**
   * The first four tags copy status resources (scheduled, active, paused, ended) and the next two
   * copy discount-type resources. Each tag is its own field, so a new status or discount type
   * needs a new field here.
   */
  public static int filterTagActive = com.linecorp.renvizo.R.string.coupon_filter_tag_active;
  public static int filterTagPaused = com.linecorp.renvizo.R.string.coupon_filter_tag_paused;
  public static int filterTagEnded = com.linecorp.renvizo.R.string.coupon_filter_tag_ended;
  public static int filterTagProductDiscount = com.linecorp.renvizo.R.string.coupon_filter_tag_product_discount;
  public static int filterTagShippingDiscount = com.linecorp.renvizo.R.string.coupon_filter_tag_shipping_discount;
  public static int listingTabSellerCoupon = com.linecorp.renvizo.R.string.coupon_listing_tab_seller;
  public static int listingTabLineSubsidizedCoupon = com.linecorp.renvizo.R.string.coupon_listing_tab_subsidized;
  // The coupon editor's titles and toasts, pointing at the app's resources.
  public static int shippingEditorCreationTitle = com.linecorp.renvizo.R.string.coupon_editor_creation_title_shipping;
  /**
   * The creation titles and the canceled toasts each come as a product and shipping pair, and each
   * member copies its own resource.
   */
  public static int productEditorCreationTitle = com.linecorp.renvizo.R.string.coupon_editor_creation_title_product;
  public static int coupon_discount_product_canceled_toast = com.linecorp.renvizo.R.string.coupon_discount_product_canceled_toast;
  public static int coupon_discount_shipping_canceled_toast = com.linecorp.renvizo.R.string.coupon_discount_shipping_canceled_toast;
  // The coupon badge's and the detail's copy toasts, pointing at the app's resources.
  public static int badgeDeleted = com.linecorp.renvizo.R.string.coupon_badge_deleted;
  /**
   * couponUrlCopied and urlCopied copy the same coupon_url_copied resource, while
   * toast_coupon_link_copied further down copies a different one. The link-copied text a screen
   * shows therefore depends on which field it reads.
   */
  public static int couponShareTextCopied = com.linecorp.renvizo.R.string.coupon_share_text_copied;
  public static int couponUrlCopied = com.linecorp.renvizo.R.string.coupon_url_copied;
  public static int urlCopied = com.linecorp.renvizo.R.string.coupon_url_copied;
  /**
   * Copies coupon_empty_create, the same resource that button_label copies among the empty
   * placeholders.
   */
  public static int createCoupon = com.linecorp.renvizo.R.string.coupon_empty_create;
  // The coupon listing's, search's and filter's texts, pointing at the app's resources.
  public static int mainListingTitle = com.linecorp.renvizo.R.string.coupon_listing_title;
  /**
   * mainListingTitle and couponListTitle copy two different resources, coupon_listing_title and
   * coupon_list_title. Their near-identical names are not interchangeable.
   */
  public static int couponListTitle = com.linecorp.renvizo.R.string.coupon_list_title;
  // The coupon list item's texts, pointing at the app's resources.
  public static int untitledCoupon = com.linecorp.renvizo.R.string.coupon_untitled;
  /**
   * The budget fields copy available, unavailable and validity texts, while quotaValidity copies a
   * separate quota resource.
   */
  public static int budgetAvailable = com.linecorp.renvizo.R.string.coupon_budget_available;
  public static int budgetUnavailable = com.linecorp.renvizo.R.string.coupon_budget_unavailable;
  public static int budgetValidity = com.linecorp.renvizo.R.string.coupon_budget_validity;
  public static int quotaValidity = com.linecorp.renvizo.R.string.coupon_quota_validity;
  // The coupon dialogs' texts (delete, pause before editing, remove an applicable item), pointing at the app's resources.
  public static int couponLabel1 = com.linecorp.renvizo.R.string.coupon_delete_title;
  /**
   * The numbered fields run across two dialogs. 1 to 3 are the delete title, message and confirm,
   * cancel sits between the two groups and copies coupon_dialog_cancel, and 5 to 7 are the
   * pause-to-edit title, message and confirm.
   */
  public static int couponLabel2 = com.linecorp.renvizo.R.string.coupon_delete_message;
  public static int couponButtonLabel3 = com.linecorp.renvizo.R.string.coupon_delete_confirm;
  public static int cancel = com.linecorp.renvizo.R.string.coupon_dialog_cancel;
  public static int couponLabel5 = com.linecorp.renvizo.R.string.coupon_pause_to_edit_title;
  public static int couponLabel6 = com.linecorp.renvizo.R.string.coupon_pause_to_edit_message;
  public static int couponButtonLabel7 = com.linecorp.renvizo.R.string.coupon_pause_to_edit_confirm;
  /**
   * Item removal has product and shipping variants for both title and message, while deleteButton
   * copies one confirm resource used for either.
   */
  public static int deleteProductItemTitle = com.linecorp.renvizo.R.string.coupon_delete_product_item_title;
  public static int deleteShippingItemTitle = com.linecorp.renvizo.R.string.coupon_delete_shipping_item_title;
  public static int deleteProductItemMessage = com.linecorp.renvizo.R.string.coupon_delete_product_item_message;
  public static int deleteShippingItemMessage = com.linecorp.renvizo.R.string.coupon_delete_shipping_item_message;
  public static int deleteButton = com.linecorp.renvizo.R.string.coupon_delete_item_confirm;
  // The coupon listing's empty placeholders' texts (the shop's coupons, the subsidized ones).
  public static int placeholder_text = com.linecorp.renvizo.R.string.coupon_empty_title;
  /**
   * placeholder_text, placeholder_subtext and button_label copy the plain empty-state resources,
   * while placeholder_secondary_text and button_text copy the subsidized_ prefixed ones.
   */
  public static int placeholder_subtext = com.linecorp.renvizo.R.string.coupon_empty_description;
  public static int button_label = com.linecorp.renvizo.R.string.coupon_empty_create;
  public static int placeholder_secondary_text = com.linecorp.renvizo.R.string.subsidized_coupon_empty_description;
  public static int button_text = com.linecorp.renvizo.R.string.subsidized_coupon_join_campaign;
  /**
   * tagLabel, searchTitle, searchEmptyMessage and sortingHeader copy the filter-tag, search and
   * sorting resources, not placeholder texts.
   */
  public static int tagLabel = com.linecorp.renvizo.R.string.coupon_filter_tag_label;
  public static int searchTitle = com.linecorp.renvizo.R.string.coupon_search_title;
  public static int searchEmptyMessage = com.linecorp.renvizo.R.string.coupon_search_empty;
  public static int sortingHeader = com.linecorp.renvizo.R.string.coupon_sorting_header;
  /**
   * Despite its generic name, fallbackRes copies coupon_minimum_spending_none.
   */
  public static int fallbackRes = com.linecorp.renvizo.R.string.coupon_minimum_spending_none;
  /**
   * The filter_ fields copy resources without the coupon_ prefix, named by screen position: top,
   * middle and bottom section headers, upper and lower option labels, the app bar, and two
   * buttons.
   */
  public static int filter_top_section_header = com.linecorp.renvizo.R.string.filter_top_section_header;
  public static int filter_upper_option_label = com.linecorp.renvizo.R.string.filter_upper_option_label;
  public static int filter_lower_option_label = com.linecorp.renvizo.R.string.filter_lower_option_label;
  public static int filter_middle_section_header = com.linecorp.renvizo.R.string.filter_middle_section_header;
  public static int filter_bottom_section_header = com.linecorp.renvizo.R.string.filter_bottom_section_header;
  public static int filter_app_bar_text = com.linecorp.renvizo.R.string.filter_app_bar_text;
  public static int filter_outlined_button_label = com.linecorp.renvizo.R.string.filter_outlined_button_label;
  public static int filter_button_label = com.linecorp.renvizo.R.string.filter_button_label;
  /**
   * The shipping method picker's title and its save label.
   */
  public static int shippingMethodPickerTitle = com.linecorp.renvizo.R.string.coupon_shipping_method_picker_title;
  public static int shippingMethodButtonLabel = com.linecorp.renvizo.R.string.coupon_shipping_method_picker_save;
  /**
   * The product and shipping variants of the deleted-item text.
   */
  public static int deletedShippingItem = com.linecorp.renvizo.R.string.coupon_deleted_shipping_item;
  public static int deletedProductItem = com.linecorp.renvizo.R.string.coupon_deleted_product_item;
  public static int viewDetails = com.linecorp.renvizo.R.string.coupon_view_details;
  /**
   * navTextButtonLabel, buttonLabel and textButtonLabel copy the applicable picker's save, add and
   * remove-all resources. Their generic names do not say which is which.
   */
  public static int navTextButtonLabel = com.linecorp.renvizo.R.string.coupon_applicable_picker_save;
  public static int buttonLabel = com.linecorp.renvizo.R.string.coupon_applicable_picker_add;
  public static int textButtonLabel = com.linecorp.renvizo.R.string.coupon_applicable_picker_remove_all;
  /**
   * These are the status-change toasts. The invalid-status error and common_error_message copy
   * error resources, the latter without the coupon_ prefix.
   */
  public static int coupon_paused_toast = com.linecorp.renvizo.R.string.coupon_paused_toast;
  public static int coupon_resumed_toast = com.linecorp.renvizo.R.string.coupon_resumed_toast;
  public static int coupon_deleted_toast = com.linecorp.renvizo.R.string.coupon_deleted_toast;
  public static int coupon_invalid_status_update_error = com.linecorp.renvizo.R.string.coupon_invalid_status_update_error;
  public static int common_error_message = com.linecorp.renvizo.R.string.common_error_message;
  /**
   * These two toasts are separate resources from couponShareTextCopied and couponUrlCopied above,
   * so a copy action can show either wording depending on the field used.
   */
  public static int toast_coupon_code_copied = com.linecorp.renvizo.R.string.toast_coupon_code_copied;
  public static int toast_coupon_link_copied = com.linecorp.renvizo.R.string.toast_coupon_link_copied;
  public static int discountTargetLabel = com.linecorp.renvizo.R.string.coupon_detail_discount_target_label;
  /**
   * couponTitleRes and couponDescriptionRes copy the detail screen's start and end labels, not a
   * title or description. discountLabelRes, percentLabelRes and amountLabelRes copy the amount,
   * percent and max-amount labels.
   */
  public static int couponTitleRes = com.linecorp.renvizo.R.string.coupon_detail_start_label;
  public static int couponDescriptionRes = com.linecorp.renvizo.R.string.coupon_detail_end_label;
  public static int discountLabelRes = com.linecorp.renvizo.R.string.coupon_detail_amount_label;
  public static int percentLabelRes = com.linecorp.renvizo.R.string.coupon_detail_percent_label;
  public static int amountLabelRes = com.linecorp.renvizo.R.string.coupon_detail_max_amount_label;
  /**
   * These fields copy the remaining detail labels. unlimited copies coupon_detail_unlimited, a
   * resource separate from the editor's unlimited_option.
   */
  public static int discount = com.linecorp.renvizo.R.string.coupon_detail_discount_label;
  public static int quota = com.linecorp.renvizo.R.string.coupon_detail_quota_label;
  public static int limitPerUser = com.linecorp.renvizo.R.string.coupon_detail_limit_per_user_label;
  public static int couponCodeLabel = com.linecorp.renvizo.R.string.coupon_detail_code_label;
  public static int unlimited = com.linecorp.renvizo.R.string.coupon_detail_unlimited;
  // The coupon editor's labels, hints and section headers.
  public static int nav_button_text = com.linecorp.renvizo.R.string.coupon_editor_nav_button_text;
  public static int coupon_info_header = com.linecorp.renvizo.R.string.coupon_editor_coupon_info_header;
  public static int coupon_name_label = com.linecorp.renvizo.R.string.coupon_editor_coupon_name_label;
  public static int coupon_name_placeholder = com.linecorp.renvizo.R.string.coupon_editor_coupon_name_placeholder;
  /**
   * The image title and add_image_button are separate resources. The button's icon lives in IdRes
   * as add_image_icon.
   */
  public static int coupon_image_title = com.linecorp.renvizo.R.string.coupon_editor_coupon_image_title;
  public static int usage_period_label = com.linecorp.renvizo.R.string.coupon_editor_usage_period_label;
  public static int expiry_label = com.linecorp.renvizo.R.string.coupon_editor_expiry_label;
  public static int description_placeholder = com.linecorp.renvizo.R.string.coupon_editor_description_placeholder;
  public static int add_image_button = com.linecorp.renvizo.R.string.coupon_editor_add_image_button;
  /**
   * The discount section's header, type label, percentage label and maximum-discount label each
   * copy their own resource.
   */
  public static int discount_header = com.linecorp.renvizo.R.string.coupon_editor_discount_header;
  public static int discount_type_label = com.linecorp.renvizo.R.string.coupon_editor_discount_type_label;
  public static int discount_percentage_label = com.linecorp.renvizo.R.string.coupon_editor_discount_percentage_label;
  public static int max_discount_label = com.linecorp.renvizo.R.string.coupon_editor_max_discount_label;
  public static int optional_text = com.linecorp.renvizo.R.string.coupon_editor_optional_text;
  /**
   * The minimum purchase setting uses three resources: a label, an option and the amount field's
   * label.
   */
  public static int minimum_purchase_label = com.linecorp.renvizo.R.string.coupon_editor_minimum_purchase_label;
  public static int minimum_purchase_option = com.linecorp.renvizo.R.string.coupon_editor_minimum_purchase_option;
  public static int minimum_amount_label = com.linecorp.renvizo.R.string.coupon_editor_minimum_amount_label;
  /**
   * The usage limit's label and unit copy separate resources, so the unit text can change without
   * touching the label.
   */
  public static int usage_limit_label = com.linecorp.renvizo.R.string.coupon_editor_usage_limit_label;
  public static int usage_limit_unit = com.linecorp.renvizo.R.string.coupon_editor_usage_limit_unit;
  public static int unlimited_option = com.linecorp.renvizo.R.string.coupon_editor_unlimited_option;
  /**
   * The settings section's header and its public and private options.
   */
  public static int settings_header = com.linecorp.renvizo.R.string.coupon_editor_settings_header;
  public static int public_option = com.linecorp.renvizo.R.string.coupon_editor_public_option;
  public static int private_option = com.linecorp.renvizo.R.string.coupon_editor_private_option;
  /**
   * save_button and createCouponButton copy two separate resources, so the editor's save and
   * create actions can show different text.
   */
  public static int save_button = com.linecorp.renvizo.R.string.coupon_editor_save_button;
  public static int couponDisplayStatusTitle = com.linecorp.renvizo.R.string.coupon_editor_coupon_display_status_title;
  /**
   * The terms field's label and placeholder, plus the learn-more link text.
   */
  public static int termsLabel = com.linecorp.renvizo.R.string.coupon_editor_terms_label;
  public static int termsPlaceholder = com.linecorp.renvizo.R.string.coupon_editor_terms_placeholder;
  public static int learnMore = com.linecorp.renvizo.R.string.coupon_editor_learn_more;
  public static int createCouponButton = com.linecorp.renvizo.R.string.coupon_editor_create_button;
  public static int applicableToAll = com.linecorp.renvizo.R.string.coupon_editor_applicable_to_all;
  /**
   * couponCreated and couponUpdated copy separate success resources. formValidationError and
   * submitFailed copy separate failure resources.
   */
  public static int couponCreated = com.linecorp.renvizo.R.string.coupon_editor_created;
  public static int couponUpdated = com.linecorp.renvizo.R.string.coupon_editor_updated;
  public static int formValidationError = com.linecorp.renvizo.R.string.coupon_editor_validation_error;
  public static int submitFailed = com.linecorp.renvizo.R.string.coupon_editor_submit_failed;
  /**
   * The leave-without-saving dialog's title, message and confirm.
   */
  public static int leaveTitle = com.linecorp.renvizo.R.string.coupon_editor_leave_title;
  public static int leaveMessage = com.linecorp.renvizo.R.string.coupon_editor_leave_message;
  public static int leaveConfirm = com.linecorp.renvizo.R.string.coupon_editor_leave_confirm;
  /**
   * From here the names do not match the picker resources they copy. mainListTitle copies the
   * confirm text, listHeaderText the price range, uppercaseLabel the price, itemLabel the minimum
   * price and itemHint the maximum price.
   */
  public static int productPickerTitle = com.linecorp.renvizo.R.string.coupon_picker_title;
  public static int mainListTitle = com.linecorp.renvizo.R.string.coupon_picker_confirm;
  public static int listHeaderText = com.linecorp.renvizo.R.string.coupon_picker_price_range;
  public static int uppercaseLabel = com.linecorp.renvizo.R.string.coupon_picker_price;
  public static int itemLabel = com.linecorp.renvizo.R.string.coupon_picker_min_price;
  public static int itemHint = com.linecorp.renvizo.R.string.coupon_picker_max_price;
  // The coupon editor's submission error dialogs (coupon.dialog.FormSubmissionSingletons), pointing at the app's resources.
  public static int firstDialogTitle = com.linecorp.renvizo.R.string.coupon_submission_limit_title;
  /**
   * Each of the four dialogs pairs a Title and a Message field, named by resource as limit,
   * active, products and shipping. All four pairs share the one dialogButtonLabel field.
   */
  public static int firstDialogMessage = com.linecorp.renvizo.R.string.coupon_submission_limit_message;
  public static int secondDialogTitle = com.linecorp.renvizo.R.string.coupon_submission_active_title;
  public static int secondDialogMessage = com.linecorp.renvizo.R.string.coupon_submission_active_message;
  public static int thirdDialogTitle = com.linecorp.renvizo.R.string.coupon_submission_products_title;
  public static int thirdDialogMessage = com.linecorp.renvizo.R.string.coupon_submission_products_message;
  public static int fourthDialogTitle = com.linecorp.renvizo.R.string.coupon_submission_shipping_title;
  public static int fourthDialogMessage = com.linecorp.renvizo.R.string.coupon_submission_shipping_message;
  /**
   * Copies coupon_submission_okay, the one button text used by all four submission dialogs.
   */
  public static int dialogButtonLabel = com.linecorp.renvizo.R.string.coupon_submission_okay;
}
