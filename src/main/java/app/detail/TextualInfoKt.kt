/*
 * Shows a labelled two-line value. TwoLineCopyableTextualInfo turns a Result into display text and
 * a copy-on-click action, then passes title and value slots to TwoLineTextualInfo, which stacks
 * them in a Column with its own content colors and text styles. Callers may replace either slot;
 * by default each is a plain Text.
 */
package app.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.AppColors
import app.ui.clickable
import app.ui.skeleton
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.getOrNull

/**
 * Either custom slot receives the resolved string, so a custom valueContent does not get the
 * skeleton modifier and must handle the loading placeholder itself.
 */
@Composable
fun TwoLineCopyableTextualInfo(
    titleString: String,
    valueResult: Result<String>,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    titleContent: (@Composable (String) -> Unit)? = null,
    valueContent: (@Composable (String) -> Unit)? = null,
) {
    val clipboard = LocalClipboardManager.current
    // Computed without remember, so the loading placeholder may get a new width on each
    // recomposition; when getOrNull yields null, a dash is shown.
    val value =
        when (valueResult) {
            // Blank text of random width, shown under the skeleton while loading
            Result.Loading -> " ".repeat((30..55).random())
            is Result.Error, is Result.Success -> valueResult.getOrNull() ?: "-"
        }

    // The copied text joins title and value, e.g. title Version and value 1.2 give Version: 1.2.
    TwoLineTextualInfo(
        title = { titleContent?.invoke(titleString) ?: Text(titleString) },
        modifier = modifier.clickable(enabled = enabled) { clipboard.setText(AnnotatedString("$titleString: $value")) },
        value = {
            valueContent?.invoke(value)
                ?: Text(
                    text = value,
                    modifier = Modifier.skeleton(valueResult is Result.Loading),
                    maxLines = 1,
                )
        },
    )
}

@Composable
fun TwoLineTextualInfo(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    value: @Composable () -> Unit,
) = Column(
    modifier = modifier,
    verticalArrangement = Arrangement.spacedBy(3.dp),
    horizontalAlignment = Alignment.k()
) {
    // Title and value each get their own color and style provider, so the slots inherit them
    // without setting them explicitly.
    CompositionLocalProvider(LocalContentColor provides AppColors.getPaletteColor3()) {
        ProvideTextStyle(MaterialTheme.typography.b()) {
            title()
        }
    }

    CompositionLocalProvider(LocalContentColor provides AppColors.getValueTextColor()) {
        // copy keeps the rest of the style and overrides only fontWeight.
        ProvideTextStyle(MaterialTheme.typography.a().copy(fontWeight = FontWeight.c())) {
            value()
        }
    }
}
