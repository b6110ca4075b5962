/*
 * Keeps a product form's validation errors, split between top-level fields and per-variant fields,
 * in Compose snapshot state so that UI reading them is updated on change. Only top-level errors go
 * through the MutableMap interface: get, put, remove and keys. Variant errors are held in a nested
 * map keyed by the variant's key string and go through the variant-specific methods. size and
 * clear cover both levels at once.
 */
package app.product.form

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.toMutableStateList
import com.linecorp.renvizo.core.model.data.error.ErrorCode
import com.linecorp.renvizo.core.model.data.product.Product
import com.linecorp.renvizo.core.model.data.product.ProductPreorderStatus
import com.linecorp.renvizo.core.model.data.product.form.ProductForm
import error.Error
import product.variant.ProductVariantLike

/**
 * Lists handed in are turned into SnapshotStateList before they are stored.
 */
class ProductFormErrors private constructor(
    private val topLevelErrors: SnapshotStateMap<ProductForm.TopLevelField, SnapshotStateList<Error>>,
    val variantErrors: SnapshotStateMap<String, SnapshotStateMap<ProductForm.ProductField, SnapshotStateList<Error>>>
) : MutableMap<ProductForm.TopLevelField, List<Error>> {
    /**
     * Builds a new instance from another instance's maps through toProductFormStateMap and
     * toSnapshotStateMap.
     */
    constructor(manager: ProductFormErrors) : this(
        topLevelErrors = manager.topLevelErrors.toProductFormStateMap(),
        variantErrors = manager.variantErrors.toSnapshotStateMap()
    )
    
    /**
     * A product whose preorder status is Overdue starts with CODE_1946_PREFILL on
     * PreorderField.Default; any other product starts with no errors.
     */
    constructor(product: Product) : this(
        initialTopLevelErrors = when {
            product.preorder.status == ProductPreorderStatus.Overdue -> mapOf(
                ProductForm.TopLevelField.PreorderField.Default to listOf(
                    ErrorCode.CODE_1946_PREFILL
                )
            )
            
            else -> emptyMap()
        }
    )
    
    constructor(
        initialTopLevelErrors: Map<ProductForm.TopLevelField, List<Error>> = emptyMap(),
        initialVariantErrors: Map<ProductVariantLike, Map<ProductForm.ProductField, List<Error>>> = emptyMap()
    ) : this(
        topLevelErrors = initialTopLevelErrors.toProductFormStateMap(),
        variantErrors = initialVariantErrors.toNestedStateMap()
    )
    
    /**
     * True if at least one variant has a non-empty list for this field, and false when there are
     * no variants.
     */
    fun hasVariantErrors(key: ProductForm.ProductField) = variantErrors.values.any { !it[key].isNullOrEmpty() }
    
    /**
     * A field stored with an empty list counts as absent here, although it still shows up in keys
     * and get.
     */
    override fun containsKey(key: ProductForm.TopLevelField) = !topLevelErrors[key].isNullOrEmpty()
    
    override fun containsValue(value: List<Error>) = topLevelErrors.containsValue(value)
    
    override fun get(key: ProductForm.TopLevelField): List<Error>? = topLevelErrors[key]
    
    /**
     * Variants without the field add nothing. For example, two Price errors on one variant and one
     * on another give a list of three.
     */
    fun getErrorsForFieldAcrossVariants(field: ProductForm.ProductField) =
        variantErrors.flatMap { (_, variantErrs) -> variantErrs[field] ?: emptyList() }.toList()

    /** One variant field's errors across the variants, by the top-level name of the field (no variant field for Options). */
    fun variantFieldErrors(field: ProductForm.TopLevelField.VariantField): List<Error> =
        ProductForm.SimpleField.findOrNull(field.toString())?.let(::getErrorsForFieldAcrossVariants).orEmpty()
    
    /**
     * Null when the variant has no entry or the field has none.
     */
    fun getVariantFieldErrors(variant: ProductVariantLike, field: ProductForm.ProductField): List<Error>? =
        variantErrors[variant.key]?.get(field)
    
    /**
     * Looked up by the variant's key string, so any variant-like object with the same key finds
     * the same map.
     */
    fun getVariantErrorMap(key: ProductVariantLike): Map<ProductForm.ProductField, List<Error>>? = variantErrors[key.key]
    
    override val keys get() = topLevelErrors.keys
    override val entries: MutableSet<MutableMap.MutableEntry<ProductForm.TopLevelField, List<Error>>>
        get() = TODO("Does not supported!")
    
    override val values: MutableCollection<List<Error>>
        get() = TODO("Not yet implemented")
    
    // Counts top-level errors plus the errors of every variant field.
    override val size: Int
        get() {
            val topLevelErrorCount = topLevelErrors.countTotalListItems()
            val variantErrorCount = variantErrors.values.sumOf { it.countTotalListItems() }
            return topLevelErrorCount + variantErrorCount
        }
    
    /**
     * Follows size, so errors on variants make the whole object non-empty even when no top-level
     * field has errors.
     */
    override fun isEmpty() = size == 0
    
    override fun clear() {
        // Removes the variant entries themselves, not just their lists.
        topLevelErrors.clear()
        variantErrors.clear()
    }
    
    /**
     * Returns the previously stored list, or null if there was none.
     */
    override fun put(key: ProductForm.TopLevelField, value: List<Error>): List<Error>? =
        topLevelErrors.put(key, value.toMutableStateList())
    
    override fun putAll(from: Map<out ProductForm.TopLevelField, List<Error>>) {
        // Fields not in from keep their current errors.
        from.mapValues { (_, errors) -> errors.toMutableStateList() }.let(topLevelErrors::putAll)
    }
    
    fun putAllVariantErrors(from: Map<ProductVariantLike, Map<ProductForm.ProductField, List<Error>>>) {
        // Two variants with the same key collapse into one entry, and the last one wins. Each
        // variant's field map is replaced by a new one, unlike in setVariantErrors.
        from.mapKeys { (key, _) -> key.key }
            .mapValues { (_, value) -> value.mapValues { (_, errors) -> errors.toMutableStateList() }.toProductFormStateMap() }
            .let(variantErrors::putAll)
    }
    
    fun toSnapshotMap(): Map<String, List<Pair<ProductForm.ProductField, List<Error>>>> {
        // Each error list goes through toList, so callers receive plain lists rather than the
        // state lists.
        return variantErrors.map { (key, value) -> key to value.map { (field, errors) -> field to errors.toList() } }
            .toMap()
    }
    
    /**
     * Touches only top-level errors. Variant errors go through removeVariantFieldErrors.
     */
    override fun remove(key: ProductForm.TopLevelField): List<Error>? = topLevelErrors.remove(key)
    
    fun removeVariantFieldErrors(variant: ProductVariantLike, field: ProductForm.ProductField): List<Error>? =
        variantErrors[variant.key]?.remove(field)
    
    // Variant fields are checked in this fixed order; the first one with errors wins.
    fun getFirstNonEmptyTopLevelErrors(): List<Error>? =
        listOf(
            ProductForm.TopLevelField.VariantField.Price,
            ProductForm.TopLevelField.VariantField.Stock,
            ProductForm.TopLevelField.VariantField.Sku,
            ProductForm.TopLevelField.VariantField.Weight,
            ProductForm.TopLevelField.VariantField.Options,
        ).firstNotNullOfOrNull { topLevelErrors[it].takeIf { it.isNullOrEmpty().not() } }
    
    /**
     * Empties the lists in place and keeps the field entries, so hasVariantErrors turns false
     * while the fields stay in each variant map.
     */
    fun clearErrorsForField(field: ProductForm.ProductField) {
        variantErrors.forEach { (_, errors) -> errors[field]?.clear() }
    }
    
    fun setVariantErrors(key: ProductVariantLike, errorMap: Map<ProductForm.ProductField, List<Error>>) {
        val productFormStateMap = errorMap.mapValues { (_, errors) -> errors.toMutableStateList() }.toProductFormStateMap()
        // The variant's existing inner map is reused, so a map taken earlier from
        // getVariantErrorMap sees the new entries. Clearing it first drops fields missing from
        // errorMap.
        variantErrors.getOrPut(key.key) { mutableStateMapOf() }.apply {
            clear()
            putAll(productFormStateMap)
        }
    }
}
