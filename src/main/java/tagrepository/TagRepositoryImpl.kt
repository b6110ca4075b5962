/*
 * Manages chat tags by combining a remote tag API with two local DAOs: channel tags live in the
 * tag table, while each thread keeps its tag names as a plain list on its own row. Observing
 * channel tags reads the local table, fetches the remote list, writes changed tags and deletes
 * local non-special tags that the remote no longer returns. Adding and removing thread tags only
 * touches local storage. Single-tag add and delete go to the remote API, and on add a 400 error
 * carrying a specific error code becomes a tag-limit exception.
 */
package tagrepository

import com.linecorp.renvizo.chat.tag.data.exception.ExceedingTagLimitException
import com.linecorp.renvizo.chat.tag.data.remote.request.AddTagRequest
import com.linecorp.renvizo.chat.tag.data.remote.request.DeleteTagRequest
import com.linecorp.renvizo.chat.tag.domain.model.TagDomainModel
import com.linecorp.renvizo.chat.tag.domain.model.shouldBeUpdatedAccordingTo
import com.linecorp.renvizo.common.data.remote.response.ErrorResponse
import com.linecorp.renvizo.core.common.result.Result
import com.squareup.moshi.Moshi
import app.common.fromEpochNanos
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import resource.cachedNetworkResource
import resource.networkBoundResource
import retrofit2.HttpException
import dao.ThreadTagDao
import chat.thread.tags.ThreadTagRepository
import tagentity.QuickFilterTag
import app.tag.api.TagApi
import app.thread.ThreadDao
import kotlin.time.DurationUnit
import kotlin.time.measureTime
import java.util.UUID
import org.threeten.bp.Instant
import timber.log.Timber

