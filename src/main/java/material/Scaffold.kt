package material

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

/** material3's Scaffold under this package's name, in the form its callers use. */
@Composable
fun Scaffold(topBar: @Composable () -> Unit = {}, content: @Composable (PaddingValues) -> Unit) =
    androidx.compose.material3.Scaffold(topBar = topBar, content = content)
