/*
 * Sends the current time in epoch milliseconds to markSeen for the channel given by the stored
 * refreshToken, and throws IllegalStateException when no token is stored.
 */
package app.announcement.usecase

import announcement.domain.AnnouncementRepository
import app.repository.ChannelPreferences
import datetime.DateTime
import kotlinx.coroutines.CoroutineDispatcher
import usecase.UseCase

class UpdateDismissTimestampUseCase(
    private val announcementRepository: AnnouncementRepository,
    private val userRepository: ChannelPreferences,
    dispatcher: CoroutineDispatcher
) : UseCase<Unit, Unit>(dispatcher) {

    override suspend fun doExecute(parameters: Unit) {
        val channelId: String = userRepository.refreshToken
            ?: throw IllegalStateException("channelId must not be null.")

        // Epoch milliseconds, the same unit GetAnnouncementsUseCase reads dismissal timestamps in.
        val timestamp = DateTime.now().toEpochMilli()
        announcementRepository.markSeen(channelId, timestamp)
    }
}
