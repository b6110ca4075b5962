/*
 * Shows a bottom-anchored sticker preview panel that animates between a placeholder skeleton and a
 * full-width layout, depending on whether a sticker is selected. StickerPreview only decides which
 * of the two is shown. StickerPreviewLayout places the sticker image in the centre and a close
 * button in the top-end corner, and swaps images with its own animation when the sticker changes.
 * The image loads asynchronously through Coil and is drawn according to the painter's state. A tap
 * on the image reports that sticker through onStickerClick, and the close button calls
 * onCloseButtonClick.
 */
package sticker.panel

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.snap
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.request.ImageRequest
import com.linecorp.renvizo.chat.sticker.domain.model.Sticker
import designsystem.R
import placeholder.LoadingPlaceholder
import skeleton.StickerPreviewSkeleton

@Composable
fun StickerPreview(
    modifier: Modifier = Modifier,
    sticker: Sticker?,
    onCloseButtonClick: () -> Unit,
    onStickerClick: (Sticker) -> Unit,
) {
    // The target state is only whether a sticker exists, so switching from one sticker to another
    // does not run this transition. That change is animated by the inner AnimatedContent in
    // StickerPreviewLayout.
    AnimatedContent(
        targetState = sticker != null,
        modifier = modifier,
        transitionSpec = {
            if (targetState) {
                // When a sticker appears, the preview runs its enter transition while the skeleton
                // is removed at once with a snap fade.
                StickerPreviewDefaults.previewEnterTransition togetherWith fadeOut(animationSpec = snap())
            } else {
                // When the sticker is cleared, it is the reverse: the skeleton appears instantly
                // and only the preview animates out.
                fadeIn(animationSpec = snap()) togetherWith StickerPreviewDefaults.previewExitTransition
            }
        },
        contentAlignment = Alignment.BottomCenter,
        label = "Sticker preview",
    ) { targetState ->
        if (targetState) {
            // Receives the current sticker value from the outer parameter, not from the
            // animation's boolean state.
            StickerPreviewLayout(
                modifier = Modifier.fillMaxWidth(),
                sticker = sticker,
                onCloseButtonClick = onCloseButtonClick,
                onStickerClick = onStickerClick,
            )
        } else {
            StickerPreviewSkeleton(
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

@Composable
fun StickerPreviewLayout(
    modifier: Modifier = Modifier,
    sticker: Sticker?,
    onCloseButtonClick: () -> Unit,
    onStickerClick: (Sticker) -> Unit,
) {
    // The panel height is fixed from the defaults, and the image's square size is derived from it.
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .height(StickerPreviewDefaults.height)
            .background(color = StickerPreviewDefaults.backgroundColor)
            // Takes taps on the preview area without any visual feedback
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {},
            )
    ) {
        // These references tie the image and the close button to their constraint rules below.
        val (image, button) = createRefs()

        // With a null sticker, only the close button is drawn.
        sticker?.let {
            // Keyed by the sticker value itself, so the image swaps with stickerTransitionSpec
            // whenever a sticker that is not equal to the current one arrives. The aspect ratio is
            // set from the height first, which makes the image a square. For example, a 100dp
            // panel less 8dp of padding top and bottom gives an 84dp square.
            AnimatedContent(
                targetState = it,
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .aspectRatio(ratio = 1.0f, matchHeightConstraintsFirst = true)
                    .constrainAs(image) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                        // Stretches the height between the top and bottom links. The width then
                        // follows the 1:1 ratio and is centred by the start and end links.
                        height = Dimension.fillToConstraints
                    },
                transitionSpec = StickerPreviewDefaults.stickerTransitionSpec,
                label = "Sticker",
            ) { targetSticker ->
                SubcomposeAsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(targetSticker.getImageUrl())
                        .crossfade(true)
                        .build(),
                    contentDescription = null,
                ) {
                    // Empty is the state before the request starts. Like Success, it shows the
                    // image content with a tap target, so the sticker can be sent before loading
                    // finishes.
                    when (painter.state) {
                        AsyncImagePainter.State.Empty, is AsyncImagePainter.State.Success -> {
                            SubcomposeAsyncImageContent(
                                modifier = Modifier.clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = ripple(bounded = false),
                                    onClickLabel = "Send a sticker",
                                    role = Role.Button,
                                    onClick = { onStickerClick(targetSticker) },
                                ),
                            )
                        }
                        is AsyncImagePainter.State.Loading -> {
                            // A loading placeholder fills the square while the request is in
                            // flight.
                            LoadingPlaceholder(isLoading = true) {
                                Box(modifier = Modifier.fillMaxSize())
                            }
                        }
                        is AsyncImagePainter.State.Error -> {
                            // On failure, a centred 56dp error icon replaces the image, and it has
                            // no click handler.
                            Box(
                                modifier = Modifier.fillMaxSize(),
                                contentAlignment = Alignment.Center,
                            ) {
                                Icon(
                                    painter = painterResource(R.drawable.ic_error),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .height(56.dp)
                                        .aspectRatio(1.0f),
                                    tint = Color.Cyan,
                                )
                            }
                        }
                    }
                }
            }
        }
        // The close button is declared after the image, so it is drawn above it where the two
        // overlap in the top-end corner.
        IconButton(
            onClick = { onCloseButtonClick() },
            modifier = Modifier.constrainAs(button) {
                top.linkTo(parent.top)
                end.linkTo(parent.end)
            },
        ) {
            Icon(imageVector = Icons.Default.Close, contentDescription = null)
        }
    }
}
