/*
 * Hosts a web page in a Compose-built WebView and routes the page's requests back to native code:
 * opening a chat thread, refreshing the access token, picking images, opening the account list and
 * finishing. The screen receives these handlers as function references, and each handler either
 * launches an activity-result contract or evaluates a script in the WebView. The picker handlers
 * share the filePathCallback field: onShowFileChooser stores it before launching, and the result
 * handlers clear it afterwards. Intent extras built by the companion factory seed the view model
 * state and decide whether cookies are reset in onCreate.
 */
package com.linecorp.renvizo.common.webview

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavDeepLinkBuilder
import auth.AuthViewModel
import com.linecorp.renvizo.MainActivity
import com.linecorp.renvizo.R
import com.linecorp.renvizo.chat.presentation.ChatActivityContract
import com.linecorp.renvizo.chat.presentation.ChatExtra
import logging.Logger
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import app.repository.ChannelPreferences
import app.di8.Result as Resource
import theme.AppTheme
import app.auth3.AuthService
import webview.rememberWebViewWithLifecycle

class RenviZoWebViewActivity : AppCompatActivity() {
    private val session: ChannelPreferences by inject()
    private val tokenManager: AuthService by inject()
    private val jsAssetLoader: AssetTemplateLoader by inject()
    private val webViewModel: AuthViewModel by inject()
    /**
     * The view model's saved state is seeded from the intent extras, or from an empty Bundle when
     * the intent carries none.
     */
    private val webViewState: WebViewViewModel by stateViewModel(state = { intent?.extras ?: Bundle() })
    /**
     * Lazy, so the intent is read on first use rather than at construction; it is false when the
     * extra is absent.
     */
    private val authRequired: Boolean by lazy {
        intent.getBooleanExtra("authRequired", false)
    }
    /**
     * Holds the page's pending chooser callback between onShowFileChooser and the matching picker
     * result.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Assigned from the composition's LaunchedEffect, so it stays null until the first composition
     * has run.
     */
    private var webView: WebView? = null
    /**
     * Launchers are created as field initializers, so they are registered during construction,
     * before the activity starts.
     */
    private val openChatLauncher: ActivityResultLauncher<ChatExtra> = registerForActivityResult(ChatActivityContract(), ::onAuthResult)
    private val singleImageLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent()) { onImagePicked(it) }
    private val multiImageLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { onImagesPicked(it) }

    /**
     * Does nothing when no channel id is stored; otherwise the asset id becomes the thread id of
     * the opened chat.
     */
    private fun onOpenChat(assetId: String) {
        session.channelId?.run {
            openChatLauncher.launch(
                ChatExtra(
                    channelId = this,
                    threadId = assetId,
                )
            )
        }
    }

    /**
     * Moves registration of the observer onto the UI thread before subscribing with this activity
     * as the lifecycle owner.
     */
    private fun onRefreshToken(webView: WebView) {
        runOnUiThread {
            observeRefreshToken(webView)
        }
    }

    private fun observeRefreshToken(webView: WebView) {
        webViewModel.refreshToken().observe(this) {
            onTokenResult(webView, it)
        }
    }

    private fun onTokenResult(webView: WebView, result: Resource<String>) {
        // Success and failure fill the same template, and only the status and token placeholders
        // differ, so the page hears the outcome either way; Loading sends nothing.
        when (result) {
            is Resource.Loading -> {
                // NO OP
            }

            is Resource.Success -> {
                val newToken = result.data
                val newTokenScript = jsAssetLoader.loadTemplate(
                    "set-new-access-token.js",
                    mapOf(
                        "_REFRESH_TOKEN_STATUS_" to "success",
                        "__NEW_ACCESS_TOKEN__" to newToken
                    )
                )
                // post queues the evaluation on the WebView's thread, and the log line runs in the
                // script's completion callback.
                webView.post {
                    webView.evaluateJavascript(newTokenScript) {
                        Logger.d("Refresh token is successful")
                    }
                }
            }

            is Resource.Error -> {
                val e = result.throwable
                // On failure the token placeholder is filled with an empty string alongside the
                // "failure" status.
                val newTokenScript = jsAssetLoader.loadTemplate(
                    "set-new-access-token.js",
                    mapOf(
                        "_REFRESH_TOKEN_STATUS_" to "failure",
                        "__NEW_ACCESS_TOKEN__" to ""
                    )
                )
                webView.post {
                    webView.evaluateJavascript(newTokenScript) {
                        Logger.e("Refresh token is failure, error : $e")
                    }
                }
            }
        }
    }

    private fun onShowFileChooser(fileChooserParams: WebChromeClient.FileChooserParams, filePathCallback: ValueCallback<Array<Uri>>) {
        // Stored before launching so that the picker result can be delivered back to the page.
        this.filePathCallback = filePathCallback
        // Only the two open modes launch a picker, both limited to images; any other mode launches
        // nothing and leaves the stored callback unanswered.
        when (fileChooserParams.mode) {
            WebChromeClient.FileChooserParams.MODE_OPEN -> {
                singleImageLauncher.launch(
                    "image/*"
                )
            }

            WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE -> {
                multiImageLauncher.launch(
                    "image/*"
                )
            }
        }
    }

    private fun onAuthResult(success: Unit) {}

    private fun onImagePicked(uri: Uri?) {
        // A chosen uri is wrapped in a one-element array.
        filePathCallback?.onReceiveValue(uri?.let { arrayOf(it) })
        // Cleared whether or not an image was chosen. On cancel (null uri) the callback gets
        // null.
        filePathCallback = null
    }

    private fun onImagesPicked(uri: List<Uri>?) {
        // When the list is null, no value is delivered, but the callback is still cleared below.
        uri?.run {
            val array = toTypedArray()
            filePathCallback?.onReceiveValue(
                array
            )
        }
        filePathCallback = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {

            AppTheme {
                val webView = rememberWebViewWithLifecycle()

                LaunchedEffect(webView) {
                    webView.apply {
                        this@RenviZoWebViewActivity.webView = webView
                    }
                }

                // The Authorization header is built as "Bearer " plus the access token read at
                // composition time.
                RenviZoWebViewScreen(
                    view = webView,
                    webViewState = webViewState,
                    headers = mapOf("Authorization" to "Bearer ${tokenManager.accessToken}"),
                    openChat = ::onOpenChat,
                    finish = ::finish,
                    refreshToken = ::onRefreshToken,
                    showFileChooser = ::onShowFileChooser,
                    openAccountList = ::openAccountList,
                )
            }
        }

        // For pages that need auth, all existing cookies are removed and flushed first. Then a
        // single Authorization cookie holding the current token is set for the base API URL from
        // resources.
        if (authRequired) {
            val cookieManager = CookieManager.getInstance()
            cookieManager.removeAllCookies(null)
            cookieManager.flush()
            cookieManager.setCookie(
                resources.getString(R.string.base_sticker_api_url),
                "Authorization=${tokenManager.accessToken};"
            )
        }
    }

    /**
     * Builds a deep-link pending intent into MainActivity's navigation graph at the account
     * destination and sends it at once.
     */
    private fun openAccountList() {
        NavDeepLinkBuilder(this.application)
            .setGraph(R.navigation.main_navigation)
            .setDestination(R.id.account_navigation)
            .setComponentName(MainActivity::class.java)
            .createPendingIntent()
            .send()
    }

    /**
     * invoke lets callers write RenviZoWebViewActivity(context, url) to get an Intent. The extra
     * keys must match the ones read by authRequired and the view model state. By default auth,
     * JavaScript, DOM storage, database and file access are on, the top bar is hidden and there is
     * no title.
     */
    companion object IntentFactory {
        operator fun invoke(
            context: Context,
            url: String,
            title: String? = null,
            isTopBarShown: Boolean = false,
            isAuthRequired: Boolean = true,
            isJsEnabled: Boolean = true,
            isDomStorageEnabled: Boolean = true,
            isDbEnabled: Boolean = true,
            isAllowFileAccess: Boolean = true,
        ): Intent {
            return Intent(context, RenviZoWebViewActivity::class.java)
                .putExtra("url", url)
                .putExtra("title", title)
                .putExtra("topBarShown", isTopBarShown)
                .putExtra("authRequired", isAuthRequired)
                .putExtra("jsEnabled", isJsEnabled)
                .putExtra("domStorageEnabled", isDomStorageEnabled)
                .putExtra("dbEnabled", isDbEnabled)
                .putExtra("allowFileAccess", isAllowFileAccess)
        }

        /** The intent for a page with the defaults, as the launch-scheme resolver opens one. */
        fun getIntent(context: Context, url: String): Intent = invoke(context, url)
    }
}
