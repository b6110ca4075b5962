/*
 * Converts a ProductPreviewForm into an ExampleProductFormDraft, copying each field under its
 * draft name.
 */
package app.onboarding.draft

import app.form2.ProductPreviewForm
import com.linecorp.renvizo.core.network.model.onboarding.form.draft.ExampleProductFormDraft

fun ProductPreviewForm.toProductFormDraft(): ExampleProductFormDraft {
    // fullPrice becomes an empty string when the price or its amount is null; otherwise it is the
    // amount's toPlainString text.
    return ExampleProductFormDraft(
        categoryId = categoryId,
        hasVariant = hasVariant,
        imageUrls = imageUrls,
        mainImageUrl = mainImageUrl,
        fullPrice = if (fullPrice != null) fullPrice?.amount?.toPlainString().orEmpty() else "",
        productId = id,
        productName = name,
    )
}
