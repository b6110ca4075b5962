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
}
