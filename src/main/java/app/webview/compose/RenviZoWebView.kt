package app.webview.compose

import android.annotation.SuppressLint
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/** A page in the screen's lifecycle-bound web view ([view]), loaded from [url] with the screen's client. */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun RenviZoWebView(view: WebView, url: String, modifier: Modifier = Modifier, client: WebViewClient? = null, webViewClient: WebViewClient? = client) =
    AndroidView({ view.apply { settings.javaScriptEnabled = true; webViewClient?.let { setWebViewClient(it) }; loadUrl(url) } }, modifier)

@Composable
fun rememberWebViewWithLifecycle(): WebView = webview.rememberWebViewWithLifecycle()
