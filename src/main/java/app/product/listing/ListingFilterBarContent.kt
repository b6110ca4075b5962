package app.product.listing

import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.product.di.TextIds
import app.route2.ProductRoute2
import app.ui.component.LazyFilterRow
import app.ui.component.Tag
import app.ui.component.TagColor
import app.ui.component.TagSize
import product.listing.ui.NavigateOptions
import product.listing.ui.NonPreorderItemsProvider
import product.listing2.ListingType
import product.listing.ProductListingViewModel

/**
 * Filter bar with selectable tag chips
 */
@Composable
internal fun ListingFilterBarContent(
    viewModel: ProductListingViewModel,
    navController: NavController,
    listingType: ListingType
) {
    // Both selections decide the summary chip's highlight below; filterTags also supplies the
    // individual tag chips.
    val filterTags = viewModel.listingState.filters
    val sortOrder = viewModel.listingState.giftGroupPages
    // Wrapping the provider in derivedStateOf means readers of itemList recompose only when the
    // derived list changes, not on every change to the state it reads.
    val itemList by remember { derivedStateOf(NonPreorderItemsProvider(source = filterTags)) }

    // Only the end fades, because the row starts at its first item and only trailing chips can be
    // off screen.
    // The chips fill the row's height (fillParentMaxHeight), so the row is held to a tag and its padding (6 and
    // 12 dp): left unbounded in the app bar, it took the screen's whole height and left the list none.
    LazyFilterRow(
        modifier = Modifier.fillMaxWidth().height(TagSize.Default.height + 18.dp),
        flingBehavior = ScrollableDefaults.flingBehavior(),
    ) {
        // The summary filter chip always comes first, ahead of the individual tag chips.
        item {
            // Highlighted while any filter tag or gift group option is selected
            val hasNonDefaultOption =
                itemList.any { it.selected } || sortOrder.items.any { it.selected }
            Tag(
                modifier = Modifier.fillParentMaxHeight(),
                color = TagColor.Grey,
                leadingIcon = {
                    Icon(
                        imageVector = Icons.Filled.FilterList,
                        contentDescription = null,
                        modifier = Modifier
                            .size(14.dp),
                    )
                },
                selected = hasNonDefaultOption,
                onClick = {
                    navController
                        .navigate(ProductRoute2.FilterRoute(listingType).getRoute()) { NavigateOptions(this) }
                },
            ) {
                Text(text = stringResource(TextIds.filter))
            }
        }
        // Stable keys keep each chip tied to its tag when the list changes, and a single content
        // type lets all chips reuse one another's composition.
        items(
            items = itemList,
            key = { it.tag },
            contentType = { "filterTag" }
        ) { item ->
            Tag(
                modifier = Modifier.fillParentMaxHeight(),
                color = TagColor.Grey,
                selected = item.selected,
                onClick = {
                    viewModel.listingState.filters.toggle(item.tag)
                }
            ) {
                Text(text = item.tag.fullName)
            }
        }
    }
}
