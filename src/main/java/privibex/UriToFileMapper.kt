/*
 * Maps URIs that denote absolute local paths to File objects and returns null for every other URI.
 */
package privibex

import android.net.Uri
import coil.request.Options
import imageutils.UriUtils
import java.io.File

/** Converts [Uri]s to [File]s. */
class UriToFileMapper : Mapper<Uri, File?> {

    private val Uri.isFileUri: Boolean
        get() {
            return !UriUtils.isSpecialUri(this) &&
                (scheme == null || scheme == "file") &&
                (path ?: "").startsWith('/') &&
                UriUtils.firstPathSegment(this) != null
        }

    override fun map(data: Uri, options: Options): File? {
        if (!data.isFileUri) return null
        // A file URI yields its path, while a schemeless one such as /data/x.png is used whole as
        // the path.
        return if (data.scheme == "file") data.path?.let(::File) else File(data.toString())
    }
}
