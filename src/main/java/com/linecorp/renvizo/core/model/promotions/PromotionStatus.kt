/*
 * Promotion states serialized under upper-case names; Paused maps to PAUSE rather than PAUSED.
 */
package com.linecorp.renvizo.core.model.promotions

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PromotionStatus {
    @SerialName("SCHEDULED")
    Scheduled,

    @SerialName("ACTIVE")
    Active,

    @SerialName("PAUSE")
    Paused,

    @SerialName("ENDED")
    Ended,
}
