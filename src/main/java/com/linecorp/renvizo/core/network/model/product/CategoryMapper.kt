/*
 * Recursively maps a category response tree to ProductCategory models.
 */
package com.linecorp.renvizo.core.network.model.product

import com.linecorp.renvizo.core.model.data.product.ProductCategory

fun ProductCategoryResponse.Category.toProductCategory(): ProductCategory {
    // Level drops by one (1 becomes 0); "A>B" becomes name "A > B" and id chain ["A","B"]; null
    // subCategory stays null.
    return ProductCategory(
        id = id,
        name = name,
        level = level - 1,
        exposure = exposure,
        lastLevel = lastLevel,
        parentCategoryId = parentCategoryId,
        wholeName = wholeCategoryName.replace(">", " > "),
        wholeCategoryIdChain = wholeCategoryId.split(">"),
        subCategory = subCategory?.map { it.toProductCategory() },
    )
}
