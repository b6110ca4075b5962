/*
 * Retry callback: reloads the viewer state, then puts the shared load state back to
 * Result.Loading, so anything reading that state sees loading again.
 */
package documentpreview

import androidx.compose.runtime.MutableState
import com.linecorp.renvizo.core.common.result.Result
import kotlin.jvm.internal.Lambda
import viewer.PdfViewerState

class ErrorRetryAction(
    private val viewerState: PdfViewerState,
    private val loadState: MutableState<Result<Unit>>
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        viewerState.reload()
        loadState.value = Result.Loading
    }
}
