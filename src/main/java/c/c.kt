package c

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call

/** activity-compose's BackHandler under its short name (d_2.a); bit 0 of `default` leaves it enabled. */
object d_2 {
    fun a(enabled: Boolean, onBack: () -> Unit, composer: Composer, changed: Int, default: Int) =
        composer.call { BackHandler(default and 1 != 0 || enabled, onBack) }
}

/** activity-compose's BackHandler under its short name, as the search results call it. */
@androidx.compose.runtime.Composable
fun a(enabled: Boolean = true, onBack: () -> Unit) = androidx.activity.compose.BackHandler(enabled, onBack)

/** An activity-result launcher under its short name (its output type aside). */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias h_2<I, O> = androidx.activity.result.ActivityResultLauncher<I>

/** launch under its short name. */
fun <I> androidx.activity.result.ActivityResultLauncher<I>.a(input: I) = launch(input)
