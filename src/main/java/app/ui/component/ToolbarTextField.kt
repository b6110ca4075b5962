/*
 * Builds single-line toolbar and search text inputs on BasicTextField. In each one, a decoration
 * box stacks a placeholder under the editable text while the value is empty and puts trailing
 * content after it. The TextFieldValue ToolbarTextField draws the field: a 36dp rounded surface, a
 * weighted text box and a 20dp trailing row tinted with the hint colour. The String
 * ToolbarTextField keeps selection in local state and feeds that core. Both SearchToolbarTextField
 * overloads add a Search IME action that hides the soft keyboard. AndroidToolbarTextField is a
 * separate undecorated row with a String placeholder.
 */
package app.ui.component

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.AppColors
import app.ui.theme.AppFonts

/**
 * Bare field with no surface or padding. Whatever colour textStyle carries is replaced: dark for
 * input and grey for the placeholder. Callers can change font, size and indent but not colour. The
 * default style is body1 with a 2sp first-line indent.
 */
@Composable
fun AndroidToolbarTextField(
    modifier: Modifier = Modifier,
    placeholder: String = "",
    value: TextFieldValue,
    textStyle: TextStyle = MaterialTheme.typography.body1.copy(textIndent = TextIndent(firstLine = 2.sp)),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    onValueChange: (TextFieldValue) -> Unit,
    trailingContent: @Composable RowScope.() -> Unit = {}
) {
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.fillMaxWidth(),
        textStyle = textStyle.copy(color = Color(0xFF263147)),
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        decorationBox = { innerTextField ->
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.fillMaxWidth()
            ) {
                // Weight 1f gives the text box all width left after trailingContent is measured,
                // so trailing items keep their natural size.
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The placeholder is composed before innerTextField in the same Box, so while
                    // the text is empty the cursor is drawn on top of it.
                    if (value.text.isEmpty()) {
                        Text(
                            text = placeholder,
                            style = textStyle.copy(color = Color(0xFF7D8391))
                        )
                    }
                    innerTextField()
                }

                // Trailing content runs in this Row's RowScope, so it can use weight or alignment
                // modifiers.
                trailingContent()
            }
        }
    )
}

/**
 * String-based search field with autocorrect and a Search IME key. The trailing lambda gets
 * SearchToolbarScope as its receiver instead of a RowScope.
 */
@Composable
fun SearchToolbarTextField(
    modifier: Modifier = Modifier,
    placeholder: @Composable () -> Unit,
    value: String,
    onValueChange: (String) -> Unit,
    trailingContent: @Composable SearchToolbarScope.() -> Unit = {}
) {
    // The current controller is nullable, so hiding uses a safe call and does nothing when it is
    // null.
    val keyboardController = LocalSoftwareKeyboardController.current
    val keyboardOptions = KeyboardOptions(autoCorrect = true, imeAction = ImeAction.Search)
    // The search action only closes the soft keyboard.
    val keyboardActions = KeyboardActions(
        onSearch = remember<KeyboardActionScope.() -> Unit>(keyboardController) {
            { keyboardController?.hide() }
        }
    )
    // Delegates to the String ToolbarTextField, which keeps the cursor and selection locally.
    // trailingContent is wrapped so it is invoked with SearchToolbarScope as its receiver.
    ToolbarTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        trailingContent = { trailingContent(SearchToolbarScope) },
        placeholder = placeholder,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions
    )
}

/**
 * TextFieldValue variant. The default keyboard action is built from the ambient controller and
 * remembered per controller. Passing custom keyboardActions therefore drops the hide-on-search
 * behaviour.
 */
@Composable
fun SearchToolbarTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: @Composable () -> Unit = {},
    keyboardOptions: KeyboardOptions = KeyboardOptions(autoCorrect = true, imeAction = ImeAction.Search),
    keyboardActions: KeyboardActions = LocalSoftwareKeyboardController.current.let { keyboardController ->
        KeyboardActions(
            onSearch = remember<KeyboardActionScope.() -> Unit>(keyboardController) {
                { keyboardController?.hide() }
            }
        )
    },
    trailingContent: @Composable SearchToolbarScope.() -> Unit = {}
) {
    // Goes straight to the TextFieldValue ToolbarTextField, so the caller owns the selection and
    // composition as well as the text.
    ToolbarTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        trailingContent = { trailingContent(SearchToolbarScope) },
        placeholder = placeholder,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions
    )
}

