/*
 * Holds a product preview form's values and checks them, returning an error list per ProductField.
 * validate reads only imageUrls, name, categoryId and fullPrice, so id and hasVariant never cause
 * errors. An empty starting form comes from the companion's default, which is built once and
 * shared.
 */
package app.form2

import app.form2.ProductField.Category
import app.form2.ProductField.FullPrice
import app.form2.ProductField.Images
import app.form2.ProductField.Name
import com.linecorp.renvizo.core.model.data.error.ErrorCode
import com.linecorp.renvizo.core.model.data.error.ErrorCode.ProductCategoryIdEmpty
import com.linecorp.renvizo.core.model.data.error.ErrorCode.ProductMainImageUrlBlank
import com.linecorp.renvizo.core.model.data.error.ErrorCode.ProductNameBlank
import com.linecorp.renvizo.core.model.data.error.ErrorCode.ProductNameInvalidLength
import com.linecorp.renvizo.core.model.data.error.ErrorCode.ProductPriceBlank
import org.joda.money.Money

data class ProductPreviewForm(
    val id: Long? = null,
    val mainImageUrl: String,
    val imageUrls: List<String>,
    val name: String,
    val categoryId: String,
    val fullPrice: Money?,
    val hasVariant: Boolean = false
) {

    /**
     * Validate all the form fields and returns if any errors occur
     *
     * @return Map of a list of errors of each form field.
     */
    fun validate(): Map<ProductField, List<ErrorCode>> {
        // All four fields always get an entry, even when the list is empty, so callers should test
        // whether each list is empty, not whether its key is present.
        return buildMap {
            this[Images] = buildList<ErrorCode> {
                if (imageUrls.isEmpty()) add(ProductMainImageUrlBlank)
            }

            this[Name] = buildList<ErrorCode> {
                if (name.isBlank()) {
                    add(ProductNameBlank)
                } else {
                    // Only non-blank names reach this check. The bounds are inclusive and count
                    // spaces too, so "A" fails, "Ab" passes and a 101-character name fails.
                    if ((name.length !in 2..100)) {
                        add(ProductNameInvalidLength)
                    }
                }
            }

            this[Category] = buildList<ErrorCode> {
                if (categoryId.isEmpty()) add(ProductCategoryIdEmpty)
            }

            this[FullPrice] = buildList<ErrorCode> {
                // A missing price and a zero or negative Money amount both give ProductPriceBlank.
                if (fullPrice == null) add(ProductPriceBlank)
                else if (fullPrice.isNegativeOrZero) add(ProductPriceBlank)
            }
        }
    }

    companion object {
        const val MAX_IMAGE_COUNT = 8

        val default: ProductPreviewForm
            get() {
                return defaultLazy.value
            }

        /**
         * This is built on the first read of default and then reused, so every caller gets the
         * same instance.
         */
        private val defaultLazy = lazy {
            ProductPreviewForm(
                mainImageUrl = "",
                imageUrls = emptyList(),
                name = "",
                categoryId = "",
                fullPrice = null
            )
        }
    }
}
