/*
 * Renders the address detail fields of the payment form inside an app bar scope, as a composable
 * function object. When the composer invokes it, it either skips and keeps the earlier output, or
 * it wraps the content in a FlowRow with equal row and column spacing. In that second case it
 * hands all eleven captured values to AddressFieldsContent. The form state, error map, view model
 * and picker results are only passed through here; reading and changing them happens in that
 * content.
 */
package com.linecorp.oaplus.feature.mypayment.presentation.form.shared

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.call
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import appbar.AppBarScope
import com.linecorp.oaplus.core.common.result.Result
import com.linecorp.oaplus.core.model.ThailandAddress
import com.linecorp.oaplus.core.model.mypayment.form.AddressFormRestriction
import com.linecorp.oaplus.core.ui.component.form.AddressComponent
import bringintoview.BringIntoViewManager
import address.tracking.AddressEditorEventMap
import com.linecorp.oaplus.tracking.EventTracker
import designsystem.sectionPadding
import app.mypayment.form.PaymentFormState
import app.ui.state.ErrorMap

/**
 * provinceResult and districtResult are State holders whose value may be null; this class never
 * reads them, so any recomposition driven by their values happens inside AddressFieldsContent.
 */
private class AddressDetailFormSection(
    private val restriction: AddressFormRestriction,
    private val bringIntoViewManager: BringIntoViewManager,
    private val formState: PaymentFormState,
    private val errors: ErrorMap,
    private val onComponentClick: (AddressComponent) -> Unit,
    private val viewModel: AddressEditorViewModel,
    private val tracker: EventTracker,
    private val channelId: String,
    private val eventMap: AddressEditorEventMap,
    private val provinceResult: State<Result<List<ThailandAddress>>?>,
    private val districtResult: State<Result<List<ThailandAddress>>?>,
) : (AppBarScope, Composer, Int) -> Unit {
    @OptIn(ExperimentalLayoutApi::class)
    override fun invoke(p1: AppBarScope, p2: Composer, p3: Int) {
        // The body runs unless both the changed flags and the composer allow skipping; in that
        // case the else branch calls skipToGroupEnd, so the group from the last composition is
        // reused unchanged.
        if((p3 and 0x51) != 16 || !p2.skipping) {
        // Trace start and end are emitted only while a trace is running, and they must stay paired
        // around the same body.
        if(isTraceInProgress()) traceEventStart(720124077, p3, -1, "com.linecorp.oaplus.feature.mypayment.presentation.form.shared.AddressDetailEditorScreen.<anonymous>.<anonymous>.<anonymous> (AddressEditorScreen.kt:571)")
        // Address fields laid out two per row
        p2.call { FlowRow(
            verticalArrangement = Arrangement.spacedBy(sectionPadding),
            horizontalArrangement = Arrangement.spacedBy(sectionPadding),
            maxItemsInEachRow = 2,
        ) {
        AddressFieldsContent(restriction, bringIntoViewManager, formState, errors, onComponentClick, viewModel, tracker, channelId, eventMap, provinceResult, districtResult)} }
        if(isTraceInProgress()) traceEventEnd()
    } else {
        p2.skipToGroupEnd()
    }
    }
}
