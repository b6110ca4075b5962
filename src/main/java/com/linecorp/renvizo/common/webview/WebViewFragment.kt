/*
 * Hosts a WebView whose URL a subclass builds from a typed fragment argument, and wires up
 * loading, error, file-upload, back-navigation and token-refresh behaviour around it. In
 * onViewCreated the fragment shows loading, reads the cookie domain, reads the input argument,
 * builds the URL, then calls loadWebView and bindOnBackPressed in that order. loadWebView
 * configures the WebView, installs the chrome and web clients and the optional JS bridge, and when
 * authentication is required replaces all cookies with an Authorization cookie before loading. The
 * web client shares hasErrorOccurred across callbacks: onPageStarted clears it, onReceivedError
 * sets it for the configured web hosts, and onPageFinished reads it to choose between the page and
 * the placeholder. uploadMessage carries a pending file-chooser callback from uploadCallback to
 * whichever picker result handler runs next.
 */
package com.linecorp.renvizo.common.webview

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkBuilder
import app.auth.token.RefreshTokenHelper
import app.route.RenviZoJSInterface
import com.linecorp.renvizo.MainActivity
import com.linecorp.renvizo.common.base.presentation.BaseFragment
import com.linecorp.renvizo.common.widget.placeholder.PlaceholderView
import com.squareup.moshi.Moshi
import fragments.exit
import fragments.readArgument
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import logging.Logger
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.picker.GetMultipleContents
import app.picker.GetSingleContent
import app.log.crashlytics.CrashlyticsLogger
import app.resources2.IdRes
import resources.NavGraphIds
import app.resources2.StyleIds
import settings.SettingsDataSource
import announcement.model.ChatDrawerViewModel
import java.net.URI

/**
 * Base fragment that hosts a [WebView].
 */
abstract class WebViewFragment<T> : BaseFragment() {

    /**
     * Activity-scoped, so every fragment in the same activity sees the same instance; the web
     * client pushes into it whether the page is at the root of its history.
     */
    internal val mainViewModel: ChatDrawerViewModel by activityViewModel()

    protected val settingsDataSource: SettingsDataSource by inject()

    /**
     * When a subclass returns a non-null bridge, loadWebView exposes it to page scripts under
     * JS_BRIDGE_OBJECT_NAME.
     */
    protected open fun getJavascriptInterface(): RenviZoJSInterface? = null

    /**
     * Read repeatedly across the lifecycle callbacks, so subclasses must return the view's WebView
     * from the moment onViewCreated runs until onDestroyView destroys it.
     */
    protected abstract val webView: WebView

    /**
     * Set by uploadCallback and cleared by both picker result handlers, so a later pick cannot be
     * delivered to an earlier page request.
     */
    private var uploadMessage: ValueCallback<Array<Uri>>? = null
    /**
     * True only between a failing main-host request and the next onPageStarted; onPageFinished
     * keeps the placeholder visible while it is set.
     */
    protected var hasErrorOccurred = false

    private val refreshTokenHelper: RefreshTokenHelper by inject()

    protected val webViewHelper: AssetTemplateLoader by inject()
    protected val moshi: Moshi by inject()

    /**
     * Activity-result launchers are registered as property initializers because AndroidX requires
     * registration before the fragment is created.
     */
    private val getContent =
            registerForActivityResult(GetSingleContent()) { uri: Uri? ->
                val uris: Array<Uri> = if (uri != null) arrayOf(uri) else emptyArray()
                Logger.debug("[getContent] Selected file result = $uris")
                // A cancelled pick yields a null uri, which is passed on as an empty array so the
                // page still receives an answer.
                uploadMessage?.onReceiveValue(uris)
                uploadMessage = null
            }

    private val getMultipleContents =
            registerForActivityResult(GetMultipleContents()) { uris: List<Uri>? ->
                uris?.let {
                    Logger.debug("[getMultipleContents] Selected file uris = $it")
                    uploadMessage?.onReceiveValue(it.toTypedArray())
                }
                uploadMessage = null
            }

    private suspend fun setBpJwt() {
        val developerOptions = settingsDataSource.settingsFlow.first().developerOptions
        if (!developerOptions.isWebViewHostOverrideEnabled) return

        val host = (developerOptions.webViewHostOverrideValue.takeIf { it.isNotEmpty() }) ?: return
        setCookieSuspend(
                CookieManager.getInstance(),
                "." + getDomain(host),
                "BP_JWT=" + developerOptions.webViewCustomBpJwtValue
        )
    }

    private suspend fun setSocialCommerceUrlForLayoutService(): Boolean {
        val developerOptions = settingsDataSource.settingsFlow.first().developerOptions
        if (!developerOptions.isLayoutServiceJwtOverrideEnabled) return false

        return setCookieSuspend(
                CookieManager.getInstance(),
                getString(StyleIds.cookieDomain),
                "LS_JWT=" + developerOptions.layoutServiceJwtOverrideValue
        )
    }

