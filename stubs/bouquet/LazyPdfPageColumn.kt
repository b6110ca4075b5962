// Stand-in for the Bouquet PDF viewer library (see PdfConfig.kt): the page column over a viewer's state, which
// loads the document through the given loader and then shows the first commit's column (app.bouquet.compose).
package pdfcompose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.bouquet.compose.pages as bouquetPages
import app.bouquet.render.PageContent
import app.bouquet.render.PageRenderer
import document.DocumentLoader
import viewer.PdfViewerState

@Composable
fun LazyPdfPageColumn(
    document: PdfViewerState,
    viewModel: DocumentLoader,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
    items: LazyListScope.() -> Unit,
) {
    LaunchedEffect(document, document.reloads, document.viewport.width) {
        if (document.viewport.width > 0) document.load(viewModel, document.viewport.width)
    }
    app.bouquet.compose.LazyPdfPageColumn(
        state = document,
        modifier = modifier,
        contentPadding = contentPadding,
        verticalArrangement = verticalArrangement,
        horizontalAlignment = horizontalAlignment,
        content = items,
    )
}

fun LazyListScope.pages(
    page: PageRenderer,
    itemContent: @Composable LazyItemScope.(index: Int, pageContent: PageContent?) -> Unit,
) = bouquetPages(page, itemContent)
