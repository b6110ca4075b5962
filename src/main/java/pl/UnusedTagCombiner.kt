package pl

import com.linecorp.renvizo.chat.tag.domain.model.TagDomainModel
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.copyWithData
import com.linecorp.renvizo.core.common.result.dataOrNull
import thread.quickfilter.presentation.filterNotSpecial

/**
 * combines the `allUnfilteredTags` and `threadTags` and retrieves the unused tags of the Thread.
 *
 * if either is unavailable or there are no tags, the result carries an empty list.
 */
internal class UnusedTagCombiner : suspend (
    Result<List<TagDomainModel>>,
    Result<List<TagDomainModel>>
) -> Result<List<TagDomainModel>> {
  override suspend fun invoke(
    allTagsResult: Result<List<TagDomainModel>>,
    threadTagsResult: Result<List<TagDomainModel>>
  ): Result<List<TagDomainModel>> {
    val allUnfilteredTags = allTagsResult.dataOrNull()
    val threadTags = threadTagsResult.dataOrNull()
    // Tags are matched by name only, so any other differing fields are ignored.
    val threadTagNames = threadTags?.map(TagDomainModel::name)?.toSet()
    // An error on either side yields an empty list, but it keeps the status of allTagsResult, not
    // threadTagsResult.
    return if (allUnfilteredTags.isNullOrEmpty() || threadTagNames == null) {
      allTagsResult.copyWithData(emptyList())
    } else {
      // Example: channel tags [a, b, c] and thread tags [b] give [a, c], after special tags are
      // dropped.
      allUnfilteredTags.filterNotSpecial().toMutableList().apply {
        // exclude the tags that already exists in the thread.
        removeIf(ExistingTagFilter(threadTagNames))
      }.toList().let { allTagsResult.copyWithData(it) }
    }
  }

  private class ExistingTagFilter(private val names: Set<String>) : (TagDomainModel) -> Boolean {
    override fun invoke(tagModel: TagDomainModel): Boolean {
      return names.contains(tagModel.name)
    }
  }
}
