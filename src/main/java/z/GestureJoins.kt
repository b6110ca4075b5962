// foundation's gesture detection under its short names: o_2 each gesture, z_2 the first down, j_2 long press and drag.
// The pointer scope restricts suspension to its own extensions: these are extension function values, which the
// decompiled calls invoke with the scope as their first argument.
package z

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitLongPressOrCancellation
import androidx.compose.foundation.gestures.drag
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope

object o_2 {
    suspend fun d(scope: PointerInputScope, block: suspend AwaitPointerEventScope.() -> Unit) = scope.awaitEachGesture(block)
}

object z_2 {
    val f: suspend AwaitPointerEventScope.(Boolean) -> PointerInputChange = { awaitFirstDown(it) }
}

object j_2 {
    val c: suspend AwaitPointerEventScope.(PointerId) -> PointerInputChange? = { awaitLongPressOrCancellation(it) }
    val h: suspend AwaitPointerEventScope.(PointerId, (PointerInputChange) -> Unit) -> Boolean = { id, onDrag -> drag(id, onDrag) }
}
