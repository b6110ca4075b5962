/*
 * Builds lazy-list item keys from a variant's values joined by ":::", with the first-level key
 * prefixed by "v".
 */
package app.ui.compose

import product.variant.ProductVariantLike

fun ProductVariantLike.variant1LazyListKey(): String {
    return "v:::" + variant1Value
}

fun ProductVariantLike.variant2LazyListKey(): String {
    return variant1Value + ":::" + variant2Value
}
