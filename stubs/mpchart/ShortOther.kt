// Short names of the chart library stand-in's highlight type (see Highlight.kt).
package x9

typealias d_2 = com.github.mikephil.charting.highlight.Highlight
