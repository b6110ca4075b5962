package format

import app.extensions.formatBaht as formatBahtText
import w2.d_2

/** AnnotatedString.text under its short name, as the thousands formatter reads it. */
internal fun d_2.j(): String = text

/** An amount in baht ("฿1,234.50"), as the app's string extension formats it. */
fun String.formatBaht(): String = formatBahtText()
