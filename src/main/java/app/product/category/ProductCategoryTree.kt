package app.product.category

/** The shop's category tree, under the name that the onboarding's product preview reads it by. */
typealias ProductCategoryTree = product.variant.ProductCategory
