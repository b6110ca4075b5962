/*
 * Declares a per-channel stream of gift groups, wrapped in Result so failures arrive as emissions.
 */
package app.repository

import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.data.product.GiftGroup
import kotlinx.coroutines.flow.Flow

interface GiftRepository {

    fun getGiftGroups(channelId: String): Flow<Result<List<GiftGroup>>>
}
