/*
 * Builds the upload field of a form: a fixed-height rounded box whose dashed border, colors and
 * content follow an UploadProgression value, and which accepts clicks, long clicks and,
 * optionally, drag-and-drop. ImageUploadArea and GenericFileUploadArea fill the error, loading and
 * success slots of UploadArea. UploadArea picks the slot for the current state and animates
 * between slots. It also lays the placeholder over the content while a drag is in progress. The
 * drag state lives in UploadArea and reaches the slots and the corner buttons through
 * FormUploadFieldScope. DragAndDropContentHandler returns a lambda with the signature UploadArea
 * takes for onDrop, and PickerResultContentHandler does the same for a (Uri?) callback; both turn
 * a URI into an UploadQueue job and forward its results.
 */
package ui.form

import android.annotation.SuppressLint
import android.net.Uri
import android.view.DragEvent
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.draganddrop.dragAndDropTarget
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.RippleConfiguration
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.movableContentWithReceiverOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.draganddrop.DragAndDropTarget
import androidx.compose.ui.draganddrop.toAndroidDragEvent
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.common2.UploadProgression
import app.common2.UploadQueue
import app.common2.findActivity
import app.ui.AppColors
import app.ui.R
import app.ui.component.Button
import app.ui.component.ButtonStyle
import app.ui.dashedBorder
import app.ui.shimmer
import app.ui.uris
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.compose.LocalImageLoader
import coil.request.ImageRequest
import com.linecorp.renvizo.core.ui.input.focusChangeHandler

/**
 * Fixed height applied by both UploadArea and UploadContentExample, so both render at the same
 * height.
 */
internal val UploadAreaHeight = 136.dp
private val CornerRadius = 6.dp
/**
 * Used for clipping, for backgrounds and as the surface shape of UploadContentExample; UploadArea
 * widens only its border's radius by the animated gap.
 */
internal val RoundedShape = RoundedCornerShape(CornerRadius)

/**
 * A saturation of 0 removes all color, leaving only luminance; lazy builds the filter once on
 * first use, and every grayscale image shares that instance.
 */
private val GrayscaleColorFilter: ColorFilter by lazy {
    ColorFilter.colorMatrix(ColorMatrix().apply { setToSaturation(0f) })
}

/**
 * Image variant of UploadArea. The error and loading slots show the image from model under a
 * tinted layer or a loading indicator. The success slot shows success.uri on top of model until
 * the upload has loaded. isGrayscale affects only the success slot, and onCancel serves both the
 * delete button on error and the cancel button while loading.
 */
