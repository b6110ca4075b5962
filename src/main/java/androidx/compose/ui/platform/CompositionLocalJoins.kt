package androidx.compose.ui.platform

// The platform composition locals (CompositionLocalsKt) under the decompiled code's short name.
object l1_2 {
    fun f() = LocalClipboardManager

    fun k() = LocalHapticFeedback
}
