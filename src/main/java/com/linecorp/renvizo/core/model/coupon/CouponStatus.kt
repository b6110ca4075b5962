/*
 * Lists the coupon states with their serialised names, plus Unknown, which has no explicit name
 * and is left out of the known entries used as listing defaults.
 */
package com.linecorp.renvizo.core.model.coupon

import kotlinx.collections.immutable.toImmutableSet
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class CouponStatus {
    @SerialName("SCHEDULED")
    Scheduled,

    @SerialName("ACTIVE")
    Active,

    @SerialName("PAUSED")
    Paused,

    @SerialName("ENDED")
    Ended,

    Unknown;

    companion object {
        val knownEntries by lazy { entries.filter { it != Unknown }.toImmutableSet() }

        /** A listing that names no status asks for every known one. */
        fun defaultStatuses() = knownEntries
    }
}
