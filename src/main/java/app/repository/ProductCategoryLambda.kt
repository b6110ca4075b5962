/*
 * Predicate over product categories that accepts every category.
 */
package app.repository

import product.variant.ProductCategory

class ProductCategoryLambda : suspend (ProductCategory) -> Boolean {
    override suspend fun invoke(category: ProductCategory): Boolean {
        return true
    }
}
