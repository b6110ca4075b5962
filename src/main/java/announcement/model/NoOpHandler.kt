/*
 * An object whose handle takes a Context and does nothing with it.
 */
package announcement.model

import android.content.Context

internal object NoOpHandler {
    internal fun handle(context: Context) {
    }
}
