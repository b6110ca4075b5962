/*
 * Both setters write through the data source's layout-service JWT token update, one passing a
 * String and one a Boolean.
 */
package usecase2

import settings.SettingsDataSource

class UpdateSettingsUseCase(
    private val settingsDataSource: SettingsDataSource,
) {
    suspend fun setPushToken(token: String) {
        settingsDataSource.updateLayoutServiceJwtToken(token)
    }

    suspend fun setNotificationEnabled(enabled: Boolean) {
        settingsDataSource.updateLayoutServiceJwtToken(enabled)
    }
}
