/*
 * Names each settings destination, and key returns the constant's name, so FeePolicy gives
 * "FeePolicy".
 */
package app.settings.nav

enum class SettingsScreen() {
    Main,
    MyShopSettings,
    NotificationSettings,
    LanguageSettings,
    PrivacyPolicy,
    TermsOfService,
    FeePolicy,
    DeveloperOptions,
    LogOutConfirmationDialog,
    ;

    val key = name

    companion object {
    }
}
