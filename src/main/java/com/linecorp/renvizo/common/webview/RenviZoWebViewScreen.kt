/*
 * Shows a web page in a Compose screen and tracks whether it is loading, shown or failed. The
 * WebView is passed in, and it is set up once per instance: the JS bridge, settings read from the
 * view model, a page client and a chrome client. The view model's url is then loaded with the
 * given headers whenever its reload flag is set. The page client writes uiState, which picks the
 * overlay drawn over the page, while the chrome client sends progress and title back to the view
 * model for the optional top bar.
 */
package com.linecorp.renvizo.common.webview

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import app.common2.findActivity
import app.route.RenviZoJSInterface
import com.linecorp.renvizo.R

/** Where the page stands: loading, shown, or failed to load. */
sealed interface RenviZoWebViewUiState {
    object Loading : RenviZoWebViewUiState
    object Success : RenviZoWebViewUiState
    /**
     * A null description falls back to the generic error string when drawn.
     */
    data class Error(val description: String?) : RenviZoWebViewUiState
}

/**
 * The web view activity's screen: the page of [webViewState]'s url, loaded with [headers] and the
 * settings that the intent's extras carry, a top bar when asked for, and a spinner or an error with
 * a retry. The page reaches the app through its bridge (app.route.RenviZoJSInterface, the "renvizo"
 * object), which takes [openChat], [finish], [refreshToken] and [openAccountList].
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun RenviZoWebViewScreen(
    view: WebView,
    webViewState: WebViewViewModel,
    headers: Map<String, String>,
    openChat: (String) -> Unit,
    finish: () -> Unit,
    refreshToken: (WebView) -> Unit,
    showFileChooser: (WebChromeClient.FileChooserParams, ValueCallback<Array<Uri>>) -> Unit,
    openAccountList: () -> Unit,
) {
    // Before the live data has a value the url is "", and the load effect skips blank urls, so
    // nothing loads until a real url arrives.
    val url by webViewState.url.observeAsState("")
    val title by webViewState.title.observeAsState("")
    val topBarShown by webViewState.topBarShown.observeAsState(false)
    // Starting at true lets the first non-blank url load without a separate trigger.
    val reload by webViewState.reload.observeAsState(true)
    // Held only in composition, not in the view model; the page client below writes it from
    // WebView callbacks.
    var uiState by remember { mutableStateOf<RenviZoWebViewUiState>(RenviZoWebViewUiState.Loading) }
    // The cast fails unless the hosting activity is a ComponentActivity, which the bridge needs
    // both as context and as result caller.
    val activity = LocalContext.current.findActivity() as ComponentActivity

    // Keyed on the view, so this setup runs once per WebView instance; the callbacks captured here
    // are those of the composition that ran it.
    remember(view) {
        view.addJavascriptInterface(
            RenviZoJSInterface(
                context = activity,
                activityResultCaller = activity,
                onOpenChat = openChat,
                onFinish = finish,
                onRefreshToken = { refreshToken(view) },
                onOpenAccountListing = openAccountList,
            ),
            "renvizo",
        )
        // Each flag is read once at setup, and "== true" turns a not-yet-set (null) value into
        // false; later changes to these flags are not applied.
        view.settings.javaScriptEnabled = webViewState.jsEnabled.value == true
        view.settings.domStorageEnabled = webViewState.domStorageEnabled.value == true
        view.settings.databaseEnabled = webViewState.dbEnabled.value == true
        view.settings.allowFileAccess = webViewState.allowFileAccess.value == true
        view.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                // Resets any earlier Success or Error, so each new load shows the spinner again.
                uiState = RenviZoWebViewUiState.Loading
            }

            override fun onPageFinished(view: WebView, url: String?) {
                // Only Loading moves to Success; when a main-frame error was recorded during this
                // load, the finish callback that still follows leaves the error shown.
                if (uiState == RenviZoWebViewUiState.Loading) uiState = RenviZoWebViewUiState.Success
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                // Only the page itself failing shows the error; a missing image does not.
                if (request.isForMainFrame) uiState = RenviZoWebViewUiState.Error(error.description?.toString())
            }
        }
        // File chooser requests go to showFileChooser, with a callback that forwards the chosen
        // uris to the page's own callback.
        view.webChromeClient = object : FileChooserChromeClient({ params, callback -> showFileChooser(params, ValueCallback { callback.onReceiveValue(it) }) }) {
            // Scales WebView progress from 0..100 to 0..1, e.g. 45 becomes 0.45f.
            override fun onProgressChanged(view: WebView, newProgress: Int) = webViewState.setProgress(newProgress / 100f)

            override fun onReceivedTitle(view: WebView, title: String?) = webViewState.setTitle(title.orEmpty())
        }
    }

    // Keyed on both values, so it runs again when either changes. Clearing reload before loading
    // relaunches the effect, but that run finds reload false and loads nothing.
    LaunchedEffect(reload, url) {
        if (reload && url.isNotBlank()) {
            webViewState.setReload(false)
            view.loadUrl(url, headers)
        }
    }

    Column(Modifier.fillMaxSize()) {
        if (topBarShown) {
            TopAppBar(
                title = { Text(title) },
                navigationIcon = { TextButton(onClick = finish) { Text(stringResource(R.string.web_view_close)) } },
            )
        }
        Box(Modifier.fillMaxSize()) {
            // The factory returns the passed-in view, so AndroidView hosts the same instance
            // configured above.
            AndroidView(factory = { view }, modifier = Modifier.fillMaxSize())
            // Drawn in the same Box after the web view, so the spinner or error sits over the
            // page.
            when (val state = uiState) {
                RenviZoWebViewUiState.Loading -> CircularProgressIndicator(Modifier.align(Alignment.Center))
                RenviZoWebViewUiState.Success -> Unit
                is RenviZoWebViewUiState.Error -> Column(Modifier.align(Alignment.Center), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(state.description ?: stringResource(R.string.web_view_error))
                    // Retry only sets the flag, so the reload goes through the effect above and
                    // keeps the headers.
                    TextButton(onClick = { webViewState.setReload(true) }) { Text(stringResource(R.string.web_view_retry)) }
                }
            }
        }
    }
}
