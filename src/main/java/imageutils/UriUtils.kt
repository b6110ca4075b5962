package imageutils

import android.net.Uri

/** What the image mappers ask of a [Uri]. */
object UriUtils {
    /** A file Uri of the app's assets (file:///android_asset/...), which is no file on disk. */
    fun isSpecialUri(uri: Uri): Boolean = uri.scheme == "file" && firstPathSegment(uri) == "android_asset"

    /** The first segment of the Uri's path, or null when it has none. */
    fun firstPathSegment(uri: Uri): String? = uri.pathSegments.firstOrNull()
}
