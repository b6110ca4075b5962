package app.locale

// The locale class under the decompiled code's short name.
typealias d_2 = AppLocale

/** The app's current locale as a java.util.Locale (app.ui's), in the package that the monthly sales chart imports it from. */
@androidx.compose.runtime.Composable
fun AppLocale.Companion.rememberJavaLocale(): java.util.Locale = app.ui.rememberJavaLocale(this)

/** The app's current locale as a java.util.Locale, in the static form that the conversion-rate chart calls. */
@androidx.compose.runtime.Composable
fun currentLocale(locale: AppLocale.Companion): java.util.Locale = app.ui.rememberJavaLocale(locale)
