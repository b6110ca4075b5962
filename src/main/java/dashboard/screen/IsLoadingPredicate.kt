/*
 * Returns true only while the result read from totals through getSalesResult is Result.Loading;
 * every other case, errors included, gives false.
 */
package dashboard.screen

import androidx.compose.runtime.State
import com.linecorp.renvizo.core.common.result.Result
import app.insights.HourlyRevenueData
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * `isLoading` predicate: the sales result is still loading.
 */
internal class IsLoadingPredicate(
    private val totals: State<Result<HourlyRevenueData>>,
) : Lambda<Boolean>(0), Function0<Boolean> {
    override fun invoke(): Boolean = getSalesResult(totals) is Result.Loading
}
