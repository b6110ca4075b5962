/*
 * Builds the rows of the promotion detail list from one Result: a header keyed "info", then a
 * block row for each product, followed by one row per variant when allowed. Six placeholder rows
 * are added while the result is loading. Variant rows appear only for products that have variants
 * and no entry in the view model's pendingToggles. Their keys come from VariantItemKey through
 * IndexedItemMapper, and their content type is always null.
 */
package promotion.detail

import analytics.AnalyticsTracker
import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import app.welmetia.viewmodel.PromotionDetailViewModel
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.dataOrNull
import com.linecorp.renvizo.core.common.result.isLoading
import androidx.navigation.NavBackStackEntry
import promotion.Promotion

/**
 * promotionResult decides which rows exist, while resultState is only handed to the header
 * content.
 */
@Suppress("LongParameterList")
internal class LazyColumnContent(
    private val navBackStackEntry: NavBackStackEntry,
    private val viewModel: PromotionDetailViewModel,
    private val promotionResult: Result<Promotion>,
    private val resultState: State<Result<Promotion>>,
    private val canEdit: Boolean,
    private val canPause: Boolean,
    private val analyticsTracker: AnalyticsTracker,
    private val context: Context,
) : LazyListScope.() -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item("info", content =
            composableLambdaInstance(
                890587405,
                true,
                DetailItemContent(
                    canEdit = canEdit,
                    canPause = canPause,
                    resultState = resultState,
                    promotionResult = promotionResult,
                    viewModel = viewModel,
                    analyticsTracker = analyticsTracker,
                    navBackStackEntry = navBackStackEntry,
                    context = context,
                ),
            ))

        // When dataOrNull gives null, no product rows are added and only the header and any
        // placeholders remain.
        dataOrNull(promotionResult)?.products?.let { products ->
            products.forEach { product ->
                val showDiscountItems = !viewModel.pendingToggles.containsKey(product.id) && product.hasVariants

                // Product ids serve as item keys, so they must not repeat or clash with the header
                // or variant keys; LazyColumn rejects duplicate keys.
                lazyListScope.item(
                    key = product.id,
                    contentType = "p",
                    content = composableLambdaInstance(
                        -1233654508,
                        true,
                        DiscountItemBlock(
                            showDiscountItems = showDiscountItems,
                            product = product,
                            analyticsTracker = analyticsTracker,
                            viewModel = viewModel,
                        ),
                    ),
                )

                // Example: a product with 3 variants and no pending toggle adds 1 block row plus 3
                // variant rows.
                if (showDiscountItems) {
                    val items = product.variants
                    // Key and content type providers for the variant rows
                    val indexedItemMapper =
                        IndexedItemMapper(
                            itemContent = VariantItemKey(product),
                            items = items,
                        )
                    val nullItemKey = NullItemKey(items = items)

                    lazyListScope.items(
                        count = items.size,
                        key = indexedItemMapper,
                        contentType = nullItemKey,
                        itemContent =
                            composableLambdaInstance(
                                -1091073711,
                                true,
                                ItemComposable(product = product, items = items),
                            ),
                    )
                }
            }
        }
        // Placeholders are appended after any product rows rather than replacing them.
        if (isLoading(promotionResult)) {
            lazyListScope.items(6, itemContent = PromotionDetailSingletons.instance.itemsLambda)
        }
    }
}
