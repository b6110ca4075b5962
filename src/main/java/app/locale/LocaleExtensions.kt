/*
 * Adds tag and region accessors to Locale; region reads the country field.
 */
package app.locale

import java.util.Locale

val Locale.languageTag: String
    get() {
        return toLanguageTag()
    }

val Locale.region: String
    get() {
        return country
    }
