package androidx.compose.foundation.layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.ui.Modifier

/** Spacer in the decompiled call form, with the composer handed over. */
fun Spacer(modifier: Modifier, composer: Composer, changed: Int) = composer.call { Spacer(modifier) }
