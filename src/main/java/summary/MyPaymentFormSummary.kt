package summary

import app.mypayment.MyPaymentVerificationMetadata
import com.linecorp.renvizo.core.network.model.mypayment.form.MyPaymentFormResponse

/** The verification form as the MyPayment repository hands it on: its metadata. */
typealias MyPaymentFormSummary = MyPaymentVerificationMetadata

/** The form response's data as that metadata. */
fun MyPaymentFormResponse.Data.toMyPaymentSummaryDomainModel(): MyPaymentFormSummary = MyPaymentFormResponse(this).toDomainModel()
