/*
 * Keys that identify saved form drafts, serialized under kebab-case names such as example-product.
 */
package com.linecorp.renvizo.core.model.onboarding.form.draft

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class FormDraftKey {
    @SerialName("example-product")
    ExampleProduct,

    @SerialName("mypayment-registration")
    MyPaymentRegistration,
}
