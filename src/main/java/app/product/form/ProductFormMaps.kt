/*
 * Converts maps of product form errors into Compose snapshot state maps and lists, and counts the
 * errors in such maps. Each public function forwards to a private helper, and the receiver forms
 * at the end call the same helpers. Each helper builds a presized list of pairs and turns it into
 * one state map with toMutableStateMap.
 */
package app.product.form

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.toMutableStateList
import androidx.compose.runtime.toMutableStateMap
import com.linecorp.renvizo.core.model.data.product.form.ProductForm
import error.Error
import product.variant.ProductVariantLike

internal fun toProductFormStateMap(source: Map<ProductForm, List<Error>>): SnapshotStateMap<ProductForm, SnapshotStateList<Error>> {
    val sourceMap = source
    return toStateMapOfLists(sourceMap)
}

internal fun countTotalListItems(source: Map<*, List<*>>): Int {
    val sourceMap = source
    return totalListSize(sourceMap)
}

internal fun <K, V> toSnapshotStateMap(source: Map<K, V>): SnapshotStateMap<K, V> {
    val sourceMap = source
    return toStateMap(sourceMap)
}

/**
 * Keys are replaced by the variant's key, which the error lookups use. Two variants sharing a key
 * collapse into one entry, and the later one wins.
 */
internal fun toNestedStateMap(source: Map<ProductVariantLike, Map<ProductForm.ProductField, List<Error>>>): SnapshotStateMap<String, SnapshotStateMap<ProductForm.ProductField, SnapshotStateList<Error>>> {
    val sourceMap = source
    return toNestedStateMapByName(sourceMap)
}

private fun <T : ProductForm> toStateMapOfLists(source: Map<T, List<Error>>): SnapshotStateMap<T, SnapshotStateList<Error>> {
    val sourceMap = source
    val destination = ArrayList<Pair<T, SnapshotStateList<Error>>>(sourceMap.size)
    for (entry in sourceMap.entries) {
        // Every error list passes through toList before it becomes a state list.
        destination.add(entry.key to entry.value.toList().toMutableStateList())
    }
    return destination.toMutableStateMap()
}

/**
 * Sums the list sizes over all values, so {a: [e1, e2], b: []} gives 2 and an empty map gives 0.
 */
private fun totalListSize(source: Map<*, List<*>>): Int {
    val sourceMap = source
    var total = 0
    for (list in sourceMap.values) {
        total += list.size
    }
    return total
}

/**
 * Only the map is new: its keys and values are the same objects as in source.
 */
private fun <K, V> toStateMap(source: Map<K, V>): SnapshotStateMap<K, V> {
    val sourceMap = source
    val destination = ArrayList<Pair<K, V>>(sourceMap.size)
    for (entry in sourceMap.entries) {
        destination.add(Pair(entry.key, entry.value))
    }
    return destination.toMutableStateMap()
}

private fun toNestedStateMapByName(source: Map<ProductVariantLike, Map<ProductForm.ProductField, List<Error>>>): SnapshotStateMap<String, SnapshotStateMap<ProductForm.ProductField, SnapshotStateList<Error>>> {
    val sourceMap = source
    val destination = ArrayList<Pair<String, SnapshotStateMap<ProductForm.ProductField, SnapshotStateList<Error>>>>(sourceMap.size)
    for (entry in sourceMap.entries) {
        // Each inner field map goes through the same helper as the top-level form maps, so the
        // inner error lists become state lists too.
        destination.add(entry.key.key to toStateMapOfLists(entry.value))
    }
    return destination.toMutableStateMap()
}

/** The helpers above in the receiver form that ProductFormErrors calls them in. */
@JvmName("stateMapOf") internal fun <T : ProductForm> Map<T, List<Error>>.toProductFormStateMap() = toStateMapOfLists(this)
/**
 * Each receiver form compiles to a static method that takes the map as its first parameter. That
 * is the same JVM signature as the same-named function above, so the JvmName keeps the two apart.
 */
@JvmName("itemCountOf") internal fun Map<*, List<*>>.countTotalListItems() = totalListSize(this)
@JvmName("snapshotStateMapOf") internal fun <K, V> Map<K, V>.toSnapshotStateMap() = toStateMap(this)
@JvmName("nestedStateMapOf") internal fun Map<ProductVariantLike, Map<ProductForm.ProductField, List<Error>>>.toNestedStateMap() = toNestedStateMapByName(this)
