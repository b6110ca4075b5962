/*
 * Supplies the app's form-field colours and value text style, and two ways to lay out a field
 * around them. CoreFieldDecoration draws the whole field: the label, then a bordered row holding
 * icons, prefix, the inner text field and suffix, then the notes. FormField only places a label
 * over content the caller draws itself. Both end with FieldNotes, so the error, caption and
 * counter sit the same way under either one. Both take their colours from the TextFieldColors they
 * are given, and the error state comes from whether an error slot is passed.
 */
package ui.form

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.ui.paletteColor1
import app.ui.paletteColor19
import app.ui.paletteColor3
import app.ui.paletteColor5
import app.ui.paletteColor6
import app.ui.paletteColor7
import app.ui.paletteColor8

// The form fields' decoration, which the first commit calls (FormDateTimeField) and whose pieces it has only as
// decompiled lambdas: the app's colours and text style of a field, the bordered field box and a labelled field
// around decorated fields.

/** The app's colours and value style of a form field. */
object FormFieldDefaults {
    /**
     * Maps every state of a field to a palette colour. Error states all use paletteColor19, and
     * most disabled states use paletteColor7. The background is white, or paletteColor6 while
     * disabled.
     */
    @Composable
    fun colors(): TextFieldColors = DefaultFormTextFieldColors(
        textColor = paletteColor1, disabledTextColor = paletteColor7, cursorColor = paletteColor1,
        errorCursorColor = paletteColor19, focusedIndicatorColor = paletteColor1, unfocusedIndicatorColor = paletteColor8,
        errorIndicatorColor = paletteColor19, disabledIndicatorColor = paletteColor8, outerIconIndicatorColor = paletteColor8,
        leadingIconColor = paletteColor3, disabledLeadingIconColor = paletteColor7, outerLeadingIconColor = paletteColor3,
        disabledOuterLeadingIconColor = paletteColor7, trailingIconColor = paletteColor3, disabledTrailingIconColor = paletteColor7,
        outerTrailingIconColor = paletteColor3, disabledOuterTrailingIconColor = paletteColor7, backgroundColor = Color.White,
        disabledBackgroundColor = paletteColor6, focusedLabelColor = paletteColor1, unfocusedLabelColor = paletteColor1,
        disabledLabelColor = paletteColor7, errorLabelColor = paletteColor19, placeholderColor = paletteColor5,
        disabledPlaceholderColor = paletteColor7, helperTextColor = paletteColor3, errorHelperTextColor = paletteColor19,
        errorTextColor = paletteColor19, disabledErrorTextColor = paletteColor7, descriptionTextColor = paletteColor3,
        disabledDescriptionTextColor = paletteColor7,
    )

    /**
     * CoreFieldDecoration builds the placeholder's style from this, swapping in the placeholder
     * colour, so the placeholder and this style share their size and weight.
     */
    @Composable
    fun textStyle(): TextStyle = FormTextStyles.headlineStyle
}

/**
 * A field's box: the label above; the bordered box with the leading icon, prefix, the value (its placeholder while
 * empty), suffix and trailing icon; the caption, the error (shown while given) and the counter below. The border
 * follows focus (none while read-only) and error; a single-line box centres its content.
 */
