// Stand-in for the Capturable library's controller (dev.shreyaspatil.capturable.controller): capture() asks its
// Capturable for a bitmap of its content.
package dev.shreyaspatil.capturable.controller

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlinx.coroutines.flow.MutableSharedFlow

class CaptureController {
    internal val requests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    fun capture() {
        requests.tryEmit(Unit)
    }
}

@Composable
fun rememberCaptureController(): CaptureController = remember { CaptureController() }
