/*
 * Holds a file-private lambda that builds a blank corporate-info draft with empty text fields,
 * registration type Unknown, and the shared empty document in all three document slots.
 */
package com.linecorp.renvizo.core.network.model.mypayment.form.draft

import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentVerificationCynoRex

private object CorporateInfoFormDraftDefaults {
    val instance = {
        MyPaymentFormDraft.CorporateInfoFormDraft(
            companyName = "",
            registrationType = MyPaymentVerificationCynoRex.RegistrationType.Unknown,
            taxId = "",
            copiedCompanyRegistrationDocument = DocumentFormDraft.Empty,
            companyRegistrationDocument = DocumentFormDraft.Empty,
            businessAddress = "",
            shopRegisterDocument = DocumentFormDraft.Empty,
        )
    }
}
