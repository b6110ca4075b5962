package textfilter

import app.ui.sanitizeInteger as sanitizeIntegerText

/** The kit's integer filter (app.ui's) in the static form that the payout form's account-number handler calls. */
fun sanitizeInteger(text: CharSequence, maxDigits: Int, allowNegation: Boolean): String =
    text.sanitizeIntegerText(maxDigits, allowNegation)
