/*
 * Collects the URIs of a clip's items in index order, skipping items without one.
 */
package app.ui

import android.content.ClipData
import android.net.Uri

internal fun ClipData.getClipUris(): List<Uri> =
    buildList {
        for (i in 0 until itemCount) {
            val clipUri = getItemAt(i).uri
            if (clipUri != null) {
                add(clipUri)
            }
        }
    }
