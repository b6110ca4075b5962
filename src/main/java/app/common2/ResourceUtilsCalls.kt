package app.common2

import android.content.Context
import java.util.Locale

/** The resource helpers of ResourceUtils.kt, called through the file's name as the decompiled callers do. */
object ResourceUtils {
    fun getResourceId(context: Context, resourceType: String, name: String): Int =
        app.common2.getResourceId(context, resourceType, name)

    fun isEnglish(locale: Locale): Boolean = locale.isEnglish

    fun getStringResourceId(context: Context, name: String): Int = app.common2.getStringResourceId(context, name)
}
