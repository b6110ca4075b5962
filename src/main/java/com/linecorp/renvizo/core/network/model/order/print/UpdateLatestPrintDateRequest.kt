/*
 * Request body that sends several order numbers as a JSON list under order_no.
 */
package com.linecorp.renvizo.core.network.model.order.print

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpdateLatestPrintDateRequest(
    @SerialName("order_no")
    val orderNo: List<String>,
)
