/*
 * Fills the generic error placeholder with a refresh button that retries through ErrorRetryAction,
 * using the same viewer state and load state this lambda was built with.
 */
package documentpreview

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.linecorp.renvizo.core.common.result.Result
import app.ui.component.GenericErrorPlaceholderScope
import kotlin.jvm.internal.Lambda
import viewer.PdfViewerState

class GenericErrorContent(
    private val viewerState: PdfViewerState,
    private val loadState: MutableState<Result<Unit>>
) : Lambda<Unit>(3), Function3<GenericErrorPlaceholderScope, Composer, Int, Unit> {

    override fun invoke(scope: GenericErrorPlaceholderScope, composer: Composer, changed: Int) {
        var dirty = changed
        // When the scope's bits (mask 0x0E) are unset, the composer is asked: 0x04 marks the scope
        // as different from last time, 0x02 as the same.
        if (changed and 0x0000000E == 0) {
            dirty = dirty or if (composer.changed(scope)) 0x00000004 else 0x00000002
        }
        // The body is skipped only when the masked flags equal 0x12 and the composer allows
        // skipping; e.g. dirty 0x02 masks to 0x02, not 0x12, so the button is composed.
        if (dirty and 0x0000005B != 0x00000012 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1631244807,
                    dirty,
                    -1,
                    "com.linecorp.renvizo.feature.mypayment.presentation.form.shared.document.PdfDocumentViewerScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DocumentPreviewScreen.kt:326)"
                )
            }
            // A new ErrorRetryAction is built on every run, and the scope's bits move up nine
            // places into 0x1C00, e.g. dirty 0x04 becomes 0x800.
            scope.RefreshButton(
                null,
                false,
                ErrorRetryAction(viewerState, loadState),
                composer,
                dirty shl 0x00000009 and 0x00001C00,
                3
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
