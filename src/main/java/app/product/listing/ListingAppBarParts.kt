/*
 * Builds the product listing's app bar from slot pieces. The title scrolls the list to its top,
 * and the navigation icon either leaves search or backs out of the screen. The query field writes
 * typed text into the view model's listing state and records a trimmed search on the keyboard's
 * search key. Two overloads map their slot names onto the scaffold's AppBar. ChannelSubtitle and
 * SearchListingFab compose the lambdas that ChannelTitle and SearchListingBodyLambda return by
 * invoking them directly with currentComposer and 0.
 */
package app.product.listing

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Text
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberUpdatedState
import androidx.navigation.NavController
import app.product.filter.SortingOption
import com.linecorp.renvizo.core.model.data.product.ProductListingItem
import product.listing2.ListingType
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.paging.compose.LazyPagingItems
import app.product.di.TextIds
import app.ui.component.AppBarNavScope
import app.ui.component.ToolbarTextField
import com.linecorp.renvizo.core.ui.model.ListingViewState
import product.listing.ProductListingViewModel
import product.listing.ui.ScaffoldTopBarScope

/** The listing's app bar title: a tap scrolls the list back to its top. */
@Composable
internal fun AppBarTitle(listState: LazyListState, showSearch: Boolean) {
    // The scope is remembered, so each recomposition builds a new action around the same coroutine
    // scope, and the scroll can run as a coroutine from the click.
    val scrollToTop = ScrollToTopAction(rememberCoroutineScope(), listState)
    // The title's text resource follows showSearch: the search title while searching, the plain
    // listing title otherwise.
    Text(
        stringResource(if (showSearch) TextIds.searchAppBarTitle else TextIds.appBarTitle),
        Modifier.clickable { scrollToTop() },
    )
}

/** While selecting, the close button leaves the selection (CloseSearchAction); else back closes the screen. */
@Composable
internal fun AppBarNavigationIcon(showSearch: Boolean, context: Context, viewModel: ProductListingViewModel) {
    // The icon swaps on showSearch alone, so a tap either leaves the search through the view model
    // or closes the screen.
    if (showSearch) {
        AppBarNavScope.CloseButton(onClick = CloseSearchAction(viewModel))
    } else {
        // The back press only happens when the context is an Activity; for any other context the
        // cast gives null and the tap does nothing.
        AppBarNavScope.BackButton(onClick = { (context as? Activity)?.onBackPressed() })
    }
}

/** The main listing's query field: typing filters the listing; the search key records the query. */
@Composable
internal fun SearchBarContent(focusManager: FocusRequester, viewModel: ProductListingViewModel, screenState: State<TextFieldValue>) {
    // Typing writes to the view model's queryState while the field shows screenState, so the typed
    // text appears only as screenState follows that state. On the search key the text is trimmed
    // and kept only when non-empty: " shoes " is recorded as "shoes", and "   " is not recorded.
    ToolbarTextField(
        value = screenState.value,
        onValueChange = { viewModel.listingState.queryState.value = it },
        modifier = Modifier.focusRequester(focusManager),
        placeholder = { Text(stringResource(TextIds.search)) },
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = {
            screenState.value.text.trim().takeIf { it.isNotEmpty() }?.let(viewModel::pushToRecentSearch)
        }),
    )
}

/** The listing's app bar (ProductListingContent's slots) on the scaffold's AppBar. */
@Composable
internal fun <T : LazyPagingItems<*>> ScaffoldTopBarScope.content(
    viewState: ListingViewState,
    items: T,
    appBarTitle: @Composable () -> Unit,
    appBarNavigationIcon: @Composable () -> Unit,
    appBarActions: @Composable () -> Unit,
    appBarContent: (@Composable () -> Unit)?,
    listingFilterBarContent: @Composable () -> Unit,
    appBarContentWrapper: @Composable () -> Unit,
) = AppBar(
    viewState = viewState,
    pagingItems = items,
    title = { appBarTitle() },
    navigationIcon = { appBarNavigationIcon() },
    actions = { appBarActions() },
    leadingContent = appBarContent?.let { { it() } },
    trailingContent = { listingFilterBarContent() },
    extraContent = { appBarContentWrapper() },
)

/**
 * This is a plain read of the state's current value; called during composition, the read registers
 * for recomposition as any State read does.
 */
internal fun getViewState(state: State<ListingViewState>): ListingViewState = state.value

/** The search's app bar: the query field under the title row, the fee banner at its foot. */
@Composable
internal fun <T : LazyPagingItems<*>> ScaffoldTopBarScope.AppBar(
    viewState: ListingViewState,
    pagingItems: T,
    title: @Composable BoxScope.() -> Unit,
    navigationIcon: @Composable AppBarNavScope.() -> Unit,
    searchBar: @Composable () -> Unit,
    actions: @Composable RowScope.() -> Unit,
    bottomContent: @Composable () -> Unit,
) = AppBar(
    viewState, pagingItems, title, navigationIcon = navigationIcon, actions = actions,
    leadingContent = { searchBar() }, extraContent = { bottomContent() },
)

/** The search's query field. */
@Composable
internal fun SearchTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier,
    keyboardActions: KeyboardActions,
    trailingIcon: @Composable () -> Unit,
) = ToolbarTextField(
    value, onValueChange, modifier,
    trailingContent = { trailingIcon() },
    placeholder = { Text(stringResource(TextIds.search)) },
    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
    keyboardActions = keyboardActions,
)

/** Clears the query (shown while there is one to clear). */
@Composable
internal fun ClearButton(onClear: () -> Unit, onClick: () -> Unit) = IconButton(onClick = { onClear(); onClick() }) {
    // A tap runs onClear before onClick, and this close icon is the button's only content.
    Icon(Icons.Filled.Close, contentDescription = "Clear")
}

/** The result list's sort and filter actions (the listing's own, as while selecting); none over the recent searches. */
@Composable
internal fun SearchListingActions(isResultList: Boolean, viewModel: ProductListingViewModel, navController: NavController, listingType: ListingType) {
    // Only the result list gets actions, the same ones the listing shows while selecting (true as
    // the first argument); over recent searches nothing is composed.
    if (isResultList) AppBarActionsContent(true, viewModel, navController, listingType)
}

/** The commission-fee banner under the search's app bar (ChannelTitle). */
@Composable
internal fun ChannelSubtitle(viewModel: ProductListingViewModel) = ChannelTitle(viewModel)(currentComposer, 0)

/** The search's floating share button (SearchListingBodyLambda). */
@Composable
internal fun SearchListingFab(
    viewModel: ProductListingViewModel,
    items: LazyPagingItems<ProductListingItem>,
    listState: LazyListState,
    navController: NavController,
    listingType: ListingType,
    sortingOption: SortingOption,
) = SearchListingBodyLambda(viewModel, items, listState, navController, listingType, rememberUpdatedState(sortingOption))(currentComposer, 0)
