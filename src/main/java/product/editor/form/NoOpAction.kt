package product.editor.form
