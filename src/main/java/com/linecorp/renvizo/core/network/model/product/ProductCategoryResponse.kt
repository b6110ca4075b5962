/*
 * Models a JSON category listing for kotlinx.serialization, in which each category can nest its
 * child categories recursively under sub_category.
 */
package com.linecorp.renvizo.core.network.model.product

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The data key has no default, so decoding fails if it is missing.
 */
@Serializable
data class ProductCategoryResponse(
    val data: List<Category>
) {
    /** The categories, under the name that the product repository caches them by. */
    val categories get() = data

    /**
     * When sub_category is absent from the JSON it decodes as null, so a leaf category can carry
     * no child list at all.
     */
    @Serializable
    data class Category(
        val id: String,
        @SerialName("category_name") val name: String,
        val level: Int,
        val exposure: Boolean,
        @SerialName("last_level") val lastLevel: Boolean,
        @SerialName("parent_category_id") val parentCategoryId: String?,
        @SerialName("sub_category") val subCategory: List<Category>? = null,
        @SerialName("whole_category_id") val wholeCategoryId: String,
        @SerialName("whole_category_name") val wholeCategoryName: String
    )
}
