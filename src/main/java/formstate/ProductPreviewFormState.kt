/*
 * Holds the editable Compose state of a product preview form, seeded once from a
 * ProductPreviewForm, with image slots kept in a snapshot list built from the initial remote URLs.
 * reset clears the observable fields, and the key-based methods edit that slot list in place.
 */
package formstate

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.form2.ProductPreviewForm
import app.product.form.ProductImageUploadSlot
import java.util.Collections
import text.fromString

@Stable
class ProductPreviewFormState(initial: ProductPreviewForm) {
    var selectedId by mutableStateOf(initial.id as Long?)

    /**
     * A blank categoryId becomes null here, though reset later stores an empty string instead.
     */
    var title by
        mutableStateOf(
            initial.categoryId.takeIf { it.isNotBlank() },
        )

    val items = mutableStateListOf(*initial.imageUrls.map { ProductImageUploadSlot(remoteUrl = it) }.toTypedArray())

    /** The image slots, as the product preview's view model reads them. */
    val productImages get() = items

    var extraField by mutableStateOf(initial.name.fromString())

    var price by mutableStateOf(initial.fullPrice?.amount?.toPlainString().orEmpty().fromString())

    /**
     * Copied once at construction, so it is not observable and does not follow later form changes.
     */
    val enabled: Boolean = initial.hasVariant

    fun reset() {
        items.clear()
        title = ""
        extraField = "".fromString()
        price = "".fromString()
    }

    /**
     * Remove the item with [key] from the list.
     */
    fun removeItem(key: Long) {
        val index = items.indexOfFirst { it.key == key }
        if (index != -1) items.removeAt(index)
    }

    fun moveItemToTop(key: Long) {
        // Swaps rather than shifts: for keys [a, b, c], moving c gives [c, b, a].
        val index = items.indexOfFirst { it.key == key }
        // Keys that are not in the list are ignored.
        if (index != -1) Collections.swap(items, 0, index)
    }
}
