/*
 * Holds the colors that banners in a column register, keyed by banner index, in a snapshot state
 * map so Compose readers see changes. entriesFlow copies the map on each snapshot change and emits
 * only after 100 ms pass without another change. latestColor reads the color stored under the
 * highest index. Instances compare equal by creation time alone.
 */
package app.ui.banner

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce

internal class BannerColumnAppearanceState {
    private val createdAtMillis = System.currentTimeMillis()

    val entries = mutableStateMapOf<Long, BannerAppearanceEntry>()

    /**
     * toMap copies the map, so each emission is a fixed snapshot rather than the live map.
     */
    val entriesFlow: Flow<Map<Long, BannerAppearanceEntry>> = snapshotFlow { entries.toMap() }.debounce(100L)

    val latestColor: Color? get() {
        // The highest key wins, not the latest write. An empty map gives null.
        val latestEntry = entries.entries.maxByOrNull { it.key }
        return latestEntry?.value?.color
    }

    // The state's members under the getter names the banner column calls.
    fun entries(): MutableMap<Long, BannerAppearanceEntry> = entries

    fun entriesFlow(): Flow<Map<Long, BannerAppearanceEntry>> = entriesFlow

    fun latestColor(): Color? = latestColor

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class.java != other::class.java) return false
        other as BannerColumnAppearanceState
        // Two states created in the same millisecond therefore compare equal.
        if (createdAtMillis != other.createdAtMillis) return false
        return true
    }

    override fun hashCode() = createdAtMillis.hashCode()

    class BannerAppearanceEntry(val key: Any, val color: Color) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BannerAppearanceEntry) return false
            if (key != other.key) return false
            if (color != other.color) return false
            return true
        }

        override fun hashCode() = key.hashCode() * 31 + color.hashCode()

        override fun toString() = "Entry(key=$key, color=$color)"
    }
}
