package app.mapping

import formstate.SellerVerificationFormState

/** The seller verification's form as the steps validate and submit it. */
fun SellerVerificationFormState.toUploadSubmission() = toProductDraft()
