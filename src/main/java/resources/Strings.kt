/*
 * Collects Android string resource ids into one object, so callers read Strings.x instead of the
 * generated R.string names. Each property is an Int set once when the object is first initialised.
 * Every resource name is the property name in snake case after the resources_strings_ prefix.
 */
package resources

/** String ids of the screens that read them here, each a resource of values/strings_kit_holders.xml. */
object Strings {
    /**
     * The values are plain ids, not text, so a caller still has to resolve each one with a string
     * resource lookup before showing it.
     */
    val buttonLabel: Int = R.string.resources_strings_button_label
    val checkboxLabel: Int = R.string.resources_strings_checkbox_label
    val contentLabel: Int = R.string.resources_strings_content_label
    val contentText: Int = R.string.resources_strings_content_text
    val detailLabel: Int = R.string.resources_strings_detail_label
    /**
     * The field entries come in sets per field ordinal: a label and a description for each field,
     * and a note only for the second and fourth fields.
     */
    val firstFieldDescription: Int = R.string.resources_strings_first_field_description
    val firstFieldLabel: Int = R.string.resources_strings_first_field_label
    val fourthFieldDescription: Int = R.string.resources_strings_fourth_field_description
    val fourthFieldLabel: Int = R.string.resources_strings_fourth_field_label
    val fourthFieldNote: Int = R.string.resources_strings_fourth_field_note
    val genericError: Int = R.string.resources_strings_generic_error
    val groupSelectionDescription: Int = R.string.resources_strings_group_selection_description
    val groupSelectionHeader: Int = R.string.resources_strings_group_selection_header
    val markAsReadFailed: Int = R.string.resources_strings_mark_as_read_failed
    val markedAsRead: Int = R.string.resources_strings_marked_as_read
    val noNetworkError: Int = R.string.resources_strings_no_network_error
    val pageIndicator: Int = R.string.resources_strings_page_indicator
    val payoutInfoEditorTitle: Int = R.string.resources_strings_payout_info_editor_title
    val payoutInfoNoticeText: Int = R.string.resources_strings_payout_info_notice_text
    val secondFieldDescription: Int = R.string.resources_strings_second_field_description
    val secondFieldLabel: Int = R.string.resources_strings_second_field_label
    val secondFieldNote: Int = R.string.resources_strings_second_field_note
    /**
     * These four keep snake_case names, so callers write Strings.sort_usage_rate and the like.
     * Their resource names still follow the same prefix rule as the rest.
     */
    val sort_method_name: Int = R.string.resources_strings_sort_method_name
    val sort_source_name: Int = R.string.resources_strings_sort_source_name
    val sort_total_visitor: Int = R.string.resources_strings_sort_total_visitor
    val sort_usage_rate: Int = R.string.resources_strings_sort_usage_rate
    val thirdFieldDescription: Int = R.string.resources_strings_third_field_description
    val thirdFieldLabel: Int = R.string.resources_strings_third_field_label
    val uploadFieldLabel: Int = R.string.resources_strings_upload_field_label
    val uploadLabel: Int = R.string.resources_strings_upload_label
}
