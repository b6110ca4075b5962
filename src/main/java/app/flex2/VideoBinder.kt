/*
 * Turns a video Uri plus optional FlexObsContent into a playable VideoSource.
 */
package app.flex2

import android.net.Uri
import com.linecorp.renvizo.flex.message.data.FlexObsContent
import media.VideoSource

interface VideoBinder {

    fun createMediaSource(uri: Uri, obsContent: FlexObsContent?): VideoSource
}
