/*
 * Holds an optional link Uri and extras Bundle for a ClipboardItem.
 */
package clipboard

import android.net.Uri
import android.os.Bundle

internal data class PlatformTransferableContent(
    val linkUri: Uri?,
    val extras: Bundle,
)
