/*
 * Shows a data-use agreement page in a WebView above an accept button and reacts to the account
 * creation results that the view model emits. The page URL is built from string resources and the
 * platform language. The WebView client callbacks flip two flags, and effects keyed on those flags
 * decide whether the button is enabled. Pressing accept disables the button, shows a progress
 * dialog that cannot be dismissed, sends a tracking event and calls onAcceptClick. The result flow
 * then either shows a toast and re-enables the button, or calls onNavigateAfterCreationSuccess.
 */
package account.createaccount.screen

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.common2.errorMessage
import app.extensions.openUrl
import app.locale.AppLocale
import app.resources2.StyleIds
import app.toast.longToast
import app.tracking.buildTrackingEvent
import app.tracking.compose.LocalTracker
import app.ui.AppColors
import app.ui.surfaceStyle
import app.ui.component.Button
import app.ui.component.MyShopAppBar
import app.webview.compose.RenviZoWebView
import app.webview.compose.rememberWebViewWithLifecycle
import com.linecorp.renvizo.core.common.result.Result
import ui.CreateAccountViewModel

@Composable
fun CreateAccountDataUseAgreementScreen(
    modifier: Modifier = Modifier,
    viewModel: CreateAccountViewModel,
    onBackPress: () -> Unit,
    onAcceptClick: () -> Unit,
    onNavigateAfterCreationSuccess: () -> Unit
) {
    val context = LocalContext.current
    val dataUseAgreementUrlSuffix = stringResource(StyleIds.dataUseAgreementUrlSuffix)
    val locale = AppLocale.platformLocale.language
    // Plain concatenation of base, language code and suffix with no separator added, so with a
    // base ending in a slash and language "en" the language sits directly between them; any
    // separators must already be in the resources.
    val dataUseAgreementUrl =
        context.getString(StyleIds.dataUseAgreementUrlBase) + locale + dataUseAgreementUrlSuffix

    // True until a page finishes loading without a main-frame error, and set true again by a
    // main-frame error. While it is true, its effect keeps the button disabled.
    val successWebViewState = remember { mutableStateOf(true) }
    // Set true only by a main-frame load error and cleared whenever a new page load starts.
    val errorWebViewState = remember { mutableStateOf(false) }
    // Written by three effects and by the click handler, so the last write wins. Its effect sets
    // it to false on first launch because the page-loaded flag starts true.
    val clickableButton = remember { mutableStateOf(true) }
    val showLoading = remember { mutableStateOf(false) }

    // The initial null falls into the else branch, so nothing changes until the view model emits.
    val createAccountResultState = viewModel.createAccountResults.collectAsState(initial = null)
    val tracker = LocalTracker.current

    // Keyed on the result value, so it reruns only when a new, unequal result arrives. An equal
    // repeated result neither shows another toast nor navigates again.
    LaunchedEffect(createAccountResultState.value) {
        when (createAccountResultState.value) {
            is Result.Loading -> {
                showLoading.value = true
                clickableButton.value = false
            }

            is Result.Error -> {
                showLoading.value = false
                clickableButton.value = true
                val errorText =
                    context.errorMessage(throwable = (createAccountResultState.value as Result.Error).throwable)
                context.longToast(errorText)
            }

            is Result.Success -> {
                showLoading.value = false
                clickableButton.value = true
                onNavigateAfterCreationSuccess()
            }

            else -> Unit
        }
    }

    LaunchedEffect(errorWebViewState.value) {
        // An error disables the button, and clearing the error re-enables it, even before the new
        // page has finished.
        clickableButton.value = !errorWebViewState.value
    }

    LaunchedEffect(successWebViewState.value) {
        // The button becomes clickable only when this flag turns false, that is, when a page
        // finished without a main-frame error.
        clickableButton.value = !successWebViewState.value
    }

    val webView = rememberWebViewWithLifecycle()

    // zoom the page
    LaunchedEffect(webView) {
        webView.setInitialScale(210)
    }

    if (showLoading.value) {
        // Ignoring dismiss requests keeps the dialog up until a Success or Error result hides it.
        Dialog(onDismissRequest = { /* Do nothing */ }) {
            CircularProgressIndicator()
        }
    }

    Scaffold(
        modifier = modifier,
        topBar = {
            MyShopAppBar(
                title = {
                    Text(text = stringResource(StyleIds.dataUseAgreementTitle))
                },
                navigationIcon = {
                    BackButton(
                        onClick = onBackPress,
                    )
                }
            )
        }
    ) { innerPadding ->
        Column(
            verticalArrangement = Arrangement.spacedBy(18.dp),
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .padding(innerPadding)
                .padding(top = 8.dp)
                .fillMaxSize()
                .background(AppColors.paletteColor37)
        ) {
            Surface(modifier = Modifier
                .weight(1f)
                .surfaceStyle(),
                content = {
                    RenviZoWebView(
                        webView,
                        dataUseAgreementUrl,
                        Modifier
                            .fillMaxSize(),
                        webViewClient = object : WebViewClient() {
                            override fun onPageFinished(view: WebView?, url: String?) {
                                super.onPageFinished(view, url)
                                // onPageFinished also fires after a failed load, so the error flag
                                // stops a broken page from enabling the button.
                                if (!errorWebViewState.value) successWebViewState.value = false
                            }

                            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                                super.onPageStarted(view, url, favicon)
                                // Resets the error for each new load so that a retry can succeed.
                                // The loaded flag is not reset here, so it stays false from an
                                // earlier successful load.
                                errorWebViewState.value = false
                            }

                            override fun onReceivedError(
                                view: WebView?,
                                request: WebResourceRequest?,
                                error: WebResourceError?
                            ) {
                                super.onReceivedError(view, request, error)
                                // This also fires for failed subresources such as images or
                                // iframes, not only the main page; only a main page failure
                                // blocks accepting.
                                if (request?.isForMainFrame == true) {
                                    // Setting both flags disables the button through their
                                    // effects.
                                    errorWebViewState.value = true
                                    successWebViewState.value = true
                                }
                            }

                            override fun shouldOverrideUrlLoading(
                                view: WebView,
                                request: WebResourceRequest
                            ): Boolean {
                                // Returning true stops the WebView from navigating, so each
                                // navigation it asks about is handed to openUrl and the agreement
                                // page stays shown.
                                context.openUrl(request.url.toString())
                                // Links are opened outside of this WebView
                                return true
                            }
                        }
                    )
                })

            // Disabling the button and showing the dialog before onAcceptClick stops a second tap
            // in the window before the view model emits Loading.
            Button(
                onClick = {
                    clickableButton.value = false
                    showLoading.value = true
                    // Send click tracking event
                    tracker?.track(
                        buildTrackingEvent(
                            "screen" to "confirm-oaaccount",
                            "clickTarget" to "click-createaccount-button"
                        )
                    )
                    onAcceptClick()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .semantics(mergeDescendants = false) {
                        // A fixed tag gives UI tests a stable way to find this button.
                        testTag = "CreateOAForm_acceptDataUseAgreement_button"
                    }
                    .padding(16.dp),
                enabled = clickableButton.value
            ) {
                Text(text = stringResource(StyleIds.acceptDataUseAgreement))
            }
        }
    }
}
