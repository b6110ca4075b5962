package flowlayout

// A flow row's item scope as the coupon detail's conditions row takes it: a row scope (weights).
typealias FlowItemScope = androidx.compose.foundation.layout.RowScope
