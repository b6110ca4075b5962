/*
 * Turns the settings data source's flow into a Result stream for screens that show a loading
 * state.
 */
package usecase2

import app.settings.AppSettings
import com.linecorp.renvizo.core.common.result.Result
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import settings.SettingsDataSource

class GetSettingsUseCase(
    private val settingsDataSource: SettingsDataSource,
) {
    /**
     * The cast widens each Success to Result<AppSettings>, so onStart can emit Loading into the
     * same flow.
     */
    operator fun invoke() = settingsDataSource.settingsFlow
        .map { Result.Success(it) as Result<AppSettings> }
        .onStart {
            emit(Result.Loading)
        }
}
