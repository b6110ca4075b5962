package product.editor.form

/**
 * Empty suspend callback that does nothing.
 */
suspend fun FormSubmissionNoOpEffect() {
}
