package product.listing.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.call
import androidx.compose.ui.draw.clip
import androidx.compose.ui.Modifier
import androidx.paging.CombinedLoadStates
import app.ui.component.AppBarNavScope
import app.ui.component.ColumnScopeWrapper
import app.ui.isScrollingUp
import app.ui.rememberNetworkErrorBannerVisibility
import app.ui.rememberPaginationErrorBannerVisibility
import com.linecorp.renvizo.core.model.NetworkStatus
import com.linecorp.renvizo.core.ui.model.ListingViewState

// The kit's calls in the forms (argument names, slot scopes) that the product listing's app bar uses.

@Composable
internal fun rememberNetworkErrorBannerVisibility(networkStatus: NetworkStatus, listingState: CombinedLoadStates): State<Boolean> =
    rememberNetworkErrorBannerVisibility(networkStatus = networkStatus, paginationLoadStates = listingState)

@Composable
internal fun rememberPaginationErrorBannerVisibility(
    networkStatus: NetworkStatus,
    listingViewState: ListingViewState,
    listingState: CombinedLoadStates,
): State<Boolean> = rememberPaginationErrorBannerVisibility(networkStatus = networkStatus, viewState = listingViewState, paginationLoadStates = listingState)

/** The shop's app bar with its title laid out in a box. */
@Composable
internal fun MyShopAppBar(
    title: @Composable BoxScope.() -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: @Composable (AppBarNavScope.() -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = {},
    bottomContent: @Composable ColumnScopeWrapper.() -> Unit,
) = app.ui.component.MyShopAppBar(
    title = { Box { title() } },
    modifier = modifier,
    navigationIcon = navigationIcon,
    actions = actions,
    bottomContent = bottomContent,
)

/** The placeholders' shared contents under the holder name that the product placeholders use. */
internal typealias PlaceholderComposables = PlaceholderSingletons

/** A placeholder piece drawn in the row style's shape. */
internal fun withStyle(modifier: Modifier, style: app.ui.style.ListItemStyle): Modifier =
    modifier.clip(style.shape)

/** The empty listing's placeholder: its image, message, the learn-more line and what goes under them (the call to action). */
@Composable
internal fun Placeholder(
    modifier: Modifier = Modifier,
    image: @Composable scope.PlaceholderScope.() -> Unit,
    emptyMessage: @Composable () -> Unit,
    learnMoreMessage: @Composable () -> Unit,
    extraInfoBelowPlaceholder: @Composable () -> Unit,
) = app.ui.component.Placeholder(
    modifier = modifier,
    icon = { PlaceholderImageScope.image() },
    title = emptyMessage,
    body = learnMoreMessage,
    content = { extraInfoBelowPlaceholder() },
)

private object PlaceholderImageScope : scope.PlaceholderScope

/** A product row's loading form: its title, price and spacer lines in the row's layout, and the trailing badge slot. */
@Composable
internal fun ProductListItem(
    productTitle: @Composable scope.AppBarScope.() -> Unit,
    trailing: @Composable ProductListItemTrailingScope.() -> Unit,
    price: @Composable scope.AppBarScope.() -> Unit,
    spacer: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    isDragable: Boolean = false,
    onSelectAction: () -> Unit = {},
) = ProductListItem(
    image = spacer,
    trailing = trailing,
    title = { ColumnAppBarScope(this).productTitle() },
    details = { ColumnAppBarScope(this).price() },
    modifier = modifier,
    onClick = onSelectAction,
)

/** A column's weight and alignment handed to the slots that take an app bar scope. */
private class ColumnAppBarScope(private val column: androidx.compose.foundation.layout.ColumnScope) : scope.AppBarScope {
    override fun Modifier.weight(weight: Float, fill: Boolean): Modifier = with(column) { this@weight.weight(weight, fill) }
    override fun Modifier.align(alignment: androidx.compose.ui.Alignment.Horizontal): Modifier = with(column) { this@align.align(alignment) }
}

/** The share button with the picked products' count beside its label; it is enabled while products are picked. */
@Composable
internal fun Button(
    onClick: () -> Unit,
    isVisible: Boolean,
    modifier: Modifier = Modifier,
    countLabelContent: @Composable () -> Unit,
    buttonLabelContent: @Composable () -> Unit,
) = app.ui.component.Button(onClick = onClick, modifier = modifier, enabled = isVisible) {
    buttonLabelContent()
    leadingIconSpacer()
    countLabelContent()
}

/** The count badge, shown only while there is a count. */
@Composable
internal fun ButtonCountLabel(isVisible: Boolean, label: @Composable () -> Unit) {
    if (isVisible) app.ui.component.ButtonCountLabel(label = label)
}

@Composable
internal fun MyShopFabAnimatedVisibility(isScrollingUp: Boolean, modifier: Modifier = Modifier, content: @Composable () -> Unit) =
    app.ui.component.MyShopFabAnimatedVisibility(visible = isScrollingUp, modifier = modifier, content = content)

/** Whether the list is being scrolled up (the sort button shows then). */
internal val androidx.compose.foundation.lazy.LazyListState.isScrollingUp: Boolean
    @Composable get() = isScrollingUp()

/** The kit's badge with its content under the name `text` (the prohibited-product badge). */
@Composable
internal fun Badge(
    modifier: Modifier = Modifier,
    backgroundColor: androidx.compose.ui.graphics.Color,
    textColor: androidx.compose.ui.graphics.Color,
    text: @Composable RowScope.() -> Unit,
) = app.ui.component.Badge(modifier = modifier, backgroundColor = backgroundColor, textColor = textColor, content = text)

/** The floating button in the decompiled call forms of the search listing and of the listing (the composer handed over). */
fun ListingFloatingActionButton(
    isSearchMode: Boolean, cacheCount: Int, pagingItems: androidx.paging.compose.LazyPagingItems<com.linecorp.renvizo.core.model.data.product.ProductListingItem>,
    listState: androidx.compose.foundation.lazy.LazyListState, sortingOption: app.product.filter.SortingOption, navController: androidx.navigation.NavController,
    listingType: product.listing2.ListingType, closeOverlay: (() -> Unit)?, composer: androidx.compose.runtime.Composer, changed: Int, default: Int,
) = composer.call { ListingFloatingActionButton(isSearchMode, cacheCount, pagingItems, listState, sortingOption, navController, listingType) }

fun ListingFloatingActionButton(
    searchMode: Boolean, selectedProductsCount: Int, items: androidx.paging.compose.LazyPagingItems<com.linecorp.renvizo.core.model.data.product.ProductListingItem>,
    listState: androidx.compose.foundation.lazy.LazyListState, dialogState: app.product.filter.SortingOption?, navController: androidx.navigation.NavController,
    listingType: product.listing2.ListingType, types: Any?, composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int,
) = composer.call {
    ListingFloatingActionButton(searchMode, selectedProductsCount, items, listState, dialogState ?: app.product.filter.SortingOption.default(), navController, listingType)
}

/** The listing screen's top bar scope, under the name that its app bar slots (ProductListingContent) give it. */
typealias ListingContent = ScaffoldTopBarScope

/** A product row's placeholder, under the name that the product picker gives it. */
@Composable
fun ProductItemPlaceholder(modifier: Modifier = Modifier) = ProductListItemPlaceholder(modifier)

/**
 * A product's row in the product picker's form: its picture (a tap on it apart), name and price, and, while picking
 * ([selectionMode] not [SelectionMode.Default]), its check box, which [enabled] off leaves unchangeable.
 */
@Composable
fun ProductListItem(
    item: com.linecorp.renvizo.core.model.data.product.ProductListingItem,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    selectionMode: SelectionMode = SelectionMode.Default,
    onClick: () -> Unit = {},
    onCheckedChange: (Boolean) -> Unit = {},
    onImageClick: () -> Unit = {},
) = ProductListItem(
    image = { Box(Modifier.clickable(onClick = onImageClick)) { ProductListAsyncImage(item.imageUrl) } },
    trailing = {
        if (selectionMode != SelectionMode.Default) {
            androidx.compose.material.Checkbox(selectionMode == SelectionMode.SelectionChecked, onCheckedChange, enabled = enabled)
        }
    },
    title = { androidx.compose.material3.Text(item.name) },
    details = { androidx.compose.material3.Text(product.variant.formatPriceRange(item)) },
    modifier = modifier,
    enabled = enabled,
    isChecked = selectionMode == SelectionMode.SelectionChecked,
    onClick = onClick,
)
