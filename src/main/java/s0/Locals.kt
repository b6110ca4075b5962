package s0

// material's composition locals under their short names: g0_2 is LocalContentColor.
object g0_2 {
    fun a() = androidx.compose.material.LocalContentColor
}

// material's snackbar classes under their short names: the host state, a message's duration and its result.
typealias a3_2 = androidx.compose.material.SnackbarHostState
typealias y2_2 = androidx.compose.material.SnackbarDuration
typealias c3_2 = androidx.compose.material.SnackbarResult
