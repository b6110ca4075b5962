/*
 * Turns an integer resource id into an android.resource URI under the context's own package, and
 * returns null when the id names no resource in that context.
 */
package privibex

import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import androidx.core.net.toUri
import coil.request.Options

/** Converts resource ids to [Uri]s. */
class ResourceIdMapper : Mapper<Int, Uri?> {

    override fun map(data: Int, options: Options): Uri? {
        if (!data.hasResource(options.context)) return null
        return "${ContentResolver.SCHEME_ANDROID_RESOURCE}://${options.context.packageName}/$data".toUri()
    }

    /**
     * getResourceEntryName throws NotFoundException for an unknown id, which is treated here as
     * absent.
     */
    private fun Int.hasResource(context: Context) = try {
        context.resources.getResourceEntryName(this) != null
    } catch (e: Resources.NotFoundException) {
        false
    }
}
