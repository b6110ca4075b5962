/*
 * Models a category tree node with optional children in subCategory, reducible to
 * Product.Category.
 */
package com.linecorp.renvizo.core.model.data.product

data class ProductCategory(
    val id: String,
    val name: String,
    val level: Int,
    val exposure: Boolean,
    val lastLevel: Boolean,
    val parentCategoryId: String?,
    val wholeName: String,
    val wholeCategoryIdChain: List<String>,
    val subCategory: List<ProductCategory>?
) {
    /**
     * Only id and name carry over; level, chain and children are dropped.
     */
    fun toSummary(): Product.Category = Product.Category(
        id = id,
        name = name
    )
}
