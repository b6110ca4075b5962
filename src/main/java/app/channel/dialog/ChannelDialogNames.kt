package app.channel.dialog

/** The channel-switching dialogs under the names the app-notice scheduler gives them. */
typealias FailureTargetDialogFragment = FailureTargetChannelNotExistsDialogFragment
typealias NoActiveChannelDialogFragment = NoActiveChannelAndUnspecifiedChannelDialogFragment
