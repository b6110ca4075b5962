/*
 * Parses any string into a Uri through toUri; the options play no part.
 */
package privibex

import android.net.Uri
import androidx.core.net.toUri
import coil.request.Options

/** Converts [String]s to [Uri]s. */
class StringToUriMapper : Mapper<String, Uri> {
    override fun map(data: String, options: Options) = data.toUri()
}
