/*
 * Renders the product selection body inside the given padding: a pull-to-refresh box that shows
 * either a scrollable paged product list or a placeholder, with a refresh indicator on top.
 * flagState picks which of the two is shown and loadingState drives the indicator. Both are
 * MutableState objects shared with the caller, and the LaunchedEffect at the end writes to both by
 * mapping pagingItems.loadState onto them. A pull calls pagingItems.refresh(), the new load state
 * restarts that effect, and the next composition reads the updated flags. The list holds a sort
 * section, one row per paging item built by ProductItem, and a loading row while more pages
 * append.
 */
package productselection

import analytics.AnalyticsTracker
import android.content.Context
import android.content.res.Resources
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.j_2 as BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.c4_2 as Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.q3_2
import androidx.navigation.NavController
import androidx.compose.foundation.layout.PaddingValues
import com.linecorp.renvizo.feature.myshop.product.data.remote.model.Product
import app.ui.component.PlaceholderKt
import androidx.compose.foundation.lazy.LazyListState
import d0.x_2
import kotlinx.coroutines.CoroutineScope
import listing.model.ProductField
import listing.model.SortOrder
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey
import androidx.compose.material.ModalBottomSheetState
import strings.StringResources
import app.ui.ModifierKt

/**
 * A Compose content lambda in object form, invoked with PaddingValues, the composer and change
 * bits. products goes only to SortHeaderNavigationAction and ProductItem, and onSelectionChanged
 * goes only to ProductItem. sortLabel, coroutineScope, sheetState, keyboardController, sortField
 * and sortOrder reach SortSectionItem alone.
 */