@Composable
fun CoreFieldDecoration(
    enabled: Boolean,
    isFocused: Boolean,
    readOnly: Boolean,
    isEmpty: Boolean,
    singleLine: Boolean,
    label: (@Composable () -> Unit)?,
    caption: (@Composable () -> Unit)?,
    leadingIcon: (@Composable BoxScope.() -> Unit)?,
    trailingIcon: (@Composable BoxScope.() -> Unit)?,
    prefix: (@Composable () -> Unit)?,
    placeholder: (@Composable () -> Unit)?,
    innerTextField: @Composable BoxScope.() -> Unit,
    suffix: (@Composable () -> Unit)?,
    error: (@Composable AnimatedVisibilityScope.() -> Unit)?,
    counter: (@Composable () -> Unit)?,
    colors: TextFieldColors,
    interactionSource: MutableInteractionSource,
    modifier: Modifier,
    clickModifier: Modifier,
) {
    // There is no separate error flag here: passing any non-null error slot turns the label,
    // border and icons to their error colours and shows the error note.
    val isError = error != null
    // The spacing puts 4dp between the label, the bordered box and the notes.
    Column(modifier, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        if (label != null) {
            // The label colour depends on the interaction source as well as on enabled and error,
            // so it can change on focus or press.
            ProvideTextStyle(MaterialTheme.typography.body2.copy(color = colors.labelColor(enabled, isError, interactionSource).value), label)
        }
        // Focus counts for the border only while the field is editable, so a focused read-only
        // field keeps its unfocused border. clickModifier comes before the padding, so the tap
        // area includes the 12dp side padding.
        Row(
            Modifier.fillMaxWidth().heightIn(min = 48.dp)
                .border(1.dp, colors.indicatorColor(enabled, isError, isFocused && !readOnly).value, FormFieldShape)
                .background(colors.backgroundColor(enabled).value, FormFieldShape)
                .then(clickModifier).padding(horizontal = 12.dp),
            verticalAlignment = if (singleLine) Alignment.CenterVertically else Alignment.Top,
        ) {
            // The leading icon reads its tint from LocalContentColor, which is set just for this
            // slot.
            if (leadingIcon != null) {
                CompositionLocalProvider(LocalContentColor provides colors.leadingIconColor(enabled, isError, interactionSource).value) {
                    Box(Modifier.padding(end = 8.dp), content = leadingIcon)
                }
            }
            prefix?.invoke()
            // The weight gives the value box all the width left after the icons, prefix and
            // suffix. For example, a 24dp icon plus its 8dp padding leaves the row's width minus
            // 56dp, once the 12dp padding on each side is also taken away.
            Box(Modifier.weight(1f).heightIn(min = 48.dp)) {
                // The placeholder is drawn before innerTextField in the same Box, so the cursor
                // and text sit on top of it. It shows only while isEmpty is true.
                if (isEmpty && placeholder != null) {
                    Box(Modifier.align(Alignment.CenterStart)) {
                        ProvideTextStyle(FormFieldDefaults.textStyle().copy(color = colors.placeholderColor(enabled).value), placeholder)
                    }
                }
                innerTextField()
            }
            suffix?.invoke()
            if (trailingIcon != null) {
                CompositionLocalProvider(LocalContentColor provides colors.trailingIconColor(enabled, isError, interactionSource).value) {
                    Box(Modifier.heightIn(min = 48.dp), content = trailingIcon)
                }
            }
        }
        FieldNotes(enabled, caption, error, counter, colors)
    }
}

/** A labelled field around a decorated field (content): the label, then the content, then its notes. */
@Composable
fun FormField(
    modifier: Modifier,
    enabled: Boolean,
    label: (@Composable () -> Unit)?,
    caption: (@Composable () -> Unit)?,
    error: (@Composable AnimatedVisibilityScope.() -> Unit)?,
    counter: (@Composable () -> Unit)?,
    readOnly: Boolean,
    interactionSource: MutableInteractionSource,
    colors: TextFieldColors,
    content: @Composable () -> Unit,
) {
    Column(modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        if (label != null) {
            // Unlike CoreFieldDecoration, the label colour here treats read-only as disabled, so a
            // read-only field's label takes the disabled colour.
            val labelColor = colors.labelColor(enabled && !readOnly, error != null, interactionSource).value
            ProvideTextStyle(MaterialTheme.typography.body2.copy(color = labelColor), label)
        }
        content()
        FieldNotes(enabled, caption, error, counter, colors)
    }
}

/**
 * Draws the notes shared by both layouts: the animated error first, then one row with the caption
 * at the start and the counter at the end.
 */
@Composable
private fun FieldNotes(
    enabled: Boolean,
    caption: (@Composable () -> Unit)?,
    error: (@Composable AnimatedVisibilityScope.() -> Unit)?,
    counter: (@Composable () -> Unit)?,
    colors: TextFieldColors,
) {
    // The error fades and resizes in or out as its slot becomes non-null or null. It uses the
    // caption style in the error text colour.
    AnimatedVisibility(visible = error != null) {
        ProvideTextStyle(MaterialTheme.typography.caption.copy(color = colors.errorTextColor(enabled).value)) { error?.invoke(this) }
    }
    // The row is only added when there is a caption or a counter. The caption's weighted Box fills
    // the space even when empty, which keeps a lone counter at the end edge.
    if (caption != null || counter != null) {
        Row(Modifier.fillMaxWidth()) {
            Box(Modifier.weight(1f)) {
                if (caption != null) ProvideTextStyle(MaterialTheme.typography.caption.copy(color = colors.descriptionColor(enabled).value), caption)
            }
            // The counter's colour is looked up with a fixed argument, so it does not follow the
            // field's enabled or error state.
            if (counter != null) ProvideTextStyle(MaterialTheme.typography.caption.copy(color = colors.helperTextColor(false).value), counter)
        }
    }
}
