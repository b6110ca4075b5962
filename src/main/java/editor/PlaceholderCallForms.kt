package editor

import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.ui.Modifier
import app.coupon.editor.EmptyProductPlaceholder
import app.coupon.editor.EmptyShippingMethodPlaceholder

/** The coupon pickers' empty placeholders in the decompiled call form (modifier, on click, composer, changed, defaults). */
fun emptyProductPlaceholder(modifier: Modifier?, onClick: () -> Unit, composer: Composer, changed: Int, defaults: Int) =
    composer.call { EmptyProductPlaceholder(modifier ?: Modifier, onClick) }

fun emptyShippingMethodPlaceholder(modifier: Modifier?, onClick: () -> Unit, composer: Composer, changed: Int, defaults: Int) =
    composer.call { EmptyShippingMethodPlaceholder(modifier ?: Modifier, onClick) }
