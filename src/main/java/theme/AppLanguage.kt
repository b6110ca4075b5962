package theme

import androidx.compose.ui.text.intl.Locale
import app.common2.Language

/** The app language that a Compose locale stands for. */
fun appLanguage(locale: Locale): Language = Language.fromLocale(java.util.Locale.forLanguageTag(locale.toLanguageTag()))
