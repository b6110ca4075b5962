/*
 * Shows the terms of service in a WebView, taking the URL from an activity-scoped view model
 * rather than from getUrl. On creation it passes the launch flag to the view model, starts a fetch
 * and observes termsUrl. A URL loads the page, while a null URL or an error hides the WebView and
 * shows the placeholder. The placeholder's button starts the fetch again, and the up button closes
 * the activity.
 */
package com.linecorp.renvizo.settings.presentation.termsofservice

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import androidx.annotation.Keep
import app.resources2.IdRes
import app.resources2.LayoutRes
import app.route.RenviZoJSInterface
import com.linecorp.renvizo.common.webview.WebViewFragment
import com.linecorp.renvizo.common.widget.placeholder.PlaceholderView
import org.koin.androidx.viewmodel.ext.android.activityViewModel

@Keep
class TermsOfServiceFragment : WebViewFragment<Unit>() {

    override val checkOnboard: Boolean = false

    override fun isRequiredAuthentication(): Boolean = false

    override val checkConsent: Boolean = false

    override val checkAppUpdate: Boolean = false

    override val checkAnnouncements: Boolean = false

    override val placeholder: PlaceholderView
        get() = requireView().findViewById(IdRes.terms_of_service_placeholder)

    override val webView: WebView
        get() = requireView().findViewById(IdRes.terms_of_service_web_view)

    /**
     * Shared with the host activity through Koin, not owned by this fragment.
     */
    private val termsOfServiceViewModel: TermsOfServiceViewModel by activityViewModel()

    override val layout: Int = LayoutRes.fragment_terms_of_service

    override fun onPlaceholderButtonClicked() {
        setData()
    }

    /**
     * Home finishes the whole activity instead of popping the fragment; other items go to the
     * superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            requireActivity().finish()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override suspend fun getUrl(input: Unit): String {
        return ""
    }

    override fun getJavascriptInterface(): RenviZoJSInterface =
        RenviZoJSInterface(
            context = requireContext(),
            fragment = this,
            {},
            {},
            {},
            {}
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag comes from the host activity's intent, where TermsOfServiceContract stores
        // useCurrentVersion under KEY. A null contract input or a missing extra gives false. The
        // mode is set before the first fetch in setData.
        termsOfServiceViewModel.setAgencyMode(
            appUseCurrentTerms = requireActivity().intent.getBooleanExtra(
                TermsOfServiceContract.KEY,
                false
            )
        )
        setData()
        setObserver()
        setPlaceholder()
        // Without this, the fragment would not receive onOptionsItemSelected for the home item.
        setHasOptionsMenu(true)
    }

    private fun setData() {
        // Loading is shown here and dismissed in both observer branches, so each retry pairs one
        // show with one dismiss.
        showLoading()
        termsOfServiceViewModel.retrieveAgencyTermsUrl()
    }

    private fun setObserver() {
        observe(
            termsOfServiceViewModel.termsUrl,
            onResult = { url ->
                dismissLoading()
                if (url != null) {
                    loadWebView(url)
                } else {
                    webView.visibility = View.GONE
                    placeholder.visibility = View.VISIBLE
                }
            },
            onError = {
                dismissLoading()
                webView.visibility = View.GONE
                placeholder.visibility = View.VISIBLE
                handleCommonError(it)
            }
        )
    }

    private fun setPlaceholder() {
        placeholder.setPlaceholderPrimaryButtonOnClicked { setData() }
    }

    companion object {
        private const val TAG = "TermsOfServiceFragment"
    }
}
