package app.ui.component

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import theme.Grey

/**
 * 通用出错占位组件的作用域
 *
 * @see [GenericErrorPlaceholder]
 */
class GenericErrorPlaceholderScope internal constructor(
    private val monotone: State<Boolean>,
) {
    /**
     * 刷新按钮，颜色随 [monotone] 切换
     */
    @Composable
    fun RefreshButton(
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        onClick: () -> Unit,
    ) {
        // monotone is read through State, so the button recomposes when it changes; Grey is the
        // base color whenever it is false.
        PrimaryButton(
            modifier = modifier,
            size = PrimaryButtonSize.Compact,
            colors = PrimaryButtonDefaults.giveButtonColors(
                baseColor = if (monotone.value) Color.White else Grey,
            ),
            title = { Text(text = "重试") },
            onClick = onClick,
            enabled = enabled,
        )
    }

    /** RefreshButton in the call form that the inventory editor's error placeholder calls it in. */
    @Composable
    fun refreshButton(enabled: Boolean = true, onClick: () -> Unit) = RefreshButton(enabled = enabled, onClick = onClick)

    /** RefreshButton in the call form that the promotion detail's error placeholder calls it in. */
    @Composable
    fun RetryButton(onClick: () -> Unit) = RefreshButton(onClick = onClick)
}
