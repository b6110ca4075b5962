/*
 * Sits between the upstream form flow and the downstream collector, converting each emitted result
 * with MyPaymentFormMapper and forwarding it in arrival order.
 */
package app.repository

import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.map
import com.linecorp.renvizo.core.network.model.mypayment.form.MyPaymentFormResponse
import kotlinx.coroutines.flow.FlowCollector
import app.mypayment.MyPaymentVerificationMetadata

/**
 * Maps each form result to its domain model before passing it on.
 */
internal class FormFlowCollector(
    private val collector: FlowCollector<Result<MyPaymentVerificationMetadata>>,
) : FlowCollector<Result<MyPaymentFormResponse>> {
    override suspend fun emit(value: Result<MyPaymentFormResponse>) {
        // The mapper is applied through Result.map, so what a non-success result becomes is
        // decided by that extension.
        collector.emit(value.map(MyPaymentFormMapper))
    }
}