@Composable
fun ImageUploadArea(
    progress: UploadProgression,
    onClick: () -> Unit,
    onCancel: () -> Unit,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isGrayscale: Boolean = false,
    isError: Boolean = false,
    model: Any? = null,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Crop,
    imageLoader: ImageLoader = LocalImageLoader.current,
    onLongClick: (() -> Unit)? = null,
    onRetry: (() -> Unit)? = null,
    shouldStartDragAndDrop: ((DragAndDropEvent) -> Boolean)? = null,
    onDrop: (DragAndDropEvent) -> Boolean = { false },
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    placeholder: @Composable BoxScope.(DragState) -> Unit = {
        UploadAreaEmptyPlaceholder(Modifier.align(Alignment.Center), enabled, it)
    },
) {
    // isError is passed as given, so here it defaults to false rather than to UploadArea's
    // progress-based default; an Error progress still selects the error slot, but the border turns
    // red only when isError is true.
    UploadArea(
        progress = progress,
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        isError = isError,
        model = model,
        onLongClick = onLongClick,
        interactionSource = interactionSource,
        shouldStartDragAndDrop = shouldStartDragAndDrop,
        onDrop = onDrop,
        placeholder = placeholder,
        error = {
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current).data(model).build(),
                contentDescription = contentDescription,
                imageLoader = imageLoader,
                modifier = Modifier.fillMaxSize(),
                alignment = alignment,
                contentScale = contentScale,
            )
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        if (onRetry != null) Color.Black.copy(alpha = 0.8f)
                        else AppColors.error.copy(alpha = 0.05f)
                    )
            )
            if (dragState == DragState.NotStarted) {
                // The delete button appears only when no drag is in progress; dragState here is
                // read from the FormUploadFieldScope receiver of the slot.
                Row(modifier = Modifier.align(Alignment.TopEnd)) {
                    // this@UploadArea is the FormUploadFieldScope receiver of the slot lambda,
                    // named explicitly because Row adds its own RowScope receiver.
                    this@UploadArea.DeleteIconButton(onClick = onCancel)
                }
            }
            if (onRetry != null) {
                // Centered over the image; the 0.8 black layer above is used only when this button
                // exists, otherwise the image gets a faint error tint.
                RetryButton(onClick = onRetry, modifier = Modifier.align(Alignment.Center))
            }
        },
        loading = {
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current).data(model).build(),
                contentDescription = contentDescription,
                imageLoader = imageLoader,
                modifier = Modifier.fillMaxSize(),
                alignment = alignment,
                contentScale = contentScale,
            )
            LoadingIndicator()
            Row(modifier = Modifier.align(Alignment.TopEnd)) {
                // Unlike the delete button, cancel is shown with no drag-state check, so it stays
                // reachable during a drag.
                this@UploadArea.CancelIconButton(onClick = onCancel)
            }
        },
        success = { success ->
            // The previous image (or a shimmer) stays visible until the uploaded image has loaded
            var showPlaceholder by rememberSaveable { mutableStateOf(true) }
            if (showPlaceholder) {
                // showPlaceholder starts true. The onState callback of the image below sets it to
                // false once that painter reaches Success, and back to true for any other state,
                // so a failed or reloading success.uri brings the underlay back. Because it is
                // saveable, it keeps its last value across recreation. With a model, the underlay
                // is that image, with the same alignment, scale and grayscale filter; without one,
                // a shimmer fills the box.
                if (model != null) {
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current).data(model).crossfade(true).build(),
                        contentDescription = contentDescription,
                        modifier = Modifier.matchParentSize(),
                        alignment = alignment,
                        contentScale = contentScale,
                        colorFilter = if (isGrayscale) GrayscaleColorFilter else null,
                    )
                } else {
                    Box(modifier = Modifier.shimmer(true).fillMaxSize())
                }
            }
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current).data(success.uri).crossfade(true).build(),
                contentDescription = contentDescription,
                imageLoader = imageLoader,
                modifier = Modifier.fillMaxSize(),
                onState = { showPlaceholder = it !is AsyncImagePainter.State.Success },
                alignment = alignment,
                contentScale = contentScale,
                colorFilter = if (isGrayscale) GrayscaleColorFilter else null,
            )
        },
    )
}

/**
 * File variant of UploadArea: a file icon with title and subtitle replaces the image. When
 * progress is Error and onRetry is set, an inline retry button takes the subtitle's place. Loading
 * shows only the indicator and the cancel button, and the error slot adds the delete button unless
 * a drag is in progress.
 */
