package app.ui

import android.content.ClipData
import android.net.Uri

/** The URIs that a clip (a drop's data) holds, in order; items without one are skipped. */
fun ClipData.uris(): List<Uri> = (0 until itemCount).mapNotNull { getItemAt(it).uri }
