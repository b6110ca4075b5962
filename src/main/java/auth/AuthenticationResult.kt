/*
 * Pairs a sign-in stage with the channel id it applies to.
 */
package auth

data class AuthenticationResult(
    val state: AuthState,
    val channelId: String,
)
