package localeutil

import androidx.compose.ui.text.intl.Locale

/** Whether the app shows Thai or English, as the shipping company selector picks a company's name. */
fun Locale.isThai() = language == "th"

fun Locale.isEnglish() = language == "en"
