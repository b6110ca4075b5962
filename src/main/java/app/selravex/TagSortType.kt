/*
 * Lists the ways tags can be sorted, each pairing a sort key with a string resource for its label.
 */
package app.selravex

import com.linecorp.renvizo.chat.tag.domain.model.TagDomainModel
import app.resources2.StyleIds

enum class TagSortType(
    val attributeSelector: AttributeSelector<TagDomainModel, Comparable<*>>,
    val nameStringRes: Int,
) {
    /**
     * A null follower count sorts as 0.
     */
    Frequency(
        attributeSelector = { it.followerCount ?: 0 },
        nameStringRes = StyleIds.sortByFrequency,
    ),
    LastUpdate(
        attributeSelector = { it.updatedAt },
        nameStringRes = StyleIds.sortByLastUpdate,
    ),
}
