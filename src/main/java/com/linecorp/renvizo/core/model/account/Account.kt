/*
 * Models one account with its channel id, search ids, profile details, role and status, with
 * equality, hashing and a text form written by hand over all seven fields. Role and Status are
 * serializable enums whose serial names match their value strings, except Role.Unknown, which
 * serializes as an empty string while its value is "unknown". Each fromValue maps free text to an
 * entry without throwing.
 */
package com.linecorp.renvizo.core.model.account

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A plain class rather than a data class, so it has no copy; the equals, hashCode and toString
 * below replace the generated ones.
 */
class Account(
    val id: ChannelId,
    val defaultSearchId: String,
    val searchId: String,
    val profileImageUrl: String,
    val displayName: String,
    val role: Role,
    val status: Status
) {
    /** The channel id as text, as the account list shows and selects it. */
    val channelId: String get() = id.value

    @Serializable
    enum class Status(val value: String) {
        @SerialName("active")
        Active("active"),
        @SerialName("suspend")
        Suspend("suspend"),
        ;
        companion object {
            // Case-insensitive match on value; unmatched names fall back to Active.
            fun fromValue(name: String): Status {
                // lowercase() ignores the device locale, so "ACTIVE" maps to Active on any device,
                // while "deleted" finds nothing and gives Active.
                val lowerName = name.lowercase()
                return entries.find { it.value.lowercase() == lowerName } ?: Active
            }
        }
    }

    @Serializable
    enum class Role(val value: String) {
        @SerialName("admin")
        Admin("admin"),
        @SerialName("adv_marketer")
        AdvMarketer("adv_marketer"),
        @SerialName("marketer")
        Marketer("marketer"),
        @SerialName("basic_operator")
        BasicOperator("basic_operator"),
        @SerialName("basic_operator_no_send")
        BasicOperatorNoSend("basic_operator_no_send"),
        @SerialName("basic_operator_no_stat")
        BasicOperatorNoStat("basic_operator_no_stat"),
        @SerialName("viewer")
        Viewer("viewer"),
        /**
         * Both fromValue("") and fromValue("unknown") yield this entry: the first through the
         * fallback, the second by matching value.
         */
        @SerialName("")
        Unknown("unknown"),
        ;

        companion object {
            // Case-insensitive match on value; unmatched names fall back to Unknown.
            fun fromValue(name: String): Role {
                val lowerName = name.lowercase()
                return entries.find { it.value.lowercase() == lowerName } ?: Unknown
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Account) return false

        if (id != other.id) return false
        if (defaultSearchId != other.defaultSearchId) return false
        if (searchId != other.searchId) return false
        if (profileImageUrl != other.profileImageUrl) return false
        if (displayName != other.displayName) return false
        if (role != other.role) return false
        if (status != other.status) return false

        return true
    }

    /**
     * Mixes the same seven fields that equals compares, so a field added to one must be added to
     * both.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + defaultSearchId.hashCode()
        result = 31 * result + searchId.hashCode()
        result = 31 * result + profileImageUrl.hashCode()
        result = 31 * result + displayName.hashCode()
        result = 31 * result + role.hashCode()
        result = 31 * result + status.hashCode()
        return result
    }

    override fun toString(): String {
        return "Account(id=${id.value}," +
                " defaultSearchId=$defaultSearchId," +
                " searchId=$searchId," +
                " profileImageUrl=$profileImageUrl," +
                " displayName=$displayName," +
                " role=$role," +
                " status=$status)"
    }
}
