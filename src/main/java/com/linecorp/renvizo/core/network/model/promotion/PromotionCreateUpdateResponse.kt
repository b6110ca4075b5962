package com.linecorp.renvizo.core.network.model.promotion

import kotlinx.serialization.Serializable

/** The backend's answer to a promotion's create, update, pause, resume or delete: whether it was done. */
@Serializable
data class PromotionCreateUpdateResponse(val success: Boolean)
