package documentpreview

import android.webkit.MimeTypeMap
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.FabPosition
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.movableContentOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.isSuccess
import com.fenrimex.bouquet.DocumentResource
import components.MyShopFabAnimatedVisibility
import app.ui.component.ShopAppBar
import kotlinx.coroutines.launch
import media.ImmersiveScaffold
import net.engawapg.lib.zoomable.ZoomState
import net.engawapg.lib.zoomable.rememberZoomState
import pdfloader.DocumentLoadResult
import documentpreview.DocumentLoaderContent
import pdfviewer.rememberPdfController
import resources.R as LibResourcesR
import theme.ViewerBackground

/**
 * Composable function to display the document viewer screen.
 * Handles different types of documents (PDF, images) based on their mime type.
 *
 * @param fileName The name of the file to be displayed.
 * @param url The URL of the file to load.
 * @param onExit Callback to handle the action of leaving the screen.
 * @param modifier A modifier for the composable layout.
 */
@Composable
fun DocumentViewerScreen(
    fileName: String,
    url: String,
    onExit: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Determine the file extension and MIME type of the file
    val mimeType = remember(fileName) {
        // getFileExtensionFromUrl can return an empty string for names it won't parse as a URL,
        // such as ones with spaces, so the text after the last dot is used instead; a name with no
        // dot yields the whole name as the extension.
        val extension =
            MimeTypeMap.getFileExtensionFromUrl(fileName).takeIf { it.isNotBlank() }
                ?: fileName.substringAfterLast('.')
        // Null for an unknown extension; a null type never equals pdfMimeType, so such files open
        // in the bitmap viewer.
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
    }

    // State to handle zoom functionality for viewing images
    val zoomState = rememberZoomState(maxScale = 10f)

    // Select the appropriate screen composable based on the mime type of the file
    when (mimeType) {
        // If the file is a PDF, use the PdfDocumentViewerScreen
        pdfMimeType -> PdfDocumentViewerScreen(fileName, url, navigateBack = { onExit() }, modifier = modifier)

        // Otherwise, use the generic BitmapDocumentViewerScreen to handle image files
        else -> BitmapDocumentViewerScreen(fileName, url, zoomState, navigateBack = { onExit() }, modifier = modifier)
    }
}


/**
 * Composable function to display an image document in a bitmap viewer screen.
 * The screen includes a top bar for the document title and a navigation back button,
 * and a loading indicator while the document is being loaded.
 *
 * @param fileName The name of the image file to be displayed.
 * @param url The URL of the image to load.
 * @param state The state used to handle zooming functionality.
 * @param navigateBack Callback to handle the action of navigating back.
 * @param modifier A modifier for the composable layout.
 */
