package charts.line

/** The chart library's line data set under the package that the chart legend imports it from. */
typealias LineDataSet = com.github.mikephil.charting.data.LineDataSet
