package announcement

import announcement.model.ChannelInfo
import com.linecorp.renvizo.announcement.domain.model.AnnouncementDomainModel

/**
 * Copies the four fields one to one, with no checks or changes.
 */
fun ChannelInfo.toDomainModel(): AnnouncementDomainModel = AnnouncementDomainModel(
    id = id,
    channelId = channelId,
    imageUrl = imageUrl,
    linkUrl = linkUrl
)
