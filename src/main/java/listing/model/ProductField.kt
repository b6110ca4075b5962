/*
 * Lists product fields that Moshi serializes by name and that each show a string-resource label;
 * the companion picks a fixed default subset of three.
 */
package listing.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import displayable.DisplayableWithId
import res.StringResources

@JsonClass(generateAdapter = false)
enum class ProductField(
    override val id: String,
    override val nameStringRes: Int,
    override val info: String? = null,
    override val infoStringRes: Int? = null,
) : DisplayableWithId<String> {
    @Json(name = "CREATED_TIME")
    CreatedTime("CREATED_TIME", StringResources.createdTimeLabel),
    @Json(name = "UPDATED_TIME")
    UpdatedTime("UPDATED_TIME", StringResources.genericFieldLabel),
    @Json(name = "PRODUCT_NAME")
    ProductName("PRODUCT_NAME", StringResources.productNameLabel),
    @Json(name = "BRAND_NAME")
    BrandName("BRAND_NAME", StringResources.genericFieldLabel),
    @Json(name = "CATEGORY_NAME_TH")
    CategoryNameTH("CATEGORY_NAME_TH", StringResources.categoryNameThLabel),
    @Json(name = "CATEGORY_NAME_EN")
    CategoryNameEN("CATEGORY_NAME_EN", StringResources.genericFieldLabel),
    @Json(name = "PRODUCT_CODE")
    ProductCode("PRODUCT_CODE", StringResources.genericFieldLabel),
    @Json(name = "POPULAR")
    Popular("POPULAR", StringResources.genericFieldLabel),
    @Json(name = "PRICE")
    Price("PRICE", StringResources.genericFieldLabel),
    @Json(name = "DISCOUNT")
    Discount("DISCOUNT", StringResources.genericFieldLabel),
    @Json(name = "STOCK")
    Stock("STOCK", StringResources.genericFieldLabel),
    ;

    companion object {
        /**
         * Returns CreatedTime, ProductName and CategoryNameTH as a List.
         */
        fun defaultFieldList() = defaultFieldArray().toList()

        /**
         * Filtering values() keeps declaration order, not the order written in the condition, and
         * builds a new array on each call.
         */
        fun defaultFieldArray() = ProductField.values()
            .filter { it ==CreatedTime || it == ProductName || it ==CategoryNameTH }
            .toTypedArray()
    }
}
