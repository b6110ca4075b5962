package app.common

import android.content.Context
import java.io.IOException

/**
 * Opens a file from assets into memory, and returns its content, or null if it cannot be read
 */
fun readAsset(context: Context, fileName: String): String? = try {
    // Read failures are logged and swallowed, so callers only ever see null.
    context.assets.open(fileName).bufferedReader().use { it.readText() }
} catch (ex: IOException) {
    ex.printStackTrace()
    null
}

/** The same, as the repositories call it on their context. */
@JvmName("readAssetOf")
fun Context.readAsset(fileName: String): String? = readAsset(this, fileName)
