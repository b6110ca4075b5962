// Material's buttons in the decompiled form that hands their content over as a composable lambda instance.
package androidx.compose.material

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun TextButton(onClick: () -> Unit, content: ComposableLambda) =
    TextButton(onClick = onClick) { content(this, currentComposer, 0) }

@Composable
fun FloatingActionButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    backgroundColor: Color = MaterialTheme.colors.secondary,
    contentColor: Color = contentColorFor(backgroundColor),
    content: ComposableLambda,
) = FloatingActionButton(onClick, modifier, backgroundColor = backgroundColor, contentColor = contentColor) {
    content(currentComposer, 0)
}

/** FabPosition's centre under its short getter (s0.e1_2.a.a()). */
fun FabPosition.Companion.a(): FabPosition = FabPosition.Center
