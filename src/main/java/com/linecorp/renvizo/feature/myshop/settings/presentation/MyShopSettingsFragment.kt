/*
 * Shows the shop settings page in a WebView screen, most of whose behavior comes from
 * WebViewFragment. The page URL is built from a required channelId argument and the matching
 * account's default search id, looked up through AccountRepository. Script on the page can call
 * back into the app through the interface built here to go back, refresh a token, open the account
 * list or move to an app route.
 */
package com.linecorp.renvizo.feature.myshop.settings.presentation

import android.webkit.WebView
import androidx.navigation.fragment.findNavController
import com.linecorp.renvizo.common.webview.WebViewFragment
import com.linecorp.renvizo.common.widget.placeholder.PlaceholderView
import com.linecorp.renvizo.core.model.account.ChannelId
import myshop.R
import navigation.destinations.DestinationNavigator
import org.koin.android.ext.android.inject
import app.repository.AccountRepository
import app.route.AppRoute
import app.route.RenviZoJSInterface

class MyShopSettingsFragment : WebViewFragment<Unit>() {

    private val accountRepository: AccountRepository by inject()

    /**
     * Both views are looked up on every access through requireView, so reading them before the
     * view is created or after it is destroyed throws.
     */
    override val placeholder: PlaceholderView get() = requireView().findViewById<PlaceholderView>(R.id.placeholder_view)
    override val webView: WebView get() = requireView().findViewById<WebView>(R.id.web_view)

    override val layout get() = R.layout.fragment_my_shop_settings

    override fun hideActionBar(): Boolean = true

    /**
     * The callbacks are passed to RenviZoJSInterface by position, except navigate, which is named;
     * the first one does nothing on this screen.
     */
    override fun getJavascriptInterface(): RenviZoJSInterface {
        return RenviZoJSInterface(
            requireContext(),
            this,
            {
                // do nothing
            },
            { requireActivity().onBackPressed() },
            { refreshToken() },
            { openAccountList() },
            navigate = { routeName ->
                DestinationNavigator.navigateToDestination(
                    findNavController(),
                    activity,
                    AppRoute.typeOf(routeName)
                )
            }
        )
    }

    override suspend fun getUrl(input: Unit): String {
        // A missing channelId argument stops URL building with IllegalArgumentException, not a
        // blank page.
        val channelId = arguments?.getString("channelId")
            ?: throw IllegalArgumentException("channelId must be provided!")

        // searchId is null when no account matches or the account has no default, and it is still
        // passed on to format.
        val searchId = accountRepository.getAccount(ChannelId(channelId))?.defaultSearchId

        // The URL is the base URL, a slash, then the path format filled with channelId first and
        // searchId second.
        return requireContext().getString(R.string.my_shop_base_url) + "/" +
            requireContext().getString(R.string.my_shop_settings_path_format).format(channelId, searchId)
    }

    companion object
}
