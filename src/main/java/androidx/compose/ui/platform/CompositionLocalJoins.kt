package androidx.compose.ui.platform

// The platform composition locals (CompositionLocalsKt) under the decompiled code's short name.
/**
 * AndroidCompositionLocals_androidKt's getters: f is LocalConfiguration, g is LocalContext (a file that names the library's
 * file class imports this object under that name, which an object of ours can't take).
 */
object AndroidCompositionLocalsJoins {
    fun f() = LocalConfiguration

    fun g() = LocalContext
}

object l1_2 {
    fun f() = LocalClipboardManager

    fun k() = LocalHapticFeedback
}
