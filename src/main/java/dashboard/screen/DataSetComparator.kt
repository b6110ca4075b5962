package dashboard.screen

import chart.SummaryDataSet
import dataset.ChartDataSet
import kotlin.comparisons.compareValues

// Summary data sets sort ahead of all others.
class DataSetComparator : Comparator<ChartDataSet> {
    override fun compare(
        a: ChartDataSet,
        b: ChartDataSet,
    ): Int {
        // false orders before true, so SummaryDataSet comes first; two of a kind tie.
        return compareValues(a !is SummaryDataSet, b !is SummaryDataSet)
    }
}
