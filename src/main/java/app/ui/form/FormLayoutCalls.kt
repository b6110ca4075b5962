package app.ui.form

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.form.FormSection
import ui.form.sectionPadding

// The kit's form layout under the names the promotion editor calls: a header above the sections, and a section.

@Composable
fun formHeader(modifier: Modifier = Modifier, content: @Composable () -> Unit) =
    Box(modifier.fillMaxWidth().padding(sectionPadding)) { content() }

@Composable
fun formSection(title: (@Composable () -> Unit)? = null, content: @Composable ColumnScope.() -> Unit) =
    FormSection(title = title, content = content)

/** A section with its title and description, the line under the title at the [divider]'s indent (the OTP's PIN section). */
@Composable
fun FormSection(
    title: @Composable () -> Unit,
    description: @Composable () -> Unit,
    modifier: Modifier,
    divider: app.ui.DividerStyle?,
    content: @Composable ColumnScope.() -> Unit,
) = FormSection(title = title, modifier = modifier, description = description) {
    if (divider != null) androidx.compose.material.Divider(Modifier.padding(start = divider.startIndent))
    content()
}

/** A field with its error under it while [isError] (the OTP's PIN code). */
@Composable
fun FormField(
    modifier: Modifier = Modifier,
    label: (@Composable () -> Unit)? = null,
    error: @Composable () -> Unit,
    isError: Boolean,
    content: @Composable () -> Unit,
) = ui.form.FormField(modifier, label = label, description = if (isError) error else null, content = content)

/** A section whose title is underlined, the line starting at the [divider]'s indent (the coupon detail's). */
@Composable
fun FormSection(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    divider: app.ui.DividerStyle? = null,
    content: @Composable ColumnScope.() -> Unit,
) = FormSection(title = title, modifier = modifier) {
    if (divider != null) androidx.compose.material.Divider(Modifier.padding(start = divider.startIndent))
    content()
}

/** A section with a title and description above its content (the coupon detail's usage section). */
@Composable
fun NavigableFormSection(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    description: (@Composable () -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
) = FormSection(title = title, modifier = modifier, description = description, content = content)
