/*
 * One object of string ids, each an Int set once when the object loads. Every resource is named
 * resources_string_ids_ plus the property name in snake case, so applyToAllTitle reads
 * resources_string_ids_apply_to_all_title.
 */
package resources

/** String ids of the screens that read them here, each a resource of values/strings_kit_holders.xml. */
object StringIds {
    /**
     * The property names mix styles, such as LOGIN_BUTTON_TEXT and time_ended_label, so callers
     * must use them exactly as written.
     */
    val LOGIN_BUTTON_TEXT: Int = R.string.resources_string_ids_login_button_text
    val appBarTitle: Int = R.string.resources_string_ids_app_bar_title
    val applyButtonLabel: Int = R.string.resources_string_ids_apply_button_label
    val applyToAllDescription: Int = R.string.resources_string_ids_apply_to_all_description
    val applyToAllTitle: Int = R.string.resources_string_ids_apply_to_all_title
    val builderText: Int = R.string.resources_string_ids_builder_text
    val bulletList: Int = R.string.resources_string_ids_bullet_list
    val clear_image_all_vouchers: Int = R.string.resources_string_ids_clear_image_all_vouchers
    val contactButton: Int = R.string.resources_string_ids_contact_button
    /**
     * These are the three discount ids: the price label, the rate label and the section title.
     */
    val discountPriceLabel: Int = R.string.resources_string_ids_discount_price_label
    val discountRateLabel: Int = R.string.resources_string_ids_discount_rate_label
    val discountSectionTitle: Int = R.string.resources_string_ids_discount_section_title
    val fieldLabel: Int = R.string.resources_string_ids_field_label
    val helperText: Int = R.string.resources_string_ids_helper_text
    val hint: Int = R.string.resources_string_ids_hint
    val paddedText: Int = R.string.resources_string_ids_padded_text
    val singleLineLabel: Int = R.string.resources_string_ids_single_line_label
    val spacedLabel: Int = R.string.resources_string_ids_spaced_label
    val subtitle: Int = R.string.resources_string_ids_subtitle
    val thaiLocaleText: Int = R.string.resources_string_ids_thai_locale_text
    val time_ended_label: Int = R.string.resources_string_ids_time_ended_label
    val time_started_label: Int = R.string.resources_string_ids_time_started_label
    val topLabel: Int = R.string.resources_string_ids_top_label
    val unit: Int = R.string.resources_string_ids_unit
}
