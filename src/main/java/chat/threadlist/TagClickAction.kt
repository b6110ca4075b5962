/*
 * Handles a tap on a quick-filter tag. With a tracker, it logs a click event whose payload holds
 * the screen, a click target mapped from the tag and, for tags that are not special, the tag name.
 * It then always reports the tag to onTagSelected with a null first argument and the current
 * category.
 */
package chat.threadlist

import androidx.compose.runtime.State
import app.analytics.AnalyticsTracker
import app.analytics.TrackingEvent
import clicktarget.ClickTargetMapper
import com.linecorp.renvizo.chat.tag.domain.model.TagDomainModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import spam.detection.SpamMode

class TagClickAction(
    private val tracker: AnalyticsTracker?,
    private val onTagSelected: (String?, TagDomainModel, SpamMode) -> Unit,
    private var category: State<SpamMode>
) : Lambda<Unit>(1), Function1<TagDomainModel, Unit> {
    override fun invoke(tagDomainModel: TagDomainModel) {
        onTagClick(tagDomainModel)
    }

    fun onTagClick(tag: TagDomainModel) {
        if (tracker != null) {
            val data = hashMapOf(
                "screen" to "chat-thread-list",
                "clickTarget" to ClickTargetMapper.toClickTarget(tag)
            )
            if (tag.isNotSpecial()) {
                // Special tags get no chat_tag entry, so their events differ only by clickTarget.
                data.put("chat_tag", tag.name)
            }
            tracker.track(
                TrackingEvent(
                    "click",
                    "oaplusmyshop.click",
                    data
                )
            )
        }
        onTagSelected.invoke(null, tag, category.value)
    }
}
