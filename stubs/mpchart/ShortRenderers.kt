// Short names of the chart library stand-in's renderers (see Renderers.kt).
package ba

typealias q_2 = com.github.mikephil.charting.renderer.XAxisRenderer
