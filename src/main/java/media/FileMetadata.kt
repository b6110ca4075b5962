package media

import android.content.Context
import android.net.Uri
import app.common2.resolveFileMetadata as resolveMetadata

/** app.common2's file metadata of a content uri as the MyPayment repository reads it: its size, then its name. */
suspend fun Uri.resolveFileMetadata(context: Context) = resolveMetadata(context)?.let { (name, size) -> size to name }
