/*
 * Holds the editable Compose state for a shop change request, seeded once from a ShopInfo, so
 * every write recomposes its readers. The website entry gets its own nested DocumentItemState, and
 * nothing here writes back to the ShopInfo.
 */
package app.mypayment.form

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.input.TextFieldValue
import form.ShopInfo
import text.fromString

class ChangeRequestFormState(
    private val initialRequest: ShopInfo
) {

    var firstNameText by mutableStateOf<TextFieldValue>(
        initialRequest.name.fromString()
    )
    var lastNameText by mutableStateOf<TextFieldValue>(
        initialRequest.code.fromString()
    )
    var noteText by mutableStateOf<String>(
        initialRequest.categoryCode
    )

    /** The shop category's code: the note text, as the category picker's route reads it. */
    val categoryCode: String get() = noteText

    /**
     * A null customCategoryName starts the field as empty text.
     */
    var referenceText by mutableStateOf<TextFieldValue>(
        (initialRequest.customCategoryName ?: "").fromString()
    )

    val documentState: DocumentItemState = DocumentItemState(
        initialRequest.website
    )
}
