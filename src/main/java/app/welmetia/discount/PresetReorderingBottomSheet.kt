/*
 * Lists every preset type in a bottom sheet menu, each row keyed by its preset, showing its full
 * name and passing a tapped preset to onSelect. A remembered focus requester is attached only to
 * the first row, and a launched effect requests focus on it.
 */
package app.welmetia.discount

import androidx.compose.foundation.focusable
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import app.form.PresetType
import app.ui.component.BottomSheetMenuContent
import app.ui.component.BottomSheetMenuItem

@Composable
fun PresetReorderingBottomSheet(
    modifier: Modifier = Modifier,
    onSelect: (PresetType) -> Unit,
) {
    // Remembered so recomposition keeps the same requester attached to the first row.
    val focusRequester = remember { FocusRequester() }

    // Moves focus to the first preset once the sheet is shown.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

    val presets = PresetType.entries

    BottomSheetMenuContent(
        modifier = modifier,
        content = PresetReorderingComposables.content,
        items = {
            itemsIndexed(presets, key = ItemKeySelector::key) { index, item ->
                val newModifier = Modifier.then(
                    if (index == 0) {
                        // focusable lets the first row receive the focus requested by the launched
                        // effect.
                        Modifier.focusRequester(focusRequester).focusable(true)
                    } else {
                        Modifier
                    },
                )

                // True for every row but the last: with three presets, indexes 0 and 1 get true
                // and index 2 gets false.
                val hasDrag = index != presets.lastIndex
                val leadingContent: @Composable () -> Unit = {
                    Text(item.getFullName())
                }

                BottomSheetMenuItem(
                    leadingContent = leadingContent,
                    onClick = { onSelect(item) },
                    modifier = newModifier,
                    selected = false,
                    contentPadding = null,
                    hasDrag = hasDrag,
                )
            }
        },
    )
}
