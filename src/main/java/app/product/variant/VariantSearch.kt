package app.product.variant

import product.variant.ProductVariantLike
import product.variant.findVariant as findVariantOf

/** product.variant's findVariant, under the package that the variant form imports it from. */
fun <T : ProductVariantLike> List<T>.findVariant(variant1Value: String?, variant2Value: String?): T? =
    findVariantOf(variant1Value, variant2Value)
