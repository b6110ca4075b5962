package app.channel

import com.linecorp.renvizo.core.model.account.ChannelId

/** A channel id is valid when it is given and its value is not blank. */
fun ChannelId?.isValid(): Boolean = this != null && validation.isValidChannelId(value)

/** The channel id under this package's name (the coupon pickers' view models). */
typealias ChannelId = com.linecorp.renvizo.core.model.account.ChannelId

/** A channel id is specified when it is valid. */
fun ChannelId?.isSpecified(): Boolean = isValid()
