/*
 * Reports a channel's form maintenance status by pointing the feature-toggle source at that
 * channel and then mapping the source's state. The update must run before the mapping because the
 * mapper reads the same source object.
 */
package app.mypayment.usecase

import app.account.isValid
import app.repository.ChannelPreferences
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.account.ChannelId
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentFormUnderMaintenanceException
import toggle.MaintenanceInfoMapper
import toggle.unleash.FeatureToggleSource

class GetMyPaymentFormMaintenanceInfoUseCase(
    private val userRepository: ChannelPreferences,
    private val featureToggleDataSource: FeatureToggleSource,
) {
    suspend fun getMaintenanceInfo(
        channelId: ChannelId?,
    ): Result<MyPaymentFormUnderMaintenanceException.Status> {
        val actualChannelId = channelId ?: userRepository.getChannelId()

        require(actualChannelId.isValid())

        // Exceptions from the update or the mapping become Result.Error, but a failed require
        // above still throws.
        return try {
            // Update the Feature Toggle data source with the specified channel ID
            featureToggleDataSource.updateChannelId(actualChannelId)

            Result.Success(MaintenanceInfoMapper.map(featureToggleDataSource))
        } catch (e: Exception) {
            Result.Error(e)
        }
    }
}