@Composable
fun GenericFileUploadArea(
    progress: UploadProgression,
    title: @Composable () -> Unit,
    subtitle: (@Composable () -> Unit)?,
    onClick: () -> Unit,
    onCancel: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isError: Boolean = false,
    model: Any? = null,
    onLongClick: (() -> Unit)? = null,
    onRetry: (() -> Unit)? = null,
    shouldStartDragAndDrop: ((DragAndDropEvent) -> Boolean)? = null,
    onDrop: (DragAndDropEvent) -> Boolean = { false },
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    placeholder: @Composable BoxScope.(DragState) -> Unit = {
        UploadAreaEmptyPlaceholder(Modifier.align(Alignment.Center), enabled, it)
    },
) {
    // The remembered content reads these, so it shows the latest title, subtitle and retry action.
    val currentTitle by rememberUpdatedState(title)
    val currentSubtitle by rememberUpdatedState(subtitle)
    val currentOnRetry by rememberUpdatedState(onRetry)
    // Shared between the error and success slots so the content keeps its state when switching
    val statusContent = remember {
        // The scope and the progress arrive as arguments instead of being captured, because this
        // lambda is created once and must see whatever state each slot passes in.
        movableContentWithReceiverOf<FormUploadFieldScope, UploadProgression> { progress ->
            val title = currentTitle
            // Reading the delegated states inside the movable content makes it recompose when the
            // title, subtitle or onRetry changes.
            val subtitle = currentSubtitle
            val onRetry = currentOnRetry
            // Icon tile and text column are spaced 8dp apart and centered both ways within the
            // slot.
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Neutral rounded tile holding the file icon; the icon has no content description
                // of its own.
                Surface(
                    modifier = Modifier.wrapContentSize(),
                    shape = RoundedCornerShape(4.dp),
                    color = AppColors.neutral,
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_file),
                        contentDescription = null,
                        modifier = Modifier.padding(8.dp),
                    )
                }
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    // The title gets centered body2 text; the subtitle below gets centered caption
                    // text with an 18sp line height.
                    ProvideTextStyle(MaterialTheme.typography.body2.copy(textAlign = TextAlign.Center)) {
                        title()
                    }
                    // Example: Error with onRetry set shows the title plus a retry button; Error
                    // without onRetry, or Success, shows the title plus the subtitle if it is
                    // non-null.
                    if (progress is UploadProgression.Error && onRetry != null) {
                        // The Inline1 style is used here so the button sits in the text column in
                        // place of the subtitle.
                        this@movableContentWithReceiverOf.RetryButton(onClick = onRetry, style = ButtonStyle.Inline1)
                    } else {
                        if (subtitle != null) {
                            ProvideTextStyle(
                                MaterialTheme.typography.caption.copy(
                                    textAlign = TextAlign.Center,
                                    lineHeight = 18.sp,
                                )
                            ) {
                                subtitle()
                            }
                        }
                    }
                }
            }
        }
    }

    // As in ImageUploadArea, isError defaults to false here and is passed through unchanged.
    UploadArea(
        progress = progress,
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        isError = isError,
        model = model,
        onLongClick = onLongClick,
        interactionSource = interactionSource,
        shouldStartDragAndDrop = shouldStartDragAndDrop,
        onDrop = onDrop,
        placeholder = placeholder,
        error = {
            Box(modifier = Modifier.padding(horizontal = 16.dp)) {
                // 16dp horizontal padding keeps the centered text away from the rounded border.
                statusContent(this@UploadArea, it)
            }
            if (dragState == DragState.NotStarted) {
                Row(modifier = Modifier.align(Alignment.TopEnd)) {
                    this@UploadArea.DeleteIconButton(onClick = onCancel)
                }
            }
        },
        loading = {
            LoadingIndicator()
            Row(modifier = Modifier.align(Alignment.TopEnd)) {
                // Loading shows no file details, only the indicator and a cancel button in the
                // top-end corner.
                this@UploadArea.CancelIconButton(onClick = onCancel)
            }
        },
        success = {
            Box(modifier = Modifier.padding(horizontal = 16.dp)) {
                // Same call as in the error slot; only the progress value differs, and it decides
                // between retry button and subtitle.
                statusContent(this@UploadArea, it)
            }
        },
    )
}

