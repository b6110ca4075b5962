package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

/** SizeKt's fillMaxWidth in the short extension form that the dialogs call: Modifier.h(). */
fun Modifier.h(): Modifier = fillMaxWidth()
