/*
 * Draws a 28 dp icon button whose icon turns half a turn to show whether content is collapsed,
 * passing clicks straight to the caller.
 */
package welmetia.component

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import resources.PromotionResources

@Composable
fun CollapseExpandIcon(
    collapsed: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The angle is 0 when collapsed and 180 when expanded, and it animates between them instead of
    // jumping.
    val rotation = animateFloatAsState(if (collapsed) 0F else 180F, label = "Icon Rotation")

    IconButton(
        modifier = modifier.size(28.dp),
        onClick = onClick,
    ) {
        Icon(
            painter = painterResource(PromotionResources.icon),
            contentDescription = null,
            modifier = Modifier.rotate(rotation.value)
        )
    }
}
