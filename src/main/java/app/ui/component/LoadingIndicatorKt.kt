package app.ui.component

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** CircularProgressIndicator.kt's indicator under its file class, in the call form that decompiled lambdas use. */
object LoadingIndicatorKt {
    fun CircularProgressIndicator(modifier: Modifier?, useMaxSize: Boolean, composer: Composer, changed: Int, default: Int) =
        app.ui.component.CircularProgressIndicator(modifier, useMaxSize, composer, changed, default)
}
