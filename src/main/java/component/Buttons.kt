package component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

// The kit's components (app.ui.component) under the names that the screens import them by here.

typealias ButtonStyle = app.ui.component.ButtonStyle
typealias TagColor = app.ui.component.TagColor

@Composable
fun TextButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    style: ButtonStyle = ButtonStyle.Default,
    content: @Composable app.ui.component.ButtonScope.() -> Unit,
) = app.ui.component.TextButton(onClick, modifier, enabled, style = style, content = content)

/** The loading indicator in the decompiled call form. */
fun CircularProgressIndicator(modifier: Modifier?, useMaxSize: Boolean, composer: Composer, changed: Int, default: Int) =
    app.ui.component.CircularProgressIndicator(modifier, useMaxSize, composer, changed, default)

/** The loading indicator filling its space when [isFullScreen] (the pre-order check's loading dialog). */
@Composable
fun CircularProgressIndicator(isFullScreen: Boolean) = app.ui.component.CircularProgressIndicator(useMaxSize = isFullScreen)

/** An app bar's navigation button; [icon] is the decompiled icon lambda, which is handed the padding scope and the description. */
@Composable
fun NavIconButton(contentDescription: String, onClick: () -> Unit, icon: ComposableLambda) =
    IconButton(onClick = onClick) { icon(app.ui.component.PaddingModifiers, contentDescription, currentComposer, 0) }

/** A floating action button that scales in while [visible] and out when not. */
@Composable
fun AnimatedFloatingActionButton(visible: Boolean, icon: @Composable () -> Unit) =
    AnimatedVisibility(visible = visible, enter = scaleIn(), exit = scaleOut()) { icon() }

/** The app bar's back button (the kit's back arrow). */
@Composable
fun BackButton(onClick: () -> Unit) = IconButton(onClick = onClick) { app.ui.component.ComponentIcon.BackButton() }

/** The count badge on a button (the kit's), its label given as the trailing content. */
@Composable
fun ButtonCountLabel(label: @Composable () -> Unit) = app.ui.component.ButtonCountLabel(label = label)

/** The secondary (outlined) button (the kit's). */
@Composable
fun SecondaryButton(onClick: () -> Unit, modifier: Modifier = Modifier, content: @Composable app.ui.component.ButtonScope.() -> Unit) =
    app.ui.component.OutlinedButton(onClick, modifier, content = content)
