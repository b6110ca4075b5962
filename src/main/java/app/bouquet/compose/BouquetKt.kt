package app.bouquet.compose

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.bouquet.config.PdfConfig
import app.bouquet.render.PageContent
import app.bouquet.render.PageRenderer
import app.bouquet.render.RenderPage
import app.bouquet.state.PdfState

/**
 * Displays a vertically scrolling list of PDF pages.
 *
 * The `LazyPdfPageColumn` composable is similar to [LazyColumn], but designed to display
 * the pages of a PDF document.
 *
 * @param state The [PdfState] containing the document and page entries to display.
 * @param modifier The [Modifier] to be applied to the surrounding box.
 * @param contentPadding The padding applied around the content.
 * @param reverseLayout Whether the list should be laid out in reverse order.
 * @param verticalArrangement The arrangement of the items in the list.
 * @param horizontalAlignment The horizontal alignment of the items.
 * @param flingBehavior The [FlingBehavior] for handling scroll gestures.
 * @param userScrollEnabled Whether the user can scroll the list.
 * @param pdfConfig The [PdfConfig] for the underlying PDF renderer; when null, a default one is built.
 * @param content The content of the list, e.g. added through [pages].
 */
@Composable
fun LazyPdfPageColumn(
    state: PdfState,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    reverseLayout: Boolean = false,
    verticalArrangement: Arrangement.Vertical =
        if (!reverseLayout) Arrangement.Top else Arrangement.Bottom,
    horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
    flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
    userScrollEnabled: Boolean = true,
    pdfConfig: PdfConfig? = null,
    content: LazyListScope.() -> Unit,
) {

    // BoxWithConstraints supplies the maximum width and height in pixels, used both as the render
    // viewport and to size the page container.
    BoxWithConstraints(
        modifier = modifier,
        contentAlignment = Alignment.Center,

        ) {
        val context = LocalContext.current
        // remember has no keys, so the config is built once and a later change to pdfConfig is
        // ignored.
        val cfg = remember { pdfConfig ?: PdfConfig.Builder(context).build() }


        // This runs whether or not a document exists yet, passing the current viewport size so the
        // state can react to size changes.
        PdfStateEffect(
            state,
            cfg,
            IntSize(constraints.maxWidth, constraints.maxHeight)
        )
        // Until pdfDocument returns a value, only the empty outer box is shown.
        state.pdfDocument()?.let {
            Box(
                modifier = Modifier.pdfContainer(state, constraints)
            ) {
                LazyColumn(
                    state = state.listState,
                    contentPadding = contentPadding,
                    reverseLayout = reverseLayout,
                    verticalArrangement = verticalArrangement,
                    horizontalAlignment = horizontalAlignment,
                    flingBehavior = flingBehavior,
                    userScrollEnabled = userScrollEnabled,
                    modifier = Modifier
                        .fillMaxWidth(),
                    content = content
                )
            }
        }

    }

}

/**
 * Adds one item per page of [renderer] to the list.
 *
 * Each item renders its page and then calls [itemContent] with the page index
 * and the page's current content.
 *
 * @param renderer The [PageRenderer] to use for rendering the PDF pages.
 * @param itemContent The composable content shown for each page.
 */
fun LazyListScope.pages(
    renderer: PageRenderer,
    itemContent: @Composable LazyItemScope.(index: Int, pageContent: PageContent?) -> Unit,
) {
    // Count and keys both come from the renderer, so pageCount must match the size of entries;
    // keys must be unique per page so Compose keeps each item's state. The single contentType lets
    // all page items share one reuse pool.
    items(

        count = renderer.pageCount(),
        key = { index ->
            renderer.entries()[index].key()
        },
        contentType = { "com.example.bouquet.compose.document" }
    ) { index ->
        val pageContentState = renderer.entries()[index].contentFlow().collectAsState()

        // The page render is triggered before the caller's content runs; the content may still be
        // null at that point.
        RenderPage(renderer, index)
        pageContentState.let {
            // Reading the value here recomposes this item each time the page's content flow emits.
            itemContent(index, it.value)


        }
    }
}
