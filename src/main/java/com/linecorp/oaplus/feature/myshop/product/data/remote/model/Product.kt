package com.linecorp.oaplus.feature.myshop.product.data.remote.model

/** The product of a coupon's product limit under the package that the product paging factory names. */
typealias Product = com.linecorp.renvizo.feature.myshop.product.data.remote.model.Product
