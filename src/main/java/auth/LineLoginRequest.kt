/*
 * Carries the channel id and environment name used to build the login intent.
 */
package auth

data class LineLoginRequest(val appChannelId: String, val appEnvName: String)
