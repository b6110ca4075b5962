package theme

import androidx.compose.ui.text.intl.Locale
import app.common2.Language

/** The app language that a Compose locale stands for. */
fun appLanguage(locale: Locale): Language = Language.fromLocale(java.util.Locale.forLanguageTag(locale.toLanguageTag()))

/** The app language of the app's own locale, as the consent screen asks for it. */
fun languageOf(locale: app.locale.AppLocale): Language = Language.fromLocale(locale.platformLocale)
