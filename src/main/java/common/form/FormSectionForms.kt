package common.form

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** The receiver of a form section's header action. */
object FormSectionHeaderScope

/** A form section (ui.form's) with its header and, at the header's end, its action. */
@Composable
fun FormSection(
    header: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    headerAction: @Composable FormSectionHeaderScope.() -> Unit = {},
    content: @Composable ColumnScope.() -> Unit,
) = ui.form.FormSection(
    title = {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.weight(1f)) { header() }
            FormSectionHeaderScope.headerAction()
        }
    },
    modifier = modifier,
    content = content,
)
