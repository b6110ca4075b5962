package app.ui.layout

/** Compose foundation's IndicationNodeFactory (what ripple() gives) under the short name that its callers use. */
typealias f0_2 = androidx.compose.foundation.IndicationNodeFactory
