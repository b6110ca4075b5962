/*
 * Turns an OkHttp HttpUrl into its string form, ignoring the options.
 */
package privibex

import coil.request.Options
import okhttp3.HttpUrl

/** Converts [HttpUrl]s to [String]s. */
class HttpUrlToStringMapper : Mapper<HttpUrl, String> {
    override fun map(data: HttpUrl, options: Options) = data.toString()
}
