/*
 * One getting-started step as Moshi reads it. Its adapter requires all five fields and rejects
 * null for each of them.
 */
package com.linecorp.renvizo.onboarding.data.remote.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GettingStartedStep(
    val action: String,
    val topic: String,
    val description: String,
    val name: String,
    val done: Boolean
)
