package com.linecorp.renvizo.settings.presentation.legalterms

/**
 * Shorthands for getting a contract for each document type.
 */
fun privacyPolicyContract() = LegalTermsContract(LegalTermsContract.LegalTermsType.PrivacyPolicy)

fun businessIdTermsContract() =
    LegalTermsContract(LegalTermsContract.LegalTermsType.LineBusinessIdTermsOfUse)

/** The business ID terms under the name the login screen uses. */
fun lineBusinessIdTermsContract() = businessIdTermsContract()
