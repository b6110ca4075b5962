package localization

import androidx.compose.ui.text.intl.Locale

/** The languages the app's content comes in: Thai, and English for every other locale. */
enum class AppLanguage { Thai, English }

fun toAppLanguage(locale: Locale): AppLanguage = if (locale.language == "th") AppLanguage.Thai else AppLanguage.English
