package ui.form

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.paletteColor1
import app.ui.paletteColor3
import app.ui.paletteColor7
import app.ui.paletteColor8

// The form's layout pieces that the screens build their forms from: sections, labelled fields and
// selector fields (a field that opens a picker).

/** The padding inside a form section and between its fields. */
val sectionPadding: Dp = 16.dp

/** A form section titled with a label (the product filter's sections). */
@Composable
fun FormSection(label: String, modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) =
    FormSection({ Text(label) }, modifier, content = content)

/** A white section of a form: its title and description above its fields. */
@Composable
fun FormSection(
    title: (@Composable () -> Unit)? = null,
    modifier: Modifier = Modifier,
    description: (@Composable () -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier.fillMaxWidth().background(Color.White).padding(sectionPadding),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        if (title != null) ProvideTextStyle(MaterialTheme.typography.h5.copy(color = paletteColor1), title)
        if (description != null) ProvideTextStyle(MaterialTheme.typography.body2.copy(color = paletteColor3), description)
        content()
    }
}

/** A labelled field: its label (with trailing content), the field itself, then its hint or description; a bar runs while loading. */
@Composable
fun FormField(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    label: (@Composable () -> Unit)? = null,
    hint: (@Composable () -> Unit)? = null,
    trailing: (@Composable () -> Unit)? = null,
    description: (@Composable () -> Unit)? = null,
    isLoading: Boolean = false,
    content: (@Composable () -> Unit)? = null,
) {
    Column(modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.weight(1f)) {
                if (label != null) {
                    ProvideTextStyle(MaterialTheme.typography.body2.copy(color = if (enabled) paletteColor1 else paletteColor7), label)
                }
            }
            trailing?.invoke()
        }
        content?.invoke()
        if (isLoading) LinearProgressIndicator(Modifier.fillMaxWidth())
        val note = description ?: hint
        if (note != null) ProvideTextStyle(MaterialTheme.typography.caption.copy(color = paletteColor3), note)
    }
}

/** A field that shows the chosen value (or its placeholder) and opens a picker when tapped. */
@Composable
fun FormSelectorField(
    modifier: Modifier = Modifier,
    value: String?,
    enabled: Boolean = true,
    onClick: () -> Unit,
    label: (@Composable () -> Unit)? = null,
    placeholder: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable BoxScope.() -> Unit)? = null,
    readOnly: Boolean = false,
    colors: TextFieldColors? = null,
) {
    FormField(modifier, enabled, label) {
        Row(
            Modifier.fillMaxWidth().heightIn(min = 48.dp).border(1.dp, paletteColor8, FormFieldShape)
                .clickable(enabled = enabled && !readOnly, onClick = onClick).padding(horizontal = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(Modifier.weight(1f)) {
                if (!value.isNullOrEmpty()) {
                    Text(value, color = colors?.textColor(enabled)?.value ?: if (enabled) paletteColor1 else paletteColor7)
                } else if (placeholder != null) {
                    ProvideTextStyle(MaterialTheme.typography.body1.copy(color = paletteColor3), placeholder)
                }
            }
            if (trailingIcon != null) Box(Modifier.heightIn(min = 48.dp), content = trailingIcon)
            else Icon(Icons.Filled.KeyboardArrowDown, contentDescription = null, tint = paletteColor3)
        }
    }
}
