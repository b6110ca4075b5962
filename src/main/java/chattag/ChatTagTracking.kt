package chattag

import com.linecorp.renvizo.chat.tag.domain.model.TagDomainModel

/** What a tapped quick-filter tag is tracked as: a special (order-status) tag by its criteria, any other as a chat tag filter. */
object ChatTagTracking {
    fun clickTargetOf(tag: TagDomainModel): String =
        if (tag.isSpecial()) "filter_${tag.specialTagCriteria}" else "filter_chat_tag"
}
