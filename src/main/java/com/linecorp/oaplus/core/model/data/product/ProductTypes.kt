package com.linecorp.oaplus.core.model.data.product

/** The app's product models under the package that the product listing and editor name. */
typealias ProductListingItem = com.linecorp.renvizo.core.model.data.product.ProductListingItem
typealias GiftOption = com.linecorp.renvizo.core.model.data.product.GiftOption
typealias Product = com.linecorp.renvizo.core.model.data.product.Product
