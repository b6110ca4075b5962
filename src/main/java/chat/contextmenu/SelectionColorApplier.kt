/*
 * Highlights a message view while its context menu is open and removes the highlight afterwards.
 * Image views get a color filter of the selection color; other views are switched into and out of
 * the selected state.
 */
package chat.contextmenu

import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.resources2.ColorIds

sealed class SelectionColorApplier {
    companion object {
        private val selectedColor = ColorIds.messageSelection
    }

    abstract fun apply()
    abstract fun clear()

    class ImageViewColorApplier(private val targetView: ImageView) : SelectionColorApplier() {

        override fun apply() {
            // The color resource is resolved against the view's own context on each apply.
            targetView.setColorFilter(ContextCompat.getColor(targetView.context, selectedColor))
        }

        override fun clear() {
            targetView.clearColorFilter()
        }
    }

    class ViewSelectionApplier(private val targetView: View) : SelectionColorApplier() {
        override fun apply() {
            targetView.isSelected = true
        }

        override fun clear() {
            targetView.isSelected = false
        }

    }
}
