package productform

/** The product editor's form, under the package that the pre-order section's pieces import it from. */
typealias ProductForm = app.product.form2.ProductForm
