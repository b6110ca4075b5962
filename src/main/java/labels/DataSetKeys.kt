package labels

import app.dashboard2.id
import com.github.mikephil.charting.interfaces.datasets.IDataSet

/** The key of a chart data set (its label's id part, as app.dashboard2.joinIdAndName builds it): the daily sales chart's "today" or "yesterday". */
fun joinIdAndName(dataSet: IDataSet<*>): String = dataSet.id
