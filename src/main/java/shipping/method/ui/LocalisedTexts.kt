/*
 * Screens name a text as one of the nested objects, and LocalisedText turns its resource id into a
 * string during composition. The sealed groups sort the texts by the view that shows them, and the
 * helpers below draw resources or rename a callback.
 */
package shipping.method.ui

import androidx.annotation.StringRes
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import shipping.method.ui.R

/** A text of the shipping method screens, by its string resource. */
sealed class Localisable(@StringRes val resId: Int) {
    /**
     * Each group's constructor only forwards its id to Localisable, so a new text is one more data
     * object with its resource.
     */
    sealed class ShippingMethodStylePickerEmpty(@StringRes resId: Int) : Localisable(resId) {
        data object EmptyViewTitle : ShippingMethodStylePickerEmpty(R.string.shipping_methods_empty_title)
        data object EmptyViewDescription : ShippingMethodStylePickerEmpty(R.string.shipping_methods_empty_description)
        data object AddFirstShippingButton : ShippingMethodStylePickerEmpty(R.string.shipping_methods_add_first)
    }

    sealed class ShippingMethodPickerListEmpty(@StringRes resId: Int) : Localisable(resId) {
        data object EmptyViewTitle : ShippingMethodPickerListEmpty(R.string.shipping_method_picker_empty_title)
        data object EmptyViewDescription : ShippingMethodPickerListEmpty(R.string.shipping_method_picker_empty_description)
    }

    /**
     * Texts of the dialog shown when location is switched off.
     */
    sealed class GpsNoEnabledDialog(@StringRes resId: Int) : Localisable(resId) {
        data object TitleText : GpsNoEnabledDialog(R.string.gps_off_dialog_title)
        data object DescriptionText : GpsNoEnabledDialog(R.string.gps_off_dialog_description)
    }

    /**
     * Button texts not tied to one view.
     */
    sealed class General(@StringRes resId: Int) : Localisable(resId) {
        data object ActionConfirm : General(R.string.action_confirm)
        data object ActionCancel : General(R.string.action_cancel)
    }
}

/**
 * stringResource reads the id against the current configuration, so the text follows the device
 * locale.
 */
@Composable
fun LocalisedText(value: Localisable) = Text(stringResource(value.resId))

/** A picture drawn in its own colours. */
@Composable
fun CompositeIcon(iconRes: Int) = Icon(painterResource(iconRes), contentDescription = null, tint = Color.Unspecified)

/** The empty list's placeholder under the callback name that the shipping settings list passes. */
@Composable
fun EmptyShippingMethodPlaceholder(onActionClick: () -> Unit, modifier: androidx.compose.ui.Modifier) =
    EmptyShippingMethodPlaceholder(modifier = modifier, onCtaClick = onActionClick)
