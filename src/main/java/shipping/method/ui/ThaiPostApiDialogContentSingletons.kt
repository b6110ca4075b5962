/*
 * Each property holds one composable lambda that resolves a ShippingFormStrings entry through
 * ResourceResolver when it composes and shows it as Text. Because they are object-level vals, each
 * lambda instance is created once and reused rather than rebuilt on every recomposition.
 */
package shipping.method.ui

import androidx.compose.runtime.Composable
import app.ui.component.ButtonRowScope
import geolocation.picker.ShippingFormStrings
import resources.ResourceResolver
import typography.Text

/** Shared composable lambdas used by the Thai Post API dialog content. */
internal object ThaiPostApiDialogContentSingletons {
    val lambda1: @Composable () -> Unit = {
        Text(text = ResourceResolver.resolve(ShippingFormStrings.dialogTitle))
    }

    /**
     * The ButtonRowScope receiver means this slot can only be invoked from inside a button row's
     * content.
     */
    val lambda2: @Composable ButtonRowScope.() -> Unit = {
        Text(text = ResourceResolver.resolve(ShippingFormStrings.confirmLabel))
    }

    /**
     * Resolves the same outlinedLabel string as lambda7, so editing that string changes both.
     */
    val lambda3: @Composable ButtonRowScope.() -> Unit = {
        Text(text = ResourceResolver.resolve(ShippingFormStrings.outlinedLabel))
    }

    val lambda4: @Composable () -> Unit = {
        Text(text = ResourceResolver.resolve(ShippingFormStrings.dialogAction))
    }

    val lambda5: @Composable () -> Unit = {
        Text(text = ResourceResolver.resolve(ShippingFormStrings.dialogDescription))
    }

    /**
     * Resolves buttonLabel, the same string shown on the learn-more buttons of the Thai Post
     * banners.
     */
    val lambda6: @Composable ButtonRowScope.() -> Unit = {
        Text(text = ResourceResolver.resolve(ShippingFormStrings.buttonLabel))
    }

    val lambda7: @Composable ButtonRowScope.() -> Unit = {
        Text(text = ResourceResolver.resolve(ShippingFormStrings.outlinedLabel))
    }
}
