/*
 * Passes the enabled flag, host URL and token to the data source's web-view host override update.
 */
package usecase2

import settings.SettingsDataSource

class SetBusinessProfileUseCase(
    private val settingsDataSource: SettingsDataSource,
) {
    suspend fun setBusinessProfile(enabled: Boolean, hostUrl: String, bpJwt: String) {
        settingsDataSource.updateWebViewHostOverride(enabled, hostUrl, bpJwt)
    }

}
