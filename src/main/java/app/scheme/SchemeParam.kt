/*
 * Holds a nullable channelId that defaults to an empty string when it is omitted.
 */
package app.scheme

data class SchemeParam(
    val channelId: String? = "",
)