/**
 * Core box. It maps progress to one of three caller slots, or to the placeholder for NotStarted,
 * draws an animated dashed border, and handles click and long click with haptics. When
 * shouldStartDragAndDrop is given, it also acts as a drop target that tracks DragState. isError
 * defaults to whether progress is Error, but callers can set it either way.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun UploadArea(
    progress: UploadProgression,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isError: Boolean = progress is UploadProgression.Error,
    model: Any? = null,
    onLongClick: (() -> Unit)? = null,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    shouldStartDragAndDrop: ((DragAndDropEvent) -> Boolean)? = null,
    onDrop: (DragAndDropEvent) -> Boolean = { false },
    placeholder: @Composable BoxScope.(DragState) -> Unit = {
        UploadAreaEmptyPlaceholder(Modifier.align(Alignment.Center), enabled, it)
    },
    error: @Composable FormUploadFieldScope.(UploadProgression.Error) -> Unit,
    loading: @Composable FormUploadFieldScope.(UploadProgression.Loading) -> Unit,
    success: @Composable FormUploadFieldScope.(UploadProgression.Success) -> Unit,
) {
    val haptic = LocalHapticFeedback.current
    val isIdle by rememberUpdatedState(progress is UploadProgression.NotStarted)
    // Both dash lengths animate to 0dp once an upload is loading or has succeeded without error;
    // when idle or in error they are 4dp on and 2dp off. How zero lengths are drawn is left to
    // dashedBorder.
    val dashOn by animateDpAsState(
        targetValue = if (!isIdle && !isError) 0.dp else 4.dp,
        label = "Stroke dashed on length",
    )
    val dashOff by animateDpAsState(
        targetValue = if (!isIdle && !isError) 0.dp else 2.dp,
        label = "Stroke dashed off length",
    )
    // Only when idle is there a 1dp gap: the border radius grows to 6 + 1 = 7dp and the content is
    // inset by 1dp, so the inner 6dp corners follow the border.
    val gap by animateDpAsState(
        targetValue = if (isIdle) 1.dp else 0.dp,
        label = "Gap between content and border",
    )
    // Error wins over every other case, even while idle. An idle field is the disabled color when
    // not enabled and the accent color otherwise. Loading and success use the neutral color.
    val borderColor by animateColorAsState(
        targetValue = when {
            isError -> AppColors.error
            isIdle -> if (!enabled) AppColors.disabled else AppColors.accent
            else -> AppColors.neutral
        },
        label = "Border color",
    )
    // A disabled field fades its background to fully transparent instead of removing it.
    val backgroundAlpha by animateFloatAsState(
        targetValue = if (enabled) 1f else 0f,
        label = "Background alpha",
    )
    // Saveable, so the drag state survives recreation; it is shared by the target callbacks, the
    // slot scope and the overlay below.
    val dragState = rememberSaveable { mutableStateOf(DragState.NotStarted) }

    // Without shouldStartDragAndDrop no drop target is attached, and dragState stays NotStarted.
    val dragAndDropModifier = if (shouldStartDragAndDrop != null) {
        // Rebuilt on each composition, so it sees the current enabled and progress values: drags
        // are refused while disabled or Loading, before the caller's predicate is consulted.
        val shouldStart = { event: DragAndDropEvent ->
            if (enabled && progress !is UploadProgression.Loading) {
                shouldStartDragAndDrop(event)
            } else {
                false
            }
        }
        // The remembered target reads this at drop time, so a drop reaches the latest onDrop.
        val currentOnDrop by rememberUpdatedState(onDrop)
        // Remembered once; it holds the remembered dragState and reaches the caller's drop handler
        // only through currentOnDrop.
        val target = remember {
            object : DragAndDropTarget {
                /**
                 * Any end of the session, whether dropped here or elsewhere, resets the state so
                 * the overlay fades out.
                 */
                override fun onEnded(event: DragAndDropEvent) {
                    super.onEnded(event)
                    dragState.value = DragState.NotStarted
                }

                /**
                 * The state is reset before the caller runs, so it is cleared even when onDrop
                 * returns false or throws.
                 */
                override fun onDrop(event: DragAndDropEvent): Boolean {
                    haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                    dragState.value = DragState.NotStarted
                    return currentOnDrop.invoke(event)
                }

                /**
                 * The pointer has entered the box; DraggingInside selects the inside text of the
                 * placeholder.
                 */
                override fun onEntered(event: DragAndDropEvent) {
                    super.onEntered(event)
                    haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                    dragState.value = DragState.DraggingInside
                }

                /**
                 * Called when a drag this target accepted begins anywhere, so the field shows
                 * DraggingOutside before the pointer enters it.
                 */
                override fun onStarted(event: DragAndDropEvent) {
                    super.onStarted(event)
                    dragState.value = DragState.DraggingOutside
                }

                /**
                 * Leaving the box returns to DraggingOutside, not NotStarted, because the drag
                 * session is still running.
                 */
                override fun onExited(event: DragAndDropEvent) {
                    super.onExited(event)
                    dragState.value = DragState.DraggingOutside
                }
            }
        }
        // shouldStart is checked at drag start and target receives the session callbacks.
        Modifier.dragAndDropTarget(shouldStartDragAndDrop = shouldStart, target = target)
    } else {
        Modifier
    }

    // The modifier order matters. Clip and the drop target use the full size, and the border is
    // drawn at the outer edge. padding(gap) then insets the hover icon, background and clickable,
    // so the click area and ripple stay inside the border.
    Box(
        modifier = modifier
            .height(UploadAreaHeight)
            .clip(RoundedShape)
            .then(dragAndDropModifier)
            .dashedBorder(1.dp, borderColor, RoundedCornerShape(CornerRadius + gap), dashOn, dashOff)
            .padding(gap)
            .pointerHoverIcon(if (enabled) PointerIcon.Hand else PointerIcon.Default)
            .background(AppColors.background.copy(alpha = backgroundAlpha), RoundedShape)
            .combinedClickable(
                interactionSource = interactionSource,
                indication = LocalIndication.current,
                enabled = enabled,
                onLongClick = if (onLongClick != null) {
                    {
                        // Click and long click both give the long-press haptic before calling
                        // back; with a null onLongClick, combinedClickable handles plain clicks
                        // only.
                        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                        onLongClick()
                    }
                } else {
                    null
                },
                onClick = {
                    haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                    onClick()
                },
            ),
    ) {
        // The transition follows progress, while AnimatedContent tells its children apart by the
        // contentKey below rather than by the progress values themselves.
        val transition = updateTransition(progress, label = "Image upload progress")
        transition.AnimatedContent(
            // Loading and success only animate between each other when there is no previous model
            contentKey = {
                when (it) {
                    // Keys: NotStarted is 1 and Error is 2. With a model, Loading is 3 and Success
                    // 4; without one, Success is 5 and Loading 6. Two different Error values share
                    // key 2 and do not start a new content transition. Setting or clearing model
                    // during Loading moves the key between 3 and 6 and does start one.
                    UploadProgression.NotStarted -> 1
                    is UploadProgression.Error -> 2
                    is UploadProgression.Loading, is UploadProgression.Success ->
                        if (model != null) {
                            if (it is UploadProgression.Loading) 3 else 4
                        } else if (it is UploadProgression.Success) {
                            5
                        } else {
                            6
                        }
                }
            },
        ) { uploadProgress ->
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                // One scope per AnimatedContent child, wrapping this Box's BoxScope and the shared
                // dragState; remembered so the slot content keeps the same receiver across
                // recompositions.
                val scope = remember { FormUploadFieldScope(this, dragState) }
                when (uploadProgress) {
                    // NotStarted draws the placeholder directly, with the accent color as content
                    // color and the current drag state.
                    UploadProgression.NotStarted -> {
                        CompositionLocalProvider(LocalContentColor provides AppColors.accent) {
                            placeholder(this@Box, dragState.value)
                        }
                    }

                    is UploadProgression.Loading -> loading(scope, uploadProgress)
                    is UploadProgression.Error -> error(scope, uploadProgress)
                    is UploadProgression.Success -> success(scope, uploadProgress)
                }
                // While a drag is active, the placeholder fades in over Error and Success content,
                // so the drop hint also shows above an existing upload; NotStarted shows it
                // already, and Loading is excluded.
                AnimatedVisibility(
                    visible = dragState.value != DragState.NotStarted &&
                        (uploadProgress is UploadProgression.Error || uploadProgress is UploadProgression.Success),
                    modifier = Modifier.fillMaxSize(),
                    enter = fadeIn(),
                    exit = fadeOut(),
                ) {
                    // A separate full-size Box gives the overlaid placeholder its own BoxScope, so
                    // its alignment matches the NotStarted case.
                    Box(modifier = Modifier.fillMaxSize()) {
                        placeholder(this, dragState.value)
                    }
                }
            }
        }
    }
}

