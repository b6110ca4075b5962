package s0

import androidx.compose.runtime.Composable

/** Material's Text with only its text, under the short name the dialogs' slots call. */
@Composable
fun b(text: String) = androidx.compose.material.Text(text)
