package c0

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.ui.Modifier

// foundation-layout's Spacer under the decompiled code's short name.

/** Spacer, with the composer handed over. */
object n0_2 {
    fun a(modifier: Modifier, composer: Composer, changed: Int) = composer.call { Spacer(modifier) }
}

