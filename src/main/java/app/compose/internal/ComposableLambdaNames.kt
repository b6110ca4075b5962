package app.compose.internal

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/** The composable lambda factories (l1.c_2) under this package's short name. */
typealias c_2 = l1.c_2

fun rememberComposableLambda(key: Int, tracked: Boolean, block: Any, composer: Composer, changed: Int): ComposableLambda =
    ComposableLambdas.rememberComposableLambda(key, tracked, block, composer, changed)
