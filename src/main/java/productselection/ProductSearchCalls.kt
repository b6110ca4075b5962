package productselection

import android.content.Context
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExtendedFloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.AppColors
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.navigation.NavController
import androidx.paging.compose.LazyPagingItems
import app.ui.component.AppBarNavScope
import com.linecorp.renvizo.feature.myshop.product.data.remote.model.Product
import listing.model.SortOrder
import quanotix.ProductViewModel
import sort.SortField

// The product search's and sort header's pieces under the names and forms that their callers use.

/** The search field's query (a remembered state), read and written as the decompiled callbacks do. */
internal fun getQuery(query: State<String>): String = query.value

internal fun setQuery(query: MutableState<String>, value: String) {
    query.value = value
}

internal fun currentSortField(sortField: State<SortField>): SortField = sortField.value

internal fun currentSortOrder(sortOrder: State<SortOrder>): SortOrder = sortOrder.value

val SortOrder.value: String get() = getValue()

val SortOrder.iconRes: Int get() = getDrawableResId()

/** The search screen's top bar: the app bar and the search field (the body of the class [SearchScreenContent]). */
@Composable
internal fun SearchScreenContent(
    tracker: AnalyticsTracker?,
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?,
    viewModel: ProductViewModel,
    navController: NavController,
    focusRequester: FocusRequester,
    query: MutableState<String>,
    autocomplete: MutableState<Boolean>,
) = SearchScreenContent(focusManager, keyboardController, viewModel, navController, focusRequester, query, tracker, autocomplete)
    .invoke(currentComposer, 0)

internal fun retryAction(pagingItems: LazyPagingItems<Product>) = RetryAction(pagingItems).invoke()

internal suspend fun updateLoadingStates(
    pagingItems: LazyPagingItems<Product>,
    context: Context,
    isRefreshing: MutableState<Boolean>,
    isInitialLoad: MutableState<Boolean>,
) = LoadStateEffect(pagingItems, context, isRefreshing, isInitialLoad)

/** The found products (their count, the rows, a loading row while a page comes) in the search screen's list. */
internal fun LazyListScope.ProductLazyListContent(
    pagingItems: LazyPagingItems<Product>,
    context: Context,
    count: Int,
    list: List<Product>,
    onChange: (List<Product>) -> Unit,
    analytics: AnalyticsTracker?,
) = with(ProductLazyListContent(pagingItems, context, mutableStateOf(count), list, { onChange(it.filterNotNull()) }, analytics)) {
    invoke()
}

/** The nav scope's back button in the decompiled call form of the search bar's slot. */
fun AppBarNavScope.BackButton(modifier: Modifier?, onClick: () -> Unit, composer: Composer, changed: Int, default: Int) =
    composer.call { BackButton(modifier ?: Modifier, onClick) }

/** The compose compiler's stability flag of the nav scope (an object: stable). */
@Suppress("ObjectPropertyName")
val AppBarNavScope.`$stable`: Int get() = 0

// The sort header's constraints (its ConstraintLayout's label, sort row and title) under the names it reads.
internal val LabelConstraints: ConstrainScope.() -> Unit get() = ConstrainEdgesAction

internal val TitleConstraints: ConstrainScope.() -> Unit get() = ConstrainCenterAction

internal typealias SortRowConstraints = ConstrainScope.() -> Unit

internal fun SortRowConstraints(anchor: ConstrainedLayoutReference): SortRowConstraints = ConstrainBelowAction(anchor)

/** The search results' rows call the analytics tracker and event by these short names. */
internal typealias AnalyticsTracker = analytics.AnalyticsTracker

internal fun of(vararg params: Pair<String, String>) = analytics.AnalyticsEvent.of(*params)

internal fun findProductById(list: List<Product>, productId: Long) = list.findProductById(productId)

internal fun isPageFull(list: List<Product>) = list.isPageFull()

/** A found product's row: its picture, name and prices, with the selection switch in the quantity slot. */
@Composable
internal fun ProductItem(
    modifier: Modifier,
    productImageUrl: String,
    productName: String,
    minPrice: String,
    maxPrice: String,
    minDiscountedPrice: String?,
    maxDiscountedPrice: String?,
    quantityText: @Composable () -> Unit,
) = recentsearch.ProductItem(modifier, productImageUrl, productName, minPrice, maxPrice, minDiscountedPrice, maxDiscountedPrice, quantityText)

/** The loading row at the end of the found products while the next page comes. */
@Composable
internal fun LazyItemScope.AppendLoadingItem() = ItemLambda()

/** The floating sort button as the selection screen places it: shown while its list scrolls up; a tap opens the sort menu and is tracked. */
@Composable
internal fun SortFloatingIconContent(isScrollingUp: Boolean, tracker: AnalyticsTracker?, onClick: () -> Unit) {
    if (!isScrollingUp) return
    ExtendedFloatingActionButton(
        text = { `ComposableSingletons$ProductSelectionScreen`.`lambda-1`(currentComposer, 0) },
        onClick = { onClick(); SortFloatingIconClick(tracker)() },
        modifier = Modifier.height(40.dp).wrapContentWidth(),
        icon = { `ComposableSingletons$ProductSelectionScreen`.`lambda-4`(currentComposer, 0) },
        shape = RoundedCornerShape(20.dp),
        backgroundColor = Color.White,
        contentColor = AppColors.sortButtonContent,
    )
}
