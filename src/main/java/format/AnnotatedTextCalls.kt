package format

import app.extensions.formatBaht as formatBahtText
import androidx.compose.ui.text.AnnotatedString

/** AnnotatedString.text under its short name, as the thousands formatter reads it. */
internal fun AnnotatedString.j(): String = text

/** An amount in baht ("฿1,234.50"), as the app's string extension formats it. */
fun String.formatBaht(): String = formatBahtText()
