/*
 * Bundles a clip entry with its metadata, a Source tag and optional platform link and extras.
 */
package clipboard

import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.ClipMetadata

internal class ClipboardItem(
    val clipEntry: ClipEntry,
    val clipMetadata: ClipMetadata,
    val source: Source,
    val platformTransferableContent: PlatformTransferableContent? = null,
) {

    /**
     * Inline Int wrapper whose private constructor allows only the three companion values.
     */
    @JvmInline
    value class Source private constructor(
        val value: Int,
    ) {
        companion object {

            val source1: Source = Source(1)

            val source0 = Source(0)

            val source2: Source = Source(2)
        }
    }
}
