/*
 * Returns the first element whose two variant values both equal the given ones, nulls included, or
 * else null.
 */
package product.variant

fun <T : ProductVariantLike> List<T>.findVariant(
    variant1Value: String?,
    variant2Value: String?,
): T? {
    return this.find {
        val pred1 = it.variant1Value == variant1Value
        val pred2 = it.variant2Value == variant2Value
        pred1 && pred2
    }
}
