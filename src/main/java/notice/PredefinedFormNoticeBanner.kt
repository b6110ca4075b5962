package notice

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.mypayment.di.DrawableResources
import app.ui.component.NoticeBanner
import app.ui.component.Severity

/** The form's predefined notice banner (app.mypayment.form's: a warning with the notice icon) with its message in a column, as the form's banner slot fills it. */
@Composable
fun PredefinedFormNoticeBanner(modifier: Modifier = Modifier, message: @Composable ColumnScope.() -> Unit) =
    NoticeBanner(
        icon = { Icon(painterResource(DrawableResources.noticeIcon), null) },
        title = null,
        modifier = modifier,
        message = message,
        type = Severity.Warning,
    )
