package com.linecorp.renvizo.settings.presentation.legalterms

/**
 * Shorthands for getting a contract for each document type.
 */
fun privacyPolicyContract() = LegalTermsContract(LegalTermsContract.LegalTermsType.PrivacyPolicy)

fun businessIdTermsContract() =
    LegalTermsContract(LegalTermsContract.LegalTermsType.LineBusinessIdTermsOfUse)
