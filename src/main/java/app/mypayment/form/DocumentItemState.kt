/*
 * Holds editable Compose state for one Website entry, seeded once from it: the id as plain String
 * state and the url as a TextFieldValue.
 */
package app.mypayment.form

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.input.TextFieldValue
import form.Website
import text.fromString

class DocumentItemState(
    private val initialDocument: Website
) {

    var nameText: String by mutableStateOf<String>(
        initialDocument.id
    )
    /**
     * A TextFieldValue keeps the cursor and selection along with the text.
     */
    var valueText: TextFieldValue by mutableStateOf<TextFieldValue>(
        initialDocument.url.fromString()
    )
}
