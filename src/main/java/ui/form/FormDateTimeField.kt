/*
 * Shows a date and an hour:minute time as tap-to-pick selectors inside one form field, and reports
 * which part was tapped through onClick with a DateTimeField value; the caller opens its picker
 * and passes the new strings back in. FormDateTimeField wraps a row in FormField: a wide date
 * selector, then two 48dp MiniFormSelectorField boxes with a colon between them.
 * MiniFormSelectorField makes a focusable, clickable box whose focus and press state come from one
 * interaction source, and draws through CoreFieldDecoration. None of the fields edits text in
 * place, so values only change when the caller supplies new ones.
 */
package ui.form

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.editableText
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.DefaultTextColor

@Composable
fun FormDateTimeField(
    date: String,
    hour: String,
    minute: String,
    onClick: (DateTimeField) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    prefix: @Composable (() -> Unit)? = null,
    suffix: @Composable (t.e_2.() -> Unit)? = null,
    supportingText: @Composable (() -> Unit)? = null,
    readOnly: Boolean = false,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: TextFieldColors = FormFieldDefaults.colors(),
) {
    // The outer FormField gets the caller's interactionSource and colors, but each inner selector
    // has its own click handling.
    FormField(
        modifier,
        enabled,
        leadingIcon,
        trailingIcon,
        suffix,
        supportingText,
        readOnly,
        interactionSource,
        colors,
    ) {
        // The date selector has weight 1f, so it takes whatever width is left after the time group
        // (2 × 48dp plus the colon) and the 16dp gap.
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // The caller's prefix slot is shown here as the date placeholder, not as a prefix of
            // the whole field.
            FormSelectorField(
                Modifier.weight(1f),
                date,
                enabled,
                { onClick(DateTimeField.Date) },
                placeholder = prefix,
                trailingIcon = {
                    IconButton(
                        // the icon repeats the field's own click, so it is kept out of the focus order
                        modifier = Modifier
                            .focusProperties { canFocus = false }
                            .align(Alignment.CenterEnd),
                        onClick = { onClick(DateTimeField.Date) },
                        enabled = enabled,
                    ) {
                        // contentDescription is null because the icon does the same thing as the
                        // field it sits in.
                        Icon(imageVector = Icons.Default.DateRange, contentDescription = null)
                    }
                },
                readOnly = readOnly,
                colors = colors,
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                // With a 48dp width and maxLines = 1, a long hour string is cut with an ellipsis,
                // and "--" is shown when the hour is empty.
                MiniFormSelectorField(
                    Modifier.width(48.dp),
                    hour,
                    enabled,
                    { onClick(DateTimeField.Hour) },
                    placeholder = { Text(text = "--") },
                    suffix = null,
                    readOnly = readOnly,
                    maxLines = 1,
                    colors = colors,
                )
                // The colon has a fixed style and color of its own, so it does not follow colors
                // or the enabled state.
                Text(
                    text = ":",
                    modifier = Modifier.padding(horizontal = 4.dp),
                    style = TextStyle(
                        fontSize = 16.sp,
                        lineHeight = 24.sp,
                        textAlign = TextAlign.Center,
                        color = DefaultTextColor,
                        fontWeight = FontWeight.Medium,
                    ),
                )
                // Same setup as the hour box, but a tap reports DateTimeField.Minute.
                MiniFormSelectorField(
                    Modifier.width(48.dp),
                    minute,
                    enabled,
                    { onClick(DateTimeField.Minute) },
                    placeholder = { Text(text = "--") },
                    suffix = null,
                    readOnly = readOnly,
                    maxLines = 1,
                    colors = colors,
                )
            }
        }
    }
}

/**
 * Draws a small selector that shows value as plain text and runs onClick when tapped; a null value
 * is treated as an empty string everywhere.
 */
@Composable
private fun MiniFormSelectorField(
    modifier: Modifier = Modifier,
    value: String?,
    enabled: Boolean = true,
    onClick: () -> Unit,
    label: @Composable (() -> Unit)? = null,
    caption: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    error: @Composable (t.e_2.() -> Unit)? = null,
    counter: @Composable (() -> Unit)? = null,
    prefix: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (BoxScope.() -> Unit)? = null,
    suffix: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (BoxScope.() -> Unit)? = null,
    readOnly: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    colors: TextFieldColors = FormFieldDefaults.colors(),
) {
    // This source is created inside the field, so its focus and presses are not seen by the
    // interactionSource passed to FormDateTimeField.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    // Merging descendants gives accessibility services one node that exposes the value as editable
    // text and, when the field is disabled, marks it disabled.
    val fieldModifier = modifier
        .focusable(interactionSource = interactionSource)
        .semantics(mergeDescendants = true) {
            editableText = AnnotatedString(value ?: "")
            if (!enabled) {
                disabled()
            }
        }
    // The click uses the same source as focusable, so the press ripple and focus state are tracked
    // together; when enabled is false, taps do nothing.
    val clickModifier = Modifier.clickable(
        interactionSource = interactionSource,
        indication = LocalIndication.current,
        enabled = enabled,
        onClick = onClick,
    )
    // value.isNullOrEmpty() passes true for null or "" and false for "07", which tells the
    // decoration whether there is any value to show.
    CoreFieldDecoration(
        enabled,
        isFocused,
        readOnly,
        value.isNullOrEmpty(),
        true,
        label,
        caption,
        leadingIcon,
        trailingIcon,
        prefix,
        placeholder,
        {
            // The text is pinned to the start and vertically centered, with a 2sp indent on the
            // first and later lines, and is cut with an ellipsis past maxLines.
            Text(
                modifier = Modifier.align(Alignment.CenterStart),
                text = value ?: "",
                style = FormFieldDefaults.textStyle().copy(
                    color = colors.textColor(enabled).value,
                    textIndent = TextIndent(2.sp, 2.sp),
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = maxLines,
            )
        },
        suffix,
        error,
        counter,
        colors,
        interactionSource,
        fieldModifier,
        clickModifier,
    )
}
