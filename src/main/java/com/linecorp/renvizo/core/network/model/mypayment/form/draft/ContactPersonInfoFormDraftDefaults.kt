/*
 * Builds, through a file-private lambda, a blank contact-person draft with empty text fields, no
 * ID card document, owner type Owner, and the shared empty document in each document slot.
 */
package com.linecorp.renvizo.core.network.model.mypayment.form.draft

import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentVerificationCynoRex

private object ContactPersonInfoFormDraftDefaults {
    val instance = {
        MyPaymentFormDraft.ContactPersonInfoFormDraft(
            copiedIdCardDocument = DocumentFormDraft.Empty,
            idCardDocument = null,
            firstName = "",
            lastName = "",
            idCardNumber = "",
            mobilePhone = "",
            contactDocument = DocumentFormDraft.Empty,
            ownerType = MyPaymentVerificationCynoRex.OwnerType.Owner,
            titleDeedDocument = DocumentFormDraft.Empty,
        )
    }
}
