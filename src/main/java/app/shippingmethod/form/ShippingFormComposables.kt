package app.shippingmethod.form

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable

/** The form's icon slots: the cash-on-delivery info button's icon. */
internal object ShippingFormComposables {
    val codInfoIcon: @Composable () -> Unit = { Icon(Icons.Outlined.Info, contentDescription = null) }
}
