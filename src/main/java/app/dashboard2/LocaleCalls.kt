package app.dashboard2

import androidx.compose.runtime.Composable
import app.locale.AppLocale

/** The app's current locale as a java.util.Locale (app.ui's), in the package that the monthly order chart imports it from. */
@Composable
fun rememberJavaLocale(locale: AppLocale.Companion): java.util.Locale = app.ui.rememberJavaLocale(locale)
