package productdraft

import app.form2.ProductPreviewForm
import app.onboarding.draft.toProductFormDraft as toDraft

/** The example product's draft (app.onboarding.draft), in the package the MyPayment repository takes it from. */
fun ProductPreviewForm.toProductFormDraft() = toDraft()
