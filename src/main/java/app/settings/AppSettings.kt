/*
 * Holds app-wide flags for third-party tracking and notification quick reply, plus developer
 * options: WebView host and layout-service JWT overrides with enable flags, and a custom WebView
 * JWT value.
 */
package app.settings

data class AppSettings(
    val allowThirdPartyTracking: Boolean,
    val experimentalQuickReplyOnNotificationEnabled: Boolean,
    val developerOptions: DeveloperOptions,
) {

    data class DeveloperOptions(
        val webViewHostOverrideEnabled: Boolean,
        val webViewHostOverrideValue: String,
        val webViewCustomBpJwtValue: String,
        val layoutServiceJwtOverrideEnabled: Boolean,
        val layoutServiceJwtOverrideValue: String,
    )
}
