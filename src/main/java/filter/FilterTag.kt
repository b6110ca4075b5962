package filter

/** The product listing's filter tag under the package that its tag row names. */
typealias FilterTag = app.product.filter.FilterTag
