/*
 * Invokes a BannerVisibilityScope extension lambda with the stored scope as receiver. This lets
 * scope-bound content run where a plain composable lambda is expected.
 */
package ui.form

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.ui.BannerVisibilityScope

internal class CoreFieldSlotContent(
    private val content: BannerVisibilityScope.(Composer, Int) -> Unit,
    private val scope: BannerVisibilityScope,
) : (Composer, Int) -> Unit {
    override fun invoke(
        p1: Composer,
        p2: Int,
    ) {
        // Skips to the group end when the masked flags match the pattern and the composer is
        // skipping.
        if ((p2 and 0b1011) != 0b10 || !p1.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -271294759,
                    p2,
                    -1,
                    "com.linecorp.renvizo.core.ui.component.form.CoreFieldDecoration.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FormTextField.kt:796)",
                )
            }
            // The scope is passed as receiver and 0b1000 as the change flags. Unlike the nullable
            // content in sibling classes, this content is required.
            content.invoke(scope, p1, 0b1000)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            p1.skipToGroupEnd()
        }
    }
}
