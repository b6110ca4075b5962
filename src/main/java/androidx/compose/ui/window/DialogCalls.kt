package androidx.compose.ui.window

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

// Dialog in the decompiled call form: null properties are the defaults, the content comes as a composable
// lambda object.

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
@Composable
fun Dialog(onDismissRequest: () -> Unit, properties: DialogProperties?, content: Any, composer: Composer, changed: Int, default: Int) =
    Dialog(onDismissRequest, properties ?: DialogProperties()) { (content as (Composer, Int) -> Unit)(currentComposer, 0) }
