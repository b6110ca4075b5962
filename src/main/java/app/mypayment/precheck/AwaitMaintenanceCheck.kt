/*
 * Suspends until maintenanceState emits a value whose errorOrNull() is non-null, discarding that
 * value.
 */
package app.mypayment.precheck

import com.linecorp.renvizo.core.common.result.errorOrNull
import kotlinx.coroutines.flow.first

suspend fun awaitMaintenanceCheck(viewModel: BaseVerificationViewModel) {
    viewModel.maintenanceState.first { it.errorOrNull() != null }
}
