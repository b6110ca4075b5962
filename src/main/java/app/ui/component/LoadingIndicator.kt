/*
 * Provides a looping Lottie loading animation and a fade wrapper that reveals content only after a
 * delay. The spinner loads its composition from an asset and animates its progress forever. It
 * overrides the stroke width on each of five shape layers and, only when visible is true, their
 * stroke colour. The visible flag changes only the colour, not whether the spinner is drawn. The
 * animation is drawn inside a clipped 24dp box. Java callers see these functions under the class
 * name LoadingIndicatorComposables.
 */
@file:JvmName("LoadingIndicatorComposables")

package app.ui.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.LottieProperty as LottieProp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.LottieDynamicProperty
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.model.KeyPath

@Composable
fun LoadingIndicatorVisibility(
    visible: Boolean,
    modifier: Modifier = Modifier,
    body: @Composable () -> Unit
) {
    // The fade-in waits 1000ms and then runs for 400ms, so the content stays transparent for at
    // least the first second after visible turns true. The fade-out uses its default timing.
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn(
            animationSpec = tween(
                durationMillis = 400,
                delayMillis = 1000
            )
        ),
        exit = fadeOut(targetAlpha = 0f),
        modifier = modifier
    ) {
        body()
    }
}

@Composable
fun MyShopCircularProgressIndicator(
    modifier: Modifier = Modifier,
    visible: Boolean = false
) {
    val size = 24.dp
    // The composition stays null until the asset has loaded.
    val progressComposition by rememberLottieComposition(
        spec = LottieCompositionSpec.Asset("animations/loading_circular.json")
    )
    val progress by animateLottieCompositionAsState(
        composition = progressComposition,
        iterations = LottieConstants.IterateForever
    )
    val density = LocalDensity.current

    // Overrides the ellipse stroke of each of the five shape layers in the animation
    val dynamicProperties = rememberLottieDynamicProperties(
        *remember(density, visible) {
            (1..5).flatMap { index ->
                val path = KeyPath("Camada de forma $index", "Elipse 1", "Traçado 1")
                // Each layer gets a stroke width of 12dp converted to pixels and then doubled, for
                // example 72px at density 3. The white colour entry exists only when visible is
                // true, and listOfNotNull drops the null otherwise. The array is remembered per
                // density and visible, so it is rebuilt only when one of them changes.
                listOfNotNull(
                    LottieDynamicProperty(
                        property = LottieProp.STROKE_WIDTH,
                        value = with(density) { 12.dp.toPx() } * 2f,
                        keyPath = path
                    ),
                    if (visible) LottieDynamicProperty(
                        property = LottieProp.STROKE_COLOR,
                        value = Color.White.toArgb(),
                        keyPath = path
                    ) else null
                )
            }.toTypedArray()
        }
    )

    // The box fixes the on-screen size at 24dp and clips anything drawn past it.
    // propagateMinConstraints passes that minimum on to the animation.
    Box(
        modifier = modifier
            .size(size)
            .clipToBounds(),
        propagateMinConstraints = true
    ) {
        // Asks for 2.25 times the box size (54dp), centred and cropped, so only the middle of the
        // animation shows inside the clipped box.
        LottieAnimation(
            composition = progressComposition,
            modifier = Modifier.size(size * 2.25f),
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop,
            progress = { progress },
            dynamicProperties = dynamicProperties
        )
    }
}

/** The app's loading indicator under the name most screens call it by. */
@Composable
fun LoadingIndicator(modifier: Modifier = Modifier, visible: Boolean = false) = MyShopCircularProgressIndicator(modifier, visible)
