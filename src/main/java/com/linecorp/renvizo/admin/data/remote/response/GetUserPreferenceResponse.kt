/*
 * Wraps the user preference record found under the JSON "data" key.
 */
package com.linecorp.renvizo.admin.data.remote.response

import json.JsonKey

data class GetUserPreferenceResponse(
    @field:JsonKey("data") val data: GetUserPreferenceDataResponse
)
