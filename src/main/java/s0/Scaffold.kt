package s0

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.FabPosition
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

// material's Scaffold and FabPosition (e1_2; `a` its companion, a() the centre) under their short names.

@Composable
fun Scaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    floatingActionButton: @Composable () -> Unit = {},
    floatingActionButtonPosition: FabPosition = FabPosition.End,
    backgroundColor: Color = MaterialTheme.colors.background,
    content: @Composable (PaddingValues) -> Unit,
) = androidx.compose.material.Scaffold(
    modifier = modifier,
    topBar = topBar,
    floatingActionButton = floatingActionButton,
    floatingActionButtonPosition = floatingActionButtonPosition,
    backgroundColor = backgroundColor,
    content = content,
)

object e1_2 {
    object a {
        fun a(): FabPosition = FabPosition.Center
    }
}