class ProductSelectionContent(
    private val pagingItems: LazyPagingItems<Product>,
    private val navController: NavController,
    private val analyticsTracker: AnalyticsTracker?,
    private val products: List<Product>,
    private val loadingState: MutableState<Boolean>,
    private val flagState: MutableState<Boolean>,
    private val listState: LazyListState,
    private val sortLabel: String,
    private val coroutineScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val keyboardController: q3_2?,
    private val sortField: State<ProductField>,
    private val sortOrder: State<SortOrder>,
    private val onSelectionChanged: (List<Product>) -> Unit,
    private val context: Context,
) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(pv: PaddingValues, composer: Composer, changed: Int) {
        var dirty = changed
        // Bits 1 to 3 describe pv. When the caller left them zero, composer.changed(pv) fills them
        // with 4 (changed) or 2 (same); for example, changed 0 with an unchanged pv yields dirty
        // 2.
        if ((dirty and 0xE) == 0) {
            dirty = dirty or (if (composer.changed(pv)) 4 else 2)
        }
        // The whole body is skipped only when the masked bits equal 18 (2 or 16) and the composer
        // is skipping. A dirty of 4 after a changed pv masks to 0, not 18, so the body runs again.
        if ((dirty and 0x5B) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2147211585, dirty, -1, "com.linecorp.renvizo.feature.myshop.product.presentation.screen.ProductSelectionScreen.<anonymous>.<anonymous> (ProductSelectionScreen.kt:372)")
            }
            c.d_2.a(false, SortHeaderNavigationAction(navController, analyticsTracker, products), composer, 0, 1)

            // The refresh indicator reads loadingState; a pull only calls pagingItems.refresh(), and
            // loadingState is updated later by the effect below.
            val pullRefreshState: z0.g_2 = z0.h_2.a(
                loadingState.value,
                {
                    pagingItems.refresh()
                },
                0f, 0f, composer, 0, 12,
            )

            // The insets in pv are applied first, and the later calls wrap that padded modifier
            // together with pullRefreshState, so the box covers only the area inside the padding.
            val productListModifier: Modifier = z0.e_2.d(
                SizeKt.f(PaddingKt.padding(Modifier, pv), 0f, 1, null),
                pullRefreshState,
                false, 2, null,
            )

            val alignment = Alignment.Companion

            // Box node holding the list (or the placeholder) and the pull-refresh indicator
            val boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.TopStart, false)
            // Emits the box node. The key hash, composition locals and materialized modifier are
            // read before startReusableNode and then written into the node through boxUpdater. The
            // node stays open until the final endNode, so the column and the indicator become its
            // children.
            val boxKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val boxLocalMap = composer.currentCompositionLocalMap
            val boxModifier = ComposedModifierKt.materializeModifier(composer, productListModifier)
            val uiNode = p2.g_2.m0
            val boxConstructor = uiNode.a()
            // Nodes can only be emitted through an Applier; otherwise invalidApplier fails before
            // any node is created.
            if (composer.applier !is Applier<*>) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            // A fresh composition creates the node with boxConstructor, while a recomposition
            // reuses the existing node in place.
            if (composer.inserting) {
                composer.createNode(boxConstructor)
            } else {
                composer.useNode()
            }
            val boxUpdater = Updater.a(composer)
            Updater.c(boxUpdater, boxMeasurePolicy, uiNode.e())
            Updater.c(boxUpdater, boxLocalMap, uiNode.g())
            val setBoxKeyHash = uiNode.b()
            // The key hash is written only on insertion or when it differs from the remembered
            // value, so an unchanged hash costs no setter call.
            if (boxUpdater.inserting || boxUpdater.rememberedValue() != boxKeyHash) {
                boxUpdater.updateRememberedValue(boxKeyHash)
                boxUpdater.apply(boxKeyHash, setBoxKeyHash)
            }
            Updater.c(boxUpdater, boxModifier, uiNode.f())
            val boxScope = BoxScopeInstance.INSTANCE

            // Both branches emit a full-size column in separate replace groups with different
            // keys. Toggling flagState therefore swaps the list subtree and the placeholder
            // subtree rather than updating one into the other.
            if (flagState.value) {
                composer.startReplaceGroup(1346990398)
                val columnModifier = SizeKt.f(Modifier, 0f, 1, null)
                val columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), alignment.Start, composer, 6)
                val columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                val columnLocalMap = composer.currentCompositionLocalMap
                val materializedColumnModifier = ComposedModifierKt.materializeModifier(composer, columnModifier)
                val columnConstructor = uiNode.a()
                if (composer.applier !is Applier<*>) {
                    ComposablesKt.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(columnConstructor)
                } else {
                    composer.useNode()
                }
                val columnUpdater = Updater.a(composer)
                Updater.c(columnUpdater, columnMeasurePolicy, uiNode.e())
                Updater.c(columnUpdater, columnLocalMap, uiNode.g())
                val setColumnKeyHash = uiNode.b()
                if (columnUpdater.inserting || columnUpdater.rememberedValue() != columnKeyHash) {
                    columnUpdater.updateRememberedValue(columnKeyHash)
                    columnUpdater.apply(columnKeyHash, setColumnKeyHash)
                }
                Updater.c(columnUpdater, materializedColumnModifier, uiNode.f())
                // listState goes both to the list and to the scrollbar modifier, so the two follow
                // the same scroll position. The content lambda places the sort section ahead of
                // the paged product rows.
                d0.b_2.a(
                    ModifierKt.simpleVerticalScrollbar(Modifier, listState, k3.h_2.g(5f)),
                    listState,
                    PaddingKt.e(0f, k3.h_2.g(4f), 0f, k3.h_2.g(24f), 5, null),
                    false,
                    null,
                    null,
                    null,
                    false,
                    { lazyListScope: x_2 ->
                        x_2.d(
                            lazyListScope, null, null,
                            l1.c_2.c(
                                -1359821132, true,
                                SortSectionItem(sortLabel, analyticsTracker, coroutineScope, sheetState, keyboardController, sortField, sortOrder),
                            ),
                            3, null,
                        )

                        // The row count is pagingItems.itemCount, and keys come from ProductIdSelector
                        // so rows keep their identity across page loads.
                        x_2.b(
                            lazyListScope,
                            pagingItems.itemCount,
                            pagingItems.itemKey(ProductIdSelector),
                            null,
                            l1.c_2.c(-1973727925, true, ProductItem(pagingItems, products, onSelectionChanged, analyticsTracker)),
                            4, null,
                        )

                        // Loading row while the next page is appended
                        if (pagingItems.loadState.append is LoadState.Loading) {
                            x_2.d(lazyListScope, null, null, ComposableSingletons.instance.getItemLambda(), 3, null)
                        }
                    },
                    composer,
                    384,
                    248,
                )
                // Closes the column node and then its replace group, the reverse of the order in
                // which they were opened.
                composer.endNode()
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1347004008)
                val columnModifier = SizeKt.f(Modifier, 0f, 1, null)
                // The center arrangement here, against top for the list, places the placeholder in
                // the vertical middle of the box.
                val columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getCenter(), alignment.Start, composer, 6)
                val columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                val columnLocalMap = composer.currentCompositionLocalMap
                val materializedColumnModifier = ComposedModifierKt.materializeModifier(composer, columnModifier)
                val columnConstructor = uiNode.a()
                if (composer.applier !is Applier<*>) {
                    ComposablesKt.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(columnConstructor)
                } else {
                    composer.useNode()
                }
                val columnUpdater = Updater.a(composer)
                Updater.c(columnUpdater, columnMeasurePolicy, uiNode.e())
                Updater.c(columnUpdater, columnLocalMap, uiNode.g())
                val setColumnKeyHash = uiNode.b()
                if (columnUpdater.inserting || columnUpdater.rememberedValue() != columnKeyHash) {
                    columnUpdater.updateRememberedValue(columnKeyHash)
                    columnUpdater.apply(columnKeyHash, setColumnKeyHash)
                }
                Updater.c(columnUpdater, materializedColumnModifier, uiNode.f())
                // Shown whenever flagState is false, and the effect below sets it false when a
                // refresh fails with Resources.NotFoundException.
                PlaceholderKt.Placeholder(
                    null,
                    ComposableSingletons.instance.getPlaceholderLambda(),
                    null,
                    ComposableSingletons.instance.getHeaderLambda(),
                    null,
                    null,
                    composer,
                    3120,
                    53,
                )
                composer.endNode()
                composer.endReplaceGroup()
            }

            // Aligned at TopCenter of the box and emitted after the column, so it sits above the
            // content at the top edge.
            val indicatorModifier = boxScope.align(Modifier, alignment.TopCenter)
            // Whether it shows refreshing follows loadingState.value, not the pull gesture, so it
            // stays up until the effect sees refresh leave Loading.
            z0.c_2.d(
                loadingState.value,
                pullRefreshState,
                indicatorModifier,
                0L,
                0L,
                false,
                composer,
                z0.g_2.j shl 3,
                56,
            )
            // Closes the box opened by the first startReusableNode. It has to come after the
            // indicator so that the indicator becomes a child of the box.
            composer.endNode()

            // Restarts whenever pagingItems.loadState yields a new value, mapping its state onto
            // loadingState and flagState.
            EffectsKt.LaunchedEffect(pagingItems.loadState, {
                // A refresh in Loading turns the indicator on, and the NotLoading and Error
                // branches turn it off once the refresh settles.
                if (pagingItems.loadState.refresh is LoadState.Loading) {
                    loadingState.value = true
                } else if (pagingItems.loadState.refresh is LoadState.NotLoading) {
                    loadingState.value = false
                    // flagState only switches to true when rows exist. A refresh that finishes
                    // with 0 items leaves it unchanged, so whichever branch was showing stays.
                    if (pagingItems.itemCount > 0) {
                        flagState.value = true
                    }
                } else if (pagingItems.loadState.refresh is LoadState.Error) {
                    loadingState.value = false
                    // A NotFoundException switches to the placeholder without a message. Any other
                    // refresh error keeps the current content and shows a short toast with the
                    // load error text.
                    if ((pagingItems.loadState.refresh as LoadState.Error).error is Resources.NotFoundException) {
                        flagState.value = false
                    } else {
                        Toast.makeText(context, context.resources.getString(StringResources.loadErrorMessage), Toast.LENGTH_SHORT).show()
                    }
                } else if (pagingItems.loadState.append is LoadState.Error) {
                    Toast.makeText(context, context.resources.getString(StringResources.loadErrorMessage), Toast.LENGTH_SHORT).show()
                }
            }, composer, 72)

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
    }
}