/**
 * Default placeholder: an icon above a text, both chosen from dragState, in a content color that
 * animates to the disabled color when not enabled. Callers can replace either part; the defaults
 * read the dragState parameter.
 */
@Composable
fun UploadAreaEmptyPlaceholder(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    dragState: DragState = DragState.NotStarted,
    text: @Composable () -> Unit = {
        Text(
            text = stringResource(
                when (dragState) {
                    // Each of the three drag states has its own string, while the icon below uses
                    // ic_drop for both drag states.
                    DragState.NotStarted -> R.string.upload_area_placeholder
                    DragState.DraggingOutside -> R.string.upload_area_drag_outside
                    DragState.DraggingInside -> R.string.upload_area_drag_inside
                }
            )
        )
    },
    icon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(
                when (dragState) {
                    DragState.NotStarted -> R.drawable.ic_upload
                    DragState.DraggingOutside, DragState.DraggingInside -> R.drawable.ic_drop
                }
            ),
            contentDescription = null,
        )
    },
) {
    // Starts from whatever LocalContentColor the caller provides; inside UploadArea that is the
    // accent color.
    val contentColor by animateColorAsState(
        targetValue = if (enabled) LocalContentColor.current else AppColors.disabled,
        label = "content color",
    )
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        CompositionLocalProvider(LocalContentColor provides contentColor) {
            // A 20dp box bounds any icon, followed by 8dp of spacing and body2 text.
            Box(modifier = Modifier.size(20.dp)) {
                icon()
            }
            Spacer(modifier = Modifier.height(8.dp))
            ProvideTextStyle(MaterialTheme.typography.body2) {
                text()
            }
        }
    }
}

