package app.ui

import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.intl.LocaleList
import app.common2.Language
import locale.currentLocale as platformCurrentLocale

private val usEnglishLocaleFactory by lazy { Locale("en-US") }
val Locale.Companion.English: Locale get() = usEnglishLocaleFactory

private val englishLanguageFactory by lazy { LocaleList("en") }
val LocaleList.Companion.English: LocaleList get() = englishLanguageFactory

private val thaiLanguageFactory by lazy { LocaleList("th") }
val LocaleList.Companion.Thai: LocaleList get() = thaiLanguageFactory

/**
 * Only language and region are carried over. Any script subtag is dropped.
 */
fun Locale.toJavaLocale(): java.util.Locale = java.util.Locale(language, region)

/** A platform locale handed on as it is (the gifting texts pass AppLocale's platform locale through). */
fun toJavaLocale(locale: java.util.Locale): java.util.Locale = locale

/**
 * The application locale list is empty when no per-app locale is set, so element 0 may be null.
 */
fun Language.Companion.getCurrentLocale() = fromLocale(AppCompatDelegate.getApplicationLocales()[0]).toLocale()
@JvmName("getCurrentLocaleOf")
fun getCurrentLocale(language: Language.Companion) = language.getCurrentLocale()

@Composable
fun Locale.Companion.rememberCurrentAsJavaLocale(): java.util.Locale {
    val appLocale = current
    // Keyed on the current locale, so conversion reruns only when it changes.
    return remember(appLocale) { appLocale.toJavaLocale() }
}

/** The app's current platform locale (locale's), under the package that the coupon list item imports it from. */
fun app.locale.AppLocale.Companion.currentLocale(): java.util.Locale = platformCurrentLocale()
