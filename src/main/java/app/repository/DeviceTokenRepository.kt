/*
 * Declares one suspending call that applies a token action for a channel, reporting the outcome as
 * Result.
 */
package app.repository

import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.settings.DeviceTokenAction

interface DeviceTokenRepository {
    suspend fun updateDeviceToken(
        channelId: String,
        token: String,
        action: DeviceTokenAction
    ): Result<Unit>
}