/**
 * Standalone clickable surface with the same height and shape as UploadArea, but with no border,
 * progress or drop handling; the content is centered inside. It provides a ripple in
 * AppColors.ripple as indication and gives the same click haptic as UploadArea.
 */
@Composable
fun UploadContentExample(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    onFocusChanged: ((Boolean) -> Unit)? = null,
    content: @Composable BoxScope.() -> Unit,
) {
    val haptic = LocalHapticFeedback.current
    CompositionLocalProvider(LocalIndication provides ripple(color = AppColors.ripple)) {
        // The boolean handed to focusChangeHandler is true only when the surface is enabled and
        // onFocusChanged is set.
        Surface(
            modifier = modifier
                .clip(RoundedShape)
                .height(UploadAreaHeight)
                .pointerHoverIcon(if (enabled) PointerIcon.Hand else PointerIcon.Default)
                .clickable(
                    interactionSource = interactionSource,
                    indication = LocalIndication.current,
                    enabled = enabled,
                    role = Role.Button,
                    onClick = {
                        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                        onClick()
                    },
                )
                .focusChangeHandler(enabled && onFocusChanged != null) { onFocusChanged?.invoke(it) },
            shape = RoundedShape,
            color = AppColors.surface,
        ) {
            Box(contentAlignment = Alignment.Center) {
                content()
            }
        }
    }
}

/**
 * Close icon in the shared overlay frame; both upload areas use it as the cancel button while
 * loading.
 */
@Composable
fun FormUploadFieldScope.CancelIconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) = OverlayIconButton(
    onClick = onClick,
    modifier = modifier,
    enabled = enabled,
    interactionSource = interactionSource,
    icon = { Icon(painter = painterResource(R.drawable.ic_close), contentDescription = null) }
)

/**
 * Delete icon in the shared overlay frame; the error color serves both as the icon tint and,
 * through LocalRippleConfiguration, as the ripple color.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FormUploadFieldScope.DeleteIconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    val color = AppColors.error
    CompositionLocalProvider(LocalRippleConfiguration provides RippleConfiguration(color = color)) {
        OverlayIconButton(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            interactionSource = interactionSource,
            icon = {
                Icon(
                    painter = painterResource(R.drawable.ic_delete),
                    contentDescription = null,
                    tint = color,
                )
            }
        )
    }
}

/**
 * Retry icon inside the app Button. ImageUploadArea uses the default style centered on the image;
 * GenericFileUploadArea uses Inline1 under the title.
 */
