package app.ui.component

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import scope.AppBarScope
import scope.PlaceholderScope

// The app bar and the search bar's text field in the decompiled call form (the
// composer, its change flags and the mask of the arguments left to their defaults are handed over).

/** The search bar's field: one line of text whose look (placeholder, icons) its decoration draws. */
@Suppress("UNCHECKED_CAST")
fun SearchBasicTextField(
    modifier: Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    enabled: Boolean,
    readOnly: Boolean,
    textStyle: TextStyle?,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    singleLine: Boolean,
    maxLines: Int,
    visualTransformation: VisualTransformation?,
    onTextLayout: Any?,
    interactionSource: MutableInteractionSource?,
    cursorBrush: Brush?,
    decorationBox: (Function2<Composer, Int, Unit>, Composer, Int) -> Unit,
    composer: Composer,
    changed: Int,
    changed1: Int,
    default: Int,
) = composer.call {
    BasicTextField(
        value, onValueChange, modifier, keyboardOptions = keyboardOptions, keyboardActions = keyboardActions, singleLine = true,
        decorationBox = { inner -> decorationBox(inner as (Composer, Int) -> Unit, currentComposer, 0) },
    )
}

/** The app bar with a title slot (an AppBarScope) and a navigation icon; bit 2 of `default` keeps the default elevation. */
fun MyShopAppBar(
    title: @Composable AppBarScope.() -> Unit,
    modifier: Modifier?,
    elevation: Float,
    showDivider: Boolean,
    navigationIcon: ((AppBarNavScope, Composer, Int) -> Unit)?,
    actions: Any?,
    bottomContent: Any?,
    composer: Composer,
    changed: Int,
    default: Int,
) = composer.call {
    MyShopAppBar(
        title = { ColumnScopeWrapper(this).title() },
        modifier = modifier ?: Modifier,
        elevation = if (default and 4 != 0) MyShopAppBarDefaults.Elevation else elevation.dp,
        showDivider = showDivider,
        navigationIcon = navigationIcon?.let { icon -> { icon(this, currentComposer, 0) } },
    )
}

/** The placeholder with a picture (drawn in a PlaceholderScope) and a text under it, as the product search shows no result. */
@Composable
@JvmName("PlaceholderWithPicture")
fun Placeholder(
    modifier: Modifier = Modifier,
    placeholderLambda: @Composable PlaceholderScope.() -> Unit,
    textFieldLambda: @Composable () -> Unit,
) = Placeholder(modifier, icon = { PictureScope.placeholderLambda() }, title = null, body = textFieldLambda)

/** The same picture over a title, as the tag manager's empty search shows it. */
@Composable
@JvmName("PlaceholderWithPictureAndTitle")
fun Placeholder(
    modifier: Modifier = Modifier,
    placeholderLambda: @Composable PlaceholderScope.() -> Unit,
    title: (@Composable () -> Unit)?,
) = Placeholder(modifier, icon = { PictureScope.placeholderLambda() }, title = title)

private object PictureScope : PlaceholderScope
