/*
 * Shows the privacy policy page in a web view under an app bar whose back button calls
 * onBackPress. The URL comes from a string resource formatted with the current app language code.
 * A saveable flag, which starts true, keeps a progress dialog up until the client sets it false,
 * either when a page finishes loading or when a load error is received. An error also shows an
 * error message. Navigations that are not redirects are opened through openUrl and cancelled
 * inside the web view.
 */
package account.createaccount.screen

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import browser.openUrl
import app.ui.component.MyShopAppBar
import errors.errorMessage
import locale.AppLanguage
import message.showMessage
import resource.R
import webview.WebViewContent
import webview.rememberWebViewWithLifecycle

@Composable
fun CreateAccountPrivacyPolicyScreen(
    modifier: Modifier = Modifier,
    onBackPress: () -> Unit
) {
    val context = LocalContext.current
    val webView = rememberWebViewWithLifecycle()
    // rememberSaveable keeps the flag across recreation, so a finished load does not bring the
    // dialog back.
    val showProgress = rememberSaveable { mutableStateOf(true) }
    // Blocking progress dialog until the page has finished loading or failed.
    if (isLoading(showProgress)) {
        // The empty dismiss callback means back presses and outside taps cannot close the dialog;
        // only setLoading can.
        Dialog(onDismissRequest = {}) {
            CircularProgressIndicator()
        }
    }
    Scaffold(
        modifier = modifier,
        topBar = {
            MyShopAppBar(
                { Text(text = stringResource(R.string.privacy_policy_title)) },
                navigationIcon = {
                    NavigationBackButton { onBackPress() }
                },
            )
        },
    ) { padding ->
        val contentModifier = Modifier.padding(padding)
        // The language code fills the resource's format argument, so each app language gets its
        // own policy URL.
        val url = stringResource(R.string.privacy_policy_url, AppLanguage.current().code)
        val client = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                setLoading(showProgress, false)
            }

            // This callback also fires for failed subresources such as images, not only for the
            // main page.
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                // Null is passed instead of the WebResourceError, so the message does not depend
                // on the specific failure.
                showMessage(context, errorMessage(context, null))
                setLoading(showProgress, false)
            }

            // Links the user follows open outside; redirects stay in the web view.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                if (!request.isRedirect) {
                    openUrl(context, request.url.toString())
                    // Returning true stops the web view from loading the URL itself.
                    return true
                }
                // Returning false lets the web view follow the redirect in place.
                return false
            }
        }
        WebViewContent(webView, url = url, modifier = contentModifier, webViewClient = client)
    }
}

private fun isLoading(state: MutableState<Boolean>) = state.value

private fun setLoading(state: MutableState<Boolean>, isLoading: Boolean) {
    state.value = isLoading
}
