/*
 * Compares a locale's language with English or Thai, and resolves string resources by name at
 * runtime. The composable builds a resource name from its parts, looks it up through
 * getIdentifier, and shows the fallback text when no such resource exists.
 */
package app.common2

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import java.util.Locale

val Locale.isEnglish: Boolean get() = language == Locale.ENGLISH.language
val Locale.isThai: Boolean get() = language == Locale("th").language

@Composable
fun errorMessageOf(
    prefix: String = "common_error_code",
    suffix: String = "",
    code: String,
    fallback: String = stringResource(R.string.base_cancel),
): String {
    val context = LocalContext.current
    // The lookup is remembered only against code, so it is recomputed only when code changes.
    val stringResId: State<Int?> = remember(code) {
        derivedStateOf {
            val resId = getStringResourceId(
                context,
                if (suffix.isBlank()) "${prefix}_${code}" else "${prefix}_${code}_${suffix}"
            )
            // getIdentifier returns 0 for an unknown name, and null here selects the fallback.
            if (resId != 0) resId else return@derivedStateOf null
        }
    }
    return stringResId.value?.let { stringResource(it) } ?: fallback
}

@SuppressLint("DiscouragedApi")
fun getResourceId(context: Context, resourceType: String, name: String): Int {
    return context.resources.getIdentifier(name, resourceType, context.packageName)
}

fun getStringResourceId(context: Context, name: String): Int {
    return getResourceId(context, "string", name)
}
