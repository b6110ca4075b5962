/*
 * Shows the empty state for when no shipping method exists, through the shared Placeholder with an
 * icon, a title, a description and a single button inviting the user to add a first shipping
 * method.
 */
package shipping.method.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.component.Button
import app.ui.component.ButtonStyle
import app.ui.component.Placeholder

/**
 * The caller decides what the button does, since onCtaClick is handed to the button unchanged.
 */
@Composable
fun EmptyShippingMethodPlaceholder(
    modifier: Modifier = Modifier,
    onCtaClick: () -> Unit,
) {
    Placeholder(
        modifier = modifier,
        icon = { CompositeIcon(iconRes = R.drawable.ic_mini_shipping_picker_empty_shipping_method) },
        text = { LocalisedText(value = Localisable.ShippingMethodStylePickerEmpty.EmptyViewTitle) },
        actionText = { LocalisedText(value = Localisable.ShippingMethodStylePickerEmpty.EmptyViewDescription) },
        actions = {
            Button(
                style = ButtonStyle.Default,
                text = { LocalisedText(value = Localisable.ShippingMethodStylePickerEmpty.AddFirstShippingButton) },
                onClick = onCtaClick,
            )
        },
    )
}
