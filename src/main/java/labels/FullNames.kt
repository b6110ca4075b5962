package labels

import androidx.compose.runtime.Composable
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentVerificationCynoRex
import com.linecorp.renvizo.core.model.mypayment.form.shared.PayoutInfo
import com.linecorp.renvizo.core.model.mypayment.form.shared.fullName as registrationTypeName
import com.linecorp.renvizo.core.model.mypayment.form.shared.fullName as settlementOptionName

/** The MyPayment registration type's and settlement option's labels under the package that the form's summaries import. */
val MyPaymentVerificationCynoRex.RegistrationType.fullName: String
    @Composable get() = registrationTypeName

val PayoutInfo.SettlementOption.fullName: String
    @Composable get() = settlementOptionName
