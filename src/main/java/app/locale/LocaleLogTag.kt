/*
 * Holds the log tag used for locale parsing errors.
 */
package app.locale

internal object LocaleLogTag {
    const val TAG = "Locale"
}
