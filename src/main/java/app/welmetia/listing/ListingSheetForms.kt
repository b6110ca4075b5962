package app.welmetia.listing

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.bottomDivider
import app.welmetia.viewmodel.WelmeTiaListingViewModel

// The listing view model's two listings and the kit's menu row, under the names and forms the sort sheet uses.

internal val WelmeTiaListingViewModel.listing: WelmeTiaListingViewModel.State get() = mainListing
internal val WelmeTiaListingViewModel.searchResult: WelmeTiaListingViewModel.State get() = searchListing

/** A sort option's row: its title, highlighted when chosen, with a divider under every row but the last. */
@Composable
internal fun BottomSheetMenuItem(
    title: @Composable () -> Unit,
    onClick: () -> Unit,
    subtitle: (@Composable () -> Unit)?,
    isLast: Boolean,
    isSelected: Boolean,
    modifier: Modifier = Modifier,
) = app.ui.component.BottomSheetMenuItem(
    text = title,
    onClick = onClick,
    modifier = if (isLast) modifier else modifier.bottomDivider(),
    highlighted = isSelected,
)
