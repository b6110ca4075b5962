/*
 * Defines the product filter tags and turns each one into display text through ResourceResolver
 * during composition. The mapping functions in FilterTagMapper turn the same tags into core model
 * values.
 */
package app.product.filter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import app.product.di.TextIds
import app.resources.ResourceResolver

enum class FilterTag {
    OnSale,
    Hidden,
    Discounted,
    NoGift,
    AllowGift,
    GiftOnly,
    PreorderEnabled,
    PreorderDisabled,
    InStock,
    OutOfStock;

    val fullName: String
        @Composable
        get() = ResourceResolver.stringResource(
            textIdRes = when (this) {
                OnSale -> TextIds.onSale
                Hidden -> TextIds.hidden
                Discounted -> TextIds.discounted
                NoGift -> TextIds.noGift
                AllowGift -> TextIds.allowGift
                GiftOnly -> TextIds.giftOnly
                PreorderEnabled -> TextIds.preorderEnabled
                PreorderDisabled -> TextIds.preorderDisabled
                InStock -> TextIds.inStock
                OutOfStock -> TextIds.outOfStock
            }
        )

    /** The decompiled form of fullName's getter. */
    @JvmName("fullNameOf")
    fun getFullName(composer: Composer, changed: Int): String = composer.call { fullName }
}
