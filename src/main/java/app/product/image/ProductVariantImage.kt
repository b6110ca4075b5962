/*
 * Draws product variant images in two forms: a bordered, optionally clickable thumbnail that loads
 * a URL through Coil, and an upload slot that restyles itself from an UploadProgression value. The
 * slot derives its dashed-border geometry and colour from the progress and animates them. It
 * crossfades between an upload icon, a dimmed local preview with a spinner, and the uploaded
 * image. The caller's overlay content is drawn on top of every state. Both composables read
 * colours from AppColors and take their size from the caller's modifier.
 */
package app.product.image

import androidx.compose.animation.Crossfade
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.compose.SubcomposeAsyncImage
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.linecorp.renvizo.core.ui.input.longPressPreviewGesture
import app.ui.component.LoadingIndicator
import app.ui.component.NoticeBannerDefaults
import app.product.di.DrawableIds
import app.ui.AppColors
import theme.dashedBorder
import theme.loadingPlaceholder
import app.common2.UploadProgression

/**
 * The thumbnail is only clickable when enabled is true, and enabled is false by default, so
 * onClick does nothing unless the caller opts in.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ProductVariantImage(
    imageUrl: String?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    onClick: () -> Unit = {},
) {
    val context = LocalContext.current
    // A null imageUrl becomes an empty string, so a request is always built and Coil decides
    // whether the loading or error slot is shown.
    val request = ImageRequest.Builder(context)
        .data(imageUrl ?: "")
        .build()

    // The 1dp border is followed by 1dp of padding so the image never covers the border line. The
    // inner 4dp corner radius is the outer 5dp minus that padding, which keeps both curves
    // concentric.
    Surface(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .alpha(LocalContentAlpha.current)
            .border(1.dp, AppColors.paletteColor8, RoundedCornerShape(5.dp))
            .padding(1.dp),
        enabled = enabled,
        shape = RoundedCornerShape(4.dp),
        color = AppColors.paletteColor6,
    ) {
        // The loading and error slots come from ProductVariantImageComposables. Crop scaling fills
        // the width and may trim the image's edges.
        SubcomposeAsyncImage(
            model = request,
            contentDescription = contentDescription,
            loading = ProductVariantImageComposables.subcomposeImageContent,
            error = ProductVariantImageComposables.variantImagePlaceholderContent,
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop,
        )
    }
}

/**
 * isError defaults to whether progress is Error, but a caller can pass it separately to force or
 * suppress the error colour. That flag only changes the border colour; the crossfaded content
 * still follows progress.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalAnimationApi::class)
@Composable
fun ProductVariantImageUploadSlot(
    progress: UploadProgression,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isError: Boolean = progress is UploadProgression.Error,
    imageUrl: Any? = null,
    onToggle: ((Boolean) -> Unit)? = null,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    content: @Composable BoxScope.() -> Unit = {},
) {
    // Turns off Material's minimum touch-target sizing for the components inside, so the slot
    // keeps exactly the size the caller's modifier gives it.
    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
        val isNotStarted by rememberUpdatedState(progress is UploadProgression.NotStarted)
        // While NotStarted, dashes are 4dp long with 2dp gaps. Every other state animates both
        // lengths to 0dp.
        val dashLength by animateDpAsState(
            targetValue = if (isNotStarted) 4.dp else 0.dp,
            label = "Stroke dashed on length",
        )
        val gapLength by animateDpAsState(
            targetValue = if (isNotStarted) 2.dp else 0.dp,
            label = "Stroke dashed off length",
        )
        // The 1dp gap between the dashed border and the content only exists while NotStarted, and
        // it shrinks to 0dp once an upload begins.
        val contentGap by animateDpAsState(
            targetValue = if (isNotStarted) 1.dp else 0.dp,
            label = "Gap between content and border",
        )
        // Error takes priority over every other state. A NotStarted slot uses paletteColor8 when
        // disabled and paletteColor3 when enabled, and Loading or Success uses paletteColor4.
        val borderColor by animateColorAsState(
            targetValue = when {
                isError -> AppColors.paletteColor30
                isNotStarted -> if (!enabled) AppColors.paletteColor8 else AppColors.paletteColor3
                else -> AppColors.paletteColor4
            },
            label = "Border color",
        )
        val cornerRadius = 4.dp

        // The border shape's radius is contentGap plus cornerRadius: 5dp while NotStarted and 4dp
        // otherwise. This keeps the border's outer corner following the clipped content, whose
        // radius stays fixed at 4dp.
        Surface(
            modifier = modifier
                .semantics(mergeDescendants = true) {
                    // Merged semantics make the slot read as a single image node, marked disabled
                    // when enabled is false.
                    if (!enabled) {
                        disabled()
                    }
                    // The long-press preview gesture is only active when the slot is enabled and
                    // an onToggle callback was given. The callback receives the gesture's Boolean
                    // value.
                    role = Role.Image
                }
                .dashedBorder(
                    width = 1.dp,
                    color = borderColor,
                    shape = RoundedCornerShape(contentGap + cornerRadius),
                    dashLength = dashLength,
                    gapLength = gapLength,
                )
                .padding(contentGap)
                .clip(RoundedCornerShape(cornerRadius))
                .pointerHoverIcon(if (enabled) PointerIcon.Hand else PointerIcon.Default)
                .clickable(
                    interactionSource = interactionSource,
                    indication = LocalIndication.current,
                    enabled = enabled,
                    role = Role.Image,
                    onClick = onClick
                )
                .longPressPreviewGesture(enabled = enabled && onToggle != null, onValueChange = { onToggle?.invoke(it) }),
            shape = RoundedCornerShape(cornerRadius),
            color = AppColors.paletteColor6,
        ) {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center,
            ) {
                // Crossfade only animates when contentKey changes. With a local imageUrl, Loading
                // and Success both map to 3, so moving from Loading to Success swaps the content
                // without a fade. Without imageUrl, they map to 5 and 4, so that step fades.
                updateTransition(progress, label = "Image upload progress").Crossfade(
                    contentKey = {
                        when (it) {
                            UploadProgression.NotStarted -> 1
                            is UploadProgression.Error -> 2
                            // Loading and Success share a key while a local image is available
                            is UploadProgression.Loading,
                            is UploadProgression.Success ->
                                if (imageUrl != null) 3 else if (it is UploadProgression.Success) 4 else 5
                        }
                    },
                ) { imageUploadProgress ->
                    when (imageUploadProgress) {
                        // The upload icon is fixed at 20dp and centred, whatever the slot's size.
                        UploadProgression.NotStarted -> {
                            Icon(
                                painter = painterResource(id = DrawableIds.imageUploadIcon),
                                contentDescription = null,
                                modifier = Modifier.align(Alignment.Center).size(20.dp),
                                tint = AppColors.paletteColor3,
                            )
                        }

                        is UploadProgression.Loading -> {
                            // The local preview fills the width behind a dimmed box that holds the
                            // 20dp loading indicator.
                            AsyncImage(
                                model = ImageRequest.Builder(LocalContext.current).data(imageUrl).build(),
                                contentDescription = null,
                                modifier = Modifier.fillMaxWidth(),
                                alignment = Alignment.Center,
                                contentScale = ContentScale.Crop,
                            )
                            Box(
                                modifier = Modifier.fillMaxWidth().background(NoticeBannerDefaults.dimColor),
                            ) {
                                LoadingIndicator(Modifier.align(Alignment.Center).size(20.dp), true)
                            }
                        }

                        is UploadProgression.Success,
                        is UploadProgression.Error -> {
                            // This flag drives loadingPlaceholder. It starts true, is saved across
                            // recreation, and follows Coil's loading, success and error callbacks.
                            var isDragging by rememberSaveable { mutableStateOf(true) }

                            // This reads the crossfaded state, not the outer progress. The URL is
                            // only set on Success. On Error the data is null, so Coil draws the
                            // fallback painter instead.
                            val request = ImageRequest.Builder(LocalContext.current)
                                .data((imageUploadProgress as? UploadProgression.Success)?.url)
                                .crossfade(true)
                                .build()
                            // Without a local imageUrl, there is no fallback painter, so nothing
                            // stands in when the request data is null.
                            val fallback = if (imageUrl == null) {
                                null
                            } else {
                                // The fallback painter loads the local imageUrl with crop scaling,
                                // so an Error state still shows the picture the user picked.
                                rememberAsyncImagePainter(
                                    model = ImageRequest.Builder(LocalContext.current)
                                        .data(imageUrl)
                                        .crossfade(true)
                                        .build(),
                                    contentScale = ContentScale.Crop,
                                )
                            }

                            AsyncImage(
                                model = request,
                                contentDescription = null,
                                modifier = Modifier.fillMaxWidth().loadingPlaceholder(isDragging),
                                fallback = fallback,
                                onLoading = { isDragging = true },
                                onSuccess = { isDragging = false },
                                onError = { isDragging = false },
                                alignment = Alignment.Center,
                                contentScale = ContentScale.Crop,
                            )
                        }
                    }

                    // content runs after the state-specific view, inside the crossfaded block. It
                    // is drawn above that view and fades with it, and touch-target sizing stays
                    // off for it as well.
                    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
                        content()
                    }
                }
            }
        }
    }
}
