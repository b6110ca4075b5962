/*
 * Calls the given composable content as is, adding no layout or state.
 */
package app.product.listing

import androidx.compose.runtime.Composable

@Composable
internal fun AppBarContentWrapper(
    content: @Composable () -> Unit
) {
    content()
}
