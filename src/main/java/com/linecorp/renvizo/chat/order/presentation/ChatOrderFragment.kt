/*
 * Shows an order list or order creator web page in a WebView, building its URL from the input and
 * the channel's account. getUrl picks a URL format string by type, fills in the channel id,
 * default search id and thread id, and joins the result to a base URL. The JavaScript bridge lets
 * the page go back, close, refresh a token or open an account list.
 */
package com.linecorp.renvizo.chat.order.presentation

import android.webkit.WebView
import androidx.annotation.Keep
import androidx.navigation.fragment.findNavController
import com.linecorp.renvizo.chat.presentation.ChatActivityContract.ChatEntryPoint
import com.linecorp.renvizo.common.webview.WebViewFragment
import com.linecorp.renvizo.common.widget.placeholder.PlaceholderView
import com.linecorp.renvizo.core.model.account.ChannelId
import app.route.RenviZoJSInterface
import org.koin.android.ext.android.inject
import app.repository.AccountRepository

@Keep
class ChatOrderFragment : WebViewFragment<ChatOrderWebInput>() {
    override val layout: Int
        get() = R.layout.chat_order_fragment
    override val webView: WebView
        get() = requireView().findViewById(R.id.webView)
    override val placeholder: PlaceholderView
        get() = requireView().findViewById(R.id.placeholder)

    override fun getJavascriptInterface(): RenviZoJSInterface {
            // goBack and requestClose both pop the back stack through webView.post, so the pop
            // runs on the UI thread whichever thread invokes the callback.
            return RenviZoJSInterface(
                context = requireContext(),
                fragment = this,
                goBack = {
                    webView.post {
                        findNavController().popBackStack()
                    }
                },
                requestClose = {
                    webView.post {
                        findNavController().popBackStack()
                    }
                },
                requestRefresh = {
                    refreshToken()
                },
                requestAccountList = {
                    openAccountList()
                }
            )
        }

    private var chatActivityReferrerCategory = ChatEntryPoint.RenviZoApp

    private val accountRepository: AccountRepository by inject()

    override suspend fun getUrl(input: ChatOrderWebInput): String {
        chatActivityReferrerCategory = input.referrerCategory
        // The account may be absent, and then null is passed to the format.
        val account = accountRepository.getAccount(ChannelId(input.channelId))

        val urlFormat = when (input.type) {
            ChatOrderType.ORDER_LIST -> {
                R.string.chat_order_list_url_format
            }
            ChatOrderType.ORDER_CREATOR -> {
                R.string.chat_order_creator_url_format
            }
        }.let(requireContext()::getString)
        // Arguments are positional: channel id, then search id, then thread id; each format string
        // decides which it uses. The base URL B and path P become "B/P", so neither string should
        // add its own joining slash.
        val path = String.format(urlFormat, input.channelId, account?.defaultSearchId, input.threadId)
        val baseUrl = requireContext().getString(R.string.chat_order_base_url)
        return "$baseUrl/$path"
    }
}
