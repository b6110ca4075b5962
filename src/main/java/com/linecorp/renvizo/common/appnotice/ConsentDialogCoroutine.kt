package com.linecorp.renvizo.common.appnotice

import androidx.fragment.app.FragmentManager
import app.consent.AcceptConsentDialogFragment
import wf0.a_2

internal suspend fun consentDialogCoroutine(fragmentManager: FragmentManager) {
    a_2.a.a("Displaying Consent Dialog...")

    // The class simple name serves as the fragment tag for the shown dialog.
    AcceptConsentDialogFragment.newInstance()
        .show(fragmentManager, AcceptConsentDialogFragment::class.simpleName)
}
