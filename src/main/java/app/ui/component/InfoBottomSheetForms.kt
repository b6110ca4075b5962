package app.ui.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The info sheet in the form that names its parts title, remark (the body) and cta (the button row). */
@Composable
fun InfoBottomSheetContent(
    modifier: Modifier = Modifier,
    title: @Composable () -> Unit,
    remark: @Composable ColumnScope.() -> Unit,
    cta: @Composable InfoBottomSheetTopBarScope.() -> Unit,
) = InfoBottomSheetContent(title = title, modifier = modifier, topBar = cta, content = remark)
