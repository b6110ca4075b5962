/*
 * Shows legal terms in a WebView and loads the URL it receives as input unchanged. It overrides
 * the onboarding, authentication, consent, app update and announcement flags to false. It finds
 * its placeholder and WebView by id in its own layout.
 */
package com.linecorp.renvizo.settings.presentation.legalterms

import android.webkit.WebView
import androidx.annotation.Keep
import app.resources2.IdRes
import app.resources2.LayoutRes
import com.linecorp.renvizo.common.webview.WebViewFragment
import com.linecorp.renvizo.common.widget.placeholder.PlaceholderView

@Keep
class LegalTermsFragment : WebViewFragment<String>() {

    override val checkOnboard: Boolean = false

    override fun isRequiredAuthentication(): Boolean = false

    override val checkConsent: Boolean = false

    override val checkAppUpdate: Boolean = false

    override val checkAnnouncements: Boolean = false

    /**
     * This is looked up on every access, so it works only while the fragment's view exists.
     */
    override val placeholder: PlaceholderView
        get() = requireView().findViewById(IdRes.legal_terms_placeholder)

    override val webView: WebView
        get() = requireView().findViewById(IdRes.legal_terms_web_view)

    override val layout: Int = LayoutRes.fragment_legal_terms

    override suspend fun getUrl(input: String): String {
        return input
    }

    companion object {
        private const val TAG = "PrivacyPolicyFragment"
    }
}
