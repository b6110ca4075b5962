package productselection

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.navigation.NavController
import androidx.paging.compose.LazyPagingItems
import app.ui.component.AppBarNavScope
import com.linecorp.renvizo.core.ui.model.MenuItem
import com.linecorp.renvizo.feature.myshop.product.data.remote.model.Product
import listing.model.ProductField
import listing.model.SortOrder
import quanotix.ProductViewModel
import tracking.trackerLocal

// The product selection's pieces in the forms that their callers use (the source-form screen, the coupon
// limitation's nested graph), each handed on to the piece as it is written.

/** The selection's preview (the picked products) as the coupon limitation's graph calls it. */
@Composable
fun ProductSelectionPreview(
    childNavController: NavController,
    productList: List<Product>,
    productSelectionChange: (List<Product>) -> Unit,
    onClickBack: () -> Unit,
) = ProductSelectionPreviewScreen(childNavController, productList, productSelectionChange, onClickBack)

/**
 * The list under the selection screen's bars: the class [ProductSelectionContent] (the sort header, the
 * products with their switches, pull to refresh, the empty placeholder), given the screen's state.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun ProductSelectionContent(
    navController: NavController,
    tracker: AnalyticsTracker?,
    checkedProductList: List<Product>,
    pagingProducts: LazyPagingItems<Product>,
    listState: LazyListState,
    selectionCountText: String,
    isShowSortByBottomSheetMenu: Boolean,
    onShowSortByBottomSheetMenuChange: (Boolean) -> Unit,
    showFloating: Boolean,
    onShowFloatingChange: (Boolean) -> Unit,
    sortBy: ProductField,
    sortOrder: SortOrder,
    onSortClick: () -> Unit,
    onSearchClick: () -> Unit,
    onSelectionChange: (List<Product>) -> Unit,
    context: Context,
    sheetState: ModalBottomSheetState,
) = ProductSelectionContent(
    pagingProducts, navController, tracker, checkedProductList,
    remember { mutableStateOf(false) }, remember { mutableStateOf(true) }, listState, selectionCountText,
    rememberCoroutineScope(), sheetState, LocalSoftwareKeyboardController.current, rememberUpdatedState(sortBy),
    rememberUpdatedState(sortOrder), onSelectionChange, context,
).invoke(PaddingValues(), currentComposer, 0)

/** The header (app bar and search row) as the screen's top bar places it; its back goes through the app bar's own. */
@Composable
internal fun ProductSelectionScaffold(navController: NavController, selected: List<Product>, onBack: () -> Unit) =
    ProductSelectionScaffold(navController, trackerLocal.current, selected) {
        ColumnScopeTitle(`ComposableSingletons$ProductSelectionScreen`.`lambda-2`)
    }()

@Composable
private fun ColumnScopeTitle(title: (ColumnScope, androidx.compose.runtime.Composer, Int) -> Unit) =
    androidx.compose.foundation.layout.Column { title(this, currentComposer, 0) }

/** The sort menu: the screen's content under a bottom sheet of menu items. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun BottomSheetMenu(
    sheetState: ModalBottomSheetState,
    menuItems: List<MenuItem>,
    selectedIndices: List<Int>,
    header: (@Composable () -> Unit)?,
    content: @Composable () -> Unit,
) = app.ui.component.BottomSheetMenu(sheetState, menuItems, header, content = content)

/** The product rows' content class (a product with its switch) under the name that the list's items read. */
internal typealias ProductItem = ProductItemsAdapter

/** A click event given only as its parameters (the screen and the click target among them). */
internal fun analytics.AnalyticsEvent.Companion.click(vararg params: Pair<String, String>) =
    params.toMap().let { analytics.AnalyticsEvent.click(it["screen"].orEmpty(), it["clickTarget"].orEmpty()) }

/** A menu item given its label. */
internal fun MenuItem(icon: @Composable (String) -> Unit, label: String, onClick: () -> Unit) = MenuItem(icon, name = label, onClick = onClick)

/** The app bar with a plain title, its own back button left out and the given content in the navigation slot. */
@Composable
internal fun MyShopAppBar(title: @Composable () -> Unit, includeBackButton: Boolean, barContent: @Composable AppBarNavScope.() -> Unit) =
    app.ui.component.MyShopAppBar(title = { title() }, navigationIcon = barContent)

/** The nav scope's back button as the header's slot calls it. */
@Composable
internal fun AppBarNavScope.BackButton(onBackClick: () -> Unit) = BackButton(onClick = onBackClick)

/** The screen's decompiled composable singletons by the names that the list's content reads. */
internal class ComposableSingletons {
    fun getItemLambda() = `ComposableSingletons$ProductSelectionScreen`.`lambda-5`

    fun getPlaceholderLambda() = `ComposableSingletons$ProductSelectionScreen`.`lambda-6`

    fun getHeaderLambda() = `ComposableSingletons$ProductSelectionScreen`.`lambda-7`

    companion object {
        val instance = ComposableSingletons()
    }
}
