/*
 * Serializable request model holding one string field, value.
 */
package com.linecorp.renvizo.core.network.model.onboarding.form.draft

import kotlinx.serialization.Serializable

@Serializable
data class FormDraftRequest(
    val value: String
)
