/*
 * Declares quick reply storage keyed by channel. Reads come as a Flow of Result-wrapped lists,
 * while add and delete are suspend calls.
 */
package quickreply

import com.linecorp.renvizo.chat.quickreply.data.exception.ExceedingShortCutMessageLimitException
import com.linecorp.renvizo.chat.quickreply.domain.model.QuickReply
import com.linecorp.renvizo.core.common.result.Result
import kotlinx.coroutines.flow.Flow

interface QuickReplyRepository {

    fun getQuickReplies(channelId: String): Flow<Result<List<QuickReply>>>

    suspend fun deleteQuickReply(channelId: String, id: Int)

    /**
     * Adding may throw ExceedingShortCutMessageLimitException; otherwise the new QuickReply is
     * returned.
     */
    @Throws(ExceedingShortCutMessageLimitException::class)
    suspend fun addQuickReply(channelId: String, text: String): QuickReply
}
