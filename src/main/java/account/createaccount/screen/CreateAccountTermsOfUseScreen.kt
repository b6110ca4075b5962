/*
 * Shows the terms-of-use page, whose URL comes from a string resource, in a web view below an app
 * bar with a back button. A blocking empty dialog stays up while a saved loading flag is true. The
 * web view client is the only code that clears that flag, either when a page finishes or when a
 * load error arrives; an error also shows a toast. The client also decides which navigations stay
 * in the web view and which are handed to openUrl.
 */
package account.createaccount.screen

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import app.ui.component.MyShopAppBar
import app.extensions.openUrl
import app.webview.compose.RenviZoWebView
import app.webview.compose.rememberWebViewWithLifecycle
import fm.showToast
import app.resources2.StyleIds
import app.common2.errorMessage

@Composable
fun CreateAccountTermsOfUseScreen(
    modifier: Modifier = Modifier,
    onBackPress: () -> Unit,
) {
    val context = LocalContext.current

    val view = rememberWebViewWithLifecycle()

    // Starts true so the dialog appears before the first page load. rememberSaveable lets the flag
    // survive a configuration change instead of resetting to true.
    var loading by rememberSaveable {
        mutableStateOf(true)
    }

    // The dialog has no content and its dismiss callback does nothing, so back presses and outside
    // taps cannot close it. Only the client callbacks below, by setting loading to false, can
    // remove it.
    if (loading) Dialog(onDismissRequest = {}) {}

    Scaffold(
        modifier = modifier,
        topBar = {
            MyShopAppBar(
                title = { Text("Term of useRR") },
                navigationIcon = { BackButton(onClick = { onBackPress() }) },
            )
        }
    ) { paddingValues ->
        val configUrlWebViewTermOfUse =
            stringResource(StyleIds.termsOfUseUrl)

        RenviZoWebView(
            view = view,
            url = configUrlWebViewTermOfUse,
            modifier = Modifier.padding(paddingValues),
            client = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // Without this the blocking dialog would stay open after the page loads.
                    loading = false
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    e: WebResourceError?
                ) {
                    super.onReceivedError(view, request, e)
                    // The received error is not passed on; errorMessage is called with null.
                    showToast(context, context.errorMessage(null))
                    // Clearing the flag here too keeps a failed load from leaving the screen stuck
                    // behind the dialog.
                    loading = false
                }

                // Links the user follows are opened outside this web view.
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest
                ): Boolean {
                    // Redirects return false so the web view follows them itself. Any other
                    // navigation is passed to openUrl, and returning true stops it from loading
                    // here.
                    if (!request.isRedirect) {
                        val url = request.url.toString()
                        context.openUrl(url)
                        return true
                    }
                    return false
                }
            }
        )
    }
}
