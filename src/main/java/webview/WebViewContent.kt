package webview

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The page of [url] in [webView], under the name the legal screens call it by. */
@Composable
fun WebViewContent(webView: WebView, url: String, modifier: Modifier = Modifier, webViewClient: WebViewClient) =
    app.webview.compose.RenviZoWebView(webView, url, modifier, webViewClient)
