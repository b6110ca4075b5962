package announcement.model

/** A channel's last announcement dismissal, as the store names it. */
typealias DismissTimestamp = ChannelInfo2