@Composable
fun FormUploadFieldScope.RetryButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    style: ButtonStyle = ButtonStyle.Default,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) = Button(
    onClick = onClick,
    modifier = modifier,
    enabled = enabled,
    interactionSource = interactionSource,
    style = style,
    content = {
        Icon(painter = painterResource(R.drawable.ic_retry), contentDescription = null)
    }
)

/**
 * Common frame for corner buttons: 8dp outer padding around a 24dp IconButton that holds a 20dp
 * icon box, 40dp in all, with a hand pointer when enabled.
 */
@Composable
fun FormUploadFieldScope.OverlayIconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    icon: @Composable () -> Unit
) {
    Box(
        modifier = modifier
            .padding(8.dp)
            .pointerHoverIcon(if (enabled) PointerIcon.Hand else PointerIcon.Default),
    ) {
        IconButton(
            onClick = onClick,
            modifier = Modifier.size(24.dp),
            enabled = enabled,
            interactionSource = interactionSource,
        ) {
            Box(modifier = Modifier.size(20.dp)) {
                icon()
            }
        }
    }
}

/**
 * Builds the onDrop callback for UploadArea. On a drop it takes the first URI in the clip data and
 * obtains drag-and-drop permissions from the hosting activity. It then passes the Android
 * DragEvent and a new UploadQueue.Job for key and URI to enqueueJob. The permissions are released
 * from the job's result callback, and a drop without a URI enqueues nothing.
 */
@SuppressLint("ComposableNaming")
@Composable
fun <T> DragAndDropContentHandler(
    key: T,
    enabled: Boolean,
    onUploadError: (UploadProgression.Error) -> Unit,
    onUploadSuccess: (UploadProgression.Success) -> Unit = {},
    enqueueJob: (DragEvent, UploadQueue.Job<T>) -> Unit,
): (DragAndDropEvent) -> Boolean {
    val context = LocalContext.current
    // Read when a result arrives, so results follow the current enabled flag.
    val isEnabled by rememberUpdatedState(enabled)
    // A new key produces a new handler, so each job carries the current key.
    return remember(key) {
        { event: DragAndDropEvent ->
            val dragEvent = event.toAndroidDragEvent()
            // Only the first URI is used; any further items of a multi-item drop are ignored.
            val uri = dragEvent.clipData.uris().firstOrNull()
            if (uri != null) {
                // The platform call grants access to content URIs from the drag source and may
                // return null, hence the safe call on release.
                val permissions = context.findActivity().requestDragAndDropPermissions(dragEvent)
                enqueueJob(
                    dragEvent,
                    UploadQueue.Job(key, uri) { result ->
                        permissions?.release()
                        // Results only reach the callbacks while enabled is true; results other
                        // than Error and Success are ignored.
                        if (isEnabled) {
                            when (result) {
                                is UploadProgression.Error -> onUploadError(result)
                                is UploadProgression.Success -> onUploadSuccess(result)
                                else -> Unit
                            }
                        }
                    }
                )
            }
            true
        }
    }
}

/**
 * Picker counterpart: turns a picked URI into an UploadQueue.Job for key and passes it to
 * enqueueJob, while a null URI enqueues nothing. Only Error results reach a callback; there is no
 * enabled check, success callback or permission handling.
 */
@SuppressLint("ComposableNaming")
@Composable
fun <T> PickerResultContentHandler(
    key: T,
    onUploadError: (UploadProgression.Error) -> Unit,
    enqueueJob: (UploadQueue.Job<T>) -> Unit,
): (Uri?) -> Unit {
    // Keyed on key, so a new key yields a new callback whose jobs carry that key.
    return remember(key) {
        { uri: Uri? ->
            if (uri != null) {
                enqueueJob(
                    UploadQueue.Job(key, uri) { result ->
                        if (result is UploadProgression.Error) {
                            onUploadError(result)
                        }
                    }
                )
            }
        }
    }
}
