/*
 * Rewrites a name-based android.resource URI of the form package/type/name into an id-based one by
 * looking the name up in that package's resources; URIs of any other shape map to null.
 */
package privibex

import android.content.ContentResolver
import android.net.Uri
import androidx.core.net.toUri
import coil.request.Options

/** Converts resource [Uri]s to the corresponding resource ID [Uri]s. */
class ResourceUriMapper : Mapper<Uri, Uri?> {

    override fun map(data: Uri, options: Options): Uri? {
        if (!data.isAndroidResourceUri) return null

        val authority = data.authority.orEmpty()
        val resources = options.context.packageManager.getResourcesForApplication(authority)
        // The size check above guarantees exactly two segments; for a path drawable/icon, defType
        // is drawable and name is icon.
        val (defType, name) = data.pathSegments
        val id = resources.getIdentifier(name, defType, authority)
        // getIdentifier returns 0 when nothing matches, so an unknown name throws
        // IllegalStateException rather than returning null.
        check(id != 0) { "Invalid android.resource URI: $data" }
        return "${ContentResolver.SCHEME_ANDROID_RESOURCE}://$authority/$id".toUri()
    }

    private val Uri.isAndroidResourceUri: Boolean
        get() = scheme == ContentResolver.SCHEME_ANDROID_RESOURCE &&
            !authority.isNullOrBlank() &&
            pathSegments.size == 2
}
