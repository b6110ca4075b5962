package com.linecorp.renvizo.settings.presentation.termsofservice

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class TermsOfServiceContract :
    ActivityResultContract<TermsOfServiceContract.ActivityContract?, Unit>() {

    override fun createIntent(
        context: Context,
        input: ActivityContract?
    ): Intent {
        return Intent(context, TermsOfServiceActivity::class.java).apply {
            // A null input sends false, so the extra is always present.
            putExtra(KEY, input?.useCurrentVersion ?: false)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?) = Unit

    data class ActivityContract(
        val useCurrentVersion: Boolean
    )

    /** The contract's input (none counts as not the current version), under the name the consent prompt launches it by. */
    typealias TermsOfServiceInput = ActivityContract?

    companion object {
        /**
         * TermsOfServiceFragment reads the flag under this key.
         */
        const val KEY = "terms_of_service_contract"
    }
}
