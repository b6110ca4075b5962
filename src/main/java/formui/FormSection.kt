package formui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A form section with its title and subtitle above its content (the product preview's). */
@Composable
fun FormSection(title: @Composable () -> Unit, subtitle: @Composable () -> Unit, modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) =
    ui.form.FormSection(title = title, modifier = modifier, description = subtitle, content = content)
