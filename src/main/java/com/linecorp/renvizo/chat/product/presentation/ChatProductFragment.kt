/*
 * Loads the chat product web page for one channel and thread into a WebView and turns page events
 * into navigation. getUrl looks up the channel's account to fill a path template, then prefixes
 * the base URL. The JavaScript interface pops this screen off the back stack when the page opens a
 * chat or finishes, and routes token refresh and account listing requests to this fragment's
 * refreshToken and openAccountList.
 */
package com.linecorp.renvizo.chat.product.presentation

import android.webkit.WebView
import androidx.annotation.Keep
import androidx.navigation.fragment.findNavController
import app.repository.AccountRepository
import app.resources2.IdRes
import app.resources2.LayoutRes
import app.resources2.StyleIds
import app.route.RenviZoJSInterface
import com.linecorp.renvizo.common.webview.WebViewFragment
import com.linecorp.renvizo.common.widget.placeholder.PlaceholderView
import com.linecorp.renvizo.core.model.account.ChannelId
import org.koin.android.ext.android.inject

@Keep
class ChatProductFragment : WebViewFragment<ChatProductWebInput>() {
    private val accountRepository by inject<AccountRepository>()

    override fun getJavascriptInterface() = RenviZoJSInterface(
        context = requireContext(),
        activityResultCaller = this,
        onOpenChat = { _ -> webView.post { findNavController().popBackStack() } },
        onFinish = { webView.post { findNavController().popBackStack() } },
        onRefreshToken = { this@ChatProductFragment.refreshToken() },
        onOpenAccountListing = { this@ChatProductFragment.openAccountList() }
    )

    override val layout = LayoutRes.fragment_chat_product

    /**
     * Both views are looked up on every read through requireView, so they may only be used after
     * the fragment's view exists.
     */
    override val placeholder: PlaceholderView
        get() = requireView().findViewById(IdRes.chat_product_placeholder)

    override val webView: WebView
        get() = requireView().findViewById(IdRes.chat_product_web_view)

    override suspend fun getUrl(input: ChatProductWebInput): String {
        // If no account is found, defaultSearchId is passed to the template as null instead of
        // stopping the load.
        val oa = accountRepository.getAccount(ChannelId(input.channelId))
        val args = String.format(
            requireContext().getString(StyleIds.chat_product_path),
            input.channelId,
            oa?.defaultSearchId,
            input.threadId
        )
        // The result is the base URL, one slash, then the formatted path; neither part is trimmed
        // before joining.
        return requireContext().getString(StyleIds.web_base_url) + "/" + args
    }
}
