/*
 * Suspends until accountRole emits a value whose errorOrNull() is non-null, discarding that value.
 */
package app.mypayment.precheck

import com.linecorp.renvizo.core.common.result.errorOrNull
import kotlinx.coroutines.flow.first

suspend fun awaitRoleCheck(viewModel: BaseVerificationViewModel) {
    viewModel.accountRole.first { it.errorOrNull() != null }
}
