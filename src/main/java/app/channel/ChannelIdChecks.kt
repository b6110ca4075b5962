package app.channel

import com.linecorp.renvizo.core.model.account.ChannelId

/** A channel id is valid when it is given and its value is not blank. */
fun ChannelId?.isValid(): Boolean = this != null && validation.isValidChannelId(value)
