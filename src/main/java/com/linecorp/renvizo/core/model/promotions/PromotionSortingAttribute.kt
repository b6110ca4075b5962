/*
 * Attributes that promotions can be sorted by, serialized under snake_case names such as
 * started_at.
 */
package com.linecorp.renvizo.core.model.promotions

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PromotionSortingAttribute {
    @SerialName("name")
    Name,

    @SerialName("started_at")
    TimeStarted,

    @SerialName("ended_at")
    TimeEnded,
}
