/*
 * Shows the image from model through imageLoader in a block whose visibleState starts false and is
 * set true 100 ms after first composition. It enters with fadeIn, scaleIn from 0.6 and a g_2.E
 * effect using j_2.l(600), and leaves with fadeOut plus g_2.K. The image is centered with
 * ContentScale.Fit under the zoomable modifier, which sends single taps to onTap and handles
 * double taps itself; painter states go to onState.
 */
package app.media

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.g_2
import androidx.compose.animation.scaleIn
import androidx.compose.foundation.layout.j0_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImagePainter
import fc0.b_2
import fc0.c_2
import kotlinx.coroutines.delay
import net.engawapg.lib.zoomable.zoomable
import u.j_2
import u.v0_2

/**
 * Both offset functions ignore their Int argument and return a fixed value, so the enter effect is
 * always given -400 and the exit effect -200.
 */
private object SlideOffset400 {
    fun offset(i: Int) = -400
}
private object SlideOffset200 {
    fun offset(i: Int) = -200
}

@Composable
fun ZoomableAsyncImage(
    model: Any?,
    modifier: Modifier = Modifier,
    onTap: (Offset) -> Unit,
    zoomState: b_2 = c_2.a(),
    imageLoader: r6.e_2 = t6.k_2.c(t6.l_2.a()),
    onState: ((AsyncImagePainter.State) -> Unit)? = null,
) {
    val show = remember { v0_2(false) }

    // Reveal the image shortly after the first composition so the enter transition plays.
    LaunchedEffect(Unit) {
        delay(100L)
        show.h(true)
    }
    t.d_2.f(
        visibleState = show,
        modifier = modifier,
        enter = fadeIn()
            .plus(scaleIn(initialScale = 0.6f))
            .plus(
                g_2.E(
                    animationSpec = j_2.l(600),
                    slideOffset = SlideOffset400::offset,
                ),
            ),
        exit = fadeOut()
            .plus(
                g_2.K(
                    slideOffset = SlideOffset200::offset,
                ),
            ),
    ) {
        // In the double-tap handler, a q() value below 2 gives a target of 2 and anything else
        // gives 1, and m() receives that target with the tap position; e.g. 1.5 gives 2, while 2
        // or 3 both give 1.
        val zoomableModifier = j0_2.E(Modifier)
            .zoomable(
                zoomState = zoomState,
                onTap = onTap,
                // Double tap toggles between 2x zoom and the original scale.
                onDoubleTap = { position ->
                    val targetScale = if (zoomState.q() < 2f) 2f else 1f
                    zoomState.m(targetScale, position)
                },
            )
        t6.a_2.c(
            model = model,
            contentDescription = null,
            imageLoader = imageLoader,
            modifier = zoomableModifier,
            onState = onState,
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit,
        )
    }
}
