/*
 * Immutable data for a video element: its URL, preview URL, aspect ratio, an optional URI action
 * and an optional FlexObsContent for each.
 */
package app.flex

import app.flex.action.MessageAction
import com.linecorp.renvizo.flex.message.data.FlexObsContent

data class FlexVideo(
        val url: String,
        val obsContent: FlexObsContent?,
        val aspectRatio: FlexAspectRatio,
        val openUriAction: MessageAction.UriAction?,
        val previewUrl: String,
        val previewObsContent: FlexObsContent?
) : FlexElement() {

    companion object

}
