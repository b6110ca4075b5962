/*
 * Draws one page of the lazy list, with the drawing chosen by the PageContent subtype. A Bitmap
 * page builds a crossfading image request from its bitmap and hands the resulting painter to
 * PdfPageImageContent. A Vector page gets the shared placeholder content, and any other subtype
 * draws nothing. Both drawn cases take the page's own aspect ratio, a 2 dp rounded shape and the
 * elevation read from the shared State.
 */
package documentpreview

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.request.ImageRequest
import kotlin.jvm.internal.Lambda
import pages.PageContent
import s0.f3_2

class PdfPageElevationContent(
    private val scope: LazyItemScope,
    private val elevation: State<Dp>
) : Lambda<Unit>(3), Function3<PageContent, Composer, Int, Unit> {

    override fun invoke(content: PageContent, composer: Composer, changed: Int) {
        if (isTraceInProgress()) {
            traceEventStart(
                233905311,
                changed,
                -1,
                "com.linecorp.renvizo.feature.mypayment.presentation.form.shared.document.PdfDocumentViewerScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DocumentPreviewScreen.kt:363)"
            )
        }
        when (content) {
            is PageContent.Bitmap -> {
                // Each branch opens a replaceable group with its own key, so the slots of one
                // branch are never matched against the other when a page changes type.
                composer.startReplaceableGroup(1484799468)
                val builder = ImageRequest.Builder(composer.consume(LocalContext))
                // crossfade(true) makes the loaded bitmap fade in instead of appearing at once.
                val painter = t6.o_2.a(
                    builder.data(content.bitmap).crossfade(true).build(),
                    null, null, null, 0, null, composer, 8, 62
                )
                // Keep the page's own aspect ratio
                val pageModifier = LazyItemScopeCalls.f(
                    scope,
                    Modifier.aspectRatio(content.bitmap.width.toFloat() / content.bitmap.height),
                    0.0f,
                    1,
                    null
                )
                // Reading elevation.value during composition ties this page to the State, so a new
                // elevation recomposes it.
                val pageElevation = elevation.value
                f3_2.a(
                    pageModifier,
                    RoundedCornerShape(2.dp),
                    0L,
                    0L,
                    null,
                    pageElevation,
                    l1.c_2.e(1779244651, true, PdfPageImageContent(content, painter), composer, 54),
                    composer,
                    1572864,
                    28
                )
                composer.endReplaceableGroup()
            }
            is PageContent.Vector -> {
                composer.startReplaceableGroup(1484801013)
                // Same ratio rule from the vector's own width and height, e.g. 612 by 792 gives
                // about 0.77; a zero width gives 0, which Modifier.aspectRatio rejects.
                val pageModifier = LazyItemScopeCalls.f(
                    scope,
                    Modifier.aspectRatio(content.width.toFloat() / content.height),
                    0.0f,
                    1,
                    null
                )
                val pageElevation = elevation.value
                // Unlike the bitmap case, no image request or painter is built here; the content
                // slot gets the shared placeholder lambda.
                f3_2.a(
                    pageModifier,
                    RoundedCornerShape(2.dp),
                    0L,
                    0L,
                    null,
                    pageElevation,
                    DocumentPreviewSingletons.placeholderPageContent,
                    composer,
                    1572864,
                    28
                )
                composer.endReplaceableGroup()
            }
            else -> {
                // An empty group keeps the group structure balanced for page types that draw
                // nothing.
                composer.startReplaceableGroup(1484801703)
                composer.endReplaceableGroup()
            }
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