/**
 * The opt-in is needed for LocalMinimumInteractiveComponentEnforcement, which is used in the
 * trailing row.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ToolbarTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    trailingContent: @Composable RowScope.() -> Unit = {},
    placeholder: @Composable () -> Unit = {},
    enabled: Boolean = true,
    readOnly: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = true,
    maxLines: Int = 1,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    onTextLayout: (TextLayoutResult) -> Unit = TextLayoutNoOp,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    cursorBrush: Brush = SolidColor(Color.Black)
) {
    // The input style is fixed. No parameter changes the typed text's colour, weight, 16sp size or
    // 24sp line height.
    val textStyle = TextStyle(
        color = AppColors.inputText,
        fontWeight = FontWeight.ExtraLight,
        lineHeight = 24.sp,
        fontFamily = AppFonts.fontFamily,
        fontSize = 16.sp
    )
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        readOnly = readOnly,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        visualTransformation = visualTransformation,
        onTextLayout = onTextLayout,
        interactionSource = interactionSource,
        cursorBrush = cursorBrush,
        decorationBox = { textField ->
            Surface(
                modifier = Modifier.height(36.dp).fillMaxWidth(),
                shape = RoundedCornerShape(4.dp),
                color = AppColors.fieldBackground
            ) {
                // The surface height is fixed at 36dp, and this full-height Row centres the single
                // line vertically inside it.
                Row(
                    modifier = Modifier.padding(horizontal = 12.dp).fillMaxHeight(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The 12dp end padding keeps the text apart from the trailing items.
                    Box(
                        modifier = Modifier.padding(end = 12.dp).weight(1f),
                        contentAlignment = Alignment.CenterStart
                    ) {
                        // Emptiness is checked on the whole annotatedString, so the placeholder
                        // disappears as soon as one character exists.
                        if (value.annotatedString.isEmpty()) {
                            // ProvideTextStyle merges this hint style into the current
                            // LocalTextStyle. Any Text in placeholder takes the hint colour and
                            // font, and its size comes from the surrounding style because none is
                            // set here.
                            ProvideTextStyle(
                                TextStyle(
                                    color = AppColors.hint,
                                    fontWeight = FontWeight.ExtraLight,
                                    lineHeight = 24.sp,
                                    fontFamily = AppFonts.fontFamily
                                )
                            ) {
                                placeholder()
                            }
                        }
                        textField()
                    }

                    // Trailing items get a 20dp-tall row with 8dp between them.
                    Row(
                        modifier = Modifier.height(20.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The hint colour becomes the default tint for icons and text here.
                        // Turning off minimum interactive size keeps Material buttons from growing
                        // to their larger touch target inside the 20dp row.
                        CompositionLocalProvider(
                            LocalContentColor provides AppColors.hint,
                            LocalMinimumInteractiveComponentEnforcement provides false
                        ) {
                            trailingContent()
                        }
                    }
                }
            }
        }
    )
}

/**
 * Callers hold only the text. The cursor position, selection and IME composition live in
 * remembered local state.
 */
@Composable
fun ToolbarTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    trailingContent: @Composable RowScope.() -> Unit = {},
    placeholder: @Composable () -> Unit = {},
    enabled: Boolean = true,
    readOnly: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = true,
    maxLines: Int = 1,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    onTextLayout: (TextLayoutResult) -> Unit = TextLayoutIgnore,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    cursorBrush: Brush = SolidColor(Color.Black)
) {
    // Keeps selection and composition locally while the text follows [value].
    var textFieldValueState by remember { mutableStateOf(TextFieldValue(text = value)) }
    // Text always comes from value, while selection and composition come from local state. An
    // outside change to value replaces the text but keeps the last cursor data.
    val textFieldValue = textFieldValueState.copy(text = value)
    // Keyed on value so the lambda compares against the current text.
    ToolbarTextField(
        value = textFieldValue,
        onValueChange = remember(value, onValueChange) {
            { newValue: TextFieldValue ->
                textFieldValueState = newValue
                // Only real text edits reach the caller. With value "abc", moving the cursor
                // yields text "abc", so only local state updates. Typing "d" yields "abcd" and
                // calls onValueChange("abcd").
                if (value != newValue.text) {
                    // The caller must pass the new text back as value. Until then, the copy above
                    // keeps showing the old text with the new selection.
                    onValueChange(newValue.text)
                }
            }
        },
        modifier = modifier,
        trailingContent = trailingContent,
        placeholder = placeholder,
        enabled = enabled,
        readOnly = readOnly,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        visualTransformation = visualTransformation,
        onTextLayout = onTextLayout,
        interactionSource = interactionSource,
        cursorBrush = cursorBrush
    )
}
