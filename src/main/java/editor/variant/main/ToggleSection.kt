/*
 * Draws the section visibility icon button from the current visibleState value and flips that
 * state when the button is clicked.
 */
package editor.variant.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import ui.form.NavigableFormSectionIconScope

@Composable
internal fun NavigableFormSectionIconScope.ToggleSection(
    visibleState: MutableState<Boolean>
) {
    sectionVisibilityIconButton(
        isVisible = visibleState.value,
        toggle = remember { ToggleExpandedAction(visibleState) }
    )
}
