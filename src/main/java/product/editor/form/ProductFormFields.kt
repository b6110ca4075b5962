package product.editor.form

import app.product.form2.ProductForm

/** The editor form's fields under the names that the editor screen's pieces read them by. */
internal val ProductForm.descriptionField get() = getDescriptionField()
internal val ProductForm.codeField get() = getCodeField()
