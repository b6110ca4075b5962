package app.product.listing

import androidx.compose.foundation.layout.j0_2
import androidx.compose.runtime.State
import androidx.compose.runtime.c4_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.m3_2
import androidx.compose.runtime.o_2
import androidx.compose.ui.e_2
import app.ui.state.CappedSnapshotMap
import com.linecorp.renvizo.core.model.data.product.ProductListingItem
import com.linecorp.renvizo.core.ui.model.ListingViewState
import d0.a0_2
import kotlin.jvm.internal.Lambda
import product.listing2.ListingType
import productlist.EmptyContentCheck
import productlist.EmptyContentKeySelector
import product.listing.ui.ItemActionCallback
import product.listing.ui.LazyProductListActions
import product.listing.ui.ListingContentRenderer
import productlist.ProductListStates
import productlist.RefreshingCalculation
import productlist.Spacing
import productlist.ViewStateTransitionSpec
import sorting.SortingOption
import app.ui.AppColors
import product.listing.ProductListingViewModel

/**
 * Arity 4 matches Function4: scope, back-stack entry, composer and the changed flags i.
 */
internal class ResultListContent(
    private val viewModel: ProductListingViewModel,
    private val lazyListState: a0_2,
    private val products: o5.b_2<ProductListingItem>,
    private val navController: androidx.navigation.e_2,
    private val listingType: ListingType,
    private val sortingOptionState: State<SortingOption>,
    private val headerCountState: State<Int>,
    private val viewStateState: State<ListingViewState>,
) : Lambda<Unit>(4),
    Function4<t.b_2, androidx.navigation.d_2, l_2, Int, Unit> {
    private fun createItemClick(
        viewModel: ProductListingViewModel,
        product: ProductListingItem,
    ): (() -> Unit)? {
        // While search mode is active, no selection action is returned for long-clicked items.
        if (viewModel.searchMode.isActive()) {
            return null
        }

        return ProductSelectionAction(viewModel = viewModel, product = product)
    }

    override fun invoke(
        scope: t.b_2,
        entry: androidx.navigation.d_2,
        composer: l_2,
        i: Int,
    ) {
        // o_2.S and o_2.R are both gated by the same o_2.J() check, so they always come as a pair.
        // The key 1426814206 is the same key SearchNavGraph gives this content.
        if (o_2.J()) {
            o_2.S(
                1426814206,
                i,
                -1,
                "com.linecorp.renvizo.feature.product.presentation.screen.listing.SearchListing.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ProductListingSearchScreen.kt:273)",
            )
        }
        val screen: ProductListingViewModel = this.viewModel
        val isHeaderChecked: Boolean = screen.searchMode.isActive()
        // Each W opened below is closed by a Q in reverse order. Moving a call outside its W/Q
        // pair changes which slots C() reads back.
        composer.startReplaceGroup(-528136803)
        val changed = composer.changed(this.viewModel)
        val viewModel: ProductListingViewModel = this.viewModel
        // The stored action is rebuilt only when V reports a new view model or C() returns the
        // Composer.Empty marker. Otherwise the earlier instance is reused.
        var value: Any? = composer.rememberedValue()
        if (changed || value === Composer.Empty) {
            value = OpenSearchModeAction(viewModel = viewModel)
            composer.updateRememberedValue(value)
        }
        val onHeaderCheckedChange = value as () -> Unit
        composer.endReplaceGroup()
        c.d_2.a(isHeaderChecked, onHeaderCheckedChange, composer, 0, 0)
        val fillMaxSize: e_2 = j0_2.f(e_2.u_3, 0.0f, 1, null)
        // This value is read once per run of invoke. It feeds both the list content and
        // searchModeState below.
        val isSelectionEnabled: Boolean = this.viewModel.searchMode.isActive()
        val handler = ProductClickHandler(viewModel = this.viewModel, navController = this.navController)
        composer.startReplaceGroup(-528135723)
        val changed3 = composer.changed(this.viewModel)
        val viewModel3: ProductListingViewModel = this.viewModel
        var value3: Any? = composer.rememberedValue()
        if (changed3 || value3 === Composer.Empty) {
            // The listener calls createItemClick for each product, so while search mode is active
            // it yields null.
            value3 =
                LazyProductListActions.ItemLongClickListener { product ->
                    this.createItemClick(
                        viewModel = viewModel3,
                        product = product,
                    )
                }
            composer.updateRememberedValue(value3)
        }
        val click: LazyProductListActions.ItemLongClickListener = value3 as LazyProductListActions.ItemLongClickListener
        composer.endReplaceGroup()
        val detailHandler = ProductDetailHandler(viewModel = this.viewModel, navController = this.navController)
        composer.startReplaceGroup(-528134948)
        val changed2 = composer.changed(this.viewModel)
        val viewModel2b: ProductListingViewModel = this.viewModel
        var value2: Any? = composer.rememberedValue()
        if (changed2 || value2 === Composer.Empty) {
            value2 = ProductToggleHandler(viewModel = viewModel2b)
            composer.updateRememberedValue(value2)
        }
        val event = value2 as (ProductListingItem, Boolean) -> Unit
        composer.endReplaceGroup()
        val openProductAction = OpenProductAction(navController = this.navController, listingType = this.listingType)
        val lazyListActions =
            LazyProductListActions(handler, click, detailHandler, event, onOpenProduct = openProductAction)
        val sortingOption: SortingOption = this.sortingOptionState.value
        val headerCount: Int = this.headerCountState.value
        val productCache: CappedSnapshotMap<Long, ProductListingItem> = this.viewModel.productCache
        val viewState: ListingViewState = this.viewStateState.value
        val lazyListState2: a0_2 = this.lazyListState
        val pagingItems: o5.b_2<ProductListingItem> = this.products
        val pagingItemsStable: Int = o5.b_2.h
        // For example, with o5.b_2.h equal to 0, dirty1 is 0x30180000 and dirty comes out as
        // 0x180000. That makes the flags passed to m3_2.q equal to 0.
        val dirty1: Int = pagingItemsStable shl 6 or 0x30180000
        composer.startReplaceGroup(164091894)
        val spacing = Spacing
        val onRetry = lazyListActions.onRetry
        val cacheSize: Int = productCache.size
        val capacity: Int = productCache.capacity
        val onRefresh = lazyListActions.onRefresh
        // Changed flags handed on to the inlined product list content
        val dirty: Int =
            (pagingItemsStable shl 3) or (dirty1 and 0xe) or ((dirty1 shr 3) and 0x70) or
                ((dirty1 shl 3) and 0x380) or (dirty1 and 0x1c00) or (0xe000 and dirty1) or
                (0x380000 and dirty1) or (dirty1 and 0x1c00000)
        // These three W calls stay open until the refreshing state is built. The two inner ones
        // close right after it, and the outer two close after the box.
        composer.startReplaceGroup(-806448183)
        composer.startReplaceGroup(-1660996367)
        val loadState: n5.j_2 = pagingItems.i()
        composer.startReplaceGroup(-823988576)
        val loadStateChanged: Boolean = composer.changed(loadState)
        var value4: Any? = composer.rememberedValue()
        // The refreshing flag is rebuilt only when the load state from pagingItems.i() changes.
        // The same isRefreshingState drives both pullRefreshState and the indicator.
        if (loadStateChanged || value4 === Composer.Empty) {
            value4 = m3_2.e(RefreshingCalculation(loadState))
            composer.updateRememberedValue(value4)
        }
        val isRefreshingState = value4 as State<Boolean>
        composer.endReplaceGroup()
        composer.endReplaceGroup()
        val pullRefreshState: z0.g_2 =
            z0.h_2.a(
                ProductListStates.isRefreshing(isRefreshingState),
                ItemActionCallback(onRefresh, pagingItems),
                0.0f,
                0.0f,
                composer,
                0,
                12,
            )
        val searchModeState: State<Boolean> = m3_2.q(isSelectionEnabled, composer, (dirty shr 21) and 0xe)
        // The third argument is true after a refresh error even while search mode is active.
        // Otherwise it is true only when search mode is off.
        val finalModifier: e_2 =
            z0.e_2.c(
                fillMaxSize,
                pullRefreshState,
                viewState === ListingViewState.RefreshError || !ProductListStates.isSearchModeActive(searchModeState),
            )
        val alignment: q1.c_2.a_2 = q1.c_2.a
        // Box layout node wrapping the animated listing and the refresh indicator
        val measurePolicy: n2.i0_2 =
            androidx.compose.foundation.layout.h_2.h(
                alignment.o(),
                false,
            )
        val compositeKeyHash: Int = androidx.compose.runtime.j_2.a(composer, 0)
        val localMap: androidx.compose.runtime.x_2 = composer.currentCompositionLocalMap
        val materializedModifier: e_2 = androidx.compose.ui.c_2.c(composer, finalModifier)
        val nodeCompanion: p2.g_2.a_2 = p2.g_2.m0
        val nodeConstructor: () -> p2.g_2 = nodeCompanion.a()
        // The check on k() must stay ahead of I(). I() is paired with the v() after the indicator,
        // so everything in between sits inside this node.
        if (composer.applier !is androidx.compose.runtime.f_2) {
            androidx.compose.runtime.j_2.c()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeConstructor)
        } else {
            composer.useNode()
        }
        val updater: l_2 = c4_2.a(composer)
        c4_2.c(updater, measurePolicy, nodeCompanion.e())
        c4_2.c(updater, localMap, nodeCompanion.g())
        val setCompositeKeyHash: (p2.g_2, Int) -> Unit = nodeCompanion.b()
        // The key hash is written only on the g() path or when the stored value differs. This
        // avoids rewriting an unchanged value.
        if (updater.inserting || updater.rememberedValue() != compositeKeyHash) {
            updater.updateRememberedValue(compositeKeyHash)
            updater.D(compositeKeyHash, setCompositeKeyHash)
        }
        c4_2.c(updater, materializedModifier, nodeCompanion.f())
        val boxScope: c0.b_2 = androidx.compose.foundation.layout.j_2.a
        val fillMaxSize2: e_2 = j0_2.f(e_2.u_3, 0.0f, 1, null)
        // The Boolean half is always true here, so only viewState changes the target.
        val targetState: Pair<ListingViewState, Boolean> = viewState to true
        val companion = ListingViewState.Companion
        val transitionSpec = companion.transitionSpec(ViewStateTransitionSpec)
        // The custom key lets EmptyContentKeySelector decide which states count as the same
        // content.
        val contentKey = companion.customEmptyContentKey(EmptyContentCheck, EmptyContentKeySelector)
        androidx.compose.animation.a_2.a(
            targetState,
            fillMaxSize2,
            transitionSpec,
            alignment.e(),
            "View state",
            contentKey,
            l1.c_2.e(
                -2036123152,
                true,
                ListingContentRenderer(
                    pagingItems,
                    lazyListState2,
                    searchModeState,
                    capacity,
                    headerCount,
                    cacheSize,
                    sortingOption,
                    dirty,
                    onRetry,
                    spacing,
                    0,
                    productCache,
                    lazyListActions,
                    isSelectionEnabled,
                ),
                composer,
                54,
            ),
            composer,
            1600560,
            0,
        )
        // The indicator is emitted after the animated content inside the same node and is placed
        // with alignment.m().
        val indicatorModifier: e_2 = boxScope.h(e_2.u_3, alignment.m())
        z0.c_2.d(
            ProductListStates.isRefreshing(isRefreshingState),
            pullRefreshState,
            indicatorModifier,
            0L,
            AppColors.refreshIndicatorColor(),
            false,
            composer,
            z0.g_2.j shl 3,
            40,
        )
        // Closes the I() opened for the box. The next two Q calls close the outer W groups still
        // open.
        composer.endNode()
        composer.endReplaceGroup()
        composer.endReplaceGroup()
        if (o_2.J()) {
            o_2.R()
        }
    }
}
