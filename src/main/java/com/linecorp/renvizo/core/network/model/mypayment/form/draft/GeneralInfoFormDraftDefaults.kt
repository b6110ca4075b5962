/*
 * Holds a file-private lambda building a blank general-info draft with no subcategory, empty text
 * fields, and the shared empty document as the business license document.
 */
package com.linecorp.renvizo.core.network.model.mypayment.form.draft

private object GeneralInfoFormDraftDefaults {
    val instance = {
        MyPaymentFormDraft.GeneralInfoFormDraft(
            subcategory = null,
            supportPhone = "",
            supportEmail = "",
            companyAddress = "",
            businessLicense = "",
            businessLicenseDocument = DocumentFormDraft.Empty,
        )
    }
}
