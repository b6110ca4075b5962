/*
 * Renders one variant of a product as a discount card, filling the leading, center and trailing
 * slots from the variant and animating row placement through the lazy item scope. The product's
 * last variant gets a selected border and isSelected set. clickItem receives the no-op
 * EmptyLambda, while onClickItem comes from the shared singleton.
 */
package promotion.detail

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.runtime.call
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import app.ui.selectedBorder
import promotion.Promotion
import welmetia.component.DiscountItemCard

/**
 * Composable lambda for rendering individual item rows.
 */
class ItemComposable(
    private val items: List<Promotion.ProductVariant>,
    private val product: Promotion.Product,
) : androidx.compose.foundation.lazy.LazyItemScope.(Int, androidx.compose.runtime.Composer, Int) -> Unit {
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(
        lazyItemScope: androidx.compose.foundation.lazy.LazyItemScope,
        index: Int,
        composer: androidx.compose.runtime.Composer,
        changed1: Int,
    ) {
        // index comes from the list's items call over this same list, so it stays in range.
        val item = items[index]

        DiscountItemCard(
            leadingSlot = composer.call { rememberComposableLambda(214438245, true, ItemDescriptionText(item)) },
            centerSlot = composer.call { rememberComposableLambda(1058150198, true, ItemNameText(item)) },
            trailingSlot = composer.call { rememberComposableLambda(430356855, true, ItemDetailRow(item)) },
            onClickItem = PromotionDetailSingletons.instance.discountEditorItemLambda,
            modifier =
                with(lazyItemScope) { Modifier.animateItemPlacement() }.then(
                    if (product.variants.lastIndex == index) {
                        // Example: with three variants only index 2, the last, gets this border,
                        // and the same test sets isSelected.
                        Modifier.selectedBorder()
                    } else {
                        Modifier
                    },
                ),
            canExpand = false,
            showResellerLevels = true,
            isSelected = product.variants.lastIndex == index,
            clickItem = EmptyLambda,
        )
    }
}
