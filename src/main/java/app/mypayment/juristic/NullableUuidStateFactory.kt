/*
 * Each invocation returns a new MutableState<UUID?> whose initial value is null, so callers never
 * share one state object.
 */
package app.mypayment.juristic

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import java.util.UUID

internal object NullableUuidStateFactory : Function0<MutableState<UUID?>> {
    override fun invoke(): MutableState<UUID?> {
        return mutableStateOf(null)
    }
}
