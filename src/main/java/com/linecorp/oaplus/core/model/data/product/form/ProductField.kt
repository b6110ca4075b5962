package com.linecorp.oaplus.core.model.data.product.form

/** The app's product form field under the package that the product editor names. */
typealias ProductField = com.linecorp.renvizo.core.model.data.product.form.ProductForm.ProductField