internal class TagRepositoryImpl(
	private val tagService: TagApi,
	private val tagDao: ThreadTagDao,
	private val threadDao: ThreadDao,
) : ThreadTagRepository {

	override suspend fun deleteTag(
		channelId: String,
		threadId: String,
		tagName: String,
	) {
		tagService.deleteTag(
			channelId = channelId,
			threadId = threadId,
			deleteTagRequest = DeleteTagRequest(tagName),
		)
	}

	override suspend fun addTags(threadId: String, tagsToAdd: List<String>) {
		// Returns silently when the thread is not stored locally, so no tag rows are inserted and
		// nothing is updated.
		val thread = threadDao.getThread(threadId) ?: return
		// Each name gets a freshly generated id, the current time for both timestamps and the
		// thread's channel.
		tagsToAdd.forEach { tagName ->
			tagDao.insertTagWithTransaction(
				QuickFilterTag(
					id = UUID.randomUUID().toString(),
					name = tagName,
					createdAt = Instant.now(),
					updatedAt = Instant.now(),
					channelId = thread.channelId,
					null,
					0,
					null,
				)
			)
		}
		// Appends without checking for duplicates, so a name already on the thread ends up listed
		// twice.
		val newThreadTags = thread.tags.toMutableList().apply {
			addAll(tagsToAdd)
		}
		threadDao.updateThread(
			thread.copy(
				tags = newThreadTags.toList(),
			)
		)
	}

	/**
	 * Only the thread row is read, because the remote fetch and the persist step do nothing; a
	 * missing thread yields an empty list, and both timestamps come from the thread's timestamp.
	 */
	override fun observeThreadTags(threadId: String): Flow<Result<List<TagDomainModel>>> =
		cachedNetworkResource(
			persistentSource = {
				threadDao.observeThread(threadId = threadId)
					.map { thread ->
						// Thread tags are plain names, so their position serves as the id.
						thread?.tags?.mapIndexed { index, name ->
							TagDomainModel(
								id = index.toString(),
								name = name,
								followerCount = 0,
								createdAt = thread.timestamp.fromEpochNanos(),
								updatedAt = thread.timestamp.fromEpochNanos(),
							)
						} ?: emptyList()
					}
			},
			remoteSource = {},
			persistResult = { _, _ -> },
			shouldFetch = {
				true
			},
		)

	override suspend fun removeTags(threadId: String, tagsToRemove: List<String>) {
		val thread = threadDao.getThread(threadId) ?: return
		val newThreadTags = thread.tags.toMutableList().apply {
			// Drops every occurrence of each listed name; names that are not on the thread are
			// ignored.
			removeIf { threadTag ->
				threadTag in tagsToRemove
			}
		}
		threadDao.updateThread(
			thread.copy(
				tags = newThreadTags.toList(),
			)
		)
	}

	/**
	 * Emits Loading first, then one Success for each emission of the local table, keeping only
	 * special tags; no network call is made.
	 */
	override fun getChannelTags(channelId: String): Flow<Result<List<TagDomainModel>>> = flow {
		emit(Result.Loading)
		tagDao.observeTags(channelId)
			.map { tags ->
				tags.map { it.toDomainModel() }.filter { it.isSpecial() }
			}
			.map { Result.Success(it) }
			.also { emitAll(it) }
	}

	override fun observeChannelTags(channelId: String): Flow<Result<List<TagDomainModel>>> =
		networkBoundResource(
			persistentSource = {
				tagDao.observeTags(channelId).map { quickFilterTags ->
					quickFilterTags.map { it.toDomainModel() }
				}
			},
			remoteSource = {
				tagService.listTags(channelId)
			},
			persistResult = { response, persistentSource ->
				measureTime {
					val tags = response.data.map {
						QuickFilterTag(
							id = it.id,
							name = it.name,
							channelId = it.channelId,
							createdAt = Instant.parse(it.createdAt),
							updatedAt = Instant.parse(it.updatedAt),
							followerCount = it.followerCount,
						)
					}
					// On an empty cache every remote tag is written in one batch. Otherwise local
					// tags are keyed by name, with the last one kept when names repeat, and only
					// remote tags that shouldBeUpdatedAccordingTo selects against their local
					// match are inserted.
					if (persistentSource.isNullOrEmpty()) {
						tagDao.upsertAll(tags)
					} else {
						val existing = persistentSource.associateByTo(HashMap()) { it.name }
						tags.filter { tag ->
							shouldBeUpdatedAccordingTo(
								existing[tag.name],
								tag
							)
						}.map {
							tagDao.insertTag(it)
						}
					}
					// Compare `persistentSource` to `data.data` and delete entries from
					// persistent source if there are any differences.

				}.also {
					Timber.d(
						"Took ${it.toLong(DurationUnit.MILLISECONDS)} ms to upsert ${response.data.size} tags"
					)
				}

				measureTime {
					// Skips the diff when the cache was empty before the fetch, since there is
					// nothing stale to remove.
					if (persistentSource.isNullOrEmpty()) {
						return@measureTime
					}
					val threadTagsFromRemoteIds = response.data.map { it.id }.toHashSet()
					// Keeps local tags whose id is absent remotely and that are not special. For
					// example, with remote ids {a, b} and local tags a, c and special d, only c is
					// deleted.
					val threadTagsToDelete = persistentSource.filter { localTags ->
						localTags.id !in threadTagsFromRemoteIds && localTags.isNotSpecial()
					}
					// Nothing is deleted when the remote returned no tags.
					if (threadTagsFromRemoteIds.isNotEmpty()) {
						tagDao.deleteByIds(threadTagsToDelete.map { it.id })
					}
				}.also {
					Timber.d("Took ${it.toLong(DurationUnit.MILLISECONDS)} ms to DIFF and delete")
				}
			},
			onFetchFailed = {
				Timber.e(it, "Failed to retrieve tags of channelId = $channelId")
			},
			shouldFetch = {
				true
			},
		)

	/**
	 * Delegates directly to addTag with no extra check of its own.
	 */
	override suspend fun addTagEnforcingLimit(channelId: String, threadId: String, tagName: String) =
		addTag(channelId, threadId, tagName)

	@Throws(ExceedingTagLimitException::class)
	override suspend fun addTag(
		channelId: String,
		threadId: String,
		tagName: String,
	) {
		try {
			tagService.addTag(
				channelId = channelId,
				threadId = threadId,
				addTagRequest = AddTagRequest(tagName),
			)
		} catch (e: Exception) {
			// Only a 400 whose error body parses to the matching code is translated; an unreadable
			// or missing body, a parse failure or any other status falls through to rethrow.
			if (e is HttpException && e.code() == 400) {
				val limitExceeded = try {
					val errorJson = e.response()?.errorBody()?.string()
					if (errorJson != null) {
						val moshi = Moshi.Builder().build()
						val errorAdapter =
							moshi.adapter(ErrorResponse::class.java)
						val errorResponse = errorAdapter.fromJson(errorJson)
						errorResponse?.error?.code == "USR.2.001"
					} else false
				} catch (parseEx: Exception) {
					false
				}
				if (limitExceeded) {
					throw ExceedingTagLimitException(200)
				}
			}
			// Rethrows the original exception for every failure that was not translated above.
			throw e
		}
	}
}
