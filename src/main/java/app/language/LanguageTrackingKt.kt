package app.language

import app.common2.Language

/**
 * A null language gives an empty value, so the "language" key is always present.
 */
fun languagePair(availableLanguage: Language?): Pair<String, String> =
    "language" to (availableLanguage?.code ?: "")

/** The same pair, read off the language. */
val Language?.languagePair: Pair<String, String> get() = languagePair(this)
