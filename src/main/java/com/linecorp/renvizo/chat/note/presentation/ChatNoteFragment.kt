/*
 * Shows a chat note page in a WebView and hands it the thread data once loading ends. getUrl joins
 * the base URL with a path format filled by the channel id. onPageLoadFinished then reads the
 * "input" argument, serializes it with Gson into the chat-note.js template and runs the script. If
 * that argument is absent or null, it shows a toast instead. When the page asks to open a chat or
 * to finish, this fragment is popped off the back stack.
 */
package com.linecorp.renvizo.chat.note.presentation

import android.webkit.WebView
import android.widget.Toast
import androidx.annotation.Keep
import androidx.navigation.fragment.findNavController
import args.FlagReader
import com.google.gson.Gson
import com.linecorp.renvizo.common.webview.WebViewFragment
import com.linecorp.renvizo.common.widget.placeholder.PlaceholderView
import app.route.RenviZoJSInterface
import logging.Logger
import app.resources2.IdRes
import app.resources2.LayoutRes
import app.resources2.StyleIds

@Keep
class ChatNoteFragment : WebViewFragment<ProfileNoteWebInput>() {
    companion object {
        private const val JS_FILE_LOAD_NOTE = "chat-note.js"
        private const val JS_THREAD_KEY = "__THREAD__"
    }

    override fun getJavascriptInterface(): RenviZoJSInterface {
        return RenviZoJSInterface(
            context = requireContext(),
            activityResultCaller = this,
            onOpenChat = { _ -> this.webView.post {
                findNavController().popBackStack()
            } },
            onFinish = { this.webView.post {
                findNavController().popBackStack()
            } },
            onRefreshToken = { refreshToken() },
            onOpenAccountListing = { openAccountList() },
        )
    }

    override val layout: Int
        get() = LayoutRes.fragmentChatNote

    override val placeholder: PlaceholderView
        get() = requireView().findViewById(IdRes.chatNotePlaceholder)

    override val webView: WebView
        get() = requireView().findViewById(IdRes.chatNoteWebView)

    override suspend fun getUrl(input: ProfileNoteWebInput): String {
        val baseUrl = requireContext().getString(StyleIds.webBaseUrl)
        val userPathFormat = requireContext().getString(StyleIds.chatNotePathFormat)
        // For example, format "n/%s" with channel "42" gives "n/42".
        val userPath = String.format(userPathFormat, input.getChannelId())
        return "$baseUrl/$userPath"
    }

    override fun onPageLoadFinished() {
        // A non-null value of another type would throw ClassCastException at this cast.
        val input = FlagReader.read(this, "input") as ProfileNoteWebInput?
        if (input != null) {
            // Keys follow @SerializedName, so the script gets user, channelId and threadId fields.
            val thread = Gson().toJson(input)
            val javascript = webViewHelper.loadTemplate(
                fileName = JS_FILE_LOAD_NOTE,
                params = mapOf(JS_THREAD_KEY to thread)
            )
            this.webView.evaluateJavascript(javascript) { result ->
                Logger.log("evaluate javascript result = $result")
            }
        } else {
            Toast.makeText(
                this@ChatNoteFragment.context,
                "Something went wrong, please try again later or contact MyShop.",
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
