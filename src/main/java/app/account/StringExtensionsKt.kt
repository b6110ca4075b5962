package app.account

/**
 * Null counts as blank, so isNotBlank is false for null.
 */
@OptIn(kotlin.contracts.ExperimentalContracts::class)
internal fun String?.isNotBlank(): Boolean {
    kotlin.contracts.contract { returns(true) implies (this@isNotBlank != null) }
    return this != null && !isBlank()
}
internal fun String?.isNullOrBlank(): Boolean = this == null || isBlank()

/** A channel id is not blank when it is given and its value is not blank. */
@OptIn(kotlin.contracts.ExperimentalContracts::class)
internal fun com.linecorp.renvizo.core.model.account.ChannelId?.isNotBlank(): Boolean {
    kotlin.contracts.contract { returns(true) implies (this@isNotBlank != null) }
    return this != null && value.isNotBlank()
}

/** The same check in the call form `isNotBlank(channelId)`. */
@OptIn(kotlin.contracts.ExperimentalContracts::class)
@JvmName("isChannelIdNotBlank")
internal fun isNotBlank(channelId: com.linecorp.renvizo.core.model.account.ChannelId?): Boolean {
    kotlin.contracts.contract { returns(true) implies (channelId != null) }
    return channelId.isNotBlank()
}

/** The same check under the name the MyPayment use cases call it by. */
internal fun com.linecorp.renvizo.core.model.account.ChannelId?.isValid(): Boolean = isNotBlank()

/** The same check in the call form `isNotBlank(channelId)` for a channel id given as text. */
@OptIn(kotlin.contracts.ExperimentalContracts::class)
@JvmName("isChannelIdTextNotBlank")
internal fun isNotBlank(channelId: String?): Boolean {
    kotlin.contracts.contract { returns(true) implies (channelId != null) }
    return channelId.isNotBlank()
}
