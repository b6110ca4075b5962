package com.linecorp.renvizo.core.model.data.ralnorio

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.threeten.bp.ZonedDateTime

data class RalnoRio(
    val id: String,
    val type: String,
    val version: String,
    val textEn: String,
    val textTh: String,
    val timeCreated: ZonedDateTime?,
    val timeUpdated: ZonedDateTime?
) {
    /**
     * The type property stays a plain String; these constants serialize as "mypayment" and
     * "gifting".
     */
    @Serializable
    enum class Type {
        @SerialName("mypayment") MyPayment,
        @SerialName("gifting") Gifting
    }

    enum class ConsentResult {
        Success, AlreadyAccepted, Failure
    }

    /** The consent's acceptance as the repository answers it. */
    typealias ConsentStatus = ConsentResult

    /** The consent that the channel accepted, as the terms' agreement answers it. */
    typealias Agreement = RalnoRio
}
