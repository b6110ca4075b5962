package bringintoview

import androidx.compose.ui.Modifier

// The coupon editor's names for registering a field with the manager (Modifier.bringIntoViewManager), so that a save
// can scroll to the field it refuses.

fun Modifier.bringIntoView(key: Any, manager: BringIntoViewManager): Modifier = bringIntoViewManager(key, manager)
fun Modifier.bringIntoViewTarget(key: Any, manager: BringIntoViewManager): Modifier = bringIntoViewManager(key, manager)
fun Modifier.bringIntoViewByVisibility(key: Any, manager: BringIntoViewManager): Modifier = bringIntoViewManager(key, manager)