@Composable
fun BitmapDocumentViewerScreen(
    fileName: String, url: String, state: ZoomState, navigateBack: () -> Unit, modifier: Modifier = Modifier
) {
    // Shared by the colour setup and the visibility effect below, so both act on the same system
    // bars.
    val systemUiController = rememberSystemUiController()

    DisposableEffect(Unit) {
        systemUiController.setStatusBarColor(Color.Transparent, darkIcons = false)
        systemUiController.setNavigationBarColor(Color.Transparent, darkIcons = false)

        // Keyed on Unit, so the bars are made transparent once per entry to the screen; on
        // leaving, b receives true, the same value as the showBars default.
        onDispose { systemUiController.b(true) }
    }

    // Whether the title bar and the system bars are shown
    var showBars by rememberSaveable { mutableStateOf(true) }

    // Loading status of the image
    var loadState by rememberSaveable { mutableStateOf<Result<Unit>>(Result.Loading) }

    // Reruns on every toggle of showBars and once at start with true, passing the current
    // visibility to b.
    LaunchedEffect(showBars) {
        systemUiController.b(showBars)
    }

    // Incremented to load the image again
    var reloadKey by rememberSaveable { mutableIntStateOf(0) }

    ImmersiveScaffold(
        modifier = modifier.fillMaxSize(),
        backgroundColor = Color.Black,
        topBar = {
            AnimatedVisibility(visible = showBars, enter = fadeIn(), exit = fadeOut()) {
                ShopAppBar(title = {
                    FileTitle { fileName }
                }, navigationIcon = {
                    IconButton(onClick = navigateBack) {
                        Icon(
                            Icons.AutoMirrored.Outlined.ArrowBack, stringResource(LibResourcesR.string.core_ui_document_viewer_back)
                        )
                    }
                })
            }
        }
    ) { padding ->
        // Display the image document content with zoom functionality, or the error content
        Crossfade(
            targetState = loadState is Result.Error,
            modifier = Modifier.padding(padding).fillMaxSize(),
            label = "Error indicator"
        ) { isError ->
            ImagePreviewContent(
                isError = isError,
                url = url,
                zoomState = state,
                reloadKey = reloadKey,
                onReload = { reloadKey++ },
                onResult = { loadState = it },
                onTap = { showBars = !showBars }
            )
        }

        // Placed after the Crossfade so the spinner draws over the image; it shows from the start
        // because loadState begins as Loading and stays until onResult reports.
        AnimatedVisibility(visible = loadState is Result.Loading, enter = fadeIn(), exit = fadeOut()) {
            Box(modifier = Modifier.padding(padding).fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        }
    }
}

/**
 * Composable function to display a PDF document.
 * The screen includes a top bar for the document title and a back button for navigation.
 * It also handles loading the document asynchronously and reporting progress.
 *
 * @param fileName The name of the PDF file to be displayed.
 * @param url The URL of the PDF document to load.
 * @param navigateBack Callback to handle the action of navigating back.
 * @param modifier A modifier for the composable layout.
 */
@Composable
fun PdfDocumentViewerScreen(
    fileName: String, url: String, navigateBack: () -> Unit, modifier: Modifier = Modifier
) {
    // State to track the loading status of the document
    var loadState by rememberSaveable { mutableStateOf<Result<Unit>>(Result.Loading) }

    // Document content (PDF) to load from URL, reporting its progress into the loading state
    val documentContent = remember {
        // Kept by remember without a key, so one loader lives for the whole time this screen is
        // composed.
        DocumentLoaderContent(DocumentResource.Remote(url), object : DocumentLoaderContent.Listener {
            override fun onStart(request: DocumentLoaderContent) {
                loadState = Result.Loading
            }

            override fun onProgress(request: DocumentLoaderContent, progress: Float) {
                // The progress fraction is discarded; the state stays Loading, so the UI shows an
                // indeterminate spinner.
                loadState = Result.Loading
            }

            // A cancel leaves loadState as it was, so a screen still Loading keeps its spinner.
            override fun onCancel(request: DocumentLoaderContent) {
            }

            // Only an Error result moves the screen to the error state; any other result passed
            // here leaves loadState unchanged.
            override fun onError(request: DocumentLoaderContent, result: DocumentLoadResult) {
                if (result is DocumentLoadResult.Error) {
                    loadState = Result.Error(result.throwable)
                }
            }

            // The result's payload is not read; any success call shows the document and enables
            // the page FAB.
            override fun onSuccess(request: DocumentLoaderContent, result: DocumentLoadResult) {
                loadState = Result.Success(Unit)
            }
        })
    }

    // Controller for the PDF document, used to manage document state (e.g., paging, size)
    val pdfController = rememberPdfController(content = documentContent)

    // Track the current page in the PDF document
    val currentPage by remember { derivedStateOf { pdfController.currentPage } }

    // Get the total number of pages in the document
    val pageCount by remember { derivedStateOf { pdfController.pageCount } }

    // Indicator kept alive across the content states
    val progressIndicator = remember { movableContentOf { CircularProgressIndicator() } }

    // Scroll requests run in this composition's scope and are cancelled when the screen leaves
    // composition.
    val coroutineScope = rememberCoroutineScope()

    // Scaffold to structure the UI, including top bar and content area
    Scaffold(
        modifier = modifier
            .statusBarsPadding()
            .windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom)),
        topBar = {
            ShopAppBar(title = {
                FileTitle { fileName }
            }, navigationIcon = {
                IconButton(onClick = navigateBack) {
                    Icon(
                        Icons.AutoMirrored.Outlined.ArrowBack, stringResource(LibResourcesR.string.core_ui_document_viewer_back)
                    )
                }
            })
        },
        floatingActionButton = {
            MyShopFabAnimatedVisibility(visible = loadState.isSuccess()) {
                // Shown only once loading has succeeded, so page count and current page come from
                // a loaded document.
                PagePreviewFab(
                    pdfViewerController = pdfController,
                    currentPage = currentPage,
                    pageCount = pageCount,
                    onPageChange = { page ->
                        coroutineScope.launch {
                            pdfController.scrollToPage(page)
                        }
                    }
                )
            }
        },
        floatingActionButtonPosition = FabPosition.Center,
        backgroundColor = ViewerBackground // Set the background color for the screen content
    ) { pv ->
        // Main content area to display the PDF document with progress handling
        AnimatedContent(
            targetState = loadState,
            label = "content",
            contentKey = { it::class }
        ) { targetState ->
            DocumentPreviewContent(
                state = targetState,
                pdfController = pdfController,
                pageCount = pageCount,
                progressIndicator = progressIndicator,
                onRetry = { loadState = Result.Loading },
                modifier = Modifier.padding(pv)
            )
        }
    }
}

/**
 * The name is passed as a composable lambda and read inside, so it is evaluated during this
 * title's composition.
 */
@Composable
private fun FileTitle(modifier: Modifier = Modifier, fileName: @Composable () -> String) {
    // A blank or whitespace-only name falls back to the default title string.
    val text = fileName().takeIf { it.isNotBlank() } ?: stringResource(LibResourcesR.string.core_ui_document_viewer_default_title)

    Text(
        text, modifier, overflow = TextOverflow.Ellipsis, maxLines = 1
    )
}

/**
 * Lazy so MimeTypeMap is read on first use; the literal fallback keeps this non-null, so a PDF is
 * still matched if the platform map lacks the entry.
 */
internal val pdfMimeType: String by lazy {
    MimeTypeMap.getSingleton().getMimeTypeFromExtension("pdf") ?: "application/pdf"
}
