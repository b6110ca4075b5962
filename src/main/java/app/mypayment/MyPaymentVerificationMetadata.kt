/*
 * Carries a verification's shop type and form, either of which may be null, along with error
 * strings, phone number and user message.
 */
package app.mypayment

import com.linecorp.renvizo.core.model.mypayment.MyPaymentShopType
import com.linecorp.renvizo.core.model.mypayment.form.SectionUpdate

data class MyPaymentVerificationMetadata(
    val type: MyPaymentShopType?,
    val form: SectionUpdate?,
    val errors: List<String>,
    val phoneNumber: String?,
    val messageToUser: String?,
)
