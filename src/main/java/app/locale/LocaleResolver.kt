/*
 * Contract for parsing language tags and reading the current locale list.
 */
package app.locale

import java.util.Locale

interface LocaleResolver {
    fun toLocale(languageTag: String): Locale
    val current: AppLocaleList
}
