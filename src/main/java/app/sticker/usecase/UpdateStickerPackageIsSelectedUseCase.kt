/*
 * Asks the repository to refresh a sticker package for the current channel, and reports the
 * outcome as an app.di8.Result instead of throwing.
 */
package app.sticker.usecase

import app.repository.ChannelPreferences
import pl.currentChannelId
import app.di8.Result
import app.sticker2.StickerRepository
import java.security.InvalidParameterException

class UpdateStickerPackageIsSelectedUseCase(
    private val userRepository: ChannelPreferences,
    private val stickerRepository: StickerRepository,
) {

    suspend fun execute(packageId: String): app.di8.Result<Unit> {
        return try {
            // A null currentChannelId throws InvalidParameterException, which the catch below
            // turns into Result.Error without calling the repository.
            val channelId: String =
                userRepository.currentChannelId
                    ?: throw InvalidParameterException("channelId is null.")
            stickerRepository.refreshStickerPackage(
                channelId = channelId,
                packageId = packageId,
            )
            // Success is returned only after refreshStickerPackage completes without throwing.
            app.di8.Result.Success(Unit)
        } catch (e: Exception) {
            app.di8.Result.Error(exception = e)
        }
    }

    /** The call form that the sticker panel's view model uses. */
    suspend operator fun invoke(packageId: String) = execute(packageId)
}
