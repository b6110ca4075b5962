/*
 * Builds the intent that opens LegalTermsActivity for one kind of legal terms, fixed when the
 * contract is constructed, and ignores the launch input. Each LegalTermsType pairs a title string
 * resource with a function that derives the page URL from a Context. createIntent stores that URL
 * under input and the title under TopAppBarTitle. No result is read back.
 */
package com.linecorp.renvizo.settings.presentation.legalterms

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.annotation.StringRes
import app.common2.Language
import app.resources2.StyleIds
import app.ui.getCurrentLocale

class LegalTermsContract(private val terms: LegalTermsType) : ActivityResultContract<Unit?, Unit>() {

    enum class LegalTermsType(
        @StringRes
        val titleStringRes: Int,
        val urlBuilder: (Context) -> String
    ) {
        PrivacyPolicy(
            titleStringRes = StyleIds.privacy_policy_title,
            urlBuilder = PrivacyPolicyUrlBuilder
        ),
        LineBusinessIdTermsOfUse(
            titleStringRes = StyleIds.business_id_terms_of_use_title,
            urlBuilder = BusinessIdTermsUrlBuilder
        ),
    }

    override fun createIntent(context: Context, input: Unit?): Intent {
        val intent = Intent(context, LegalTermsActivity::class.java)
        // The URL is computed when the intent is built, so it uses the locale current at launch.
        intent.putExtra("input", terms.urlBuilder(context))
        intent.putExtra("TopAppBarTitle", terms.titleStringRes)
        return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?) {}

    private object PrivacyPolicyUrlBuilder : Function1<Context, String> {

        /**
         * Formats the URL string resource with the current locale's language code; for a ja_JP
         * locale, for example, ja is substituted.
         */
        override fun invoke(context: Context): String {
            return context.getString(
                StyleIds.privacy_policy_url,
                getCurrentLocale(Language).language
            )
        }
    }

    private object BusinessIdTermsUrlBuilder : Function1<Context, String> {

        override fun invoke(context: Context): String {
            return context.getString(
                StyleIds.business_id_terms_of_use_url,
                getCurrentLocale(Language).language
            )
        }
    }
}
