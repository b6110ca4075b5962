package dashboard.compose.component

import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

/** The mark that a chart legend's item shows for its data set: a bar's square, a line's stroke or a pie's slice. */
enum class LegendType {
    Bar,
    Line,
    Pie;

    /** The mark's size: a square for bars and slices, a short stroke for lines. */
    fun size(): DpSize = when (this) {
        Bar, Pie -> DpSize(12.dp, 12.dp)
        Line -> DpSize(16.dp, 3.dp)
    }
}
