package app.sticker.usecase

import app.sticker2.StickerRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class GetSelectedStickerPackageIdUseCase(
    private val stickerRepository: StickerRepository,
) {

    operator fun invoke(channelId: String): Flow<String?> {
        // Each emitted id, null included, is passed to Timber.d and then forwarded unchanged.
        return stickerRepository.observeSelectedPackageId(channelId).onEach {
            Timber.d(
                "StickerPackageId: $it"
            )
        }
    }

    /** The same flow, as the sticker panel's view model names it. */
    fun getSelectedStickerPackageId(channelId: String): Flow<String?> = invoke(channelId)
}

/** The use case under the name that the sticker panel's view model and the app's Koin module take it by. */
typealias SelectedStickerPackageIdUseCase = GetSelectedStickerPackageIdUseCase
