package androidx.compose.ui.platform

/** The software keyboard's controller under the decompiled code's short name. */
typealias q3_2 = SoftwareKeyboardController
