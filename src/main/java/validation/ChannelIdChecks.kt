package validation

/** A channel id (as a string) is valid when it is given and not blank. */
fun isValidChannelId(channelId: String?): Boolean = !channelId.isNullOrBlank()
