/*
 * Supplies the icon and text slot content for the Placeholder component. Both read their drawable
 * or string from resources when composed.
 */
package app.res.ext

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

internal object PlaceholderComposables {

    /**
     * The null contentDescription lets screen readers skip the image and rely on the text.
     */
    val placeholderIcon: @Composable BoxScope.() -> Unit = {
        Image(painter = painterResource(ExtIdRes.placeholder), contentDescription = null)
    }

    val placeholderText: @Composable () -> Unit = {
        Text(text = stringResource(ExtStringRes.placeholderText))
    }
}
