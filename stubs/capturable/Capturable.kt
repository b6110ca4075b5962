// Stand-in for the Capturable library (dev.shreyaspatil.capturable), which the registry does not serve: the content is
// drawn through a graphics layer, and each capture() turns what the layer last recorded into an ImageBitmap.
package dev.shreyaspatil.capturable

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.graphics.rememberGraphicsLayer
import dev.shreyaspatil.capturable.controller.CaptureController

@Composable
fun Capturable(
    controller: CaptureController,
    onCaptured: (ImageBitmap?, Throwable?) -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    val layer = rememberGraphicsLayer()
    LaunchedEffect(controller) {
        controller.requests.collect {
            val bitmap = try {
                layer.toImageBitmap()
            } catch (e: Exception) {
                onCaptured(null, e)
                return@collect
            }
            onCaptured(bitmap, null)
        }
    }
    Box(modifier.drawWithContent {
        layer.record { this@drawWithContent.drawContent() }
        drawLayer(layer)
    }) { content() }
}
