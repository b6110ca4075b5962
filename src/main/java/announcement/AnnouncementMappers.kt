package announcement

import announcement.model.ChannelInfo
import com.linecorp.renvizo.announcement.domain.model.AnnouncementDomainModel

/**
 * Copies the four fields one to one, with no checks or changes.
 */
fun ChannelInfo.toDomainModel(): AnnouncementDomainModel = AnnouncementDomainModel(
    id = id,
    name = name,
    imageUrl = imageUrl,
    linkUrl = linkUrl
)

/** The mappers under the name that the use cases call them by. */
object AnnouncementMappers {
    fun toDomainModel(info: ChannelInfo): AnnouncementDomainModel = info.toDomainModel()
}
