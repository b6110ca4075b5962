package s0

import androidx.compose.runtime.call

// material's composition locals under their short names: g0_2 is LocalContentColor.
object g0_2 {
    fun a() = androidx.compose.material.LocalContentColor
}

// material's snackbar classes under their short names: the host state, a message's duration and its result.
typealias a3_2 = androidx.compose.material.SnackbarHostState
typealias y2_2 = androidx.compose.material.SnackbarDuration
typealias c3_2 = androidx.compose.material.SnackbarResult

/** SnackbarHost in the decompiled form (b): the host shows its state's snackbars with the default look. */
object z2_2 {
    fun b(hostState: a3_2, modifier: androidx.compose.ui.Modifier?, snackbar: Any?, composer: androidx.compose.runtime.Composer, changed: Int, default: Int) =
        composer.call { androidx.compose.material.SnackbarHost(hostState, modifier ?: androidx.compose.ui.Modifier) }
}
