/*
 * Gathers the section's composable lambdas into mutable JVM fields, so Kotlin and Java callers
 * read one shared instance; each getter returns the current field value.
 */
package preorder.presentation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

/**
 * Each field is a var, so reassigning one changes what every later getter call returns.
 */
object SectionComposableSingletons {
    // -- Section
    @JvmField
    var lambda1: @Composable () -> Unit = PreorderOptionLabelLambda

    @JvmField
    var lambda2: @Composable () -> Unit = PreorderOptionTextLambda

    @JvmField
    var lambda3: @Composable () -> Unit = PreorderSectionIconLambda

    @JvmField
    var lambda4: @Composable () -> Unit = PreorderPeriodLabelLambda

    @JvmField
    var lambda5: @Composable () -> Unit = PreorderPeriodTextLambda

    /**
     * Only this slot has an AnimatedVisibilityScope receiver, so it cannot be swapped with the
     * plain lambdas above.
     */
    @JvmField
    var lambda6: @Composable AnimatedVisibilityScope.() -> Unit = PreorderNoticeTextLambda

    fun getLambda1(): @Composable () -> Unit = lambda1

    fun getLambda2(): @Composable () -> Unit = lambda2

    fun getLambda3(): @Composable () -> Unit = lambda3

    fun getLambda4(): @Composable () -> Unit = lambda4

    fun getLambda5(): @Composable () -> Unit = lambda5

    fun getLambda6(): @Composable AnimatedVisibilityScope.() -> Unit = lambda6
}
