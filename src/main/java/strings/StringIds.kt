/*
 * Collects Android string resource ids for the promotion delete confirmation and error dialogs, as
 * read-only properties of a singleton object.
 */
package strings

import com.linecorp.renvizo.R

/** The promotion dialogs' texts, pointing at the app's strings. */
object StringIds {
    val confirmDeleteTitle: Int = R.string.promotion_confirm_delete_title
    val confirmDeleteMessage: Int = R.string.promotion_confirm_delete_message
    val confirmDeleteButton: Int = R.string.promotion_confirm_delete_button
    val dismissButton: Int = R.string.promotion_dialog_dismiss
    val errorDialogButton: Int = R.string.promotion_error_dialog_button
    /**
     * Numbering starts at second: there is no first error title or message, only the shared
     * errorDialogButton.
     */
    val secondErrorTitle: Int = R.string.promotion_product_in_promotion_title
    val secondErrorMessage: Int = R.string.promotion_product_in_promotion_message
    val thirdErrorTitle: Int = R.string.promotion_time_slot_conflict_title
    val thirdErrorMessage: Int = R.string.promotion_time_slot_conflict_message
}
