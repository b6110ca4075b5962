package pl

import chat.thread.tags.ThreadTagRepository
import com.linecorp.renvizo.chat.tag.domain.model.TagDomainModel
import com.linecorp.renvizo.chat.tag.domain.model.TagEligibility
import com.linecorp.renvizo.core.common.result.Result
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.firstOrNull
import logging.Logger
import thread.quickfilter.presentation.filterNotSpecial

/**
 * use case for verifying an eligibility of a new tag that is to be added to the
 * [ThreadTagRepository].
 */
class VerifyNewTagUseCase(
    private val tagRepository: ThreadTagRepository,
    private val totalMaxTags: Int,
    private val totalMaxLength: Int
) {
    suspend operator fun invoke(
        channelId: String,
        tagName: String,
        skipDuplicationTest: Boolean
    ): TagEligibility {
        if (tagName.isEmpty()) return TagEligibility.Empty
        // The limit is exclusive: with totalMaxLength 20, a 19-character name passes and a
        // 20-character one does not.
        if (tagName.length >= totalMaxLength) return TagEligibility.TooLengthy

        // Error emissions are skipped; if no Success arrives, channelTags is null and counts as
        // zero tags.
        val channelTags = if (!skipDuplicationTest) {
            try {
                tagRepository.observeChannelTags(channelId)
                    .filterIsInstance<Result.Success<List<TagDomainModel>>>()
                    .firstOrNull()?.data?.filterNotSpecial()
            } catch (e: Exception) {
                Logger.error(
                    e,
                    "Failed to fetch Channel ($channelId)'s Chat Tags " +
                            "for an eligibility check for a new tag"
                )
                return TagEligibility.Error(e)
            }
        } else null
        // total tags of the channel exceeds the maximum after the addition?
        if (!skipDuplicationTest && (channelTags?.size ?: 0) + 1 > totalMaxTags) {
            return TagEligibility.TooManyTags
        }
        // Tag already exists in the channel?
        return if (channelTags?.firstOrNull { it.name == tagName } != null) {
            TagEligibility.Duplicate
        } else {
            TagEligibility.Eligible
        }
    }

    /** While the seller types (realTimeInspection), the channel's tags are not fetched to test for duplicates. */
    suspend fun verifyNewTag(channelId: String, tagString: String, realTimeInspection: Boolean) =
        invoke(channelId, tagString, skipDuplicationTest = realTimeInspection)
}
