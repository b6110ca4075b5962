/*
 * Declares per-channel sticker access: flows observe the packages and the selected package ID,
 * while suspend refresh calls return nothing.
 */
package app.sticker2

import com.linecorp.renvizo.chat.sticker.domain.model.StickerPackage
import com.linecorp.renvizo.core.common.result.Result
import kotlinx.coroutines.flow.Flow

interface StickerRepository {

    fun observeStickerPackages(channelId: String): Flow<Result<List<StickerPackage>>>

    suspend fun refreshStickerPackage(channelId: String, packageId: String)

    suspend fun refreshSticker(channelId: String, packageId: String, stickerId: String)

    fun observeSelectedPackageId(channelId: String): Flow<String?>
}
