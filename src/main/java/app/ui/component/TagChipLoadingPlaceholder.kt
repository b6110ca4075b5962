/*
 * Builds a loading placeholder for a set of tag chips. A wrapping row of shimmering chips with
 * random text is passed as content to LoadingIndicatorVisibility, together with the isLoading flag
 * as its visibility.
 */
package app.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.common2.RandomStrings
import app.ui.shimmer

/**
 * Each placeholder chip gets the caller's width option, is never selected, and has a click handler
 * that does nothing. A count of zero or less leaves the row empty, because repeat runs no
 * iterations.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun TagChipFlowRowLoadingPlaceholder(
    modifier: Modifier = Modifier,
    isLoading: Boolean = true,
    numberOfPlaceholders: Int = 20,
    width: TagChipWidth = TagChipWidth.Default
) {
    // The same radius token sets the gap between chips in a line and between wrapped lines.
    LoadingIndicatorVisibility(
        visible = isLoading,
        modifier = modifier,
        loadingContent = {
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(ShapeTokens.MediumRadius, Alignment.Start),
                verticalArrangement = Arrangement.spacedBy(ShapeTokens.MediumRadius)
            ) {
                // Shimmering chips with random text stand in for the real tags.
                repeat(times = numberOfPlaceholders) { _ ->
                    TagChip(
                        text = RandomStrings.generate(),
                        modifier = Modifier.shimmer(shimmered = true),
                        isSelected = false,
                        isMultipleSelectMode = false,
                        onClick = {},
                        width = width
                    )
                }
            }
        }
    )
}
