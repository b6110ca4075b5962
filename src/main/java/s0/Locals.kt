package s0

import androidx.compose.runtime.call

// material's composition locals under their short names: g0_2 is LocalContentColor.
object g0_2 {
    fun a() = androidx.compose.material.LocalContentColor
}

/** MaterialTheme (t1_2.a): a() its colours, c() its typography, each with the getters that the callers use. */
object t1_2 {
    object a {
        @androidx.compose.runtime.Composable fun a() = ThemeColors(androidx.compose.material.MaterialTheme.colors)
        /** a() in the decompiled form: the composer and MaterialTheme's stable flag (t1_2.b). */
        @JvmName("colorsOf") fun a(composer: androidx.compose.runtime.Composer, stable: Int) = composer.call { a() }
        @androidx.compose.runtime.Composable fun c() = ThemeTypography(androidx.compose.material.MaterialTheme.typography)
        /** c() in the decompiled form: the composer and MaterialTheme's stable flag (t1_2.b). */
        @JvmName("typographyOf") fun c(composer: androidx.compose.runtime.Composer, stable: Int) = composer.call { c() }
    }

    /** MaterialTheme's `$stable` flag, which the decompiled calls pass with the composer. */
    const val b = 0

    class ThemeColors(private val colors: androidx.compose.material.Colors) {
        fun o() = colors.surface
    }

    class ThemeTypography(val typography: androidx.compose.material.Typography) {
        fun a() = typography.body1
        fun b() = typography.body2
        fun d() = typography.subtitle2
        val b: androidx.compose.ui.text.TextStyle get() = typography.body2
    }

    /** The theme's typography as a property (t1_2.c.b is body2), as the table's column info reads it. */
    val c: ThemeTypography @androidx.compose.runtime.Composable get() = ThemeTypography(androidx.compose.material.MaterialTheme.typography)
}

/** LocalContentColor (s0.a provides ...) and ProvideTextStyle (s0.a(style) { ... }) as the table's column info names them. */
val a get() = androidx.compose.material.LocalContentColor

@androidx.compose.runtime.Composable
fun a(value: androidx.compose.ui.text.TextStyle, content: @androidx.compose.runtime.Composable () -> Unit) =
    androidx.compose.material.ProvideTextStyle(value, content)

// material's snackbar classes under their short names: the host state, a message's duration and its result.
typealias a3_2 = androidx.compose.material.SnackbarHostState
typealias y2_2 = androidx.compose.material.SnackbarDuration
typealias c3_2 = androidx.compose.material.SnackbarResult

/** SnackbarHost in the decompiled form (b): the host shows its state's snackbars with the default look. */
object z2_2 {
    fun b(hostState: a3_2, modifier: androidx.compose.ui.Modifier?, snackbar: Any?, composer: androidx.compose.runtime.Composer, changed: Int, default: Int) =
        composer.call { androidx.compose.material.SnackbarHost(hostState, modifier ?: androidx.compose.ui.Modifier) }
}
