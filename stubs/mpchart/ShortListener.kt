// Short names of the chart library stand-in's listener and formatter (see Charts.kt).
package aa

typealias d_2 = com.github.mikephil.charting.listener.OnChartValueSelectedListener
