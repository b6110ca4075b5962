package app.ralnorio

import android.content.Context
import android.webkit.JavascriptInterface
import android.webkit.WebView
import announcement.model.ExternalAppLauncher

/**
 * Creates the consent WebView with JavaScript and the link bridge enabled
 */
internal object WebViewFactory : (Context) -> WebView {
    override fun invoke(context: Context) = WebView(context).apply {
        settings.javaScriptEnabled = true
        addJavascriptInterface(OpenLinkBridge(context), "renvizo")
    }

    /**
     * JavaScript bridge that lets the page open links
     */
    class OpenLinkBridge(private val context: Context) {
        @JavascriptInterface
        fun openLink(url: String) {
            ExternalAppLauncher.open(context, url)
        }
    }
}
