/*
 * Renders a titled bottom-sheet menu of sorting options and marks the one equal to selected.
 * Clicks are reported through onSelect, and no state is changed here. On first composition, focus
 * moves to the first item.
 */
package app.inventory.nav

import androidx.compose.foundation.focusable
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import app.ui.component.BottomSheetMenuContent
import app.ui.component.BottomSheetMenuItem
import com.linecorp.renvizo.feature.inventory.model.SortingOption

@Composable
public fun SortingAttributeBottomSheet(
    modifier: Modifier = Modifier,
    selected: SortingOption,
    options: List<SortingOption> = SortingOption.entries,
    onSelect: (SortingOption) -> Unit,
) {
    val focusRequester = remember { FocusRequester() }
    // This runs once, after the first composition, by which point the first item below has
    // attached the requester.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
    BottomSheetMenuContent(
        modifier = modifier,
        title = SortingAttributeComposables.sortingTitle,
    ) {
        // Each option serves as its own key, so options must not repeat.
        itemsIndexed(
            items = options,
            key = { _, option -> option },
        ) { index, option ->
            // Only the first item takes the initial focus
            val itemModifier = if (index == 0) {
                Modifier
                    .focusRequester(focusRequester)
                    .focusable()
            } else {
                Modifier
            }
            // Every item except the last gets a divider. For example, with three options, items 0
            // and 1 show one and item 2 does not.
            BottomSheetMenuItem(
                modifier = itemModifier,
                selected = selected == option,
                showDivider = index != options.lastIndex,
                content = {
                    Text(text = option.fullName)
                },
                onClick = {
                    onSelect(option)
                }
            )
        }
    }
}
