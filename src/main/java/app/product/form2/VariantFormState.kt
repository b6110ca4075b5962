package app.product.form2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.common2.UploadProgression
import app.product.form.ProductPageTab
import product.variant.ProductVariant
import product.variant.ProductVariantLike

/**
 * remember is keyed on the variant1Value list, so this map is rebuilt on recomposition when a
 * variant is added, removed or its value changes. For variant1Value A, A, B it gives {A=2, B=1}.
 */
@Composable
fun FormData.countsOfSubVariantInEachVariant(): Map<String?, Int> = remember(variantStates.map { it.variant1Value }) {
    variantStates.associate {
        it.variant1Value to (variantStates.count { v1 ->
            v1.variant1Value == it.variant1Value
        })
    }
}

/**
 * The group headers that a variant list shows up to and including [index]: one before the first
 * sub variant of each variant 1 with more than one, as [counts] (countsOfSubVariantInEachVariant) gives them.
 */
fun FormData.groupHeadersUpTo(index: Int, counts: Map<String?, Int>): Int = (0..index).count { i ->
    val state = variantStates[i]
    (counts[state.variant1Value] ?: 0) > 1 && variantStates.getOrNull(i - 1)?.variant1Value != state.variant1Value
}
// Group by [values] in the order of them.
private fun <T : ProductVariantLike> Collection<T>.groupByValues(values: List<String>): List<T> {
    // A single item is returned even if its value is not in values.
    if (this.size==1) return this.toList()

    val groupBy = groupBy { it.variant1Value}
    val orderedItems = mutableListOf<T>()
    // Items whose variant1Value is not in values are dropped. Within a group, the original order
    // is kept.
    values.forEach { x ->
        orderedItems += groupBy[x].orEmpty()
    }
    return orderedItems
}
fun <T : ProductVariantLike> Collection<T>.orderByValues(values: List<String>): List<T> =
    this.groupByValues(values)

private fun ProductVariant.toFormState(level: ProductPageTab): VariantLevelMetaFormState {
    val imageUrlOrEmpty = this.imageUrl.orEmpty()
    return when (level) {
        ProductPageTab.Main -> VariantLevelMetaFormState(
            this.variant1Value.orEmpty(),
            localImageUri = null,
            progression = if (imageUrlOrEmpty.isNotEmpty())
                UploadProgression.Success(imageUrlOrEmpty)
            else UploadProgression.NotStarted
        )
        ProductPageTab.Sub -> VariantLevelMetaFormState(
            this.variant2Value.orEmpty()
        )
        else -> throw IllegalArgumentException()
    }
}

/** The variant form's name for itself in these helpers. */
typealias FormData = ProductVariantForm

/** orderByValues and toFormStates in the call form that the variant form calls them in. */
@JvmName("orderOf")
fun <T : ProductVariantLike> orderByValues(items: Collection<T>, values: List<String>) = items.orderByValues(values)
@JvmName("formStatesOf")
fun toFormStates(variants: Collection<ProductVariant>, level: ProductPageTab) = variants.toFormStates(level)

fun Collection<ProductVariant>.toFormStates(level: ProductPageTab): List<VariantLevelMetaFormState> {
    return toDistinctFormStates(level)
}

/**
 * Blank values are dropped, and only the first variant per value is kept, so its image is the one
 * used.
 */
private fun Collection<ProductVariant>.toDistinctFormStates(level: ProductPageTab): List<VariantLevelMetaFormState> {
    return this
        .map { it.toFormState(level) }
        .filter{ it.value.isNotEmpty() }
        .distinctBy { it.value}
}
