package tags

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The kit's tag row under the package that the thread search imports it from. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun TagFlowRow(modifier: Modifier = Modifier, content: @Composable () -> Unit) =
    app.ui.component.TagFlowRow(modifier = modifier, content = { content() })
