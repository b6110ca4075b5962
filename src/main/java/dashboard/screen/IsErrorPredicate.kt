package dashboard.screen

import androidx.compose.runtime.State
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.dataOrNull
import app.insights.HourlyRevenueData
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * `isError` predicate: the totals result is an error and carries no data.
 */
internal class IsErrorPredicate(
    private val totals: State<Result<HourlyRevenueData>>,
) : Lambda<Boolean>(0), Function0<Boolean> {
    /**
     * An error that still carries data returns false, so only an error with no data at all counts.
     */
    override fun invoke(): Boolean = getTotalsResult(totals) is Result.Error<*> && dataOrNull(getTotalsResult(totals)) == null
}
