package material

import androidx.compose.runtime.Composable

/** material3 Surface under this package's name, as the shipment notice's slot calls it. */
@Composable
fun Surface(content: @Composable () -> Unit) = androidx.compose.material3.Surface(content = content)
