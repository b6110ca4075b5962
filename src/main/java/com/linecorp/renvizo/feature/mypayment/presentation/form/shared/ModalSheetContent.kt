/*
 * Sheet body that feeds the settlement option picker from form and bank state. On each composition
 * it reads the current choice from the form state, lists the options of the bank held in
 * bankState, and hands both to PayoutInfoSettlementOptionSheet. The selection callback is a fresh
 * SettlementOptionSelectedHandler built from the shared scope, form state, error map, listing
 * state and sheet visibility flag.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form.shared

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.linecorp.renvizo.core.model.mypayment.form.shared.PayoutInfo
import app.ui.state.ErrorMap
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import listing.ListingScreenState
import quavotia.PayoutBank
import app.mypayment.form.MyPaymentFormState
import app.mypayment.component2.PayoutInfoSettlementOptionSheet

internal class ModalSheetContent(
  private val formState: MyPaymentFormState,
  private val bankState: State<PayoutBank?>,
  private val scope: CoroutineScope,
  private val errorMap: ErrorMap,
  private val listingState: ListingScreenState,
  private val sheetVisible: MutableState<Boolean>
) : Lambda<Unit>(3), Function3<ColumnScope, Composer, Int, Unit> {
  override fun invoke(sheet: ColumnScope, composer: Composer, changed: Int) {
    // When the masked change flags equal 0x10 and the composer allows skipping, the body is
    // skipped and its earlier output is kept.
    if ((changed and 0x51) == 0x10 && composer.skipping) composer.skipToGroupEnd()
    else {
      if (isTraceInProgress()) traceEventStart(
        -1839520568,
        changed,
        -1,
        "com.linecorp.renvizo.feature.mypayment.presentation.form.shared.PayoutInfoEditorScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PayoutInfoEditorScreen.kt:500)"
      )
      val selectedOption: PayoutInfo.SettlementOption =
        formState.validationStatus
      val bank = bankState.value
      // A null bank or a null option collection yields an empty list; for example, while bankState
      // holds null the sheet receives no choices.
      val options: List<PayoutInfo.SettlementOption> = bank?.settlementOptions?.toList() ?: emptyList()
      PayoutInfoSettlementOptionSheet(
        selectedOption,
        options,
        SettlementOptionSelectedHandler(scope, formState, errorMap, listingState, sheetVisible),
        null,
        composer,
        0x40,
        0x8
      )
      if (isTraceInProgress()) traceEventEnd()
    }
  }
}
