package material3

import androidx.compose.runtime.Composable

// material3's composables under the short package name that the date picker's button labels import.

@Composable
fun Text(text: String) = androidx.compose.material3.Text(text)
