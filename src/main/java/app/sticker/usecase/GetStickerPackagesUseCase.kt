/*
 * Exposes a channel's sticker packages as a cold flow: a non-empty channel id forwards the
 * repository's stream, and an empty one emits a single Result.Error instead.
 */
package app.sticker.usecase

import app.sticker2.StickerRepository
import com.linecorp.renvizo.chat.sticker.domain.model.StickerPackage
import com.linecorp.renvizo.core.common.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class GetStickerPackagesUseCase(
    private val stickerRepository: StickerRepository,
) {

    operator fun invoke(channelId: String): Flow<Result<List<StickerPackage>>?> {
        return flow {
            // This check runs on each collection, not when invoke is called. Only the empty string
            // is rejected, so " " still reaches the repository.
            if (channelId.isNotEmpty()) {
                emitAll(stickerRepository.observeStickerPackages(channelId))
            } else {
                emit(Result.Error(IllegalStateException("channelId is null")))
            }
        }
    }

    /** The packages as the sticker panel's view model asks for them (an empty id's error included). */
    fun getStickerPackages(channelId: String): Flow<Result<List<StickerPackage>>> = invoke(channelId).filterNotNull()
}
