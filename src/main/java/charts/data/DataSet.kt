package charts.data

/** The chart library's data set under the package that the chart legend imports it from. */
typealias DataSet<T> = com.github.mikephil.charting.data.DataSet<T>
