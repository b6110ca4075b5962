package product.variant

import com.linecorp.renvizo.core.model.data.product.ProductCategory as Category

/** A shop's product categories: the whole list and, for each category, its chain from the top. */
class ProductCategory(val categoryList: List<Category>, val categoryTrees: List<List<Category>>) {
    /** Every category, sub-categories included. */
    fun categories(): List<Category> = categoryList.flatMap { it.withSubCategories() }

    /** The top categories, which a picker opens on. */
    fun all(): List<Category> = categoryList

    /** The same two lists, as the onboarding's product preview reads them. */
    val topCategories get() = all()
    val allCategories get() = categories()
}

private fun Category.withSubCategories(): List<Category> = listOf(this) + subCategory.orEmpty().flatMap { it.withSubCategories() }

/** Each category with the categories above it, top first. */
fun List<Category>.asCategoryChains(): List<List<Category>> {
    val all = flatMap { it.withSubCategories() }
    val byId = all.associateBy { it.id }
    return all.map { category -> category.wholeCategoryIdChain.mapNotNull { byId[it] } }
}
