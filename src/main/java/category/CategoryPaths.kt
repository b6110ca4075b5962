package category

import com.linecorp.renvizo.core.model.data.product.ProductCategory

/** The categories from the top of this tree down to the category [id] (empty where there is no such category). */
fun List<ProductCategory>.findCategoryPath(id: String): List<ProductCategory> {
    for (category in this) {
        if (category.id == id) return listOf(category)
        val below = category.subCategory?.findCategoryPath(id).orEmpty()
        if (below.isNotEmpty()) return listOf(category) + below
    }
    return emptyList()
}
