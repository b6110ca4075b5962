package app.flex.video

import android.net.Uri
import app.flex.ContentScale
import app.flex.FlexVideo
import app.flex.action.FlexAction
import app.flex.action.MessageAction
import app.flex.databinding.VideoBinding
import app.flex2.ImageLoader
import app.flex2.VideoBinder
import com.facebook.yoga.YogaEdge
import com.facebook.yoga.YogaPositionType
import app.resources.misc.BoolIds

/**
 * A flex message's video in its bubble: the preview image at the video's aspect ratio with a play icon
 * over it; a tap asks to play the video from its start (the listener gets [MessageAction.PlayVideo]).
 * Playing inside the bubble needs a [VideoBinder]; without one the preview stays.
 */
class VideoController(
    private val binding: VideoBinding,
    private val videoContent: FlexVideo,
    private val isInBubbleVideoPlayerEnabled: Boolean,
    imageLoader: ImageLoader?,
    private val videoBinder: VideoBinder?,
    private val logChatListener: (FlexAction?) -> Unit,
) {
    init {
        val root = binding.root
        root.getYogaNodeForView(binding.previewImage).setAspectRatio(videoContent.aspectRatio.ratio)
        root.getYogaNodeForView(binding.playIcon).apply {
            positionType = YogaPositionType.ABSOLUTE
            setPositionPercent(YogaEdge.LEFT, 45f)
            setPositionPercent(YogaEdge.TOP, 40f)
        }
        binding.previewImage.setImageResource(BoolIds.placeholder)
        imageLoader?.loadImage(
            binding.previewImage,
            ImageLoader.ImageRequest2(videoContent.previewUrl, ContentScale.COVER, false, videoContent.previewObsContent),
        )
        root.setOnClickListener {
            logChatListener(
                MessageAction.PlayVideo(Uri.parse(videoContent.url), videoContent.obsContent, videoContent.openUriAction, 0L)
            )
        }
    }
}
