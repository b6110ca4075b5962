/*
 * Exposes a channel's tags as a Flow of Results taken directly from the repository.
 */
package pl

import app.repository.ChannelPreferences
import chat.thread.tags.ThreadTagRepository
import com.linecorp.renvizo.chat.tag.domain.model.TagDomainModel
import com.linecorp.renvizo.core.common.result.Result
import kotlinx.coroutines.flow.Flow

/**
 * use case for accessing the [TagDomainModel] from the [ThreadTagRepository].
 */
class GetChannelTagsUseCase(
    private val userRepository: ChannelPreferences,
    private val tagRepository: ThreadTagRepository
) {

    /**
     * Queries whichever channel the caller passes, without reading the stored current channel.
     */
    fun getChannelTags(
        channelId: String
    ): Flow<Result<List<TagDomainModel>>> = tagRepository.observeChannelTags(channelId)
}
