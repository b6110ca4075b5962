/*
 * Lists the selectable app languages and maps each one to a Locale and a display name, and maps a
 * device Locale back to a language.
 */
package app.common2

import java.util.Locale

enum class Language(val code: String, val frameworkCode: String?) {
    English("en_US", "en-US"),
    Thai("th_TH", "th-TH"),
    SystemDefaults("system_language", null);

    fun toLocale(): Locale {
        return when (this) {
            // SystemDefaults shares the US locale with English instead of reading the device
            // locale.
            English, SystemDefaults -> DEFAULT_LOCALE
            Thai -> getThaiLocale()
        }
    }

    /** The locale, as the MyPayment form's Thai labels read it. */
    val locale: Locale get() = toLocale()

    val displayName: String get() = when(this) {
        English -> "English"
        Thai -> "ภาษาไทย"
        SystemDefaults -> "System default"
    }

    companion object {
        private val DEFAULT_LOCALE = Locale.US
        private val thaiLocale by lazy { Locale("th", "TH")}
        @JvmName("thaiLocaleOf")
        private fun getThaiLocale(): Locale = thaiLocale

        fun fromLocale(locale: Locale?): Language {
            if (locale?.language?.startsWith("en") == true) return English
            // A null locale compares null with frameworkCode, so it returns SystemDefaults.
            // "th-TH" returns Thai. An unmatched tag such as "fr-FR" recurses once with Locale.US,
            // which the en prefix turns into English.
            return Language.entries.find { it.frameworkCode == locale?.toLanguageTag() } ?: fromLocale(DEFAULT_LOCALE)
        }
    }
}
