/*
 * Keeps a channel's quick replies in step between a remote shortcut-message API and a local
 * MessageStore. Add and delete call the API first and only then change the local store, so a
 * remote failure leaves stored data as it was. Reads pass a local query, a remote list fetch and a
 * save step to networkBoundResource. The save step reconciles the two sides by id, and the emitted
 * results are mapped to QuickReply with errors logged.
 */
package app.quickreply2

import app.ratelimit.networkBoundResource
import chat.message.MessageStore
import chat.quickreply.api.ShortCutMessageApi
import com.linecorp.renvizo.chat.quickreply.data.exception.ExceedingShortCutMessageLimitException
import com.linecorp.renvizo.chat.quickreply.data.remote.request.AddShortCutMessageRequest
import com.linecorp.renvizo.chat.quickreply.domain.model.QuickReply
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.mapResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import quickreply.QuickReplyRepository
import retrofit2.HttpException
import timber.log.Timber

class QuickReplyRepositoryImpl constructor(
    private val shortCutMessageService: ShortCutMessageApi,
    private val quickReplyDao: MessageStore,
) : QuickReplyRepository {


    /**
     * The remote delete runs first; if it throws, the local row is kept, so the store does not
     * lose an entry the server still holds.
     */
    override suspend fun deleteQuickReply(channelId: String, id: Int) {
        shortCutMessageService.deleteShortCutMessage(channelId, id)
        quickReplyDao.deleteQuickReply(channelId, id)
    }

    override suspend fun addQuickReply(channelId: String, message: String): QuickReply {
        val response = try {
            shortCutMessageService.createShortCutMessage(
                channelId, AddShortCutMessageRequest(message)
            )
        } catch (e: Exception) {
            // 409 means the server-side limit of shortcut messages is reached
            if (e is HttpException && e.code() == 409) {
                // Only HTTP 409 becomes the domain limit exception, built with 20; every other
                // failure, including other HTTP codes, is rethrown unchanged below.
                throw ExceedingShortCutMessageLimitException(20)
            }
            throw e
        }
        val entityResult = response.toEntityModel()

        // Only a successful create reaches this line, so the stored entity and the returned
        // QuickReply both come from the same response.
        quickReplyDao.saveMessages(listOf(entityResult))
        return entityResult.toQuickReply()
    }

    /**
     * shouldFetch answers true for every call and onFetchFailed ignores the failure, so whether
     * data is fetched or errors are handled is left to networkBoundResource.
     */
    override fun getQuickReplies(channelId: String): Flow<Result<List<QuickReply>>> =
        networkBoundResource(
            query = {
                quickReplyDao.getMessages(channelId)
            },
            fetch = {
                shortCutMessageService.listShortCutMessages(channelId)
            },
            saveFetchResult = { result, oldData ->
                val remoteIds = result.data.map { it.id }
                val localIds = quickReplyDao.getMessageIds(channelId)
                val toInsertIds = remoteIds.subtract(localIds.toSet())
                val toDeleteIds = localIds.subtract(remoteIds.toSet())
                val toInsert = result.data.filter { it.id in toInsertIds }
                    .map { it.toEntityModel() }
                if (toInsertIds.isNotEmpty()) {
                    // Diff example: remote ids [1,2,3] against local ids [2,4] give toInsertIds
                    // {1,3} and toDeleteIds {4}; id 2 is left as stored and is not rewritten.
                    quickReplyDao.saveMessages(toInsert)
                }
                if (toDeleteIds.isNotEmpty()) {
                    // Each write is skipped when its id set is empty, and deletes run after
                    // inserts.
                    quickReplyDao.deleteMessages(toDeleteIds.toList())
                }

            },
            shouldFetch = { oldData ->
                true
            },
            onFetchFailed = {},
        )
            .map { result ->
                result.mapResult { data ->
                    data.map { it.toQuickReply() }
                }
            }.onEach {
                // Errors are only logged here; onEach passes every result, errors included, on to
                // collectors.
                if (it is Result.Error) {
                    Timber.e(it.throwable, "There is something wrong during quick reply fetching.")
                }
            }

    companion object {
    }


}
