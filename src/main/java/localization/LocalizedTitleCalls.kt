package localization

import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import app.common2.Language
import settings.data.localizedTitle as title

/** A language's title (settings.data's: the system default's from the strings, else its own name) in the decompiled call form. */
fun Language.localizedTitle(composer: Composer, changed: Int): String = composer.call { title }
