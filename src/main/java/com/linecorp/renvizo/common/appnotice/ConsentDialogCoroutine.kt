/*
 * Shows a new accept-consent dialog on the given fragment manager, tagged with the dialog class's
 * simple name.
 */
package com.linecorp.renvizo.common.appnotice

import androidx.fragment.app.FragmentManager
import app.consent.AcceptConsentDialogFragment
import timber.log.Timber

internal suspend fun consentDialogCoroutine(fragmentManager: FragmentManager) {
    Timber.d("Displaying Consent Dialog...")

    AcceptConsentDialogFragment.newInstance()
        .show(fragmentManager, AcceptConsentDialogFragment::class.simpleName)
}
