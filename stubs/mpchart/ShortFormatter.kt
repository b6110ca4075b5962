// Short name of the chart library stand-in's value formatter (see Charts.kt).
package w9

typealias e_2 = com.github.mikephil.charting.formatter.ValueFormatter
