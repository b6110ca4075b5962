package app.ui.text

import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.input.VisualTransformation

// The text helpers (input's) under the package that the contact person editor imports them from.

/** A Thai national id shown as 1-2345-67890-12-3. */
object NationalIdVisualTransformation {
    fun create(): VisualTransformation = input.NationalIdVisualTransformation.create()
}

/** The keyboard's hint locales: the app's own language list. */
val LocaleList.Companion.appLocaleList: LocaleList get() = LocaleList.current

/** The text's digits, at most [max] of them. */
fun String.keepDigits(max: Int): String = filter { it.isDigit() }.take(max)
