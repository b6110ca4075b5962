package app.shipment

import androidx.compose.foundation.BorderStroke
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/** The selectable card that the shipment row calls: material's checkable Surface with the card's parameters. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun Card(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    shape: Shape,
    backgroundColor: Color,
    border: BorderStroke?,
    elevation: Dp,
    content: @Composable () -> Unit,
) = Surface(checked, onCheckedChange, modifier, enabled, shape, backgroundColor, border = border, elevation = elevation, content = content)
