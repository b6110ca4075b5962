/*
 * Holds two small map controls that keep no state of their own: each takes an enabled flag and a
 * click callback from the caller. The first is a 32 dp round raised surface showing a GPS icon.
 * The second passes its click, enabled flag and interaction source to RecentSearchCtaButton,
 * labelled "Select on Map" with a trailing place icon.
 */
package shipping.method.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.GpsFixed
import androidx.compose.material.icons.outlined.Place
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.res.ext.RecentSearchCtaButton

/**
 * Surface with an onClick parameter is the clickable Material overload, which is why this function
 * opts in to ExperimentalMaterialApi.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun GoToCurrentLocationFloatingActionButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    Surface(
        onClick = onClick,
        modifier = modifier.size(32.dp),
        enabled = enabled,
        shape = CircleShape,
        elevation = 1.dp,
    ) {
        Icon(
            imageVector = Icons.Outlined.GpsFixed,
            contentDescription = "Go to my current location",
        )
    }
}

@Composable
fun SelectOnMapCtaButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    onClick: () -> Unit,
) {
    RecentSearchCtaButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        interactionSource = interactionSource,
    ) {
        NavTextButtonLabel(text = "Select on Map", trailingIcon = Icons.Outlined.Place)
    }
}
