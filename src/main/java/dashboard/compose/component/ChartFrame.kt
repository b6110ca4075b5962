/*
 * Draws a chart card: a styled surface with a title header, then an optional sub-caption, the
 * legends and the chart body. showChartResult passes the body through AnimatedContent driven by a
 * Result. Loading shows a fixed-height spinner, while Error and Success build one ChartFrameScope
 * per result and hand it to both legends and chart. The transition comes from
 * ResultTransitionSpec, and contentKey (ResultCodeSelector by default) decides when a new result
 * counts as new content. showChartFrame draws the same card without a result, a subtitle or
 * animation.
 */
package dashboard.compose.component

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.AppColors
import app.ui.AppFontFamily
import app.ui.cardStyle
import app.ui.component.CircularProgressIndicator
import com.linecorp.renvizo.core.common.result.Result

/**
 *
 * @param result -> 차트 데이터 결과
 *                 로딩 중이면 로딩 컴포넌트를, 에러 or 성공이면 레전드와 차트를 표시
 * @param title -> 차트 타이틀
 * @param legends -> 차트 레전드 컴포즈블
 * @param modifier : 모디파이어
 * @param subtitle -> 타이틀 아래 표시되는 정보
 * @param subCaption 차트 서브 정보
 * @param contentKey -> 결과 전환 애니메이션에 사용되는 컨텐츠 키
 * @param chart -> 차트 컨텐츠
 */
@Composable
fun <T> showChartResult(
    result: Result<T>,
    title: @Composable () -> Unit,
    legends: @Composable ChartFrameScope<T>.() -> Unit,
    modifier: Modifier = Modifier,
    subtitle: @Composable () -> Unit = {},
    subCaption: (@Composable () -> Unit)? = null,
    contentKey: (Result<T>) -> Any? = ResultCodeSelector,
    chart: @Composable ChartFrameScope<T>.() -> Unit
) {
    // animateContentSize lets the card's height follow the body as it swaps between the 450 dp
    // loading box and the chart, whose height can differ.
    Surface(
        modifier = modifier.animateContentSize(),
    ) {
        // cardStyle comes before padding, so the 16 dp inset sits inside the card styling.
        Column(
            modifier = Modifier.run {
                cardStyle()
                    .padding(16.dp)
                    .fillMaxWidth()
            }
        ) {
            // Title and subtitle get 8 dp between them, and each slot gets its own content color
            // and text style, so callers can pass unstyled Text.
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                CompositionLocalProvider(LocalContentColor provides AppColors.TextPrimary) {
                    ProvideTextStyle(MaterialTheme.typography.subtitle1) {
                        title()
                    }
                }
                CompositionLocalProvider(LocalContentColor provides AppColors.TextSecondary) {
                    ProvideTextStyle(MaterialTheme.typography.body2.copy(fontWeight = FontWeight.Normal)) {
                        subtitle()
                    }
                }
            }

            Spacer(modifier = Modifier.height(16.dp))

            // AnimatedContent compares contentKey of the old and new result. With the default
            // selector, two results with the same stateCode count as the same content and are
            // swapped in place. A changed key runs ResultTransitionSpec.
            AnimatedContent(
                targetState = result,
                modifier = Modifier.wrapContentHeight(),
                transitionSpec = ResultTransitionSpec(),
                contentKey = contentKey,
                label = "chart data result"
            ) { dataResult ->
                when (dataResult) {
                    // The fixed 450 dp box below keeps the card's height stable while loading.
                    Result.Loading -> {
                        Box(
                            modifier = Modifier
                                // 고정된 높이 없으면 로딩 중에 아래 컴포넌트들 흔들림
                                .fillMaxWidth().height(450.dp),
                            contentAlignment = Alignment.Center,
                        ) {
                            CircularProgressIndicator()
                        }
                    }

                    is Result.Error, is Result.Success -> {
                        // Error and Success share this branch, so legends and chart must handle
                        // both. The scope is rebuilt only when dataResult changes, and it is bound
                        // to this Column's scope.
                        Column(verticalArrangement = Arrangement.spacedBy(24.dp)) {
                            val scope = remember(dataResult) { ChartFrameScope(this, dataResult) }
                            // A null subCaption emits nothing, so spacedBy adds no 24 dp gap for
                            // it.
                            if (subCaption != null) {
                                ProvideTextStyle(MaterialTheme.typography.body2.copy(color = AppColors.TextPrimary)) {
                                    subCaption()
                                }
                            }
                            // Only the legends get body2 with AppFontFamily. The chart is called
                            // outside this provider and keeps the surrounding text style.
                            ProvideTextStyle(
                                MaterialTheme.typography.body2.copy(
                                    color = AppColors.TextPrimary,
                                    fontFamily = AppFontFamily
                                )
                            ) {
                                legends(scope)
                            }
                            // The chart gets the same scope instance as the legends, built from
                            // the same dataResult.
                            chart(scope)
                        }
                    }

                    else -> {}
                }
            }

            // Bottom spacer, drawn after the body in every result state.
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}

/**
 *
 * @param title -> 차트 타이틀
 * @param legends -> 차트 레전드 컴포즈블
 * @param modifier : 모디파이어
 * @param subCaption 차트 서브 정보
 * @param chart -> 차트 컨텐츠
 */
@Composable
fun showChartFrame(
    title: @Composable () -> Unit,
    legends: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    subCaption: (@Composable () -> Unit)? = null,
    chart: @Composable () -> Unit
) {
    // The card is the same as in showChartResult, but the body is drawn at once, with no loading
    // state, subtitle or animated swap.
    Surface(
        modifier = modifier.animateContentSize(),
    ) {
        Column(
            modifier = Modifier.run {
                cardStyle()
                    .padding(16.dp)
                    .fillMaxWidth()
            }
        ) {
            CompositionLocalProvider(LocalContentColor provides AppColors.TextPrimary) {
                ProvideTextStyle(MaterialTheme.typography.subtitle1) {
                    title()
                }
            }

            Spacer(modifier = Modifier.height(16.dp))

            // Sub-caption, legends and chart are spaced 24 dp apart. The gap above the first shown
            // child is 0, as spacedBy only separates children.
            Column(verticalArrangement = Arrangement.spacedBy(24.dp)) {
                if (subCaption != null) {
                    ProvideTextStyle(MaterialTheme.typography.body2.copy(color = AppColors.TextPrimary)) {
                        subCaption()
                    }
                }
                ProvideTextStyle(
                    MaterialTheme.typography.body2.copy(
                        color = AppColors.TextPrimary,
                        fontFamily = AppFontFamily
                    )
                ) {
                    // Unlike showChartResult, legends and chart take no scope, so they can't read
                    // a result.
                    legends()
                }
                chart()
            }

            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}
