/*
 * Draws the form's text field inside a Material 3 exposed dropdown box, with a menu of suggestions
 * beneath it. The caller owns the open state: the box reports taps through onExpandedChange, and
 * the field keeps no state of its own.
 */
package formfield

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.MenuAnchorType
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.form.FormTextField

/** The form's text field with a menu of [suggestions] under it while [expanded]; each row is drawn by [itemContent]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun <T> AutocompleteFormTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: (@Composable () -> Unit)? = null,
    placeholder: (@Composable () -> Unit)? = null,
    supportingText: (@Composable () -> Unit)? = null,
    isError: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    expanded: Boolean,
    suggestions: List<T>,
    onExpandedChange: (Boolean) -> Unit,
    itemContent: @Composable (T) -> Unit,
) {
    ExposedDropdownMenuBox(expanded = expanded, onExpandedChange = onExpandedChange) {
        // The PrimaryEditable menu anchor ties the menu's position to this field and keeps the
        // field typeable while the menu shows.
        FormTextField(
            value, onValueChange, modifier.menuAnchor(MenuAnchorType.PrimaryEditable),
            label = label, placeholder = placeholder, supportingText = supportingText, isError = isError,
            keyboardOptions = keyboardOptions, singleLine = singleLine, maxLines = maxLines,
        )
        // A dismiss only reports false; the menu stays open until the caller passes expanded as
        // false.
        ExposedDropdownMenu(expanded = expanded, onDismissRequest = { onExpandedChange(false) }) {
            // Rows keep the list's order, and itemContent decides what tapping one does; an empty
            // list leaves the menu with no rows.
            suggestions.forEach { itemContent(it) }
        }
    }
}
