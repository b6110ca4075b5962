package documentpreview

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import app.ui.component.GenericErrorPlaceholder
import coil.ImageLoader
import coil.compose.AsyncImage
import com.linecorp.renvizo.core.common.result.Result
import net.engawapg.lib.zoomable.ZoomState
import net.engawapg.lib.zoomable.zoomable
import org.koin.compose.koinInject
import org.koin.core.qualifier.named
import pages.PageContent
import pdfviewer.PdfController

// The pieces of the document preview that DocumentPreviewScreen.2.kt calls and the first commit lacks.

/** The PDF screen's content: the error placeholder with a retry after a failed load, else the page column. */
@Composable
internal fun DocumentPreviewContent(
    state: Result<Unit>,
    pdfController: PdfController,
    pageCount: Int,
    progressIndicator: @Composable () -> Unit,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
) {
    if (state is Result.Error) {
        Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            GenericErrorPlaceholder { RefreshButton(onClick = { pdfController.document.reload(); onRetry() }) }
        }
        return
    }
    val totalPages = rememberUpdatedState(pageCount)
    PdfDocumentViewerScreen(
        document = pdfController.document,
        totalPages = totalPages,
        padding = PaddingValues(),
        loadingPlaceholder = { if (state is Result.Loading) Box(Modifier.fillMaxSize(), Alignment.Center) { progressIndicator() } },
        modifier = modifier,
    )
}

/** The PDF screen's floating row: zoom out, the page indicator (page of pages) and zoom in. */
@Composable
internal fun PagePreviewFab(pdfViewerController: PdfController, currentPage: Int, pageCount: Int, onPageChange: (Int) -> Unit) {
    val scope = rememberCoroutineScope()
    val page = rememberUpdatedState(currentPage + 1)
    val total = rememberUpdatedState(pageCount)
    val row = remember(pdfViewerController) { PdfViewerContent(scope, pdfViewerController.document, page, total) }
    row(currentComposer, 0)
}

/** One page of the column: its bitmap once drawn, else an A4 placeholder. */
@Composable
internal fun PdfPageImage(content: PageContent?, modifier: Modifier = Modifier) {
    if (content is PageContent.Bitmap) {
        Image(content.bitmap.asImageBitmap(), content.contentDescription, modifier.aspectRatio(content.bitmap.width.toFloat() / content.bitmap.height))
    } else {
        Box(modifier.aspectRatio(0.7070707f)) { DocumentPreviewComposables.fillerBoxLambda(currentComposer, 0) }
    }
}

/** An image document, zoomable, loaded through the signed-in image loader; its error placeholder retries. */
@Composable
internal fun ImagePreviewContent(
    isError: Boolean,
    url: String,
    zoomState: ZoomState,
    reloadKey: Int,
    onReload: () -> Unit,
    onResult: (Result<Unit>) -> Unit,
    onTap: () -> Unit,
) {
    if (isError) {
        GenericErrorPlaceholder { RefreshButton(onClick = { onResult(Result.Loading); onReload() }) }
        return
    }
    val imageLoader = koinInject<ImageLoader>(named("authenticated-onboarding-document-loader"))
    key(reloadKey) {
        AsyncImage(
            model = url,
            contentDescription = null,
            imageLoader = imageLoader,
            contentScale = ContentScale.Fit,
            onSuccess = { onResult(Result.Success(Unit)) },
            onError = { onResult(Result.Error(it.result.throwable)) },
            modifier = Modifier.fillMaxSize().zoomable(zoomState, onTap = { onTap() }),
        )
    }
}

/** The singletons that the page cards and zoom buttons take their slot contents from. */
internal object DocumentPreviewSingletons {
    val zoomOutButtonContent get() = DocumentPreviewComposables.zoomOutLambda
    val zoomInButtonContent get() = DocumentPreviewComposables.zoomInLambda
    val placeholderPageContent get() = DocumentPreviewComposables.previewBoxLambda
}
