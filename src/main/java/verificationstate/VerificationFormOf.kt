package verificationstate

import app.mypayment.verification2.VerificationFormState2
import app.mypayment.verification2.requireFormForFlow
import app.ui.state.ErrorMap
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.mypayment.MyPaymentShopType
import kotlinx.coroutines.flow.StateFlow

// The verification form as the form's routes read it from the form view model.

/** The loaded form (the editors' routes are reached only from the loaded form). */
fun verificationFormOf(state: StateFlow<Result<VerificationFormState2>>): VerificationFormState2 = state.requireFormForFlow()

/** The payout section's errors of the form's type, as the payout editor's route hands them on. */
val VerificationFormState2.payoutField: ErrorMap
    get() = when (shopType) {
        MyPaymentShopType.JURISTIC -> juristicState.formData.payoutInfoErrors
        else -> individualState.draftFields.payoutInfoErrors
    }
