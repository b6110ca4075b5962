/*
 * Draws one tappable settings row: a flat Surface holds a column made of a padded row and an
 * optional divider. The row has an optional icon, a title with an optional description under it,
 * and optional trailing content. One remembered PressCounters instance is the receiver for both
 * the title and description lambdas. When the caller gives no arrangement, the sum of its maxLines
 * and minLines decides whether the trailing content is centred or kept at the top.
 */
package app.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import theme.Typography

/**
 * 设置列表项：标题、可选的描述、前置图标与尾部内容，底部可带分割线
 */
@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
@Composable
fun SettingListItem(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical? = null,
    title: @Composable PressCounters.() -> Unit,
    description: @Composable (PressCounters.() -> Unit)? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingContent: (@Composable () -> Unit)? = null,
    onClick: (() -> Unit)? = null,
    enabled: Boolean = true,
    showDivider: Boolean = true,
) {
    // Remembered, so the same instance outlives recomposition; title, description and the trailing
    // column's arrangement all read this one object.
    val pressCounters = remember { PressCounters() }
    // A null onClick still leaves the Surface clickable while enabled; the tap just invokes
    // nothing.
    Surface(
        onClick = { onClick?.invoke() },
        modifier = modifier,
        enabled = enabled,
        elevation = 0.dp,
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // IntrinsicSize.Max bounds the row's height to its tallest child, which gives the
            // trailing column's fillMaxHeight a real height to fill and to arrange within.
            Row(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth()
                    .height(IntrinsicSize.Max),
                verticalAlignment = if (description != null) {
                    Alignment.Top
                } else {
                    Alignment.CenterVertically
                },
            ) {
                if (leadingIcon != null) {
                    leadingIcon()
                    Spacer(
                        modifier = Modifier.width(18.dp),
                    )
                }
                // weight(1f) gives the text column the width left after the icon, spacer and
                // trailing column, so long text wraps instead of pushing the trailing content out.
                Column(
                    modifier = Modifier.weight(1f),
                ) {
                    ProvideTextStyle(
                        Typography.body1.copy(color = Color(0xFF263147), fontWeight = FontWeight.Medium),
                    ) {
                        title(pressCounters)
                    }
                    if (description != null) {
                        Spacer(modifier = Modifier.height(2.dp))
                        ProvideTextStyle(
                            Typography.bodySmall.copy(color = Color(0xFF7D8391), fontWeight = FontWeight.Medium),
                        ) {
                            description(pressCounters)
                        }
                    }
                }
                if (trailingContent != null) {
                    Column(
                        modifier = Modifier
                            .fillMaxHeight()
                            .padding(start = 4.dp),
                        // 未指定排列时：行数合计不超过 1 则居中，否则顶部对齐
                        verticalArrangement = verticalArrangement ?: if (pressCounters.maxLines + pressCounters.minLines > 1) {
                            Arrangement.Top
                        } else {
                            Arrangement.Center
                        },
                    ) {
                        trailingContent()
                    }
                }
            }
            if (showDivider) {
                // The 16.dp start indent matches the row's padding, so the line begins where the
                // row's content begins.
                Divider(
                    modifier = Modifier.fillMaxWidth(),
                    color = Color(0xFFE9EAEC),
                    startIndent = 16.dp,
                )
            }
        }
    }
}
