/*
 * Passes the String parameter to dismissAnnouncement for the current channel, using the stored
 * refreshToken as the channel id, and throws IllegalStateException when no token is stored.
 */
package app.announcement.usecase

import announcement.domain.AnnouncementRepository
import app.repository.ChannelPreferences
import kotlinx.coroutines.CoroutineDispatcher
import usecase.UseCase

class DoNotShowAgainUseCase(
    private val announcementRepository: AnnouncementRepository,
    private val userRepository: ChannelPreferences,
    dispatcher: CoroutineDispatcher
) : UseCase<String, Unit>(dispatcher) {

    override suspend fun doExecute(parameters: String) {
        val channelId = userRepository.refreshToken
            ?: throw IllegalStateException("channelId must not be null.")

        announcementRepository.dismissAnnouncement(channelId, parameters)
    }
}
