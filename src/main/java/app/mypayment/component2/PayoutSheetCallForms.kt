package app.mypayment.component2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.ui.Modifier
import com.linecorp.renvizo.core.model.mypayment.form.shared.PayoutInfo

/** The settlement option sheet in the decompiled call form of the payout editor's sheet body (no modifier: the sheet's own). */
fun PayoutInfoSettlementOptionSheet(
    selectedOption: PayoutInfo.SettlementOption?, options: List<PayoutInfo.SettlementOption>,
    onOptionClick: (PayoutInfo.SettlementOption) -> Unit, modifier: Modifier?, composer: Composer, changed: Int, default: Int,
) = composer.call { PayoutInfoSettlementOptionBottomSheetContent(selectedOption, options, onOptionClick, modifier ?: Modifier) }
