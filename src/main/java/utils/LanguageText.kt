package utils

import app.common2.Language

/** Whether a sentence in this language ends with a period: Thai sentences don't. */
fun endsWithPeriod(language: Language): Boolean = language != Language.Thai
