package input

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.intl.LocaleList
import app.ui.English
import app.ui.appendRequiredMark as appendKitRequiredMark
import app.ui.limitLength as limitKitLength
import app.ui.Thai

// The kit's text helpers (app.ui's) under the names that the general info editor imports from this package.

/** A Thai national id shown as 1-2345-67890-12-3. */
object NationalIdVisualTransformation {
    fun create(): VisualTransformation = app.ui.DelimiterVisualTransformation.instance
}

/** An id card's laser code shown with its delimiters. */
object LaserCodeVisualTransformation {
    fun create(): VisualTransformation = app.ui.CardDelimiterTransformation.instance
}

fun AnnotatedString.Builder.appendRequiredMark() = appendKitRequiredMark()

val LocaleList.Companion.english: LocaleList get() = LocaleList.English
val LocaleList.Companion.thai: LocaleList get() = LocaleList.Thai

/** The text's digits, at most [max] of them. */
fun String.limitDigits(max: Int): String = filter { it.isDigit() }.take(max)

fun TextFieldValue.limitLength(maxLength: Int): TextFieldValue = limitKitLength(maxLength)
