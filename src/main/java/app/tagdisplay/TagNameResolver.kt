package app.tagdisplay

import androidx.compose.runtime.Composable
import com.linecorp.renvizo.chat.tag.domain.model.TagDomainModel
import thread.quickfilter.repository.ThreadFilterTagRepositoryImpl

/** A tag's shown name (a special tag's own string) and the name that its clicks are tracked under. */
object TagNameResolver {
    @Composable
    fun name(tag: TagDomainModel): String = ThreadFilterTagRepositoryImpl.tagLabel(tag)

    fun analyticsName(tag: TagDomainModel): String = chattag.ChatTagTracking.clickTargetOf(tag)
}
