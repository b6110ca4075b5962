/*
 * Turns a flow of form network results into a flow of verification metadata results by wrapping
 * each downstream collector in a FormFlowCollector.
 */
package app.repository

import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.network.model.mypayment.form.MyPaymentFormResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.mypayment.MyPaymentVerificationMetadata

/**
 * Emits the upstream form results mapped to the domain model.
 */
internal class FormFlow(
    private val upstream: Flow<Result<MyPaymentFormResponse>>,
) : Flow<Result<MyPaymentVerificationMetadata>> {
    override suspend fun collect(collector: FlowCollector<Result<MyPaymentVerificationMetadata>>) {
        // Each call to collect starts its own upstream collection, so the mapping runs once per
        // collector.
        upstream.collect(FormFlowCollector(collector))
    }
}
