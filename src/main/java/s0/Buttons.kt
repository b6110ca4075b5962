package s0

import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.ui.graphics.Color

// material's ButtonDefaults (o_2) under its short name, in the decompiled form: `a` is the object
// itself, `l` its stability flag, and a(...) its buttonColors.

object o_2 {
    val a: o_2 get() = this
    const val l = 0

    fun a(background: Color, content: Color, disabledBackground: Color, disabledContent: Color, composer: Composer, changed: Int, default: Int): ButtonColors =
        composer.call { ButtonDefaults.buttonColors(background, content, disabledBackground, disabledContent) }
}

/** material's TextButton in the decompiled form (q_2.c): its content a decompiled row lambda; arguments marked in `default` take the library's defaults. */
object q_2 {
    @Suppress("UNCHECKED_CAST")
    fun c(
        onClick: () -> Unit, modifier: androidx.compose.ui.Modifier?, enabled: Boolean, interactionSource: Any?, elevation: Any?, shape: Any?,
        border: Any?, colors: Any?, contentPadding: Any?, content: Any, composer: Composer, changed: Int, default: Int,
    ) = composer.call {
        androidx.compose.material.TextButton(
            onClick, modifier ?: androidx.compose.ui.Modifier, enabled = default and 4 != 0 || enabled,
            shape = if (default and 32 != 0) androidx.compose.material.MaterialTheme.shapes.small else shape as androidx.compose.ui.graphics.Shape,
            border = if (default and 64 != 0) null else border as androidx.compose.foundation.BorderStroke?,
            colors = if (default and 128 != 0) ButtonDefaults.textButtonColors() else colors as ButtonColors,
            contentPadding = if (default and 256 != 0) ButtonDefaults.TextButtonContentPadding else contentPadding as androidx.compose.foundation.layout.PaddingValues,
        ) {
            (content as (androidx.compose.foundation.layout.RowScope, Composer, Int) -> Unit)(this, androidx.compose.runtime.currentComposer, 0)
        }
    }
}
