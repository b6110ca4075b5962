package androidx.compose.runtime.internal

import androidx.compose.runtime.Composer
import androidx.compose.runtime.call

/** rememberComposableLambda in the decompiled form that hands the composer over. */
fun rememberComposableLambda(key: Int, tracked: Boolean, block: Any, composer: Composer, changed: Int): ComposableLambda =
    composer.call { rememberComposableLambda(key, tracked, block) }

/** The factories on their file's class, as the decompiled singletons call them (`ComposableLambdaKt.composableLambdaInstance`). */
typealias ComposableLambdaKt = app.compose.internal.ComposableLambdas
