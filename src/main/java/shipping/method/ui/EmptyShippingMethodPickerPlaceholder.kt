/*
 * Shows the empty state for the shipping method picker list through the shared Placeholder: an
 * icon, a title and a description, with no action button.
 */
package shipping.method.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.component.Placeholder

@Composable
fun EmptyShippingMethodPickerPlaceholder(
    modifier: Modifier = Modifier,
) {
    Placeholder(
        modifier = modifier,
        icon = { CompositeIcon(iconRes = R.drawable.ic_mini_shipping_method_empty_shipping_picker) },
        text = { LocalisedText(value = Localisable.ShippingMethodPickerListEmpty.EmptyViewTitle) },
        actionText = { LocalisedText(value = Localisable.ShippingMethodPickerListEmpty.EmptyViewDescription) },
    )
}
