package feature.mypayment.labels

import androidx.compose.runtime.Composable
import com.linecorp.renvizo.core.model.mypayment.form.shared.PayoutInfo
import labels.fullName

/** The settlement option's label under the name that the payout sheets call. */
@Composable
fun PayoutInfo.SettlementOption.displayText(): String = fullName
