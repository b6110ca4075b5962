package formsupport

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.mypayment.form.MyPaymentFormState
import com.linecorp.renvizo.core.common.result.Result
import mypayment.form.rememberUpdatedPayoutBankState
import quavotia.PayoutBank

/** The payout form's picked bank among the loaded ones (mypayment.form's), under the name the payout editor calls. */
@Composable
fun rememberSelectedPayoutBank(formState: MyPaymentFormState, banks: Result<List<PayoutBank>>): State<PayoutBank?> =
    rememberUpdatedPayoutBankState(formState, banks)
