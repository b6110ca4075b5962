package app.product.category

import com.linecorp.renvizo.core.model.data.product.ProductCategory

/** The category of [id] anywhere in this tree (its sub-categories searched too), or null. */
fun List<ProductCategory>.findCategory(id: String): ProductCategory? {
    for (category in this) {
        if (category.id == id) return category
        category.subCategory?.findCategory(id)?.let { return it }
    }
    return null
}

/** The sub-categories of the category [id] in this tree, or null where there is no such category. */
fun List<ProductCategory>.findChildCategories(id: String): List<ProductCategory>? = findCategory(id)?.subCategory
