package app.sticker.usecase

import app.repository.ChannelPreferences
import pl.currentChannelId
import app.di8.Result
import app.sticker2.StickerRepository
import java.security.InvalidParameterException

class UpdateRecentStickerPackageStickersUseCase(
    private val userRepository: ChannelPreferences,
    private val stickerRepository: StickerRepository,
) {

    suspend fun execute(
        packageId: String,
        stickerId: String,
    ): Result<Unit> {
        // Every Exception, including repository failures, is returned as Result.Error, so callers
        // get a result instead of a throw.
        return try {
            // With no current channel id, nothing is refreshed and the Error path applies.
            val channelId =
                userRepository.currentChannelId
                    ?: throw InvalidParameterException("channelId is null.")
            stickerRepository.refreshSticker(
                channelId = channelId,
                packageId = packageId,
                stickerId = stickerId,
            )
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Error(exception = e)
        }
    }

    /** The call form that the sticker panel's view model uses. */
    suspend operator fun invoke(packageId: String, stickerId: String) = execute(packageId, stickerId)
}
