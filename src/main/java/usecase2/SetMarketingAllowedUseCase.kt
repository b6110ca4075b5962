/*
 * Stores the marketing-allowed flag through the data source's experimental
 * quick-reply-on-notification update.
 */
package usecase2

import settings.SettingsDataSource

class SetMarketingAllowedUseCase(
    private val settingsDataSource: SettingsDataSource,
) {
    suspend fun setAllowed(isAllowed: Boolean) {
        settingsDataSource.updateExperimentalQuickReplyOnNotification(isAllowed)
    }
}
