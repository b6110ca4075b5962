/*
 * Shows a PDF document as a lazy column of page images inside an AnimatedContent that switches on
 * a saved load result. A Loading result shows the caller's placeholder, an Error result shows an
 * error panel and stops there, and a Success result falls through to the page column. Pages come
 * from the document's current page, and the total page count decides which page is drawn with a
 * raised shadow. The document viewer model is fetched from Koin under a fixed qualifier on each
 * composition of the content.
 */
package documentpreview

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.linecorp.renvizo.core.common.result.Result
import app.ui.component.GenericErrorPlaceholder
import documentloader.DocumentViewModel
import org.koin.androidx.compose.get
import org.koin.core.qualifier.named
import pdfcompose.LazyPdfPageColumn
import pdfcompose.pages
import pdfstate.PdfDocumentState

/**
 * Screen that shows a PDF document as a vertical column of pages,
 * with a loading placeholder and an error state.
 */
@Composable
fun PdfDocumentViewerScreen(
    document: PdfDocumentState,
    totalPages: State<Int>,
    padding: PaddingValues,
    loadingPlaceholder: @Composable () -> Unit,
    modifier: Modifier = Modifier
) {
    // The result starts as Loading and is kept with rememberSaveable. Here it is only read, or
    // handed to the error content, which receives the state holder itself.
    val loadState = rememberSaveable { mutableStateOf<Result<Unit>>(Result.Loading) }

    // The content lambda receives the targeted state, so each branch animates in or out when
    // loadState.value changes.
    AnimatedContent(
        loadState.value,
        modifier = modifier
    ) { state ->

        when (state) {
            // Unlike the error branch, this branch does not return, so the page column below is
            // also composed while loading.
            Result.Loading -> loadingPlaceholder()

            is Result.Error -> {
                // Padding is applied before fillMaxSize so the centered error panel stays inside
                // the caller's insets.
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier.padding(padding).fillMaxSize()
                ) {
                    GenericErrorPlaceholder {
                        // The content is built from the document and the same state holder, then
                        // invoked directly in the placeholder's scope with the current composer.
                        GenericErrorContent(document, loadState)(this, currentComposer, 0)
                    }
                }
                // The error state replaces the document viewer entirely
                return@AnimatedContent
            }

            is Result.Success -> {}
        }

        // Loader registered in Koin under this qualifier
        val viewModel = get<DocumentViewModel>(qualifier = named("authenticated-onboarding-document-loader"))

        // Main document viewer
        LazyPdfPageColumn(
            document = document,
            modifier = Modifier.padding(padding).fillMaxWidth().wrapContentHeight(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            contentPadding = PaddingValues(16.dp),
            viewModel = viewModel,

            items = {
                // Display pages
                document.currentPage?.let { page ->
                    pages(page = page) { index, content ->
                        val elevation by animateDpAsState(
                            if (totalPages.value == index + 1) 4.dp else 1.dp,
                            label = "Page elevation"
                        )
                        // The elevation above is animated between 1.dp and 4.dp; with totalPages
                        // at 5, only index 4 (the fifth page) gets 4.dp. Each page's content
                        // change then fades over 200 ms.
                        Crossfade(
                            content,
                            animationSpec = tween(200),
                            label = "Content crossfade"
                        ) { pageContent ->
                            PdfPageImage(
                                pageContent,
                                Modifier
                                    .fillParentMaxWidth()
                                    .shadow(
                                        elevation = elevation,
                                        shape = RoundedCornerShape(8.dp),
                                        ambientColor = Color.Gray.copy(alpha = 0.1f),
                                        spotColor = Color.Gray.copy(alpha = 0.2f)
                                    )
                            )
                        }
                    }
                }

                item {
                    // Adds 16.dp after the last page on top of the column's 16.dp content padding.
                    Spacer(modifier = Modifier.size(16.dp))
                }
            }
        )


        // Error returns early and Loading already drew the placeholder, so this placeholder
        // appears only on Success while the document has no current page.
        if (document.currentPage == null && loadState.value !is Result.Loading)
            loadingPlaceholder()

    }
}
