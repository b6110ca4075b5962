package util

import app.common2.Language

/** endsWithPeriod, under the name the consent screen calls it by. */
fun needsTrailingPeriod(language: Language): Boolean = utils.endsWithPeriod(language)
