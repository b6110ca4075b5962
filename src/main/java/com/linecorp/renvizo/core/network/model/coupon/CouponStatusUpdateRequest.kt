/*
 * Request body asking to pause or resume a coupon.
 */
package com.linecorp.renvizo.core.network.model.coupon

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CouponStatusUpdateRequest(val status: Action) {
    @Serializable
    enum class Action { @SerialName("PAUSED") Paused, @SerialName("RESUMED") Resumed }
}
