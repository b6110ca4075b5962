// Short names of the chart library stand-in's data set interfaces (see Interfaces.kt).
package z9

typealias a_2 = com.github.mikephil.charting.interfaces.datasets.IBarDataSet
typealias b_2<T> = com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet<T>
typealias d_2<T> = com.github.mikephil.charting.interfaces.datasets.IDataSet<T>
