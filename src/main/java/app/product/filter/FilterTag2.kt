package app.product.filter

/** The product listing's filter tag under the second name that its callers use. */
typealias FilterTag2 = FilterTag
