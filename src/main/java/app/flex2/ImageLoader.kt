/*
 * Lets image and video bindings load a URL into an ImageView through an injected loader, using a
 * request value that also carries the aspect mode, animation flag and content data.
 */
package app.flex2

import android.widget.ImageView

import app.flex.ContentScale

import com.linecorp.renvizo.flex.message.data.FlexObsContent

interface ImageLoader {
    data class ImageRequest2(
        val url: String,
        private val aspectMode: ContentScale,
        private val isAnimated: Boolean,
        private val obsContent: FlexObsContent?,
    ) {
        /**
         * Lists every field, including the private ones, under the label Request.
         */
        override fun toString(): String =
            "Request(url=" + url + ", aspectMode=" + aspectMode + ", isAnimated=" + isAnimated +
                ", obsContent=" + obsContent + ")"
    }

    /** The request under the name that the conversation's loader takes it by. */
    typealias ImageRequest = ImageRequest2

    fun loadImage(imageView: ImageView, request: ImageRequest2)
}
