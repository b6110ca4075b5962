package app.common2

import android.content.Context
import java.util.Locale

/** The resource helpers of ResourceUtils.kt, called through the file's name as the decompiled callers do. */
object ResourceUtils {
    fun getResourceId(context: Context, resourceType: String, name: String): Int =
        app.common2.getResourceId(context, resourceType, name)

    fun isEnglish(locale: Locale): Boolean = locale.isEnglish

    /** Whether the locale is Thai (the gift groups' names and descriptions pick their language by it). */
    fun isThai(locale: Locale): Boolean = locale.language == "th"

    fun getStringResourceId(context: Context, name: String): Int = app.common2.getStringResourceId(context, name)

    /** A backend error code's message ([errorMessageOf]), under the name the shipping form calls. */
    @androidx.compose.runtime.Composable
    fun errorMessage(prefix: String, suffix: String, code: String, fallback: String): String = errorMessageOf(prefix, suffix, code, fallback)

}

/** Whether the locale's words are written apart (English; Thai runs its words together), as the messenger's terms sentence asks. */
fun Locale.isSpaceSeparated(): Boolean = isEnglish

/** A web page opened in the browser, under the name that the messenger's terms links call. */
fun Context.openWebPage(url: String) = openUrl(url)
