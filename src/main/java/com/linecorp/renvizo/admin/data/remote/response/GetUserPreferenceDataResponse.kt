/*
 * Carries one user's preference record, parsed by JsonKey field names: business and customer IDs
 * plus consent and onboarding flags.
 */
package com.linecorp.renvizo.admin.data.remote.response

import json.JsonKey

data class GetUserPreferenceDataResponse(
    @field:JsonKey("businessId") val businessId: String,
    @field:JsonKey("consented") val consented: Boolean,
    @field:JsonKey("onboarded") val onboarded: Boolean,
    @field:JsonKey("customerId") val customerId: String
)
