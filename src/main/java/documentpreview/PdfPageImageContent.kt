/*
 * Inner content for a bitmap page: draws the painter built by PdfPageElevationContent with
 * ContentScale.FillWidth, labelled with the bitmap's contentDescription.
 */
package documentpreview

import androidx.compose.foundation.layout.j0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import kotlin.jvm.internal.Lambda
import pages.PageContent

class PdfPageImageContent(
    private val content: PageContent,
    private val painter: androidx.compose.ui.graphics.painter.Painter
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The body is skipped only when changed masked by 0x0B is exactly 0x02 and the composer is
        // skipping; e.g. changed 0x03 masks to 0x03, so the body runs.
        if (changed and 0x0000000B != 0x00000002 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1779244651,
                    changed,
                    -1,
                    "com.linecorp.renvizo.feature.mypayment.presentation.form.shared.document.PdfDocumentViewerScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DocumentPreviewScreen.kt:379)"
                )
            }
            // The cast throws for any content that is not PageContent.Bitmap, so this lambda may
            // only be built from the Bitmap branch.
            val contentDescription = (content as PageContent.Bitmap).contentDescription
            val contentScale = ContentScale.FillWidth
            val imageModifier = j0_2.f(Modifier, 0.0f, 1, null)
            v.c0_2.a(painter, contentDescription, imageModifier, null, contentScale, 0.0f, null, composer, 24960, 104)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
