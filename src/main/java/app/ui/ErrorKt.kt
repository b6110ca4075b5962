/*
 * Turns error-code strings into localized text by looking up string resources by a name built from
 * the code at runtime, either from plain code with a Context or cached inside composition. The two
 * lookups build different resource names, so one code can resolve differently through each path.
 */
package app.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import error.Error
import error.ErrorCode

@Composable
fun errorCodeString(
    errorCode: String,
    defaultValue: String? = null
): String? {
    val context = LocalContext.current
    // Cached per errorCode only: the derivedStateOf reads no snapshot state, so a later change of
    // defaultValue or context is not picked up until errorCode changes.
    return remember(errorCode) {
        derivedStateOf { context.resolveErrorCodeString(errorCode, defaultValue) }
    }.value
}

val String.errorMessage: String?
    @Composable get() = errorCodeString(this)

val Error.errorMessage: String?
    @Composable get() = code.value.errorMessage

fun String.getLocalizedMessage(context: Context): String? {
    // The resource name comes from ErrorCode.toMessageKey, and a missing resource yields null with
    // no fallback text.
    val localizedMessageKey = ErrorCode(this).toMessageKey()
    val localizedMessageId = context.resources.getIdentifier(
        localizedMessageKey,
        "string",
        context.packageName
    )?.takeIf { it != 0 }            // treat 0 as null
    return if (localizedMessageId != null) context.getString(localizedMessageId) else null
}

/** The same with the error code as its first argument (the bulk edit's result effect). */
@JvmName("localizedMessageOf")
fun getLocalizedMessage(errorCode: String, context: Context): String? = errorCode.getLocalizedMessage(context)

/**
 * Looks up the string resource named errorcode_ plus the code, so E100 looks for errorcode_E100,
 * and returns defaultValue when no such resource exists.
 */
fun Context.resolveErrorCodeString(errorCode: String, defaultValue: String?): String? {
    val localizedMessageId = resources.getIdentifier(
        "errorcode_$errorCode",
        "string",
        packageName
    )?.takeIf { it != 0 }            // treat 0 as null
    return if (localizedMessageId != null) getString(localizedMessageId) else defaultValue
}

/** The same, as the coupon detail's status effect calls it. */
fun getErrorMessage(errorCode: String, context: Context): String? = errorCode.getLocalizedMessage(context)
