package androidx.compose.ui.platform

/** The clipboard manager under the decompiled code's short name. */
typealias j1_2 = ClipboardManager
