/*
 * Holds form string resource ids as Int properties, set when the object is first accessed. The
 * values come from the generated R class, so removing or renaming a resource breaks the build
 * here.
 */
package app.res

/** String ids of the screens that read them here, each a resource of values/strings_kit_holders.xml. */
object StringResources {
    /**
     * Only the first required field and the plain field have hints here; the second required field
     * has a label only.
     */
    val firstRequiredFieldHint: Int = R.string.app_res_first_required_field_hint
    val firstRequiredFieldLabel: Int = R.string.app_res_first_required_field_label
    val formActionText: Int = R.string.app_res_form_action_text
    val plainFieldHint: Int = R.string.app_res_plain_field_hint
    val plainFieldLabel: Int = R.string.app_res_plain_field_label
    val productFormTitle: Int = R.string.app_res_product_form_title
    val productPickerText: Int = R.string.app_res_product_picker_text
    val secondRequiredFieldLabel: Int = R.string.app_res_second_required_field_label
    val selectFieldLabel: Int = R.string.app_res_select_field_label
    val selectHint: Int = R.string.app_res_select_hint
}
