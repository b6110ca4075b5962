/*
 * Forwards the usage-allowed flag to the data source as its third-party tracking setting.
 */
package usecase2

import settings.SettingsDataSource

class SetUsageAllowedUseCase(
    private val settingsDataSource: SettingsDataSource,
) {
    suspend fun setAllowed(isAllowed: Boolean) {
        settingsDataSource.updateAllowThirdPartyTracking(isAllowed)
    }
}
