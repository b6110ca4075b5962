/*
 * Inflates the flex_video layout and holds its Yoga root together with its preview and play image
 * views, found by id once at inflation.
 */
package app.flex.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.linecorp.renvizo.R
import com.facebook.yoga.android.YogaLayout

/** The flex video's views (layout flex_video): the preview image and the play icon over it. */
class VideoBinding private constructor(
    private val rootView: YogaLayout,
    val previewImage: ImageView,
    val playIcon: ImageView,
) : ViewBinding {

    /**
     * The root is a YogaLayout, so callers can reach each child's Yoga node through it.
     */
    override fun getRoot(): YogaLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null): VideoBinding {
            // Inflates without attaching to parent; the cast needs the layout's root to be a
            // YogaLayout.
            val root = inflater.inflate(R.layout.flex_video, parent, false) as YogaLayout
            return VideoBinding(root, root.findViewById(R.id.flex_video_preview), root.findViewById(R.id.flex_video_play))
        }
    }
}
