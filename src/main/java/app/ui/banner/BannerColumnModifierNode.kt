/*
 * A modifier node that writes its banner's color into the BannerColumnAppearanceState provided
 * through BannerColorsLocal, keyed by banner index, and removes that entry on detach. It caches
 * the provided state and refreshes the cache whenever the local changes.
 */
package app.ui.banner

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.ObserverModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.observeReads

internal class BannerColumnModifierNode(
    private var bannerIndex: Long,
    private var color: Color,
) : Modifier.Node(), CompositionLocalConsumerModifierNode, ObserverModifierNode {

    private var appearanceState: BannerColumnAppearanceState? = null

    override fun onAttach() {
        onObservedReadsChanged()
    }

    /**
     * observeReads records the read of BannerColorsLocal, so this runs again when that local's
     * value changes.
     */
    override fun onObservedReadsChanged() = observeReads {
        appearanceState = currentValueOf(BannerColorsLocal)
        appearanceState
    }

    override fun onDetach() {
        // Removes the entry under the last index passed to updateEntry.
        appearanceState?.entries?.remove(bannerIndex)
        appearanceState = null
    }

    /**
     * The new color reaches the map only on the next updateEntry call.
     */
    fun setColor(value: Color) { color = value }

    fun updateEntry(index: Int, id: Any) = updateEntry(index.toLong(), id)

    fun updateEntry(index: Long, id: Any) {
        bannerIndex = index
        currentValueOf(BannerColorsLocal)?.apply {
            entries[index] = BannerColumnAppearanceState.BannerAppearanceEntry(
                key = id,
                color = color,
            )
            // Entries with an index above 100 are dropped.
            entries.keys.removeIf { key -> key > 100L }
        }
    }
}
