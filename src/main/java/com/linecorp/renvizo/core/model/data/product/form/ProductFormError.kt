package com.linecorp.renvizo.core.model.data.product.form

/** The form's text fields by the names that the editor's change handlers clear their errors by (the keys of the form's error map). */
object ProductFormError {
    object Field {
        typealias ProductNameField = ProductForm.KnownField.Name
        typealias BrandField = ProductForm.KnownField.Brand
        typealias DescriptionField = ProductForm.KnownField.Description
        typealias CodeField = ProductForm.KnownField.Code
    }
}
