package app.sticker.usecase

import app.sticker2.StickerRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

class GetSelectedStickerPackageIdUseCase(
    private val stickerRepository: StickerRepository,
) {

    operator fun invoke(channelId: String): Flow<String?> {
        // Each emitted id, null included, is passed to wf0.a_2.a.a and then forwarded unchanged.
        return stickerRepository.observeSelectedPackageId(channelId).onEach {
            wf0.a_2.a.a(
                "StickerPackageId: $it"
            )
        }
    }

    /** The same flow, as the sticker panel's view model names it. */
    fun getSelectedStickerPackageId(channelId: String): Flow<String?> = invoke(channelId)
}

/** The use case under the name that the sticker panel's view model and the app's Koin module take it by. */
typealias SelectedStickerPackageIdUseCase = GetSelectedStickerPackageIdUseCase
