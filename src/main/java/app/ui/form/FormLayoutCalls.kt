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
