/*
 * Carries the list of form errors; the message states their count, such as "3 form errors".
 */
package com.linecorp.renvizo.account.createaccount.domain.model

class CreateOfficialAccountValidationException(
        val causes: List<CreateAccountFormDataError>
) : Exception("Failed to create an Official Account due to ${causes.size} form errors.")
