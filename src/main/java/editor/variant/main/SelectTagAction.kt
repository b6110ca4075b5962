/*
 * Returns a lambda that, each time it runs, passes the tag's value2 to addVariantValue on the form
 * with the Main page tab; it serves as the tag's main action.
 */
package editor.variant.main

import app.product.form.ProductPageTab
import app.product.form2.ProductVariantForm
import app.product.form2.VariantLevelMetaFormState

internal fun SelectTagAction(
    productVariantForm: ProductVariantForm,
    levelMeta: VariantLevelMetaFormState
): () -> Unit = {
    productVariantForm.addVariantValue(
        page = ProductPageTab.Main,
        value = levelMeta.value2
    )
}
