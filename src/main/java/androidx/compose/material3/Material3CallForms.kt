package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

/** material3's Icon in the decompiled form that hands the composer over (the OTP screen's singletons): s0's join. */
fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Any?, composer: Composer, changed: Int, default: Int) =
    s0.o1_2.a(painter, contentDescription, modifier, tint, composer, changed, default)
