package product.variant

import com.linecorp.renvizo.core.model.data.product.ProductCategory as Category

/** The categories that [name] names: by id (the product preview keeps its category's id) or by name. */
fun List<Category>.filterByName(name: String): List<Category> = filter { it.id == name || it.name == name }
