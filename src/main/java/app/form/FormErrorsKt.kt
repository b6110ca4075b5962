package app.form

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.toMutableStateMap
import androidx.compose.ui.platform.LocalContext
import error.Error
import error.joinMessages
import promotion.PromotionField

internal fun <T : PromotionField> Map<T, List<Error>>.toStateMap(): SnapshotStateMap<T, SnapshotStateList<Error>> = toSnapshotStateMap()

internal fun Map<*, List<*>>.countListItems(): Int = this.totalListSize()

@Composable
fun FieldErrorMap?.errorStringOf(field: PromotionField): String {
    // Null when the map itself is null or the field has no entry.
    val errors = this?.get(field)
    val ctx = LocalContext.current
    // Keyed on the field's error list, so messages are joined again only when that list changes.
    // The result is an empty string when there are no errors.
    return remember(errors) {
        errors?.let { joinMessages(it, ctx) }.orEmpty()
    }
}

private fun <T : PromotionField> Map<T, List<Error>>.toSnapshotStateMap(): SnapshotStateMap<T, SnapshotStateList<Error>> {
    val out: MutableList<Pair<T, SnapshotStateList<Error>>> = ArrayList(size)
    for ((k, v) in this)
    {
        // Each list is copied into its own observable list, so changing one field's errors
        // recomposes only what reads that field.
        val state = mutableStateListOf<Error>().apply { addAll(v) }
        out += (k to state)
    }
    // Create a SnapshotStateMap with all entries
    return out.toMutableStateMap()
}

/**
 * Sums the sizes of all the lists; an empty map gives 0.
 */
private fun Map<*, List<*>>.totalListSize(): Int = values.fold(0) { acc, list -> acc + list.size }

/** The number of errors in all the lists (countListItems under the name that the error map reads). */
internal fun Map<*, List<*>>.errorCount(): Int = countListItems()

/** Every top-level attribute of a promotion, in the form that the error map's replace reads. */
internal fun promotion.PromotionField.PromotionAttribute.Companion.all(): List<promotion.PromotionField.PromotionAttribute> = attributes
