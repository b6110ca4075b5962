/*
 * One object of string ids, each an Int set once when the object loads. Every resource is named
 * resources_string_res_ plus the property name in snake case, so customerSelectSomeDescription
 * reads resources_string_res_customer_select_some_description.
 */
package resources

/** String ids of the screens that read them here, each a resource of values/strings_kit_holders.xml. */
object StringResources {
    val appBarTitle: Int = R.string.resources_string_res_app_bar_title
    /**
     * Titles of the four document examples; they match by name the arrays in ArrayResources and
     * the images in DrawableResources.
     */
    val bookBankTitle: Int = R.string.resources_string_res_book_bank_title
    val buttonLabel: Int = R.string.resources_string_res_button_label
    val contactLabel: Int = R.string.resources_string_res_contact_label
    val customerLimitationTitle: Int = R.string.resources_string_res_customer_limitation_title
    /**
     * customerSegment, friend, paymentChannel, product and shippingMethod each come as a Title
     * with a SubtitleOn and a SubtitleOff. Which subtitle shows depends on a state the caller
     * holds, not on anything here.
     */
    val customerSegmentSubtitleOff: Int = R.string.resources_string_res_customer_segment_subtitle_off
    val customerSegmentSubtitleOn: Int = R.string.resources_string_res_customer_segment_subtitle_on
    val customerSegmentTitle: Int = R.string.resources_string_res_customer_segment_title
    /**
     * Select all and select some are two choices; only select some carries a description.
     */
    val customerSelectAll: Int = R.string.resources_string_res_customer_select_all
    val customerSelectSome: Int = R.string.resources_string_res_customer_select_some
    val customerSelectSomeDescription: Int = R.string.resources_string_res_customer_select_some_description
    /**
     * dialogConfirm and singleGroupDialogConfirm are two distinct resources, so changing one
     * leaves the other as it was.
     */
    val dialogConfirm: Int = R.string.resources_string_res_dialog_confirm
    val friendSubtitleOff: Int = R.string.resources_string_res_friend_subtitle_off
    val friendSubtitleOn: Int = R.string.resources_string_res_friend_subtitle_on
    val friendTitle: Int = R.string.resources_string_res_friend_title
    val headerText: Int = R.string.resources_string_res_header_text
    val iconText: Int = R.string.resources_string_res_icon_text
    val juristicRegistrationCertificateTitle: Int = R.string.resources_string_res_juristic_registration_certificate_title
    val label: Int = R.string.resources_string_res_label
    val laserCodeTitle: Int = R.string.resources_string_res_laser_code_title
    val nationalIdCardTitle: Int = R.string.resources_string_res_national_id_card_title
    val navButtonLabel: Int = R.string.resources_string_res_nav_button_label
    val paymentChannelSubtitleOff: Int = R.string.resources_string_res_payment_channel_subtitle_off
    val paymentChannelSubtitleOn: Int = R.string.resources_string_res_payment_channel_subtitle_on
    val paymentChannelTitle: Int = R.string.resources_string_res_payment_channel_title
    val productSubtitleOff: Int = R.string.resources_string_res_product_subtitle_off
    val productSubtitleOn: Int = R.string.resources_string_res_product_subtitle_on
    val productTitle: Int = R.string.resources_string_res_product_title
    /**
     * res.StringResources also has a searchPlaceholder, which points at
     * res_string_res_search_placeholder. The import decides which text a caller gets.
     */
    val searchPlaceholder: Int = R.string.resources_string_res_search_placeholder
    /**
     * The shipping method dialog has a title and a message here but no button id of its own.
     */
    val shippingMethodDialogMessage: Int = R.string.resources_string_res_shipping_method_dialog_message
    val shippingMethodDialogTitle: Int = R.string.resources_string_res_shipping_method_dialog_title
    val shippingMethodSubtitleOff: Int = R.string.resources_string_res_shipping_method_subtitle_off
    val shippingMethodSubtitleOn: Int = R.string.resources_string_res_shipping_method_subtitle_on
    val shippingMethodTitle: Int = R.string.resources_string_res_shipping_method_title
    /**
     * The single group dialogs: the first has a title, a message and a confirm; the second has
     * only a title and a message.
     */
    val singleGroupDialogConfirm: Int = R.string.resources_string_res_single_group_dialog_confirm
    val singleGroupDialogMessage: Int = R.string.resources_string_res_single_group_dialog_message
    val singleGroupDialogTitle: Int = R.string.resources_string_res_single_group_dialog_title
    val singleGroupSecondDialogMessage: Int = R.string.resources_string_res_single_group_second_dialog_message
    val singleGroupSecondDialogTitle: Int = R.string.resources_string_res_single_group_second_dialog_title
    val subtitleText: Int = R.string.resources_string_res_subtitle_text
    val textButtonLabel: Int = R.string.resources_string_res_text_button_label
    val title: Int = R.string.resources_string_res_title
}
