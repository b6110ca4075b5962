/*
 * A modifier extension that applies the experimental invisibleToUser semantics property, opted in
 * here so callers need no opt-in.
 */
package ui.semantics

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics

// Hides this element from accessibility services.
@OptIn(ExperimentalComposeUiApi::class)
fun Modifier.clearSemantics(): Modifier = semantics {
    invisibleToUser()
}
