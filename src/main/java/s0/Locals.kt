package s0

import androidx.compose.runtime.call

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

/** SnackbarHost in the decompiled form (b): the host shows its state's snackbars with the default look. */
object z2_2 {
    fun b(hostState: androidx.compose.material.SnackbarHostState, modifier: androidx.compose.ui.Modifier?, snackbar: Any?, composer: androidx.compose.runtime.Composer, changed: Int, default: Int) =
        composer.call { androidx.compose.material.SnackbarHost(hostState, modifier ?: androidx.compose.ui.Modifier) }
}
