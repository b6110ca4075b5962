package app.shippingmethod.form

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.ui.component.ButtonRowScope
import geolocation.picker.ShippingFormStrings

/** The shipping settings screen's fixed slots that its decompiled lambdas name. */
@Suppress("UNCHECKED_CAST")
internal object ShippingMethodScreenSingletons {
    private val buttonLabel: @Composable ButtonRowScope.() -> Unit = { Text(stringResource(ShippingFormStrings.buttonLabel)) }

    /** The error dialog's one button: its label. */
    val buttonContent = buttonLabel as Function3<ButtonRowScope, Composer, Int, Unit>
}
