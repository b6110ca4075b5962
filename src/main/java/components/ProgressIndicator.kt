package components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** The kit's loading indicator (app.ui.component's), in the decompiled call form. */
fun CircularProgressIndicator(modifier: Modifier?, useMaxSize: Boolean, composer: Composer, changed: Int, default: Int) =
    app.ui.component.CircularProgressIndicator(modifier, useMaxSize, composer, changed, default)
