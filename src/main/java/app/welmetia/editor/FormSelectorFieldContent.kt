/*
 * Draws a dropdown-arrow icon button at the end of a selector field. Clicking it sets the shared
 * isFocused state to true, and the caller that owns that state reads it. The button stays out of
 * the focus order and is enabled only while the form's pricing is editable.
 */
package app.welmetia.editor

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import app.form.FormState

internal class FormSelectorFieldContent(
        private val formState: FormState,
        private val isFocused: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(fieldScope: BoxScope) {
        // Remembered without keys, so the same lambda instance is reused across recompositions at
        // this call site.
        val onClick: () -> Unit = remember { { isFocused.value = true } }
        IconButton(
                onClick = onClick,
                // The trailing button itself never takes focus.
                modifier = fieldScope.h(Modifier.focusProperties(DisableFocusProperties), Alignment.CenterEnd),
                enabled = formState.pricing.isEditable,
                content = { Icon(imageVector = Icons.Default.ArrowDropDown, contentDescription = null) },
        )
    }
}
