package ui.form

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.OneSidedBorderStroke
import app.ui.bottomBorder

/** A form section (the coupon editor's), with a bottom border drawn from [borderStroke] when given. */
@Composable
fun formSection(
    header: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    borderStroke: OneSidedBorderStroke? = null,
    content: @Composable ColumnScope.() -> Unit,
) = FormSection(
    title = header,
    modifier = if (borderStroke == null) modifier else modifier.bottomBorder(borderStroke.width, borderStroke.startInset, borderStroke.endInset),
    content = content,
)

/** A form section whose header has [trailingIcon] at its end (the coupon editor's display status switch). */
@Composable
fun formSectionWithTrailingIcon(
    header: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    trailingIcon: @Composable NavigableFormSectionIconScope.() -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) = FormSection(
    title = {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            header()
            Spacer(Modifier.weight(1f))
            NavigableFormSectionIconScope(this).trailingIcon()
        }
    },
    modifier = modifier,
    content = content,
)
