/*
 * Declares one operation that returns a Flow of Result-wrapped template lists for a given channel.
 */
package app.repository

import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.account.ChannelId
import kotlinx.coroutines.flow.Flow
import evnera.EvneRaTemplate

interface EvneRaTemplateRepository {
    fun fetchEvneRaTemplates(channelId: ChannelId): Flow<Result<List<EvneRaTemplate>>>
}
