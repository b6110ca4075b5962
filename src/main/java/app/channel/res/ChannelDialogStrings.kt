/*
 * Gathers the string resource ids for two channel-switching dialogs, one title, message and button
 * each.
 */
package app.channel.res

import com.linecorp.renvizo.R

/** The channel-switching dialogs' strings. */
object ChannelDialogStrings {
    /**
     * Each value is an R id, not text; resolve it through a Context or stringResource.
     */
    val failureTargetTitle = R.string.failure_target_title
    val failureTargetMessage = R.string.failure_target_message
    val failureTargetButton = R.string.failure_target_button
    val noActiveChannelTitle = R.string.no_active_channel_title
    val noActiveChannelMessage = R.string.no_active_channel_message
    val noActiveChannelButton = R.string.no_active_channel_button
}
