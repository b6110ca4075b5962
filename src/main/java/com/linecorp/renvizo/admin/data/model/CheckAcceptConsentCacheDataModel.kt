/*
 * Pairs an accept-consent flag with a Long stored_at, both fields annotated c_2.
 */
package com.linecorp.renvizo.admin.data.model

import xg.c_2

data class CheckAcceptConsentCacheDataModel(
    @field:c_2("is_accept_consent") val isAcceptConsent: Boolean,
    @field:c_2("stored_at") val storedAt: Long,
)
