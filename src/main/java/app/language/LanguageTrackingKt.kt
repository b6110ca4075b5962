package app.language

import app.common2.Language

/**
 * A null language gives an empty value, so the "language" key is always present.
 */
fun languagePair(availableLanguage: Language?): Pair<String, String> =
    "language" to (availableLanguage?.code ?: "")