    /**
     * Passed as a function reference to FileChooserChromeClient; it stores the callback, then
     * launches the single or multiple picker filtered by the page's accept types, and any other
     * mode launches no picker.
     */
    private fun uploadCallback(
            params: WebChromeClient.FileChooserParams,
            uploadMessage: ValueCallback<Array<Uri>>
    ) {
        this.uploadMessage = uploadMessage
        params.let {
            val mimeTypes = it.acceptTypes

            when (it.mode) {
                WebChromeClient.FileChooserParams.MODE_OPEN -> getContent.launch(mimeTypes)
                WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE -> getMultipleContents.launch(mimeTypes)
            }
        }
    }

    /**
     * Handles the back button by going back in the web view history, or leaving the screen
     * when there is no more history.
     */
    open fun bindOnBackPressed() {
        // Captured once, so the back callback keeps using the WebView that existed when it was
        // registered.
        val webView = this.webView
        // To handle go back page case
        requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        // Posting defers the history check to the WebView's message queue on the
                        // UI thread.
                        webView.post {
                            if (webView.canGoBack()) {
                                Logger.debug("[bindOnBackPressed] Can still go back with url: ${webView.url}")
                                webView.goBack()
                            } else {
                                // Disabling and removing the callback first lets this fragment
                                // exit without the callback catching the back press again; it is
                                // also tied to viewLifecycleOwner and drops off when the view is
                                // destroyed.
                                isEnabled = false
                                remove()
                                exit(this@WebViewFragment)
                                Logger.debug("[bindOnBackPressed] end of back stack with url: ${webView.url}")
                            }
                        }
                    }
                }
        )
    }

    /**
     * Subclasses may override to supply their own client; the default one drives the placeholder,
     * the loading indicator and the shared view model.
     */
    protected open fun getCustomWebViewClient() = object : WebViewClient() {
        override fun doUpdateVisitedHistory(
                view: WebView,
                url: String,
                isReload: Boolean
        ) {
            super.doUpdateVisitedHistory(view, url, isReload)
            // Example: after navigating from the first page to a second, canGoBack() is true and
            // setOpen(false) is sent; going back to the first page sends setOpen(true).
            mainViewModel.setOpen(!webView.canGoBack())
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            Logger.debug("[onPageFinished]: url = $url")
            if (!hasErrorOccurred) {
                try {
                    // Failures while toggling visibility are logged instead of thrown, so
                    // dismissLoading and onPageLoadFinished below still run.
                    placeholder.visibility = View.GONE
                    webView.visibility = View.VISIBLE
                } catch (e: Exception) {
                    Logger.error(e.toString())
                }
            }

            // Runs whether or not an error occurred, balancing showLoading from onViewCreated.
            dismissLoading()

            onPageLoadFinished()
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Cleared on every page start so an error from an earlier page cannot hide a new one.
            hasErrorOccurred = false
        }

        override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
        ) {
            super.onReceivedError(view, request, error)

            val url = request.url
            val method = request.method
            val requestHeaders = request.requestHeaders
            val errorCode = error.errorCode
            val description = error.description
            // Only header names are logged, the values may carry credentials
            CrashlyticsLogger.log(TAG, "WebView onReceivedError: " +
                    "URL=$url, " +
                    "Method=$method, " +
                    "RequestHeaders=${requestHeaders?.keys}, " +
                    "ErrorCode=$errorCode, " +
                    "ErrorDescription=$description", null)

            // Only failures on the primary or secondary web host swap in the placeholder; failures
            // on any other host, such as subresources from elsewhere, are only logged.
            if (request.url.host == getString(StyleIds.primaryWebHost) ||
                    request.url.host == getString(StyleIds.secondaryWebHost)) {
                hasErrorOccurred = true

                try {
                    placeholder.visibility = View.VISIBLE
                    webView.visibility = View.GONE

                    // The retry handler defaults to reload(), which fires onPageStarted and so
                    // clears the error flag before the new attempt.
                    placeholder.setPlaceholderPrimaryButtonOnClicked {
                        onPlaceholderButtonClicked()
                    }
                } catch (e: Exception) {
                    Logger.error(e.toString())
                }
            }
        }

        @Suppress("DEPRECATION")
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            // A null answer from the subclass hook falls back to the default WebViewClient
            // behaviour.
            val result = handleShouldOverrideUrlLoading(view, request)
            return result ?: super.shouldOverrideUrlLoading(view, request)
        }
    }

    /**
     * Subclasses return true to consume the navigation, false to let the WebView load it, or null
     * to use the default behaviour.
     */
    protected open fun handleShouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
    ): Boolean? {
        return null
    }

    protected abstract val placeholder: PlaceholderView

    /**
     * A blank result makes loadWebView return without configuring or loading anything.
     */
    protected abstract suspend fun getUrl(input: T): String

    protected fun isHostOverridden(): Boolean = false

    /** The two above in the property form that the subclasses read. */
    @get:JvmName("hostOverridden")
    protected val isHostOverridden: Boolean get() = isHostOverridden()
    @get:JvmName("overriddenHost")
    protected val overriddenHost: String get() = getOverriddenHost()
    protected fun getOverriddenHost(): String = runBlocking {
        settingsDataSource.settingsFlow.first().developerOptions.webViewHostOverrideValue
    }

    /**
     * Replaces every occurrence of the default web host in the subclass URL with the override
     * host, but only when isHostOverridden() reports true.
     */
    private suspend fun getWebUrl(input: T): String {
        if (isHostOverridden()) {
            return getUrl(input).replace(
                    getString(StyleIds.defaultWebHost),
                    getOverriddenHost()
            )
        }
        return getUrl(input)
    }

    private fun getDomain(url: String): String {
        val uri = URI(url)
        val host = uri.host
        return if (host.startsWith("www.")) host.substring(4) else host
    }

    /**
     * Called after every onPageFinished, including pages that ended in an error.
     */
    protected open fun onPageLoadFinished() {}

    @SuppressLint("SetJavaScriptEnabled")
    fun loadWebView(
            url: String
    ): Job {
        // Runs in the view lifecycle scope, so the returned Job is cancelled when the view is
        // destroyed.
        return viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            if (url.isBlank()) return@launchWhenCreated

            Logger.debug("UserAgent: ${webView.settings.userAgentString}")

            webView.settings.javaScriptEnabled = true
            // The chrome client routes file-chooser requests to uploadCallback, which needs the
            // pickers registered above.
            webView.webChromeClient = FileChooserChromeClient(this@WebViewFragment::uploadCallback)

            webView.webViewClient = getCustomWebViewClient()

            getJavascriptInterface()?.run {
                webView.addJavascriptInterface(this, JS_BRIDGE_OBJECT_NAME)
            }

            webView.settings.domStorageEnabled = true
            webView.settings.databaseEnabled = true

            // Subclasses opt out through isRequiredAuthentication; the unauthenticated branch
            // loads the URL without touching cookies or headers.
            val isAuthRequired = isRequiredAuthentication()

            if (isAuthRequired) {
                // The header accompanies only this initial loadUrl request, while the cookie below
                // is stored in the cookie manager for cookieDomain.
                val headers = mapOf<String, String>(
                        AUTHENTICATION_KEY to "Bearer ${getAuthRepository().getAccessToken()}"
                )

                // Replace any existing cookies with the authorization cookie
                CookieManager.getInstance().let { cookieManager ->
                    removeAllCookiesSuspend(cookieManager)
                    // flush writes the emptied cookie store to persistent storage before the new
                    // cookie is added.
                    cookieManager.flush()

                    "${AUTHENTICATION_KEY}=${getAuthRepository().getAccessToken()}".apply {
                        // Awaited, so loadUrl below starts only after the cookie manager has
                        // reported the Authorization cookie as set.
                        setCookieSuspend(
                                cookieManager,
                                cookieDomain,
                                this
                        )
                    }
                }

                webView.loadUrl(url, headers)
            } else {
                webView.loadUrl(url)
            }
        }
    }

    /**
     * Default is true, meaning every load clears all cookies and sends the access token.
     */
    protected open fun isRequiredAuthentication() = true

    protected open fun onPlaceholderButtonClicked() = webView.reload()

    /**
     * Turns the callback-based removal into a suspending call that returns the callback's Boolean;
     * if the coroutine was cancelled before the result arrived, the cancellation is logged.
     */
    private suspend fun removeAllCookiesSuspend(cookieManager: CookieManager): Boolean =
            suspendCancellableCoroutine { continuation ->
                cookieManager.removeAllCookies { value: Boolean ->
                    continuation.resume(value) { throwable ->
                        Logger.warn(throwable, "Coroutine scope is cancelled")
                    }
                }
            }

    /**
     * Same bridge for setCookie, returning the Boolean reported by the cookie manager.
     */
    private suspend fun setCookieSuspend(cookieManager: CookieManager, url: String, value: String): Boolean =
            suspendCancellableCoroutine { continuation ->
                cookieManager.setCookie(url, value, ValueCallback<Boolean> { value: Boolean ->
                    continuation.resume(value) { throwable ->
                        Logger.warn(throwable, "Coroutine scope is cancelled")
                    }
                })
            }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Paired with dismissLoading in onPageFinished.
        showLoading()
        // Must be assigned before loadWebView runs, because the authenticated branch reads this
        // lateinit property.
        cookieDomain = requireContext().resources.getString(StyleIds.cookieDomain)

        viewLifecycleOwner.lifecycleScope.launch {
            // String.toBoolean gives true only for "true" in any letter case; any other resource
            // value disables debugging.
            WebView.setWebContentsDebuggingEnabled(
                requireContext().getString(StyleIds.webContentsDebuggingEnabled).toBoolean()
            )

            // Callers must store the input under WEBVIEW_INPUT_KEY for this read to find it.
            val input = readArgument<T>(this@WebViewFragment, WEBVIEW_INPUT_KEY)

            // loadWebView only launches its own coroutine, so the back handler is bound right away
            // rather than after the page loads.
            loadWebView(getWebUrl(input))

            bindOnBackPressed()
        }
    }

    private lateinit var cookieDomain: String

    /**
     * Sends a pending intent that opens the account list destination of the main navigation graph
     * in MainActivity.
     */
    protected fun openAccountList() = requireContext().run {
        NavDeepLinkBuilder(this).setGraph(NavGraphIds.main)
                .setDestination(IdRes.accountList)
                .setComponentName(MainActivity::class.java)
                .createPendingIntent()
                .send()
    }

    /*
    * Refresh the access token, and inject the javascript that passes the new token to the web page
    * */
    protected fun refreshToken() {
        // Refresh and template loading run on IO, and only script evaluation switches back to
        // Main, since WebView calls belong on the UI thread.
        viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                var scriptResult = ""
                try {
                    // Any exception here, from the refresh or from loading the template, moves to
                    // the failure branch below.
                    val newAccessToken = refreshTokenHelper.getNewAccessToken(null)
                    scriptResult = webViewHelper
                            .loadTemplate(
                                    JS_FILE_SET_NEW_ACCESS_TOKEN,
                                    mapOf(
                                            JS_KEY_REFRESH_TOKEN_RESULT to STATUS_REFRESH_TOKEN_SUCCESS,
                                            JS_KEY_NEW_ACCESS_TOKEN to newAccessToken
                                    )
                            )
                } catch (e: Exception) {
                    CrashlyticsLogger.log(TAG, "Failed to refresh token caused by: ${e.message}", e)
                    // The error goes through the shared handler and is also logged, so the page is
                    // still told the outcome.
                    fragmentErrorHandleable.handleCommonError(e)
                    // On failure the template is filled with the failure status and no token.
                    scriptResult = webViewHelper
                            .loadTemplate(
                                    JS_FILE_SET_NEW_ACCESS_TOKEN,
                                    mapOf(
                                            JS_KEY_REFRESH_TOKEN_RESULT to STATUS_REFRESH_TOKEN_FAILURE,
                                            JS_KEY_NEW_ACCESS_TOKEN to ""
                                    )
                            )
                }

                withContext(Dispatchers.Main) {
                    try {
                        // The page learns the outcome only through the substituted status and
                        // token values inside the script.
                        webView.evaluateJavascript(scriptResult) { _ ->
                            Logger.debug("Refresh token is successful")
                        }
                    } catch (e: NullPointerException) {
                        // A NullPointerException while reaching the WebView is logged together
                        // with the fragment's current lifecycle state.
                        CrashlyticsLogger.log(
                            TAG,
                            "Somehow, getWebView() returns null at Lifecycle=${lifecycle.currentState.name}",
                            e
                        )
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // Destroyed before super.onDestroyView so the WebView is released while the view hierarchy
        // still exists.
        webView.destroy()
        super.onDestroyView()
    }

    override fun onResume() {
        // Forwards fragment resume and pause to the WebView so its own processing follows the
        // fragment lifecycle.
        webView.onResume()
        super.onResume()
    }

    override fun onPause() {
        webView.onPause()
        super.onPause()
    }
    companion object {
        private const val TAG = "WebViewFragment"
        /**
         * Public so callers can put the input argument under this key when creating a subclass.
         */
        const val WEBVIEW_INPUT_KEY = "input"

        private const val JS_FILE_SET_NEW_ACCESS_TOKEN = "set-new-access-token.js"
        /**
         * Placeholders in the script template that loadTemplate replaces with the token and status
         * values.
         */
        private const val JS_KEY_NEW_ACCESS_TOKEN = "__NEW_ACCESS_TOKEN__"
        private const val JS_KEY_REFRESH_TOKEN_RESULT = "_REFRESH_TOKEN_STATUS_"
        private const val STATUS_REFRESH_TOKEN_SUCCESS = "success"
        private const val STATUS_REFRESH_TOKEN_FAILURE = "failure"
        /**
         * Global name under which page scripts reach the JavaScript interface.
         */
        private const val JS_BRIDGE_OBJECT_NAME = "renvizo"
        private const val AUTHENTICATION_KEY = "Authorization"
    }
}
